package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.PaysBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.MineWalletBillActivity;

/**
 * Presenter for MineWalletBillActivity. It loads one page of bills per call.
 */
public class PaysPresent extends XPresent<MineWalletBillActivity> {
    /*账单*/
    public void pays(String userId, String companyId) {
        // companyId goes to the service as a String. The chain has no lifecycle binding, so each
        // result reaches the view's pays.
        Api.getMineModelService().pays(userId,companyId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<PaysBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().pays(false, null,error);
                    }

                    @Override
                    public void onNext(PaysBean model) {
                        getV().pays(true, model,null);
                    }
                });
    }
}
