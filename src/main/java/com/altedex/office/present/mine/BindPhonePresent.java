/*
 * Drives the phone-binding screen with two separate requests: sending a verification code and
 * submitting the binding. Each request sends its body to the mine model service and passes through
 * the API transformer, the scheduler and the lifecycle binding. Each reports to the view method of
 * the same name with a success flag and either the result or the NetError. The presenter keeps no
 * state, so nothing here checks that a code was requested before bindPhone is called.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.BindPhoneBody;
import com.altedex.office.body.GetCodeBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.BindPhoneBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.BindPhoneActivity;

public class BindPhonePresent extends XPresent<BindPhoneActivity> {
    /**
     * The body is forwarded unchanged, and the result is a plain BaseModel rather than a dedicated
     * bean.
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
     * On success the view gets a BindPhoneBean instead of a BaseModel, and the body is sent
     * exactly as the caller built it.
     */
    public void bindPhone(BindPhoneBody body) {
        Api.getMineModelService().bindPhone(body)
                .compose(XApi.<BindPhoneBean>getApiTransformer())
                .compose(XApi.<BindPhoneBean>getScheduler())
                .compose(getV().<BindPhoneBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<BindPhoneBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().bindPhone(false, null, error);
                    }

                    @Override
                    public void onNext(BindPhoneBean bindPhoneBean) {
                        getV().bindPhone(true, bindPhoneBean, null);
                    }
                });
    }
}
