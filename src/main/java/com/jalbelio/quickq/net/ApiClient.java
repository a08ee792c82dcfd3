/*
 * Sends form POSTs to the app's API and turns the JSON envelope into ApiCallback calls. post
 * builds the form from alternating key/value arguments, adds the stored token as a header, and
 * enqueues the request on the shared OkHttp client. The reply is parsed on OkHttp's thread, and
 * each result is posted to the main thread through MAIN.
 */
package com.jalbelio.quickq.net;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.jalbelio.quickq.common.CommConfig;
import com.jalbelio.quickq.manager.AppConfig;
import com.jalbelio.quickq.net.error.ApiError;

import java.io.IOException;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class ApiClient {
    private static final OkHttpClient CLIENT = new OkHttpClient();
    private static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    // POST api/<name> with key,value form pairs; the reply {code,msg,data} comes back on the main thread
    public static <T> void post(String name, Type dataType, ApiCallback<T> cb, String... keyValues) {
        FormBody.Builder form = new FormBody.Builder();
        // Arguments are read two at a time and a trailing unpaired key is dropped: ("a","1","b")
        // sends only a=1.
        for (int i = 0; i + 1 < keyValues.length; i += 2) form.add(keyValues[i], keyValues[i + 1]);
        Request.Builder request = new Request.Builder().url(CommConfig.BASE_URL + "api/" + name).post(form.build());
        String token = AppConfig.getInstance().getToken();
        // With no stored token no header is sent, as for calls made before login.
        if (!token.isEmpty()) request.header("token", token);
        CLIENT.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> cb.onError(new ApiError(-1, "网络错误")));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response even when parsing throws.
                try (response) {
                    JsonObject reply = JsonParser.parseString(response.body().string()).getAsJsonObject();
                    // Only code 0 counts as success; any other value goes to onError with the
                    // server's msg.
                    int code = reply.get("code").getAsInt();
                    if (code == 0) {
                        // Void.class skips reading data. Otherwise a missing data field yields
                        // null, which callers such as AppConfig.initDeferred check for.
                        T data = dataType == Void.class ? null : GSON.fromJson(reply.get("data"), dataType);
                        MAIN.post(() -> cb.onSuccess(data));
                    } else {
                        String msg = reply.get("msg").getAsString();
                        MAIN.post(() -> cb.onError(new ApiError(code, msg)));
                    }
                } catch (Exception e) {
                    MAIN.post(() -> cb.onError(new ApiError(-1, "网络错误")));
                }
            }
        });
    }
}
