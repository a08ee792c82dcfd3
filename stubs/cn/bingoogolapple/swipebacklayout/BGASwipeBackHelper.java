// BGASwipeBackLayout stand-in (not served): keeps its arguments.
package cn.bingoogolapple.swipebacklayout;

import android.app.Application;
import android.view.View;

import java.util.List;

public class BGASwipeBackHelper {
    static Application app;
    static List<Class<? extends View>> problemViews;

    /**
     * Only stores them; the library's init also registers activity lifecycle callbacks.
     */
    public static void init(Application a, List<Class<? extends View>> views) {
        app = a;
        problemViews = views;
    }
}
