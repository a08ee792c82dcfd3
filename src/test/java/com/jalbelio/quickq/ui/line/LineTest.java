/*
 * Checks the line picker. LineActivity's two tabs list the server's lines by type, in server
 * order. Tapping a row selects its sn, closes the picker and updates SpeedActivity's line label.
 * LineAdapter picks a delay icon according to the band that delayTime falls in.
 */
package com.jalbelio.quickq.ui.line;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.jalbelio.quickq.AppTestSupport;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.bean.ServerLineBean;
import com.jalbelio.quickq.manager.AppState;
import com.jalbelio.quickq.ui.line.activity.LineActivity;
import com.jalbelio.quickq.ui.line.adapter.LineAdapter;
import com.jalbelio.quickq.ui.main.activity.SpeedActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class LineTest extends AppTestSupport {
    private static void layout(View v) {
        // An explicit exact-size measure and layout gives the RecyclerView a size, so it binds
        // rows before children are looked up.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, 1080, 4000);
    }

    private static String sns(RecyclerView rv) {
        StringBuilder b = new StringBuilder();
        for (ServerLineBean l : ((LineAdapter) rv.getAdapter()).getData()) b.append(l.getSn()).append(' ');
        // The sns are joined by single spaces, in adapter order.
        return b.toString().trim();
    }

    @Test
    public void tabsListLinesByTypeAndPickReachesSpeed() {
        agree();
        // SpeedActivity is opened first so that it is alive to show the picked line.
        SpeedActivity speed = launch(SpeedActivity.class);
        LineActivity line = launch(LineActivity.class);
        layout(line.getWindow().getDecorView());
        SlidingTabLayout tabs = line.findViewById(R.id.tab_layout);
        assertEquals(2, tabs.getTabCount());
        assertEquals("影音专线", tabs.getTitleView(0).getText().toString());
        assertEquals("手游专线", tabs.getTitleView(1).getText().toString());
        FragmentPagerAdapter pages = (FragmentPagerAdapter) line.<ViewPager>findViewById(R.id.view_pager).getAdapter();
        // getItem returns fragments whose views already exist; requireView would throw otherwise.
        RecyclerView movies = pages.getItem(0).requireView().findViewById(R.id.rv_line);
        RecyclerView games = pages.getItem(1).requireView().findViewById(R.id.rv_line);
        assertEquals("hk-v1 jp-v1 us-v1", sns(movies));
        assertEquals("sg-g1 tw-g1 kr-g1 hk-g2", sns(games));
        // The second page is laid out on its own before its first row can be tapped.
        layout(games);
        tap(games.getChildAt(0));
        assertEquals("sg-g1", AppState.selectedSn);
        assertTrue(line.isFinishing());
        // The label shows the line's name, not its sn.
        assertEquals("新加坡 手游1", speed.<TextView>findViewById(R.id.tv_line).getText().toString());
    }

    @Test
    public void delayBandsPickIconsAtTheirEdges() {
        // The bands traced from these pairs are: up to 200 fast, 201 to 300 good, 301 to 350 slow,
        // 351 to 400 bad, -1 timeout, and anything above 400 or any other negative back to fast.
        int[] delays = {200, 201, 300, 301, 350, 351, 400, -1, 450, -5};
        int[] icons = {R.mipmap.delay_fast, R.mipmap.delay_good, R.mipmap.delay_good, R.mipmap.delay_slow, R.mipmap.delay_slow, R.mipmap.delay_bad, R.mipmap.delay_bad, R.mipmap.delay_timeout, R.mipmap.delay_fast, R.mipmap.delay_fast};
        List<ServerLineBean> lines = new ArrayList<>();
        // Gson accepts the unquoted keys and the single quotes; each line gets the sn "s" followed
        // by its delay.
        for (int d : delays) lines.add(new Gson().fromJson("{sn:'s" + d + "',delayTime:" + d + "}", ServerLineBean.class));
        // The activity serves only as the context for the standalone RecyclerView.
        LineActivity host = launch(LineActivity.class);
        RecyclerView rv = new RecyclerView(host);
        rv.setLayoutManager(new LinearLayoutManager(host));
        rv.setAdapter(new LineAdapter(lines));
        layout(rv);
        for (int i = 0; i < delays.length; i++) {
            TextView tv = rv.getLayoutManager().findViewByPosition(i).findViewById(R.id.tv_delay);
            // Index 2 of getCompoundDrawables is the right-hand drawable; the shadow reports which
            // resource it was created from.
            assertEquals("delay " + delays[i], icons[i], shadowOf(tv.getCompoundDrawables()[2]).getCreatedFromResId());
        }
    }
}
