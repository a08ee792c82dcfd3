/*
 * Holds the speed screen's views: the title bar, the line picker row and its label, the mode row
 * and its label, the connection text, the running-number progress view, the Lottie connect
 * animation, and the delay and speed-up texts, all looked up by id once in the constructor.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.view.NumberRunningTextView;

public class FragmentSpeedBinding extends PlainBinding {
    public final View titleBar;
    public final LinearLayout llLine;
    public final TextView tvLine;
    public final RelativeLayout rlMode;
    public final TextView tvMode;
    public final TextView tvConn;
    public final NumberRunningTextView tvProgress;
    public final LottieAnimationView lottieConnect;
    public final TextView tvDelay;
    public final TextView tvSpeedUp;

    public FragmentSpeedBinding(DataBindingComponent c, View root) {
        super(c, root);
        titleBar = root.findViewById(R.id.title_bar);
        llLine = root.findViewById(R.id.ll_line);
        tvLine = root.findViewById(R.id.tv_line);
        rlMode = root.findViewById(R.id.rl_mode);
        tvMode = root.findViewById(R.id.tv_mode);
        tvConn = root.findViewById(R.id.tv_conn);
        // findViewById casts to the field's type, so a view of another class under this id throws
        // ClassCastException here, while an id missing from the layout leaves the field null.
        tvProgress = root.findViewById(R.id.tv_progress);
        lottieConnect = root.findViewById(R.id.lottie_connect);
        tvDelay = root.findViewById(R.id.tv_delay);
        tvSpeedUp = root.findViewById(R.id.tv_speed_up);
    }
}
