/*
 * Sends the account cancellation request for the settings screen and reports the BaseModel outcome
 * to the activity's cancelAccount as (success, model, error).
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.BaseModel;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.SettingActivity;

public class SettingPresent extends XPresent<SettingActivity> {

    /*注销账号*/
    public void cancelAccount(String userId,String companyId) {
        // Both the userId and the companyId are sent. The outcome reaches the view only while its
        // lifecycle binding is active.
        Api.getMineModelService().cancelAccount(userId,companyId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().cancelAccount(false, null,error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        // The presenter clears no local state on success; it only passes the
                        // BaseModel on to the activity.
                        getV().cancelAccount(true, model,null);
                    }
                });
    }
}
