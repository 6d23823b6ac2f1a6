/*
 * Requests index settings for a type string from the mine service for the welcome screen. The
 * outcome goes to the activity's indexSetList callback: a true flag and the bean on success, or a
 * false flag and the NetError on failure.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.WelcomeActivity;

public class WelcomePresent extends XPresent<WelcomeActivity> {

    /**
     * Like VipServerPresent, this chain is bound to the activity lifecycle, so the subscription
     * ends with the welcome screen.
     */
    public void indexSetList(String type) {
        Api.getMineModelService().indexSetList(type).compose(XApi.<IndexSetBean>getApiTransformer())
                .compose(XApi.<IndexSetBean>getScheduler()).compose(getV().<IndexSetBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        // On failure the bean slot is null, so the view has to read e rather than
                        // the bean.
                        getV().indexSetList(false, null, e);
                    }

                    @Override
                    public void onNext(IndexSetBean indexSetBean) {
                        getV().indexSetList(true, indexSetBean, null);
                    }
                });
    }
}
