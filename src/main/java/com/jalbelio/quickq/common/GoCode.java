/*
 * Builds the app's small modal dialogs from data-binding layouts. Each public method inflates its
 * layout through inflate and hands the binding to show, which wraps it in a titleless Dialog and
 * displays it. It then wires click listeners that dismiss the dialog, often after opening another
 * screen. The account-removal dialog also observes a view model and clears login state before
 * opening login.
 */
package com.jalbelio.quickq.common;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.DialogDestroyAccountBinding;
import com.jalbelio.quickq.databinding.DialogExprieBinding;
import com.jalbelio.quickq.databinding.DialogLineTipBinding;
import com.jalbelio.quickq.databinding.DialogSpeedBinding;
import com.jalbelio.quickq.databinding.DialogWechatFaceBinding;
import com.jalbelio.quickq.bean.ExpireBean;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.manager.AppState;
import com.jalbelio.quickq.manager.ServiceInitializer;
import com.jalbelio.quickq.ui.account.activity.LoginActivity;
import com.jalbelio.quickq.ui.main.activity.BuyActivity;
import com.jalbelio.quickq.ui.main.activity.RealNameAuthActivity;
import com.jalbelio.quickq.util.image.ImageLoader;
import com.jalbelio.quickq.viewmodel.account.AccountViewModel;
import com.proxy.turtle.ProxyManager;

/**
 * The app's shared dialogs.
 */
public class GoCode {

    /**
     * There is no parent and no attach, so the root gets no container layout params. T is fixed by
     * the caller's variable, so a mismatched layout id throws ClassCastException at that
     * assignment.
     */
    private static <T extends ViewDataBinding> T inflate(Activity activity, int layoutId) {
        return DataBindingUtil.inflate(activity.getLayoutInflater(), layoutId, null, false);
    }

    /**
     * requestWindowFeature has to come before setContentView, which Android enforces by throwing.
     * The dialog is returned so callers can dismiss it from listeners.
     */
    private static Dialog show(Activity activity, ViewDataBinding binding) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.show();
        return dialog;
    }

    // 线路说明
    public static void showLineTipDialog(Activity activity) {
        DialogLineTipBinding binding = inflate(activity, R.layout.dialog_line_tip);
        Dialog dialog = show(activity, binding);
        // Besides OK, the back key also closes the dialog, since Dialog is cancelable by default.
        binding.tvOk.setOnClickListener(v -> dialog.dismiss());
    }

    // 会员时长已用完，去购买
    public static void showAdSpeedDialog(Activity activity) {
        DialogSpeedBinding binding = inflate(activity, R.layout.dialog_speed);
        Dialog dialog = show(activity, binding);
        binding.tvBuy.setOnClickListener(v -> {
            BuyActivity.start(activity);
            dialog.dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    // 需要实名认证
    public static void showFaceDialog(Activity activity) {
        DialogWechatFaceBinding binding = inflate(activity, R.layout.dialog_wechat_face);
        Dialog dialog = show(activity, binding);
        binding.tvGo.setOnClickListener(v -> {
            RealNameAuthActivity.start(activity);
            dialog.dismiss();
        });
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    // 注销账号：成功后与退出登录相同，清除登录信息并回到登录页
    public static void showDestroyDialog(Activity activity) {
        DialogDestroyAccountBinding binding = inflate(activity, R.layout.dialog_destroy_account);
        Dialog dialog = show(activity, binding);
        // A new view model for each dialog, so its request and result belong to this dialog alone.
        AccountViewModel viewModel = new AccountViewModel();
        // The cast throws unless the caller is a FragmentActivity; with the activity as owner,
        // delivery stops once the activity is destroyed.
        viewModel.destroyData.observe((FragmentActivity) activity, v -> {
            // In order: the proxy stops only when connectState is 2, then stored login is cleared,
            // the logged-out flag is set and user info is dropped, all before login opens.
            if (AppState.connectState == 2) ProxyManager.getInstance().stopProxy();
            AppConfig.getInstance().clearLoginInfo();
            AppConfig.getInstance().setLoggedOut(true);
            ServiceInitializer.getInstance().clearUserInfo();
            dialog.dismiss();
            LoginActivity.start(activity);
        });
        // Confirm only sends the request; the dialog stays open until destroyData emits.
        binding.tvConfirm.setOnClickListener(v -> viewModel.destroyAccount());
        binding.tvCancel.setOnClickListener(v -> dialog.dismiss());
    }

    // 活动弹窗
    public static void showActivity(Activity activity, ExpireBean bean) {
        DialogExprieBinding binding = inflate(activity, R.layout.dialog_exprie);
        Dialog dialog = show(activity, binding);
        // bean must be non-null; its image string goes to ImageLoader unchanged, even when it is
        // empty.
        ImageLoader.load(binding.ivImg, bean.getImg());
        binding.ivImg.setOnClickListener(v -> {
            BuyActivity.start(activity);
            dialog.dismiss();
        });
        binding.ivClose.setOnClickListener(v -> dialog.dismiss());
    }
}
