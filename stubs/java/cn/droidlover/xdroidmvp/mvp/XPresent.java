// Stand-in for XDroidMvp's XPresent (the app's fork): holds the view it presents to.
package cn.droidlover.xdroidmvp.mvp;

public class XPresent<V> {
    private V v;

    public void attachV(V view) {
        v = view;
    }

    public void detachV() {
        v = null;
    }

    protected V getV() {
        if (v == null) throw new IllegalStateException("v can not be null");
        return v;
    }
}
