// Face SDK's HTTP helper stand-in (not served): the call, its callback and failure kinds.
package d.a.a.d;

import java.io.IOException;

public class r {
    public interface a<T> {
        void onStart(r call);

        void onSuccess(r call, T t);

        void onFailed(r call, b kind, int code, String message, IOException e);

        void onFinish();
    }

    public enum b { NETWORK, HTTP, PARSE }
}
