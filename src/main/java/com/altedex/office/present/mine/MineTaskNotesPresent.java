/*
 * Loads a company's task list for the task-notes activity. mytask sends the companyId and a
 * CompanyTaskBody to the mine service and reports (success, ConditionBean, error) back to the
 * activity's mytask.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.CompanyTaskBody;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.MineTaskNotesActivity;

public class MineTaskNotesPresent extends XPresent<MineTaskNotesActivity> {
    /*发布的任务*/
    public void mytask(String companyId, CompanyTaskBody companyTaskBody) {
        // The service's tasks method is also called with a userId and a MineTaskBody in
        // MineUserTaskNotesPresent. Here the CompanyTaskBody argument selects the overload that
        // returns a ConditionBean.
        Api.getMineModelService().tasks(companyId, companyTaskBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<ConditionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().mytask(false, null,error);
                    }

                    @Override
                    public void onNext(ConditionBean model) {
                        getV().mytask(true, model,null);
                    }
                });
    }

}
