/*
 * Collects a name and ID number, validates them, then drives a chain of asynchronous steps. The
 * view model returns a sign ticket, which signs appId, userId, nonce and version for an HTTP
 * faceId request. A successful faceId leads to a nonce ticket, signed again to log into the
 * face-verify SDK and run verification. A successful verification submits the real-name record,
 * and the activity finishes when the view model reports success. Each step's result arrives
 * through LiveData observers registered once in initView. mName, mId, mNonce and mFaceId are
 * written by early steps and read by later ones, so checkOnId must run before any ticket arrives.
 */
package com.jalbelio.quickq.ui.main.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.app.ActivityCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.BusUtils;
import com.blankj.utilcode.util.DebouncingUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalbelio.quickq.R;
import com.jalbelio.quickq.base.BaseActivity;
import com.jalbelio.quickq.bean.AccessTokenBean;
import com.jalbelio.quickq.bean.TicketBean;
import com.jalbelio.quickq.common.CommConfig;
import com.jalbelio.quickq.databinding.ActivityRealFaceBinding;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.manager.ServiceInitializer;
import com.jalbelio.quickq.module.orc.GetFaceId;
import com.jalbelio.quickq.module.orc.IdentifyCardValidate;
import com.jalbelio.quickq.util.crypto.SignUtils;
import com.jalbelio.quickq.view.LoadingDialogFactory;
import com.jalbelio.quickq.viewmodel.real.RealNameViewModel;
import com.gyf.immersionbar.ImmersionBar;

import com.webank.facelight.api.WbCloudFaceVerifySdk;
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.webank.facelight.api.result.WbFaceError;
import com.webank.facelight.process.FaceVerifyStatus;
import com.webank.mbank.wehttp2.WeLog;
import com.webank.mbank.wehttp2.WeOkHttp;
import com.webank.mbank.wehttp2.WeReq;

import java.io.IOException;
import java.util.ArrayList;
import java.util.UUID;

/**
 * 实名验证
 */
public class RealNameAuthActivity extends BaseActivity<ActivityRealFaceBinding> {

    /**
     * Holds the trimmed ID number after any lowercase 'x' becomes 'X'; it is sent in the faceId
     * request and again in the final submit.
     */
    private String mId; //证件号
    private String mName; //姓名
    /**
     * Set only by a faceId response with code "0" and a non-empty faceId, and read by
     * openCloudFaceService; it stays null until then.
     */
    private String mFaceId; //getfaceid接口返回
    /**
     * Regenerated on every accepted commit and reused unchanged by both ticket signatures, the
     * faceId request, the SDK input and the submit, so all of them see the same value.
     */
    private String mNonce; //每次认证新取的随机数
    /**
     * Issues the access-token, sign-ticket, nonce-ticket and submit requests; its LiveData results
     * are observed from initView.
     */
    private final RealNameViewModel real = new RealNameViewModel();
    private final WeOkHttp myOkHttp = new WeOkHttp();
    /**
     * A fixed config value reused for the faceId request, the SDK input and the submit, so every
     * attempt from this screen carries the same order number.
     */
    private final String mOrderNo = CommConfig.TENCENT_RZ_ORDER;
    private final String compareType = "idCard";
    private final View.OnClickListener listener = this::onViewClick;

