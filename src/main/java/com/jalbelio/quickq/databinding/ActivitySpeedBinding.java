/*
 * Binding for the main connection screen. It holds the top bar with user and speed-mode buttons, a
 * power button, line and background images, and a connecting overlay with a Lottie animation. It
 * also holds status, delay, speed and line texts, all looked up once by id from the root.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbelio.quickq.R;

public class ActivitySpeedBinding extends PlainBinding {
    public final View layoutTop;
    public final ImageView btnUser;
    public final TextView btnSpeedMode;
    public final ImageView btnOn;
    public final ImageView ivServeLine;
    public final ImageView ivSpeedBg;
    public final FrameLayout layoutConnecting;
    public final LottieAnimationView animConnecting;
    public final TextView tvStatus;
    public final TextView tvDelay;
    public final TextView tvSpeed;
    public final TextView tvLine;

    /**
     * Each lookup is cast to its field type at assignment, so a view of another class under the
     * same id throws ClassCastException while the binding is built.
     */
    public ActivitySpeedBinding(DataBindingComponent c, View root) {
        super(c, root);
        layoutTop = root.findViewById(R.id.layout_top);
        btnUser = root.findViewById(R.id.btn_user);
        btnSpeedMode = root.findViewById(R.id.btn_speed_mode);
        btnOn = root.findViewById(R.id.btn_on);
        ivServeLine = root.findViewById(R.id.iv_serve_line);
        ivSpeedBg = root.findViewById(R.id.iv_speed_bg);
        layoutConnecting = root.findViewById(R.id.layout_connecting);
        animConnecting = root.findViewById(R.id.anim_connecting);
        tvStatus = root.findViewById(R.id.tv_status);
        tvDelay = root.findViewById(R.id.tv_delay);
        tvSpeed = root.findViewById(R.id.tv_speed);
        tvLine = root.findViewById(R.id.tv_line);
    }
}
