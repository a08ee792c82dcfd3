/*
 * Binding for the promotion dialog. GoCode.showActivity loads an image into ivImg, opens purchase
 * when it is tapped and closes the dialog from ivClose.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import com.jalbelio.quickq.R;

public class DialogExprieBinding extends PlainBinding {
    public final ImageView ivImg;
    public final ImageView ivClose;

    public DialogExprieBinding(DataBindingComponent c, View root) {
        super(c, root);
        ivImg = root.findViewById(R.id.iv_img);
        ivClose = root.findViewById(R.id.iv_close);
    }
}
