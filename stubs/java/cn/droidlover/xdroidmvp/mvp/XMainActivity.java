// Stand-in for XDroidMvp's XMainActivity (the app's fork): the base of the start and home screens,
// with the same members as XActivity.
package cn.droidlover.xdroidmvp.mvp;

public abstract class XMainActivity<P> extends XActivity<P> {
}
