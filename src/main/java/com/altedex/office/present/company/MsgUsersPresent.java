package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.MsgUserBody;
import com.altedex.office.mobel.MsgUserBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.company.MsgUserActivity;

public class MsgUsersPresent extends XPresent<MsgUserActivity> {


    /**
     * Loads the task users for this company id and sends body with the request; the activity gets (true,
     * bean, null) or (false, null, error).
     */
    public void taskUsers(String companyId, MsgUserBody body) {
        Api.getMineModelService().taskUsers(companyId, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<MsgUserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().taskUsers(false, null, error);
                    }

                    @Override
                    public void onNext(MsgUserBean result) {
                        getV().taskUsers(true, result, null);
                    }
                });
    }
}
