/*
 * Receives one API result, and ApiClient calls exactly one of onSuccess or onError on the main
 * thread. of() wraps a success handler and passes the error's message to ToastUtils.r.
 */
package com.jalbelio.quickq.net;

import com.blankj.utilcode.util.ToastUtils;
import com.jalbelio.quickq.net.error.ApiError;

import java.util.function.Consumer;

public interface ApiCallback<T> {
    void onSuccess(T data);

    void onError(ApiError error);

    // success goes to ok, a failure is shown as a toast
    static <T> ApiCallback<T> of(Consumer<T> ok) {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data) {
                ok.accept(data);
            }

            @Override
            public void onError(ApiError error) {
                ToastUtils.r(error.getMsg());
            }
        };
    }
}
