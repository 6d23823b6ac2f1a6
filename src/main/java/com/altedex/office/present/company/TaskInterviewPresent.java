/*
 * Sends an interview status change for InviteInterviewActivity and hands the reply back. It makes
 * the same task service call as the interviewStatus methods of the other task presenters; only the
 * view that receives the result differs.
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.TaskStatusBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.net.Api;
import com.altedex.office.ui.company.InviteInterviewActivity;

public class TaskInterviewPresent extends XPresent<InviteInterviewActivity> {

    public void interviewStatus(String companyId, String interviewId, TaskStatusBody body) {
        Api.getTaskModelService().interviewStatus(companyId, interviewId, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure reports false with a null BaseModel, so the activity must check
                        // the flag before using the model.
                        getV().interviewStatus(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().interviewStatus(true, baseModel, null);
                    }
                });
    }
}
