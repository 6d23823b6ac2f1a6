/*
 * Runs the two registration requests. getCode sends a GetCodeBody and register sends a
 * RegisterBody, neither with a userId or companyId. Each reports a BaseModel to the activity
 * method of the same name. Nothing here enforces that getCode comes before register.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.GetCodeBody;
import com.altedex.office.body.RegisterBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.RegisterActivity;

public class RegisterPresent extends XPresent<RegisterActivity> {
    /*获取验证码*/
    public void getCode(GetCodeBody getCodeBody) {
        // UpdatePhonePresent and UpdatePwdPresent make the same service getCode call; only the
        // view that receives the result differs.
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
    /*注册*/
    public void register(RegisterBody registerBody) {
        // Success is reported as a BaseModel only, and the presenter stores nothing from the
        // response.
        Api.getMineModelService().register(registerBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().register(false, null,error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().register(true, model,null);
                    }
                });
    }
}
