// Face verification SDK stand-in (camera and identity service, not here): listeners.
package com.webank.facelight.c;

public class c {
    public interface a {
        void onLoginSuccess();

        void onLoginFailed(d.a error);
    }

    public interface b {
        void a(d.b result);
    }
}
