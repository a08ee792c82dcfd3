/*
 * Base for screens whose layout is set through data binding. onCreate takes the subclass's layout
 * id, stores the typed binding and only then calls initView, so subclasses can use binding there.
 * A single loading dialog is made on first use and reused by later start and stop calls.
 */
package com.jalbelio.quickq.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.jalbelio.quickq.view.LoadingDialogFactory;

public abstract class BaseActivity<T extends ViewDataBinding> extends FragmentActivity {
    protected T binding;
    protected Activity mActivity;
    protected Dialog loadingDialog;

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract int getContentViewLayoutID();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = this;
        // binding is null before this line, so initView must stay after it.
        binding = DataBindingUtil.setContentView(this, getContentViewLayoutID());
        initView(savedInstanceState);
    }

    public Context getContext() {
        return this;
    }

    public void startProgressDialog(boolean cancelable) {
        if (loadingDialog == null) loadingDialog = LoadingDialogFactory.create(this);
        loadingDialog.setCancelable(cancelable);
        loadingDialog.show();
    }

    public void stopProgressDialog() {
        // Does nothing if no dialog was ever started.
        if (loadingDialog != null) loadingDialog.dismiss();
    }
}
