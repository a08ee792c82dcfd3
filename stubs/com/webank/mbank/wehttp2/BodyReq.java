// Face SDK's HTTP helper stand-in (not served): a request with a JSON body, sent through OkHttp, its reply read with Gson.
package com.webank.mbank.wehttp2;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BodyReq implements WeReq {
    private static final OkHttpClient BASE = new OkHttpClient();
    private final Gson gson = new Gson();
    private final WeConfig config;
    private final String url;
    private Object body;

    BodyReq(WeConfig config, String url) {
        this.config = config;
        this.url = url;
    }

    public BodyReq bodyJson(Object body) {
        this.body = body;
        return this;
    }

    public <T> void execute(Class<T> type, WeCallback<T> cb) {
        OkHttpClient client = BASE.newBuilder().connectTimeout(config.connect, TimeUnit.SECONDS)
                .readTimeout(config.read, TimeUnit.SECONDS).writeTimeout(config.write, TimeUnit.SECONDS).build();
        Request req = new Request.Builder().url(url)
                .post(RequestBody.create(gson.toJson(body), MediaType.get("application/json; charset=utf-8"))).build();
        Handler main = new Handler(Looper.getMainLooper());
        cb.onStart(this);
        client.newCall(req).enqueue(new Callback() {
            public void onFailure(Call c, IOException e) {
                main.post(() -> {
                    cb.onFailed(BodyReq.this, ErrType.NETWORK, -1, e.getMessage(), e);
                    cb.onFinish();
                });
            }

            public void onResponse(Call c, Response res) {
                int code = res.code();
                String msg = res.message();
                ErrType kind = res.isSuccessful() ? null : ErrType.HTTP;
                T t = null;
                IOException err = null;
                try (Response rs = res) {
                    if (kind == null) t = gson.fromJson(rs.body().string(), type);
                } catch (IOException e) {
                    kind = ErrType.NETWORK;
                    err = e;
                } catch (RuntimeException e) {
                    kind = ErrType.PARSE;
                    err = new IOException(e);
                }
                T ok = t;
                ErrType k = kind;
                IOException e = err;
                main.post(() -> {
                    if (k == null) cb.onSuccess(BodyReq.this, ok);
                    else cb.onFailed(BodyReq.this, k, code, e == null ? msg : e.getMessage(), e);
                    cb.onFinish();
                });
            }
        });
    }
}
