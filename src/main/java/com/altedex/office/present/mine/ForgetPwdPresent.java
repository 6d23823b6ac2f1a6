/*
 * Drives password recovery with two calls: requesting a verification code with a GetCodeBody and
 * resetting the password with a ForgetPwdBody. Both results are plain BaseModels, delivered to the
 * view method of the same name with a success flag and exactly one of model or NetError. The
 * presenter holds no state, so any link between the code sent and the reset request lives in the
 * bodies the view builds.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.ForgetPwdBody;
import com.altedex.office.body.GetCodeBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.ForgetPwdActivity;

public class ForgetPwdPresent extends XPresent<ForgetPwdActivity> {
    /**
     * This is the same getCode service call used by the login and phone-binding screens; only the
     * view that receives the result differs.
     */
    public void getCode(GetCodeBody body) {
        Api.getMineModelService().getCode(body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().getCode(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().getCode(true, baseModel, null);
                    }
                });
    }

    /**
     * Nothing here checks that getCode succeeded first; forget sends whatever body it is given.
     */
    public void forget(ForgetPwdBody body) {
        Api.getMineModelService().forget(body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().forget(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().forget(true, baseModel, null);
                    }
                });
    }
}
