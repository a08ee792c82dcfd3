/*
 * Binding for the speed-mode picker: a title row with a back icon and two option rows, global and
 * smart, each paired with its own indicator icon, all found once by id. Which indicator shows is
 * not decided here.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class ActivitySpeeModeBinding extends PlainBinding {
    public final RelativeLayout rlTitle;
    public final ImageView ivBack;
    public final LinearLayout llGlobal;
    public final LinearLayout llSmart;
    public final ImageView ivGlobal;
    public final ImageView ivSmart;

    public ActivitySpeeModeBinding(DataBindingComponent c, View root) {
        super(c, root);
        rlTitle = root.findViewById(R.id.rl_title);
        ivBack = root.findViewById(R.id.iv_back);
        llGlobal = root.findViewById(R.id.ll_global);
        llSmart = root.findViewById(R.id.ll_smart);
        ivGlobal = root.findViewById(R.id.iv_global);
        ivSmart = root.findViewById(R.id.iv_smart);
    }
}
