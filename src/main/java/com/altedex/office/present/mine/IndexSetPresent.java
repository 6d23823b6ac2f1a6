/*
 * Requests the index settings for a given type for the web screen and passes the result or the
 * NetError to its indexSetList. The chain is the same as in the about and guide presenters, except
 * that it is bound to WebActivity.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.WebActivity;

public class IndexSetPresent extends XPresent<WebActivity> {
    public void indexSetList(String type) {
        // The type is passed to indexSetList in the same position other
        // presenters use for it.
        Api.getMineModelService().indexSetList(type)
                .compose(XApi.<IndexSetBean>getApiTransformer())
                .compose(XApi.<IndexSetBean>getScheduler())
                .compose(getV().<IndexSetBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The web screen receives a null bean here and has to check the flag
                        // before it uses any setting.
                        getV().indexSetList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetBean indexSetBean) {
                        getV().indexSetList(true, indexSetBean, null);
                    }
                });
    }
}