    /**
     * Reads both fields and rejects empty ones with a toast. It then normalises and validates the
     * ID, and only a valid ID starts the ticket chain.
     */
    private void checkOnId() {
        mName = binding.etName.getText().toString().trim();
        mId = binding.etIdCard.getText().toString().trim();
        // getText().toString() does not yield null here, so the length check after trim is what
        // rejects blank input.
        if (mName == null || mName.length() == 0) {
            ToastUtils.r("\u7528\u6237\u59d3\u540d\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }

        if (mId == null || mId.length() == 0) {
            ToastUtils.r("\u7528\u6237\u8bc1\u4ef6\u53f7\u4e0d\u80fd\u4e3a\u7a7a");
            return;
        }
        /**校验格式*/
        if (mId.contains("x")) {
            // Only lowercase 'x' is rewritten. An ID ending in 'x' is validated and sent with 'X'.
            mId = mId.replace('x', 'X');
        }
        // The ID is accepted only when the returned string equals mId exactly. Any other return
        // shows an error toast and stops before the dialog or the nonce are touched.
        String checkFormat = new IdentifyCardValidate().validate_effective(mId);

        if (!checkFormat.equals(mId)) {
            ToastUtils.r("\u7528\u6237\u8bc1\u4ef6\u53f7\u9519\u8bef");
        } else {
            // This dialog stays up until a later step dismisses it: a faceId failure branch, or
            // either SDK login callback.
            loadingDialog.show();
            // Removing the dashes turns the 36-character UUID text into 32 hex characters.
            mNonce = UUID.randomUUID().toString().replace("-", "");
            // The ticket comes back through signTicketData to signAndGetFaceId.
            real.requestSignTicket();
        }

    }

    /**
     * 获取Access_token
     */
    private void fetchAccessToken() {
        // The token value itself is not used; arrival of any token only dismisses the dialog shown
        // in initView.
        real.accessTokenData.observe(this, this::handleAccessToken);
    }

    private void handleAccessToken(AccessTokenBean accessTokenBean) {
        loadingDialog.dismiss();
    }

    /**
     * 获取faceId message
     */
    private void getFaceId(String sign) {
        // name, idNo and nonce come from checkOnId, and sign comes from signAndGetFaceId. The
        // version "1.0.0" matches the one signed and the one given to the SDK.
        GetFaceId.GetFaceIdParam getFaceIdParam = new GetFaceId.GetFaceIdParam();
        getFaceIdParam.orderNo = mOrderNo;
        getFaceIdParam.webankAppId = AppConfig.getInstance().getConfig().getRealAppid();
        getFaceIdParam.version = "1.0.0";
        getFaceIdParam.userId = ServiceInitializer.getInstance().getUserId();
        getFaceIdParam.nonce = mNonce;
        getFaceIdParam.sign = sign;
        getFaceIdParam.name = mName;
        getFaceIdParam.idNo = mId;
        GetFaceId.requestExec(myOkHttp, CommConfig.FACE_ID_URL, getFaceIdParam, new WeReq.WeCallback<GetFaceId.GetFaceIdResponse>() {
            @Override
            public void onFailed(WeReq call, WeReq.ErrType response, int errorCode, String errorMessage, IOException e) {
                // Every failure branch dismisses the dialog itself, because no later step runs to
                // do it.
                loadingDialog.dismiss();
                LogUtils.d("faceId\u8bf7\u6c42\u5931\u8d25:" + "code=" + errorCode + "," + "message=" +
                        errorMessage);
            }

            @Override
            public void onStart(WeReq call) {

            }

            @Override
            public void onSuccess(WeReq call, GetFaceId.GetFaceIdResponse getFaceIdResponse) {
                if (getFaceIdResponse != null) {
                    String code = getFaceIdResponse.code;
                    // Only code "0" with a non-null result and a non-empty faceId continues the
                    // chain. Every other outcome logs and dismisses the dialog.
                    if (code.equals("0")) {
                        if (getFaceIdResponse.result != null) {
                            String faceId = getFaceIdResponse.result.faceId;
                            if (ObjectUtils.isNotEmpty(faceId)) {
                                LogUtils.d("faceId\u8bf7\u6c42\u6210\u529f:" + faceId);
                                // Stored for openCloudFaceService, which runs only after the nonce
                                // ticket requested next arrives.
                                mFaceId = faceId;
                                //请求nonce ticket，随后进入刷脸
                                real.requestNonceTicket();
                            } else {
                                loadingDialog.dismiss();
                                LogUtils.d("faceId\u4e3a\u7a7a");
                            }
                        } else {
                            loadingDialog.dismiss();
                            LogUtils.d("faceId\u8bf7\u6c42\u5931\u8d25:" + "getFaceIdResponse result is null.");
                        }
                    } else {
                        loadingDialog.dismiss();
                        LogUtils.d("faceId\u8bf7\u6c42\u5931\u8d25:" + "code=" + code + "msg=" + getFaceIdResponse.msg);

                    }
                } else {
                    loadingDialog.dismiss();
                    LogUtils.d("faceId\u8bf7\u6c42\u5931\u8d25:" + "getFaceIdResponse is null.");

                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    /**
     * 获取nonce[getNonce]、Ticket[getNonce]
     */
    private void getNonceTicket() {
        // Each nonce ticket emitted starts an SDK login with a freshly computed signature.
        real.nonceTicketData.observe(this, this::startFaceVerify);
    }

    /**
     * 获得登录刷脸信息
     */
    private void getSignTicket() {
        // Each sign ticket emitted leads to one faceId request.
        real.signTicketData.observe(this, this::signAndGetFaceId);
    }

    private void initHttp() {
        // Configures the client that getFaceId later uses and turns its HTTP logging off. initView
        // calls this before any commit can reach getFaceId.
        myOkHttp.config().timeout(20, 20, 20).log(WeLog.Level.NONE);
    }

    /**
     * 校验身份证已经通过--这里直接进入刷脸流程
     */
    private void startFaceVerify(TicketBean ticketBean) {
        //签名参数：appId、userId、nonce、version
        ArrayList<String> list = new ArrayList<String>();
        // Same four values in the same order as signAndGetFaceId. Only the ticket differs: this
        // signature uses the nonce ticket and is handed to the SDK.
        list.add(AppConfig.getInstance().getConfig().getRealAppid());
        list.add(ServiceInitializer.getInstance().getUserId());
        list.add(mNonce);
        list.add("1.0.0");

        String ticketSign = SignUtils.sign(list, ticketBean.getTicket());
        // Runs the SDK in GRADE mode with the signature just computed.
        openCloudFaceService(FaceVerifyStatus.Mode.GRADE, ticketSign);
    }

    /**
     * Signs with the sign ticket, and the result becomes the sign field of the faceId request.
     */
    private void signAndGetFaceId(TicketBean ticketBean) {
        //签名参数：appId、userId、nonce、version
        ArrayList<String> list = new ArrayList<String>();
        list.add(AppConfig.getInstance().getConfig().getRealAppid());
        list.add(ServiceInitializer.getInstance().getUserId());
        list.add(mNonce);
        list.add("1.0.0");
        String ticketSign = SignUtils.sign(list, ticketBean.getTicket());

        getFaceId(ticketSign);

    }

    @SuppressLint("NonConstantResourceId")
    private void onViewClick(View v) {
        // Back closes the screen. Commit starts validation, and each accepted commit makes a new
        // nonce.
        switch (v.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.btn_commit:
                checkOnId();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ImmersionBar.with(mActivity).statusBarDarkFont(true).init();
        BarUtils.addMarginTopEqualStatusBarHeight(binding.layoutTitle);
        binding.rlBack.setOnClickListener(listener);
        binding.btnCommit.setOnClickListener(listener);
        initHttp();
        // The dialog is shown now and dismissed when the access token arrives through
        // handleAccessToken.
        loadingDialog = LoadingDialogFactory.create();
        loadingDialog.show();
        real.requestAccessToken();
        // Storage permissions are requested with request code 8. The rest of initView runs without
        // waiting for the answer.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE",}, 8);
        // Observers are registered here, before the user can press commit, so every later step has
        // a receiver.
        fetchAccessToken();
        getSignTicket();
        getNonceTicket();
        realCheck();
    }

    /**
     * 点击进入人脸识别界面
     * @param grade 刷脸模式
     * @param ticketSign 登录刷脸拿到ticketSign(刷脸鉴权的签名)
     */
    public void openCloudFaceService(FaceVerifyStatus.Mode grade, String ticketSign) {
        // 设置登录信息
        final Bundle data = new Bundle();
        // Combines values gathered across the chain: faceId, order number, appId, version, nonce,
        // userId, the nonce-ticket signature, mode and app key.
        data.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(mFaceId, mOrderNo,
                AppConfig.getInstance().getConfig().getRealAppid(), "1.0.0", mNonce,
                ServiceInitializer.getInstance().getUserId(), ticketSign, grade, AppConfig.getInstance().getConfig().getRealAppkey()));
        // 传入刷脸成功页面配置
        data.putBoolean("showSuccessPage", true);
        // 传入刷脸失败页面配置
        data.putBoolean("showFailPage", true);
        // 传入刷脸颜色主题
        data.putString("colorMode", "black");
        // 传入是否录制视频并上传的标志
        data.putBoolean("videoUpload", true);
        // 传入是否播放提示音的标志
        data.putBoolean("playVoice", true);
        // 比对类型
        data.putString("compareType", compareType);
        // 是否开启日志
        data.putBoolean("isEnableLog", true);
        // Login is asynchronous. Verification starts only inside onLoginSuccess, and both
        // callbacks dismiss the dialog.
        WbCloudFaceVerifySdk.getInstance().initSdk(this, data, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                loadingDialog.dismiss();
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(RealNameAuthActivity.this, result -> {
                    if (result != null) {
                        if (result.isSuccess()) {
                            // 防止重复上传
                            if (DebouncingUtils.isValid("real", 1500L)) {
                                ToastUtils.r("\u5237\u8138\u6210\u529f");
                                LogUtils.d("\u4e0a\u4f20");
                                //刷脸对比成功：上传认证信息
                                real.submitRealName(mId, mName, mOrderNo, mNonce, "1");
                            }
                        } else {
                            WbFaceError error = result.getError();
                            if (error != null) {
                                LogUtils.e("\u5237\u8138\u5931\u8d25\uff01" + "domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" +
                                        error.getReason());

                                // Only compare-server errors also log liveRate and similarity.
                                // Every failure with a non-null error shows a toast.
                                if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                    LogUtils.e("\u5bf9\u6bd4\u5931\u8d25\uff0cliveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                }
                                ToastUtils.r("\u5237\u8138\u5931\u8d25");
                            } else {
                                LogUtils.d("sdk\u8fd4\u56deerror\u4e3a\u7a7a\uff01");
                            }
                        }
                    } else {
                        LogUtils.d("sdk\u8fd4\u56de\u7ed3\u679c\u4e3a\u7a7a\uff01");
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                // Login failure only logs, with no toast. Pressing commit again restarts the chain
                // with a new nonce.
                loadingDialog.dismiss();
                if (error != null) {
                    LogUtils.e("\u767b\u5f55\u5931\u8d25\uff01" + "domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                    if (error.getDomain().equals("WBFaceErrorDomainParams")) {
                        LogUtils.d("\u4f20\u5165\u53c2\u6570\u6709\u8bef");
                    } else {
                        LogUtils.d("\u767b\u5f55\u5237\u8138sdk\u5931\u8d25", error.getReason(), error.getDesc());
                    }
                } else {
                    LogUtils.d("sdk\u8fd4\u56deerror\u4e3a\u7a7a\uff01");
                }
            }
        });
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_real_face;
    }


    /**
     * Posts "update_user_info" on BusUtils so subscribers can refresh user data, then closes this
     * screen.
     */
    private void onRealNameSuccess(Void unused) {
        ToastUtils.r("\u8ba4\u8bc1\u6210\u529f");
        BusUtils.post("update_user_info", "success");
        finish();
    }

    private void realCheck() {
        real.realNameResult.observe(this, this::onRealNameSuccess);
    }

    /**
     * Starts this screen from the given activity without finishing the caller.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, RealNameAuthActivity.class));
    }
}
