/*
 * Loads one user's ResumeBean from the mine service for the resume fragment and passes the outcome
 * to the fragment's resumeDetail(success, bean, error).
 */
package com.altedex.office.present.user;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.ResumeBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.user.ResumeFragment;

public class ResumePresent extends XPresent<ResumeFragment> {

    public void resumeDetail(String userId) {
        // The view here is a fragment, yet the chain is not bound to its lifecycle; it finishes
        // only when the request completes or fails.
        Api.getMineModelService().resumeDetail(userId)
                .compose(XApi.<ResumeBean>getApiTransformer())
                .compose(XApi.<ResumeBean>getScheduler())
                .subscribe(new ApiSubscriber<ResumeBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().resumeDetail(false, null, e);
                    }

                    @Override
                    public void onNext(ResumeBean bean) {
                        getV().resumeDetail(true, bean, null);
                    }
                });
    }

}
