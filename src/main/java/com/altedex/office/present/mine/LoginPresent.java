/*
 * Serves the login screen with five independent requests: phone login, account login, sending a
 * verification code, third-party login and auth with an AliLoginBody. Each request hands its body
 * unchanged to the mine model service and composes the API transformer, the scheduler and the
 * lifecycle binding. Each reports to the view method of the same name with a success flag and
 * exactly one of result or NetError. The two direct login routes share the LoginBean result type,
 * while third-party login and auth each have their own bean. No state is kept between calls, so
 * the view drives any sequence.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.AccountLoginBody;
import com.altedex.office.body.AliLoginBody;
import com.altedex.office.body.GetCodeBody;
import com.altedex.office.body.LoginBody;
import com.altedex.office.body.OtherLoginBody;
import com.altedex.office.mobel.AliLoginBean;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.LoginBean;
import com.altedex.office.mobel.OtherLoginBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.LoginActivity;

public class LoginPresent extends XPresent<LoginActivity> {
    //手机号登录
    public void userLoginPhone(LoginBody body) {
        // The service method is phoneLogin, while the presenter and the view both use
        // userLoginPhone, so the names differ only on the service side.
        Api.getMineModelService().phoneLogin(body)
                .compose(XApi.<LoginBean>getApiTransformer())
                .compose(XApi.<LoginBean>getScheduler())
                .compose(getV().<LoginBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // All five calls fail in the same shape (false, null result, NetError), so
                        // a view that checks the flag first can share one error path.
                        getV().userLoginPhone(false, null, error);
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        getV().userLoginPhone(true, loginBean, null);
                    }
                });
    }
    //账号登录;

    public void account(AccountLoginBody body) {
        // This returns the same LoginBean type as phone login, so only the callback name tells the
        // view which route succeeded.
        Api.getMineModelService().account(body)
                .compose(XApi.<LoginBean>getApiTransformer())
                .compose(XApi.<LoginBean>getScheduler())
                .compose(getV().<LoginBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<LoginBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().account(false, null, error);
                    }

                    @Override
                    public void onNext(LoginBean loginBean) {
                        getV().account(true, loginBean, null);
                    }
                });
    }

    //发送验证码;
    public void getCode(GetCodeBody body) {
        // Success only reports a BaseModel to the view and nothing is stored here, so a later
        // userLoginPhone call carries whatever the view put in its LoginBody.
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

    //第三方登录;
    public void thirdParty(OtherLoginBody body) {
        // The OtherLoginBean comes back through its own view callback, separate from the LoginBean
        // paths, so its success handling is written apart from the other logins.
        Api.getMineModelService().thirdParty(body)
                .compose(XApi.<OtherLoginBean>getApiTransformer())
                .compose(XApi.<OtherLoginBean>getScheduler())
                .compose(getV().<OtherLoginBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OtherLoginBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().thirdParty(false, null, error);
                    }

                    @Override
                    public void onNext(OtherLoginBean otherLoginBean) {
                        getV().thirdParty(true, otherLoginBean, null);
                    }
                });
    }

    /**
     * auth has no fixed link to thirdParty in this class; each runs on its own and reports to its
     * own view method.
     */
    public void auth(AliLoginBody body) {
        Api.getMineModelService().auth(body)
                .compose(XApi.<AliLoginBean>getApiTransformer())
                .compose(XApi.<AliLoginBean>getScheduler())
                .compose(getV().<AliLoginBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AliLoginBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().auth(false, null, error);
                    }

                    @Override
                    public void onNext(AliLoginBean aliLoginBean) {
                        getV().auth(true, aliLoginBean, null);
                    }
                });
    }
}
