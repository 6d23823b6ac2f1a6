// Stand-in for XDroidMvp's NetError (the app's fork): a failed request as the screens see it.
package cn.droidlover.xdroidmvp.net;

public class NetError extends Exception {
    public static final int ParseError = 0;
    public static final int NoConnectError = 1;
    public static final int OtherError = 5;

    private final int type;

    public NetError(Throwable cause, int type) {
        super(cause);
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public String getErrorMessage() {
        Throwable cause = getCause();
        return cause != null && cause.getMessage() != null ? cause.getMessage() : "网络异常";
    }
}
