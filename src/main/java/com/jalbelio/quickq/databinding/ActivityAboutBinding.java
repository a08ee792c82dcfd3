/*
 * Hand-written binding for the about screen. The constructor looks up each view by id in the given
 * root once. setConfig stores a ConfigBean and invalidates, so executeBindings later copies its
 * agreement URL into tvAgreementUrl.
 */
package com.jalbelio.quickq.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.jalbelio.quickq.R;
import com.jalbelio.quickq.bean.ConfigBean;

public class ActivityAboutBinding extends PlainBinding {
    public final View titleBar;
    public final ImageView barBack;
    public final RecyclerView rvAbout;
    public final TextView tvAgreement;
    public final TextView tvPrivacy;
    public final TextView tvAgreementUrl;
    private ConfigBean mConfig;

    public ActivityAboutBinding(DataBindingComponent c, View root) {
        super(c, root);
        titleBar = root.findViewById(R.id.title_bar);
        barBack = root.findViewById(R.id.bar_back);
        rvAbout = root.findViewById(R.id.rv_about);
        tvAgreement = root.findViewById(R.id.tv_agreement);
        tvPrivacy = root.findViewById(R.id.tv_privacy);
        tvAgreementUrl = root.findViewById(R.id.tv_agreement_url);
    }

    public void setConfig(ConfigBean config) {
        mConfig = config;
        // Only marks bindings dirty; the text is written in executeBindings, not here.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        super.executeBindings();
        // A null config leaves the text as it was.
        if (mConfig != null) tvAgreementUrl.setText(mConfig.getAgreementUrl());
    }
}
