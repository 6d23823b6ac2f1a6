/*
 * Sends a withdrawal transfer for a user and company to the mine service and hands the outcome
 * back to the withdraw screen. The request runs as one Rx chain, and its single result or error
 * reaches the activity through transfer(success, model, error). The chain is tied to the
 * activity's lifecycle.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.TransferBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.MineWalletWithdrawActivity;

/**
 * Presenter for MineWalletWithdrawActivity. Its transfer chain matches
 * WalletWithdrawAlipayPresent; only the view type differs.
 */
public class WalletWithdrawPresent extends XPresent<MineWalletWithdrawActivity> {

    /**
     * Each call subscribes a new chain, so two calls send two separate transfers.
     */
    public void transfer(String userId,String companyId,TransferBody body) {
        Api.getMineModelService().transfer(userId,companyId,body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>(){
                    @Override
                    protected void onFail(NetError e) {
                        getV().transfer(false,null,e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().transfer(true, baseModel,null);
                    }
                });
    }
}
