package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.FeeedBackBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.FeedBackActivity;

/**
 * Presenter for submitting feedback.
 */
public class FeedBackPresent extends XPresent<FeedBackActivity> {
    public void feedback(String token, String img_ids, FeeedBackBody body) {
        // img_ids is passed separately from the body, so images are referenced by id and nothing
        // is uploaded here. The result is a plain BaseModel.
        Api.getMineModelService().feedback(token, img_ids, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().feedback(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().feedback(true, baseModel, null);
                    }
                });
    }
}
