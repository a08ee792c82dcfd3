/*
 * Binding for the real-name form: a title block with its back area, name and ID-card inputs and a
 * commit text, resolved once by id. The inputs are plain EditTexts, and no validation or
 * formatting lives here.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class ActivityRealFaceBinding extends PlainBinding {
    public final View layoutTitle;
    public final RelativeLayout rlBack;
    public final EditText etName;
    public final EditText etIdCard;
    public final TextView btnCommit;

    public ActivityRealFaceBinding(DataBindingComponent c, View root) {
        super(c, root);
        layoutTitle = root.findViewById(R.id.layout_title);
        rlBack = root.findViewById(R.id.rl_back);
        etName = root.findViewById(R.id.et_name);
        etIdCard = root.findViewById(R.id.et_id_card);
        btnCommit = root.findViewById(R.id.btn_commit);
    }
}
