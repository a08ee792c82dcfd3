// Face SDK's HTTP helper stand-in (not served): timeouts (s) and log level.
package com.webank.mbank.wehttp2;

public class WeConfig {
    int connect = 10, read = 10, write = 10;
    WeLog.Level level = WeLog.Level.NONE;

    public WeConfig timeout(int connect, int read, int write) {
        this.connect = connect;
        this.read = read;
        this.write = write;
        return this;
    }

    public WeConfig log(WeLog.Level level) {
        this.level = level;
        return this;
    }
}
