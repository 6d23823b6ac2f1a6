/*
 * Serves the school section of resume editing with three independent calls on the mine service:
 * saving resume changes, reloading the user's details and marking questions as passed. Each
 * reports to the view method of the same name as (true, result, null) or (false, null, error).
 * Only detail is bound to the view's lifecycle.
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.ResumeEditBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.UserBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.user.ResumeEditSchoolActivity;

public class ResumeEditSchoolPresent extends XPresent<ResumeEditSchoolActivity> {
    /**
     * 修改简历
     *
     * @param userId
     * @param body
     */
    public void updateResume(String userId, ResumeEditBody body) {
        // The resume is updated by user id with body as the payload. The reply is a BaseModel, so
        // any fresh user data has to come from a separate detail call.
        Api.getMineModelService().updateResume(userId, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updateResume(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        getV().updateResume(true, result, null);
                    }
                });
    }

    /**
     * 重新获取个人信息
     */
    public void detail(String userId) {

        // The user's details are reloaded by userId as a UserBean. bindToLifecycle runs after the
        // scheduler, so the stream ends with the view's lifecycle and no callback runs after that.
        Api.getMineModelService().detail(userId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean result) {
                        getV().detail(true, result, null);
                    }
                });
    }

    /**
     * 通过答题
     */
    public void passQuestion(String userId) {

        // passQuestion takes a user id, as the other two calls do; the
        // view gets (true, result, null) or (false, null, error).
        Api.getMineModelService().passQuestion(userId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // If the pass is not recorded, the view gets a null BaseModel and the
                        // NetError.
                        getV().passQuestion(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        getV().passQuestion(true, result, null);
                    }
                });
    }
}
