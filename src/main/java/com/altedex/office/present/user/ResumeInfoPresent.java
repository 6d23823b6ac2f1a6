/*
 * Serves the resume activity with two independent requests: resumeDetail loads a user's ResumeBean
 * from the mine service, and interviewStatus sends a TaskStatusBody for an interview to the task
 * service. Each reports through a view method of the same name that takes a success flag, the
 * reply and the NetError. Neither chain is bound to the lifecycle, and the two may be called in
 * either order.
 */
package com.altedex.office.present.user;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.TaskStatusBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.ResumeBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.user.ResumeActivity;

public class ResumeInfoPresent extends XPresent<ResumeActivity> {

    /**
     * Each call issues a fresh request, and repeated calls each deliver their own callback.
     */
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
    /**
     * interviewId and body go to the task service unchanged. The reply is read as a BaseModel.
     */
    public void interviewStatus(String companyId, String interviewId,TaskStatusBody body) {
        Api.getTaskModelService().interviewStatus(companyId, interviewId,body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        // A failed status update leaves the bean null, so the activity sees only
                        // the error.
                        getV().interviewStatus(false, null, e);
                    }

                    @Override
                    public void onNext(BaseModel bean) {
                        getV().interviewStatus(true, bean, null);
                    }
                });
    }
}
