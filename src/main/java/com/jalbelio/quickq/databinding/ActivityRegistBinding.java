/*
 * Binding for the sign-up form that resolves its status bar, back icon, submit text, password
 * toggle and the email and password inputs once by id from the root, with no bound data.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class ActivityRegistBinding extends PlainBinding {
    public final View statusBar;
    public final ImageView backBtn;
    public final TextView registBtn;
    public final ImageView registPassToggle;
    public final EditText etEmail;
    public final EditText etPassword;

    public ActivityRegistBinding(DataBindingComponent c, View root) {
        super(c, root);
        statusBar = root.findViewById(R.id.status_bar);
        backBtn = root.findViewById(R.id.back_btn);
        registBtn = root.findViewById(R.id.regist_btn);
        // Only the toggle's view is found here; switching the password's visibility is not done in
        // this class.
        registPassToggle = root.findViewById(R.id.regist_pass_toggle);
        etEmail = root.findViewById(R.id.et_email);
        etPassword = root.findViewById(R.id.et_password);
    }
}
