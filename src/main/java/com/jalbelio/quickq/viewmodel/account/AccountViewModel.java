/*
 * Wraps the account endpoints. Each method posts one ApiClient request and publishes its success
 * on its own LiveData. Login-type calls pass through keep, which stores the session before
 * notifying, while refreshUser updates only ServiceInitializer. Only checkSpeedPermission sends
 * failures to errorData; the other methods leave failures to ApiCallback.of.
 */
package com.jalbelio.quickq.viewmodel.account;

import androidx.lifecycle.MutableLiveData;

import com.jalbelio.quickq.bean.LoginBean;
import com.jalbelio.quickq.bean.VipTimeBean;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.manager.ServiceInitializer;
import com.jalbelio.quickq.net.ApiCallback;
import com.jalbelio.quickq.net.ApiClient;
import com.jalbelio.quickq.net.error.ApiError;

/**
 * Each screen creates its own instance, so these LiveData are not shared between screens.
 */
public class AccountViewModel {
    public final MutableLiveData<LoginBean> loginData = new MutableLiveData<>();
    public final MutableLiveData<LoginBean> trialLoginData = new MutableLiveData<>();
    public final MutableLiveData<LoginBean> bindEmailData = new MutableLiveData<>();
    public final MutableLiveData<LoginBean> userData = new MutableLiveData<>();
    /**
     * Void results carry no payload; observers react only to the emission itself.
     */
    public final MutableLiveData<Void> registerData = new MutableLiveData<>();
    public final MutableLiveData<Void> sendCodeData = new MutableLiveData<>();
    public final MutableLiveData<Void> resetPasswordData = new MutableLiveData<>();
    public final MutableLiveData<Void> checkCodeData = new MutableLiveData<>();
    public final MutableLiveData<Void> destroyData = new MutableLiveData<>();
    public final MutableLiveData<VipTimeBean> vipTimeData = new MutableLiveData<>();
    public final MutableLiveData<ApiError> errorData = new MutableLiveData<>();

    // keeps the session before the screen hears of it
    private ApiCallback<LoginBean> keep(String email, String password, MutableLiveData<LoginBean> out) {
        return ApiCallback.of(bean -> {
            AppConfig.getInstance().saveLogin(bean, email, password);
            ServiceInitializer.getInstance().setUserInfo(bean);
            out.setValue(bean);
        });
    }

    public void login(String email, String password) {
        ApiClient.post("login", LoginBean.class, keep(email, password, loginData), "email", email, "password", password);
    }

    public void trialLogin() {
        // The trial account is tied to AppConfig's device id, and empty email and password are
        // saved with it.
        ApiClient.post("trial", LoginBean.class, keep("", "", trialLoginData), "device", AppConfig.getInstance().getImei());
    }

    public void register(String email, String password) {
        ApiClient.post("register", Void.class, ApiCallback.of(registerData::setValue), "email", email, "password", password);
    }

    public void sendEmailCode(String type, String email) {
        ApiClient.post("send_code", Void.class, ApiCallback.of(sendCodeData::setValue), "type", type, "email", email);
    }

    public void resetPassword(String code, String email, String password) {
        ApiClient.post("reset_password", Void.class, ApiCallback.of(resetPasswordData::setValue),
                "code", code, "email", email, "password", password);
    }

    /**
     * Sends the same fields as resetPassword, but to a different endpoint and with a separate
     * result channel.
     */
    public void checkEmailCode(String code, String email, String password) {
        ApiClient.post("check_code", Void.class, ApiCallback.of(checkCodeData::setValue),
                "code", code, "email", email, "password", password);
    }

    public void bindEmail(String email, String password) {
        ApiClient.post("bind_email", LoginBean.class, keep(email, password, bindEmailData), "email", email, "password", password);
    }

    // refusals go to errorData for the screen to handle, no toast
    public void checkSpeedPermission(String sn) {
        ApiClient.post("speed_check", VipTimeBean.class, new ApiCallback<VipTimeBean>() {
            @Override
            public void onSuccess(VipTimeBean data) {
                vipTimeData.setValue(data);
            }

            @Override
            public void onError(ApiError error) {
                errorData.setValue(error);
            }
        }, "sn", sn);
    }

    public void refreshUser() {
        // ServiceInitializer is updated before userData fires, which is why MineFragment can
        // ignore the bean and re-read it. AppConfig's saved login is left untouched.
        ApiClient.post("user", LoginBean.class, ApiCallback.of((LoginBean bean) -> {
            ServiceInitializer.getInstance().setUserInfo(bean);
            userData.setValue(bean);
        }));
    }

    public void destroyAccount() {
        ApiClient.post("destroy", Void.class, ApiCallback.of(destroyData::setValue));
    }
}
