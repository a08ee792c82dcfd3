// Face SDK's HTTP helper stand-in (not served): posts JSON through OkHttp, reads the reply with Gson.
package d.a.a.d;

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

public class q {
    private static final OkHttpClient BASE = new OkHttpClient();
    private final l config = new l();
    private final Gson gson = new Gson();

    public l b() { return config; }

    public <T> r a(String url, Object jsonBody, Class<T> type, r.a<T> cb) {
        OkHttpClient client = BASE.newBuilder().connectTimeout(config.connect, TimeUnit.SECONDS)
                .readTimeout(config.read, TimeUnit.SECONDS).writeTimeout(config.write, TimeUnit.SECONDS).build();
        Request req = new Request.Builder().url(url)
                .post(RequestBody.create(gson.toJson(jsonBody), MediaType.get("application/json; charset=utf-8"))).build();
        r call = new r();
        Handler main = new Handler(Looper.getMainLooper());
        cb.onStart(call);
        client.newCall(req).enqueue(new Callback() {
            public void onFailure(Call c, IOException e) {
                main.post(() -> {
                    cb.onFailed(call, r.b.NETWORK, -1, e.getMessage(), e);
                    cb.onFinish();
                });
            }

            public void onResponse(Call c, Response res) {
                int code = res.code();
                String msg = res.message();
                r.b kind = res.isSuccessful() ? null : r.b.HTTP;
                T t = null;
                IOException err = null;
                try (Response rs = res) {
                    if (kind == null) t = gson.fromJson(rs.body().string(), type);
                } catch (IOException e) {
                    kind = r.b.NETWORK;
                    err = e;
                } catch (RuntimeException e) {
                    kind = r.b.PARSE;
                    err = new IOException(e);
                }
                T ok = t;
                r.b k = kind;
                IOException e = err;
                main.post(() -> {
                    if (k == null) cb.onSuccess(call, ok);
                    else cb.onFailed(call, k, code, e == null ? msg : e.getMessage(), e);
                    cb.onFinish();
                });
            }
        });
        return call;
    }
}
