/*
 * Loads the index settings for a given type for the guide screen and hands the IndexSetBean or the
 * NetError to the view's indexSetList. The chain matches AboutPresent except for the view type. A
 * change to the request shape therefore has to be made in each presenter that calls indexSetList.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.GuideActivity;

public class GuidePresent extends XPresent<GuideActivity> {
    public void indexSetList(String type) {
        // This uses the same indexSetList service as the about screen, with type passed
        // unchanged. The lifecycle binding stops delivery once the activity ends.
        Api.getMineModelService().indexSetList(type)
                .compose(XApi.<IndexSetBean>getApiTransformer())
                .compose(XApi.<IndexSetBean>getScheduler())
                .compose(getV().<IndexSetBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The bean is null when the flag is false, so the guide screen must read
                        // the flag first.
                        getV().indexSetList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetBean indexSetBean) {
                        getV().indexSetList(true, indexSetBean, null);
                    }
                });
    }
}
