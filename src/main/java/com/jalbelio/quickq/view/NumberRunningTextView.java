/*
 * A counter text view. setNumberString runs a ValueAnimator whose every frame stores the current
 * integer in value and redraws it followed by the postfix.
 */
package com.jalbelio.quickq.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

// counts from 0 up to the number over the duration, followed by the postfix
@SuppressWarnings("AppCompatCustomView")
public class NumberRunningTextView extends TextView {
    private long duration = 1000;
    private String postfix = "";
    /**
     * Stays 0 until the first animation frame, so setting a postfix first shows, for example, 0%.
     */
    private int value;
    private ValueAnimator animator;

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Affects only animations started after this call.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setPostfixString(String postfix) {
        this.postfix = postfix;
        show();
    }

    public void setNumberString(String number) {
        if (animator != null) animator.cancel();
        // Integer.parseInt throws NumberFormatException for text that is not an integer. "120"
        // with the default 1000 ms climbs from 0 to 120. Cancelling first stops an older run from
        // also writing value.
        animator = ValueAnimator.ofInt(0, Integer.parseInt(number.trim())).setDuration(duration);
        animator.addUpdateListener(a -> {
            value = (int) a.getAnimatedValue();
            show();
        });
        animator.start();
    }

    private void show() {
        setText(value + postfix);
    }
}
