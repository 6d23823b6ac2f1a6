/*
 * Fetches the user details for the wallet screen through the same detail(userId) endpoint as the
 * profile fragment, and reports through the activity's detail(success, model, error).
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.UserBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.MineWalletActivity;

public class MineWalletPresent extends XPresent<MineWalletActivity> {
    /*详情*/
    public void detail(String userId) {
        // The whole UserBean is passed to the activity; nothing in this presenter picks out wallet
        // fields.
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
}
