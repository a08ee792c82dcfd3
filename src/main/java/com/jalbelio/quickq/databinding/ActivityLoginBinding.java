/*
 * Binding for the login form, resolved once by id from the given root. It holds the text buttons,
 * the two inputs, a password toggle and the agreement checkbox with its label, and binds no data.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class ActivityLoginBinding extends PlainBinding {
    public final TextView registNow;
    public final TextView forgetPassword;
    public final TextView loginBtn;
    public final ImageView loginPassToggle;
    public final TextView trialBtn;
    public final EditText etEmail;
    public final EditText etPassword;
    public final CheckBox cbAgreement;
    public final TextView tvAgreement;

    public ActivityLoginBinding(DataBindingComponent c, View root) {
        super(c, root);
        registNow = root.findViewById(R.id.regist_now);
        forgetPassword = root.findViewById(R.id.forget_password);
        loginBtn = root.findViewById(R.id.login_btn);
        loginPassToggle = root.findViewById(R.id.login_pass_toggle);
        trialBtn = root.findViewById(R.id.trial_btn);
        etEmail = root.findViewById(R.id.et_email);
        etPassword = root.findViewById(R.id.et_password);
        // Only the view is found here; its checked state is never read or set by this binding.
        cbAgreement = root.findViewById(R.id.cb_agreement);
        tvAgreement = root.findViewById(R.id.tv_agreement);
    }
}
