/*
 * Binding for the password-reset form whose final view fields are resolved once, by id, from the
 * given root; it binds no data, so text and listeners are the screen's job.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class ActivityForgetpasswordBinding extends PlainBinding {
    public final View statusBar;
    public final ImageView backBtn;
    public final ImageView passToggle;
    public final TextView resetBtn;
    public final TextView codeBtn;
    public final EditText etEmail;
    public final EditText etCode;
    public final EditText etPassword;

    /**
     * Fields resolve in constructor order; a missing id yields null rather than an error, and that
     * only shows on first use.
     */
    public ActivityForgetpasswordBinding(DataBindingComponent c, View root) {
        super(c, root);
        statusBar = root.findViewById(R.id.status_bar);
        backBtn = root.findViewById(R.id.back_btn);
        passToggle = root.findViewById(R.id.pass_toggle);
        resetBtn = root.findViewById(R.id.reset_btn);
        codeBtn = root.findViewById(R.id.code_btn);
        etEmail = root.findViewById(R.id.et_email);
        etCode = root.findViewById(R.id.et_code);
        etPassword = root.findViewById(R.id.et_password);
    }
}
