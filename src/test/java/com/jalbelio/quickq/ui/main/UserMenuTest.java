/*
 * Checks the user menu on two screens once the user has agreed and started a trial. SpeedActivity
 * shows the "ID:" label after its user button is tapped, and its first entry opens
 * AccountInfoActivity. MainActivity shows the same label without a tap, and its last entry opens
 * AboutActivity.
 */
package com.jalbelio.quickq.ui.main;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jalbelio.quickq.AppTestSupport;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.manager.ServiceInitializer;
import com.jalbelio.quickq.ui.main.activity.MainActivity;
import com.jalbelio.quickq.ui.main.activity.SpeedActivity;
import com.jalbelio.quickq.ui.mine.activity.AccountInfoActivity;
import com.jalbelio.quickq.ui.mine.activity.AboutActivity;

import org.junit.Test;

public class UserMenuTest extends AppTestSupport {
    @Test
    public void drawerAndMineTabShowUserAndOpenScreens() {
        agree();
        trial();
        String id = "ID:" + ServiceInitializer.getInstance().getUserId();
        SpeedActivity speed = launch(SpeedActivity.class);
        tap(speed.findViewById(R.id.btn_user));
        assertEquals(id, speed.<TextView>findViewById(R.id.tv_user).getText().toString());
        tap(speed.<ViewGroup>findViewById(R.id.ll_menu).getChildAt(0));
        assertEquals(AccountInfoActivity.class.getName(), next(speed).getComponent().getClassName());

        MainActivity main = launch(MainActivity.class);
        ViewGroup menu = main.findViewById(R.id.ll_menu);
        assertEquals(id, main.<TextView>findViewById(R.id.tv_user).getText().toString());
        // The last child is picked by count, so an entry appended to the menu would change which
        // screen this test expects.
        tap(menu.getChildAt(menu.getChildCount() - 1));
        assertEquals(AboutActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
