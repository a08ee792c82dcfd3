// Face SDK's HTTP helper stand-in (not served): its settings, and JSON requests through OkHttp.
package com.webank.mbank.wehttp2;

public class WeOkHttp {
    private final WeConfig config = new WeConfig();

    public WeConfig config() { return config; }

    public BodyReq post(String url) { return new BodyReq(config, url); }
}
