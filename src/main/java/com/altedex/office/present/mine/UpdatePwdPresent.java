/*
 * Handles the change-password screen. getCode requests a code with a GetCodeBody, and
 * updatePassword sends the userId, companyId and an UpdatePwdBody. Each is an independent
 * lifecycle-bound request whose outcome reaches the activity method of the same name as (success,
 * model, error). The presenter has no fields, so it does not check that a code was requested
 * before the password change.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.GetCodeBody;
import com.altedex.office.body.UpdatePwdBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.UpdatePwdActivity;

public class UpdatePwdPresent extends XPresent<UpdatePwdActivity> {
    /*获取验证码*/
    public void getCode(GetCodeBody getCodeBody) {
        // Sent without a userId. The result is reported to this activity's getCode as (success,
        // model, error).
        Api.getMineModelService().getCode(getCodeBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().getCode(false, null,error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().getCode(true, model,null);
                    }
                });
    }
    /*修改密码*/
    public void updatePassword(String userId, String companyId, UpdatePwdBody updatePwdBody) {
        // Requires the userId and the companyId alongside the UpdatePwdBody. On failure the model is
        // null.
        Api.getMineModelService().updatePassword(userId,companyId,updatePwdBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updatePassword(false, null,error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        // Only a BaseModel comes back on success, and the presenter stores nothing
                        // from it.
                        getV().updatePassword(true, model,null);
                    }
                });
    }
}
