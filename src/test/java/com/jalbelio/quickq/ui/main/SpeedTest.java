/*
 * Drives connecting from SpeedActivity and MainActivity against the backend. It covers connect and
 * disconnect, the stop when VIP time runs out, the refusal dialogs and toast, the VPN-permission
 * path for sg-g1 that starts and stops CpnService, the mode screen, the main tabs and the back
 * key. State is read from the static AppState.connectState, which is 2 once connected and 0 when
 * not; timed steps are moved forward with idleFor.
 */
package com.jalbelio.quickq.ui.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.jalbelio.quickq.AppTestSupport;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.bean.ServerLineBean;
import com.jalbelio.quickq.common.LiveDataBus;
import com.jalbelio.quickq.manager.AppState;
import com.jalbelio.quickq.manager.LineManager;
import com.jalbelio.quickq.service.CpnService;
import com.jalbelio.quickq.ui.line.activity.LineActivity;
import com.jalbelio.quickq.ui.main.activity.MainActivity;
import com.jalbelio.quickq.ui.main.activity.SpeedActivity;
import com.jalbelio.quickq.ui.mode.activity.SpeedModeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

public class SpeedTest extends AppTestSupport {
    private static void pick(String sn) {
        // Sets the matching line on the "select_line" bus channel; an sn that is not in
        // LineManager's list sets nothing.
        for (ServerLineBean l : LineManager.getInstance().getLineList())
            if (l.getSn().equals(sn)) LiveDataBus.get().with("select_line", ServerLineBean.class).setValue(l);
    }

    private static SpeedActivity connect(String sn) {
        SpeedActivity s = launch(SpeedActivity.class);
        pick(sn);
        // The on button is tapped right after picking, so the tap uses the picked line.
        tap(s.findViewById(R.id.btn_on));
        return s;
    }

    private static String text(Activity a, int id) {
        return a.<TextView>findViewById(id).getText().toString();
    }

