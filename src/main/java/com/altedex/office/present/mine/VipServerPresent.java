package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.VipServerActivity;

/**
 * Presenter for VipServerActivity. It reports the index settings result through
 * indexSetList(success, bean, error).
 */
public class VipServerPresent extends XPresent<VipServerActivity> {

    /**
     * This chain has no lifecycle binding, so the subscription lasts until the request completes
     * or fails.
     */
    public void indexSetList(String token) {
        Api.getMineModelService().indexSetList(token).compose(XApi.<IndexSetBean>getApiTransformer())
                .compose(XApi.<IndexSetBean>getScheduler())
                .subscribe(new ApiSubscriber<IndexSetBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().indexSetList(false, null, e);
                    }

                    @Override
                    public void onNext(IndexSetBean indexSetBean) {
                        getV().indexSetList(true, indexSetBean, null);
                    }
                });
    }
}
