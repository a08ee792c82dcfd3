/*
 * Hand-written binding for the account screen: the constructor resolves each final view field
 * once, by id, from the given root, and no data is bound. An id missing from the inflated layout
 * leaves its field null, so later calls on that field would throw.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class ActivityAccountInfoBinding extends PlainBinding {
    public final View titleBar;
    public final ImageView barBack;
    public final LinearLayout llBind;
    public final LinearLayout llModifyPsw;
    public final TextView tvSignOut;
    public final TextView tvDestroyAccount;

    public ActivityAccountInfoBinding(DataBindingComponent c, View root) {
        super(c, root);
        titleBar = root.findViewById(R.id.title_bar);
        barBack = root.findViewById(R.id.bar_back);
        llBind = root.findViewById(R.id.ll_bind);
        llModifyPsw = root.findViewById(R.id.ll_modify_psw);
        tvSignOut = root.findViewById(R.id.tv_sign_out);
        tvDestroyAccount = root.findViewById(R.id.tv_destroy_account);
    }
}