    private static void idleFor(long ms) {
        // The main looper is paused, so this moves its clock forward and runs delayed tasks that
        // fall due within ms; a plain idle runs only tasks that are already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static boolean dialogWith(int id) {
        // SpeedActivity's 活动弹窗 may come up after the dialog looked for
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null) return true;
        return false;
    }

    @Test
    public void connectsAndDisconnectsThroughProxy() {
        agree();
        verifiedTrial();
        SpeedActivity s = connect("hk-v1");
        // A verified trial on hk-v1 reaches state 2.
        await(() -> AppState.connectState == 2);
        assertEquals("点击断开加速", text(s, R.id.tv_status));
        // A second of looper time passes before the next tap on the same button, so the click
        // guard does not drop it.
        idleFor(1000);
        tap(s.findViewById(R.id.btn_on));
        // Disconnecting takes effect at once, so no await is needed.
        assertEquals(0, AppState.connectState);
        assertEquals("已断开", toast());
        idleFor(1000);
        tap(s.findViewById(R.id.btn_on));
        await(() -> AppState.connectState == 2);
        // 31 minutes of looper time carries the connection past the trial's VIP time.
        idleFor(31 * 60_000);
        assertEquals("VIP time over stops the proxy", 0, AppState.connectState);
        tap(s.findViewById(R.id.btn_on));
        await(() -> AppState.connectState == 2);
        // A second SpeedActivity tapped while the shared state is 2 disconnects it, even though
        // that screen has no VIP data yet.
        tap(launch(SpeedActivity.class).findViewById(R.id.btn_on)); // a new screen, before any VIP data
        await(() -> AppState.connectState == 0);
    }

    @Test
    public void refusalsShowFaceDialogAdDialogAndToast() throws Exception {
        agree();
        trial();
        connect("hk-v1");
        // An unverified trial account is refused with a dialog holding tv_go.
        await(() -> dialogWith(R.id.tv_go));
        String email = register(newEmail(), "pw");
        login(email, "pw");
        passRealName();
        connect("hk-v1");
        // A registered and verified account is refused with the dialog holding tv_buy.
        await(() -> dialogWith(R.id.tv_buy));
        // the same account logs in on another device, voiding the app's token
        HttpURLConnection other = (HttpURLConnection) new URL(base + "api/login").openConnection();
        other.setDoOutput(true);
        other.getOutputStream().write(("email=" + email + "&password=pw").getBytes());
        assertEquals(200, other.getResponseCode());
        connect("hk-v1");
        // showedToast matches any toast shown so far, not only the latest one.
        await(() -> ShadowToast.showedToast("您已在其它设备登录，请重新登录"));
    }

    @Test
    public void closeVpnLineStartsAndStopsCpnService() {
        agree();
        verifiedTrial();
        SpeedActivity s = connect("sg-g1");
        // sg-g1 takes the VPN path: the status shows connecting before the permission request.
        await(() -> "连接中".equals(text(s, R.id.tv_status)));
        // Two seconds of looper time let the screen start the permission activity for a result.
        idleFor(2000);
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Answering the request with cancel returns the screen to its idle status and starts no
        // service.
        assertEquals("点击开始加速", text(s, R.id.tv_status));
        assertNull(shadowOf(s.getApplication()).peekNextStartedService());
        tap(s.findViewById(R.id.btn_on));
        await(() -> "连接中".equals(text(s, R.id.tv_status)));
        idleFor(2000);
        shadowOf(s).receiveResult(shadowOf(s).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        assertEquals(2, AppState.connectState);
        // Approval starts CpnService with the START action; getNextStartedService pops that
        // intent, so the next one seen is STOP.
        assertEquals("com.jalbelio.quickq.START", shadowOf(s.getApplication()).getNextStartedService().getAction());
        tap(s.findViewById(R.id.btn_on));
        // peek leaves the intent in place for the pop below.
        await(() -> shadowOf(s.getApplication()).peekNextStartedService() != null);
        assertEquals("com.jalbelio.quickq.STOP", shadowOf(s.getApplication()).getNextStartedService().getAction());
        assertEquals(0, AppState.connectState);
        CpnService cpn = Robolectric.buildService(CpnService.class).create().get();
        // Handling STOP returns START_NOT_STICKY.
        assertEquals(Service.START_NOT_STICKY, cpn.onStartCommand(new Intent("com.jalbelio.quickq.STOP"), 0, 1));
    }

    @Test
    public void modeChoiceReachesModeLabel() {
        // SpeedActivity stays open below the mode screen so its label can be checked after the
        // choice.
        SpeedActivity s = launch(SpeedActivity.class);
        SpeedModeActivity m = launch(SpeedModeActivity.class);
        tap(m.findViewById(R.id.ll_global));
        assertTrue(AppState.getInstance().isGlobal());
        assertTrue(m.isFinishing());
        assertEquals("全局模式", text(s, R.id.btn_speed_mode));
        // Each new mode screen reads the stored choice: global is marked and smart is not.
        assertEquals("true false", marks(launch(SpeedModeActivity.class)));
        tap(launch(SpeedModeActivity.class).findViewById(R.id.ll_smart));
        assertEquals("false true", marks(launch(SpeedModeActivity.class)));
    }

    private static String marks(Activity m) {
        return checked(m.findViewById(R.id.iv_global)) + " " + checked(m.findViewById(R.id.iv_smart));
    }

    private static boolean checked(ImageView mark) { // shows the selector's first (selected) image
        StateListDrawable d = (StateListDrawable) mark.getDrawable();
        return mark.getVisibility() == View.VISIBLE && d.getCurrent() == d.getStateDrawable(0);
    }

    @Test
    public void mainTabsAndSpeedFragmentConnect() {
        agree();
        verifiedTrial();
        MainActivity m = launch(MainActivity.class);
        CommonTabLayout tabs = m.findViewById(R.id.tab_layout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("首页会员我的", "" + tabs.getTitleView(0).getText() + tabs.getTitleView(1).getText() + tabs.getTitleView(2).getText());
        // The tab layout's first child holds the tab views, and its third child is the third tab.
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        assertEquals(2, m.<ViewPager>findViewById(R.id.view_pager).getCurrentItem());
        tap(m.findViewById(R.id.ll_line));
        assertEquals(LineActivity.class.getName(), next(m).getComponent().getClassName());
        tap(m.findViewById(R.id.rl_mode));
        assertEquals(SpeedModeActivity.class.getName(), next(m).getComponent().getClassName());
        pick("hk-v1");
        tap(m.findViewById(R.id.tv_conn));
        // Connecting here runs on delayed tasks, so each poll also advances looper time by 500 ms;
        // a plain idle would not run them.
        await(() -> {
            idleFor(500);
            return AppState.connectState == 2;
        });
        assertEquals("停止", text(m, R.id.tv_conn));
        // The same VIP expiry as on SpeedActivity.
        idleFor(31 * 60_000);
        assertEquals("VIP time over stops the proxy", 0, AppState.connectState);
    }

    @Test
    public void backGoesHomeWhileConnectedElseTwoPressesExit() {
        agree();
        for (Class<? extends Activity> c : List.of(MainActivity.class, SpeedActivity.class)) {
            Activity a = launch(c);
            // connectState is set directly, so no real connection is made.
            AppState.connectState = 2;
            back(a);
            // While connected, back sends the app home through a HOME intent and keeps the screen
            // open.
            assertTrue(next(a).hasCategory(Intent.CATEGORY_HOME));
            assertFalse(a.isFinishing());
            AppState.connectState = 0;
            back(a);
            // While disconnected, a first back press only shows a warning toast; a second press,
            // with no time passing in between, finishes the screen.
            assertEquals("再按一次退出", toast());
            assertFalse(a.isFinishing());
            back(a);
            assertTrue(a.isFinishing());
        }
    }

    private static void back(Activity a) {
        // onKeyDown is called directly, with only a key-down event.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }
}
