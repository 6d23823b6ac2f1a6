/*
 * Backs the company-side resume options screen with the same two calls ResumeInfoPresent makes:
 * loading a user's resume and posting an interview status change. Each request runs as its own Rx
 * chain through the API and scheduler transformers and ends in one call on the activity. The view
 * therefore learns the result of each operation separately and in no fixed order.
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
import com.altedex.office.ui.company.ResumeOptionsActivity;

public class ResumeOptionsPresent extends XPresent<ResumeOptionsActivity> {

    /**
     * This uses the mine service with only the user id. It has no lifecycle binding.
     */
    public void resumeDetail(String userId) {
        // The result arrives in resumeDetail on the activity: a ResumeBean on success, or null
        // with the NetError on failure.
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
     * interviewId and body are passed through unchanged. Failure reports (false, null, error) and
     * success reports (true, bean, null).
     */
    public void interviewStatus(String companyId, String interviewId,TaskStatusBody body) {
        // companyId is also forwarded exactly as the caller holds it, as the first argument to the
        // task service.
        Api.getTaskModelService().interviewStatus(companyId, interviewId,body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().interviewStatus(false, null, e);
                    }

                    @Override
                    public void onNext(BaseModel bean) {
                        getV().interviewStatus(true, bean, null);
                    }
                });
    }
}
