/*
 * Backs the task push screen with two calls on the task service. One posts a task for a company.
 * The other loads a capacity list that takes no arguments. Each reports to the view method of the
 * same name as (true, result, null) or (false, null, error). Neither call depends on the other.
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.PushTaskBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CapActiysBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.company.PushTaskActivity;

public class PushTaskPresent extends XPresent<PushTaskActivity> {

    public void pushTask(String companyId, PushTaskBody body) {
        // The task is posted under companyId with body as the payload. The reply is a BaseModel.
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

    public void capacitys(){
        // The capacity list is fetched with no parameters, so every caller gets the same request.
        // The list arrives as a CapActiysBean.
        Api.getTaskModelService().capacitys()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<CapActiysBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().capacitys(false, null, error);
                    }

                    @Override
                    public void onNext(CapActiysBean result) {
                        getV().capacitys(true, result, null);
                    }
                });
    }
}
