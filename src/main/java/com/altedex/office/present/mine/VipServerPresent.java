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
     * This chain is bound to the activity's lifecycle, so the subscription ends when the request
     * completes or fails, or when the activity is destroyed.
     */
    public void indexSetList(String type) {
        Api.getMineModelService().indexSetList(type).compose(XApi.<IndexSetBean>getApiTransformer())
                .compose(XApi.<IndexSetBean>getScheduler())
                .compose(getV().<IndexSetBean>bindToLifecycle())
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
