/*
 * Loads task notes detail and updates interview status for TaskNotesInfoActivity. Each method
 * issues one request and runs it through XDroidMvp's API and scheduler transformers. It then calls
 * the activity method of the same name with a success flag, the result or null, and the error or
 * null. The two requests are independent and can be in flight at the same time.
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.TaskStatusBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.TaskDetailBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.company.TaskNotesInfoActivity;

public class TaskNotesInfoPresent extends XPresent<TaskNotesInfoActivity> {

    /**
     * This is the two-argument taskDetail. It yields a TaskDetailBean, not the TaskInfoBean
     * returned by the overload that also takes a user id.
     */
    public void taskDetail(String companyId, String taskId) {
        Api.getTaskModelService().taskDetail(companyId, taskId)
                .compose(XApi.<TaskDetailBean>getApiTransformer())
                .compose(XApi.<TaskDetailBean>getScheduler())
                .subscribe(new ApiSubscriber<TaskDetailBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The error path always passes a null TaskDetailBean, so the activity has
                        // to check the flag first.
                        getV().taskDetail(false, null, error);
                    }

                    @Override
                    public void onNext(TaskDetailBean taskDetailBean) {
                        getV().taskDetail(true, taskDetailBean, null);
                    }
                });
    }

    public void interviewStatus(String companyId, String interviewId, TaskStatusBody body) {
        // Not tied to the activity lifecycle, so the callback may run after the screen has closed.
        Api.getTaskModelService().interviewStatus(companyId, interviewId, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().interviewStatus(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().interviewStatus(true, baseModel, null);
                    }
                });
    }
}
