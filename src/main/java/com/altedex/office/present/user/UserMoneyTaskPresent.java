/*
 * Drives the user task activity with two requests to the task service. One posts a MoneyTaskBody
 * for a user and returns a ConditionBean; the other fetches the capacity list as a CapActiysBean.
 * Each reports through its own view callback with a flag, the reply and the error, and the two run
 * independently without lifecycle binding.
 */
package com.altedex.office.present.user;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.MoneyTaskBody;
import com.altedex.office.mobel.CapActiysBean;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.user.UserTaskActivity;

public class UserMoneyTaskPresent extends XPresent<UserTaskActivity> {

    /**
     * userId and body go straight to moneyTasks. The view callback is
     * named moneyTasks, not moneyTask.
     */
    public void moneyTask(String userId, MoneyTaskBody moneyTaskBody) {
        // The reply is a ConditionBean, the same type UserTaskPresent.condition receives.
        Api.getTaskModelService().moneyTasks(userId, moneyTaskBody)
                .compose(XApi.<ConditionBean>getApiTransformer())
                .compose(XApi.<ConditionBean>getScheduler())
                .subscribe(new ApiSubscriber<ConditionBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().moneyTasks(false, null, e);
                    }

                    @Override
                    public void onNext(ConditionBean conditionBean) {
                        getV().moneyTasks(true, conditionBean, null);
                    }
                });
    }


    /**
     * Takes no arguments, and each call fetches the whole capacity list again. The activity's
     * capacitys callback decides what to do with it.
     */
    public void capacitys() {
        Api.getTaskModelService().capacitys()
                .compose(XApi.<CapActiysBean>getApiTransformer())
                .compose(XApi.<CapActiysBean>getScheduler())
                .subscribe(new ApiSubscriber<CapActiysBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().capacitys(false, null, e);
                    }

                    @Override
                    public void onNext(CapActiysBean capActiysBean) {
                        getV().capacitys(true, capActiysBean, null);
                    }
                });
    }
}
