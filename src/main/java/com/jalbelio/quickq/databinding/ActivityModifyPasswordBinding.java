/*
 * Binding for the change-password form: an email text, code and password inputs, a code button, a
 * visibility toggle and a submit text, all resolved once by id from the root.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class ActivityModifyPasswordBinding extends PlainBinding {
    public final View titleBar;
    public final ImageView barBack;
    public final TextView tvEmail;
    public final EditText etCode;
    public final TextView tvCode;
    public final EditText etPassword;
    public final ImageView ivPswOpen;
    public final TextView doModify;

    /**
     * Lookups run once, in field order; an id absent from the layout leaves its field null.
     */
    public ActivityModifyPasswordBinding(DataBindingComponent c, View root) {
        super(c, root);
        titleBar = root.findViewById(R.id.title_bar);
        barBack = root.findViewById(R.id.bar_back);
        tvEmail = root.findViewById(R.id.tv_email);
        etCode = root.findViewById(R.id.et_code);
        tvCode = root.findViewById(R.id.tv_code);
        etPassword = root.findViewById(R.id.et_password);
        ivPswOpen = root.findViewById(R.id.iv_psw_open);
        doModify = root.findViewById(R.id.do_modify);
    }
}
