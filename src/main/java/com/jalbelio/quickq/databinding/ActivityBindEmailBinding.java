/*
 * Binding for the email-binding form that fetches its inputs, buttons and toggle once by id from
 * the root; it binds no data and sets no listeners.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class ActivityBindEmailBinding extends PlainBinding {
    public final View titleBar;
    public final ImageView barBack;
    public final EditText etEmail;
    public final EditText etCode;
    public final EditText etPassword;
    public final TextView tvCode;
    public final ImageView ivPswOpen;
    public final TextView doBind;

    /**
     * Each findViewById result is cast to the field's type at assignment, so a view of another
     * class under the same id throws here.
     */
    public ActivityBindEmailBinding(DataBindingComponent c, View root) {
        super(c, root);
        titleBar = root.findViewById(R.id.title_bar);
        barBack = root.findViewById(R.id.bar_back);
        etEmail = root.findViewById(R.id.et_email);
        etCode = root.findViewById(R.id.et_code);
        etPassword = root.findViewById(R.id.et_password);
        tvCode = root.findViewById(R.id.tv_code);
        ivPswOpen = root.findViewById(R.id.iv_psw_open);
        doBind = root.findViewById(R.id.do_bind);
    }
}
