package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.TransferBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.MineWalletWithdrawAlipayActivity;

/**
 * Presenter for MineWalletWithdrawAlipayActivity. It makes the same transfer call as
 * WalletWithdrawPresent; only the view type differs.
 */
public class WalletWithdrawAlipayPresent extends XPresent<MineWalletWithdrawAlipayActivity> {

    /**
     * userId, companyId and body go to the service unchanged. bindToLifecycle ties the subscription to the
     * activity's lifecycle.
     */
    public void transfer(String userId,String companyId,TransferBody body) {
        Api.getMineModelService().transfer(userId,companyId,body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>(){
                    @Override
                    protected void onFail(NetError e) {
                        // On failure the bean is null and only the error is set.
                        getV().transfer(false,null,e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().transfer(true, baseModel,null);
                    }
                });
    }
}
