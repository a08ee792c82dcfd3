/*
 * Lets the user choose between global and smart mode. On open, the current choice from AppState
 * decides which of the two icons is selected. Tapping a row stores the choice in AppState,
 * publishes it on the LiveDataBus "is_global" channel and closes the screen.
 */
package com.jalbelio.quickq.ui.mode.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.BarUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.ActivitySpeeModeBinding;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.common.LiveDataBus;
import com.jalbelio.quickq.manager.AppState;

public class SpeedModeActivity extends BaseActivity<ActivitySpeeModeBinding> {

    @SuppressLint("NonConstantResourceId")
    private final View.OnClickListener clickListener = this::onClick;

    private void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_global:
                selectMode(true);
                break;
            case R.id.ll_smart:
                selectMode(false);
                break;
        }
    }

    // 保存模式并通知加速页
    private void selectMode(boolean isGlobal) {
        // AppState is written before the bus event, so a listener that reads AppState on receipt
        // sees the new mode. Tapping the mode that is already chosen still stores and publishes
        // it.
        AppState.getInstance().setGlobal(isGlobal);
        LiveDataBus.get().with("is_global", Boolean.class).setValue(isGlobal);
        finish();
    }

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, SpeedModeActivity.class));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_spee_mode;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(mActivity).statusBarDarkFont(true, 0.2f).init();
        BarUtils.addMarginTopEqualStatusBarHeight(binding.rlTitle);
        boolean isGlobal = AppState.getInstance().isGlobal();
        binding.ivGlobal.setSelected(isGlobal);
        // Exactly one icon is selected, because the two states are always opposite.
        binding.ivSmart.setSelected(!isGlobal);
        binding.ivBack.setOnClickListener(clickListener);
        binding.llGlobal.setOnClickListener(clickListener);
        binding.llSmart.setOnClickListener(clickListener);
    }
}
