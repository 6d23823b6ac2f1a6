/*
 * Submits feedback by sending the user id, the company id and the FeeedBackBody to the service's
 * feedback call. The view's feedback method then receives a success flag with either the BaseModel
 * or the NetError. The transformer, scheduler and lifecycle binding are applied in the same order
 * as in the other presenters.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.FeeedBackBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.FeedBackActivity;

public class FeedBackPresent extends XPresent<FeedBackActivity> {
    public void feedback(String userId, String companyId, FeeedBackBody body) {
        // userId and companyId are passed separately from the body, and nothing
        // is uploaded here. The result is a plain BaseModel.
        Api.getMineModelService().feedback(userId, companyId, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Nothing is resubmitted on failure, so a retry means the view calls
                        // feedback again with the same body.
                        getV().feedback(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().feedback(true, baseModel, null);
                    }
                });
    }
}
