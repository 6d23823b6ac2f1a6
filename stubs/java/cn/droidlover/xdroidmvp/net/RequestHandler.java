// Stand-in for XDroidMvp's RequestHandler: the app only names the type (its provider hands none).
package cn.droidlover.xdroidmvp.net;

public interface RequestHandler {
}
