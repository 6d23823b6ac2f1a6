/*
 * Loads a task's details and its company's details for TaskInfoActivity, and sends interview
 * status changes and task completion. Each public method starts one network request through the
 * task or mine service and applies XDroidMvp's API and scheduler transformers. It then reports
 * back by calling the activity method of the same name. Every callback passes a success flag, the
 * result or null, and the error or null, so the activity must check the flag before reading the
 * result. The presenter keeps no state between calls, so requests are independent and replies may
 * arrive in any order.
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.TaskStatusBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.TaskInfoBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.company.TaskInfoActivity;

public class TaskInfoPresent extends XPresent<TaskInfoActivity> {

    /**
     * This is the three-argument taskDetail. The ids are passed through unchanged, and the result
     * is a TaskInfoBean.
     */
    public void taskDetail(String userId, String companyId, String taskId) {
        // The API transformer is applied before the scheduler transformer, and both are typed to
        // TaskInfoBean, so onNext receives that type directly without a cast.
        Api.getTaskModelService().taskDetail(userId, companyId, taskId)
                .compose(XApi.<TaskInfoBean>getApiTransformer())
                .compose(XApi.<TaskInfoBean>getScheduler())
                .subscribe(new ApiSubscriber<TaskInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the result slot is null and only the NetError carries
                        // information, so the activity must not read the bean when the flag is
                        // false.
                        getV().taskDetail(false, null, error);
                    }

                    @Override
                    public void onNext(TaskInfoBean taskInfoBean) {
                        getV().taskDetail(true, taskInfoBean, null);
                    }
                });
    }

    /**
     * The TaskStatusBody is sent as given and not kept by the presenter; only the BaseModel reply
     * is passed on to the activity.
     */
    public void interviewStatus(String companyId, String interviewId, TaskStatusBody body) {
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

    /**
     * Not bound to the activity lifecycle, so a reply that arrives after the screen closes still
     * calls getV().
     */
    public void taskFinish(String companyId, String taskId) {
        Api.getTaskModelService().taskFinish(companyId, taskId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().taskFinish(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().taskFinish(true, baseModel, null);
                    }
                });
    }

    /**
     * The company record comes from the mine service's auditDetail call, but it is delivered to
     * the activity's companyDetail method.
     */
    public void companyDetail(String companyId) {
        Api.getMineModelService().auditDetail(companyId)
                .compose(XApi.<CompanyBean>getApiTransformer())
                .compose(XApi.<CompanyBean>getScheduler())
                .subscribe(new ApiSubscriber<CompanyBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().companyDetail(false, null, error);
                    }

                    @Override
                    public void onNext(CompanyBean companyBean) {
                        getV().companyDetail(true, companyBean, null);
                    }
                });
    }
}
