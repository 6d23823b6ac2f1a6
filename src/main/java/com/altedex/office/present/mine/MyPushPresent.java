/*
 * Backs the recommendations screen with two independent requests. detail loads the UserBean by
 * userId, and myPush loads a MyPushBean for a userId. Each reports through the activity method of
 * the same name, and because they are separate requests their results may arrive in either order.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.MyPushBean;
import com.altedex.office.mobel.UserBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.MyPushActivity;

public class MyPushPresent extends XPresent<MyPushActivity> {
    /*详情*/
    public void detail(String userId) {
        Api.getMineModelService().detail(userId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null,error);
                    }

                    @Override
                    public void onNext(UserBean model) {
                        getV().detail(true, model,null);
                    }
                });
    }
    /*我的推荐*/
    public void myPush(String userId) {
        // Unlike detail, this chain has no bindToLifecycle, so the subscription is not ended when
        // the activity's lifecycle ends.
        Api.getMineModelService().myPush(userId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<MyPushBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().myPush(false, null,error);
                    }

                    @Override
                    public void onNext(MyPushBean model) {
                        getV().myPush(true, model,null);
                    }
                });
    }
}
