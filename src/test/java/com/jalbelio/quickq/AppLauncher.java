/*
 * Finds the launcher activity through the package manager's launch intent and builds it under
 * Robolectric. Each view tree is handed to draw, which measures, lays out and paints it, then
 * prints its texts. The activity is drawn first; a dialog that is showing is then drawn over a
 * dimmed layer, so its texts print after the activity's.
 */
package com.jalbelio.quickq;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

// The README's start command (not part of the suite): boots the app from the manifest's launcher activity against
// the backend stand-in, prints the texts on screen and writes target/screen.png.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher extends AppTestSupport {
    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume, so initView and any routing
        // it triggers have already run.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        await(() -> true);
        System.out.println("backend stand-in: " + base + "\nscreen: " + type.getSimpleName());
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        draw(screen, canvas, 720);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            // An alpha of 120 out of 255 darkens the activity image beneath the dialog.
            canvas.drawColor(Color.argb(120, 0, 0, 0));
            // A 60-pixel left offset with a width of 600 centres the dialog in the 720-pixel
            // bitmap: 60 + 600 + 60.
            canvas.translate(60, 400);
            draw(dialog.getWindow().getDecorView(), canvas, 600);
        }
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void draw(View root, Canvas canvas, int width) {
        // Width is forced exactly. Height may grow up to 1280 but no further, so anything taller
        // falls outside the bitmap.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        root.draw(canvas);
        print(root);
    }

    private static void print(View view) {
        // A hidden or gone view is skipped along with its whole subtree, so texts inside collapsed
        // layouts do not print.
        if (view.getVisibility() != View.VISIBLE) return;
        // Buttons extend TextView, so their labels print too; empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).length() > 0) System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
