/*
 * Requests the index settings for a given type and passes the result to the about screen. The
 * request goes through the API transformer, the scheduler and a lifecycle binding, in that order.
 * One subscriber then reports either the IndexSetBean or the NetError to the view's indexSetList.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.AboutActivity;

public class AboutPresent extends XPresent<AboutActivity> {
    public void indexSetList(String type) {
        // The type is passed to the service unchanged. The lifecycle binding stops delivery
        // once the activity's lifecycle ends.
        Api.getMineModelService().indexSetList(type)
                .compose(XApi.<IndexSetBean>getApiTransformer())
                .compose(XApi.<IndexSetBean>getScheduler())
                .compose(getV().<IndexSetBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the bean is null, so the view has to check the flag before it
                        // reads the bean.
                        getV().indexSetList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetBean indexSetBean) {
                        getV().indexSetList(true, indexSetBean, null);
                    }
                });
    }
}
