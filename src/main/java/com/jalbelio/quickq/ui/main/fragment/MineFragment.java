/*
 * Shows the signed-in user's email or ID and membership end time above a fixed menu, where each
 * row opens one account screen. The static bindMenu and showUser read the user from
 * ServiceInitializer, so any holder of a FragmentMineBinding can render it. An "update_user_info"
 * bus event asks AccountViewModel to refresh. The refresh stores the new user before publishing
 * userData, and the observer then redraws through showUser.
 */
package com.jalbelio.quickq.ui.main.fragment;

import android.app.Activity;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.databinding.FragmentMineBinding;
import com.jalbelio.quickq.databinding.ItemMineBinding;
import com.jalbelio.quickq.base.BaseFragment;
import com.jalbelio.quickq.bean.LoginBean;
import com.jalbelio.quickq.manager.ServiceInitializer;
import com.jalbelio.quickq.ui.main.activity.BuyActivity;
import com.jalbelio.quickq.ui.main.activity.RealNameAuthActivity;
import com.jalbelio.quickq.ui.mine.activity.AboutActivity;
import com.jalbelio.quickq.ui.mine.activity.AccountInfoActivity;
import com.jalbelio.quickq.ui.mine.activity.BuyRecordActivity;
import com.jalbelio.quickq.viewmodel.account.AccountViewModel;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 我的: user header and menu. SpeedDrawerDialog shows the same menu through bindMenu/showUser.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding> {
    /**
     * Rows appear in this order, and openMenu matches these exact strings, so a title renamed here
     * must be renamed there too, or its row does nothing.
     */
    private static final String[] MENU = {"账号信息", "购买记录", "实名认证", "购买会员", "关于我们"};
    /**
     * This is a plain object owned by this fragment, so its LiveData is not shared with other
     * screens' instances.
     */
    private final AccountViewModel viewModel = new AccountViewModel();

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    // 填充菜单行和用户信息
    public static void bindMenu(Activity activity, FragmentMineBinding binding) {
        showUser(binding);
        // Each call appends one new row per title without clearing llMenu, so calling it twice on
        // one binding duplicates the menu.
        for (String title : MENU) {
            // attachToRoot is false, so the row gets its listener before addView attaches it.
            ItemMineBinding item = DataBindingUtil.inflate(activity.getLayoutInflater(), R.layout.item_mine, binding.llMenu, false);
            item.tvTitle.setText(title);
            item.getRoot().setOnClickListener(v -> openMenu(activity, title));
            binding.llMenu.addView(item.getRoot());
        }
    }

    // 邮箱（无则ID）与会员到期时间
    public static void showUser(FragmentMineBinding binding) {
        LoginBean user = ServiceInitializer.getInstance().getUserInfo();
        // With no stored user, the header keeps whatever text it already shows.
        if (user == null) return;
        binding.tvUser.setText(ObjectUtils.isNotEmpty(user.getEmail()) ? user.getEmail() : "ID:" + user.getUid());
        // vipEnd is read as epoch milliseconds. A value of 0 or below shows 未开通; a positive value
        // is formatted in the device time zone as yyyy-MM-dd HH:mm.
        binding.tvVip.setText(user.getVipEnd() > 0 ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(user.getVipEnd())) : "未开通");
    }

    /**
     * A title that matches no case opens nothing.
     */
    private static void openMenu(Activity activity, String title) {
        switch (title) {
            case "账号信息":
                AccountInfoActivity.start(activity);
                break;
            case "购买记录":
                BuyRecordActivity.start(activity);
                break;
            case "实名认证":
                RealNameAuthActivity.start(activity);
                break;
            case "购买会员":
                BuyActivity.start(activity);
                break;
            case "关于我们":
                AboutActivity.start(activity);
                break;
        }
    }

    /**
     * Ignores the bean and re-reads ServiceInitializer, which refreshUser updated before emitting.
     */
    private void onUserLoaded(LoginBean bean) {
        showUser(binding);
    }

    @BusUtils.Bus(tag = "update_user_info")
    public void onUserUpdate(Object arg) {
        viewModel.refreshUser();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment is registered for its whole lifetime, so events that arrive while it is off
        // screen still trigger a refresh.
        BusUtils.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BusUtils.unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from the stored user each time the fragment resumes, so changes made on another
        // screen show on return.
        showUser(binding);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        bindMenu(requireActivity(), binding);
        viewModel.userData.observe(this, this::onUserLoaded);
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }
}
