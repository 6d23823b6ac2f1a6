// Stand-in for XDroidMvp's ApiSubscriber: hands each response to onNext and every failure, as a NetError,
// to onFail unless the registered NetProvider handles it.
package cn.droidlover.xdroidmvp.net;

import io.reactivex.subscribers.ResourceSubscriber;

public abstract class ApiSubscriber<T> extends ResourceSubscriber<T> {

    @Override
    public void onError(Throwable e) {
        NetError error = XApi.toNetError(e);
        NetProvider provider = XApi.getProvider();
        if (provider == null || !provider.handleError(error)) onFail(error);
    }

    @Override
    public void onComplete() {
    }

    protected abstract void onFail(NetError error);
}
