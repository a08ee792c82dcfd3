// Face SDK's HTTP helper stand-in (not served): a request, its callback and failure kinds.
package com.webank.mbank.wehttp2;

import java.io.IOException;

public interface WeReq {
    interface WeCallback<T> {
        void onStart(WeReq call);

        void onSuccess(WeReq call, T t);

        void onFailed(WeReq call, ErrType kind, int code, String message, IOException e);

        void onFinish();
    }

    enum ErrType { NETWORK, HTTP, PARSE }
}
