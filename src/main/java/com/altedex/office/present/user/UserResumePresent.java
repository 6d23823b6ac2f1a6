/*
 * Feeds the talent main activity with a user's resume and push message list, both from the mine
 * service. The two methods share one pattern: one Rx chain per call through the API and scheduler
 * transformers, ending in a view callback with a success flag, the bean and the NetError. The
 * activity can start both requests and handle each reply as it arrives.
 */
package com.altedex.office.present.user;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.PushMsgBean;
import com.altedex.office.mobel.ResumeBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.user.TalentMainActivity;

public class UserResumePresent extends XPresent<TalentMainActivity> {

    public void resumeDetail(String userId) {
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

    public void pushList(String userId) {
        // Keyed by user id only, like resumeDetail; the reply is a PushMsgBean.
        Api.getMineModelService().pushList(userId)
                .compose(XApi.<PushMsgBean>getApiTransformer())
                .compose(XApi.<PushMsgBean>getScheduler())
                .subscribe(new ApiSubscriber<PushMsgBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().pushList(false, null, e);
                    }

                    @Override
                    public void onNext(PushMsgBean bean) {
                        getV().pushList(true, bean, null);
                    }
                });
    }
}
