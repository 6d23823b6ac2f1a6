/*
 * Drives the task push screen that adds money. It posts a task, fetches a company's task
 * configuration and fetches company details. Each is its own request, and its outcome goes to the
 * view method of the same name as a success flag, a result and an error. None of the three calls
 * uses another's result, so any ordering, such as loading configuration before pushing, is left to
 * the view. Only companyDetail is bound to the view's lifecycle.
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.PushTaskBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.TaskConfigBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.company.PushTaskAddMoneyActivity;

public class PushTaskAddMoneyPresent extends XPresent<PushTaskAddMoneyActivity> {

    public void pushTask(String companyId, PushTaskBody body) {
        // The task is posted under companyId with body as the payload. On success the view gets
        // only a BaseModel.
        Api.getTaskModelService().pushTask(companyId, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().pushTask(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        getV().pushTask(true, result, null);
                    }
                });
    }

    public void taskConfig(String companyId
    ) {
        // The request has no body. The configuration for companyId comes back as a TaskConfigBean.
        Api.getTaskModelService().taskConfig(companyId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<TaskConfigBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().taskConfig(false, null, error);
                    }

                    @Override
                    public void onNext(TaskConfigBean result) {
                        getV().taskConfig(true, result, null);
                    }
                });
    }

    /**
     * 企业详情
     *
     * @param companyId
     */
    public void companyDetail(String companyId) {
        Api.getMineModelService().auditDetail(companyId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<CompanyBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CompanyBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().companyDetail(false, null, error);
                    }

                    @Override
                    public void onNext(CompanyBean result) {
                        getV().companyDetail(true, result, null);
                    }
                });
    }
}
