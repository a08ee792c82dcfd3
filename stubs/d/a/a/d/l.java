// Face SDK's HTTP helper stand-in (not served): timeouts (s) and log level.
package d.a.a.d;

public class l {
    int connect = 10, read = 10, write = 10;
    o.f_2 level = o.f_2.NONE;

    public l t(int connect, int read, int write) {
        this.connect = connect;
        this.read = read;
        this.write = write;
        return this;
    }

    public l q(o.f_2 level) {
        this.level = level;
        return this;
    }
}
