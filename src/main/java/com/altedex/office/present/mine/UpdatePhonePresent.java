/*
 * Serves the change-phone screen with two requests. getCode requests a code with a GetCodeBody,
 * and updateAccount sends the userId, companyId and an UpdateAccountBody. Both chains end with the
 * activity's lifecycle and report back as (success, model, error) to the activity method of the
 * same name. The presenter does not link them, so it neither waits for getCode nor passes its
 * result into updateAccount.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.GetCodeBody;
import com.altedex.office.body.UpdateAccountBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.UpdatePhoneActivity;

public class UpdatePhonePresent extends XPresent<UpdatePhoneActivity> {
    /*修改手机号*/
    public void updateAccount(String userId,String companyId, UpdateAccountBody updateAccountBody) {
        // The userId, the companyId and the body are all sent. On failure the view gets
        // updateAccount(false, null, error).
        Api.getMineModelService().updateAccount(userId,companyId,updateAccountBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updateAccount(false, null,error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        // Success returns only a BaseModel; the presenter does not record the new
                        // account value.
                        getV().updateAccount(true, model,null);
                    }
                });
    }
    /*获取验证码*/
    public void getCode(GetCodeBody getCodeBody) {
        // The same getCode request as in RegisterPresent and UpdatePwdPresent, sent without a
        // userId and reported to this view's getCode.
        Api.getMineModelService().getCode(getCodeBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Errors from the network and from the API transformer's checks both
                        // arrive here as a NetError, with a null model.
                        getV().getCode(false, null,error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().getCode(true, model,null);
                    }
                });
    }
}
