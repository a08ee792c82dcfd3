/*
 * An immutable error value: code is the server's nonzero code, or -1 for the transport and parse
 * failures raised in ApiClient.
 */
package com.jalbelio.quickq.net.error;

public class ApiError {
    private final int code;
    private final String msg;

    public ApiError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
