/*
 * Binding for the agreement dialog: a content text with agree and disagree texts, found once by
 * id; content and click handling are not set here.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class DialogAgreementBinding extends PlainBinding {
    public final TextView tvContent;
    public final TextView tvAgree;
    public final TextView tvDisagree;

    public DialogAgreementBinding(DataBindingComponent c, View root) {
        super(c, root);
        tvContent = root.findViewById(R.id.tv_content);
        tvAgree = root.findViewById(R.id.tv_agree);
        tvDisagree = root.findViewById(R.id.tv_disagree);
    }
}
