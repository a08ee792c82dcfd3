// Face SDK's HTTP helper stand-in (not served): log level.
package d.a.a.d;

public class o {
    public enum f_2 { NONE, BODY }
}
