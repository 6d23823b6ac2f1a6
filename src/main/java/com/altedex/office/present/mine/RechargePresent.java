/*
 * Starts wallet top-ups through two payment routes, aliPay and wxPay. Each sends the companyId and
 * a PayBody to the mine service and hands the returned route-specific bean to the activity. The
 * presenter only fetches that bean and does nothing further with it.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.PayBody;
import com.altedex.office.mobel.AliPayBean;
import com.altedex.office.mobel.WxPayBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.MineWalletRechargeActivity;

public class RechargePresent extends XPresent<MineWalletRechargeActivity> {
    /**
     * Sends the companyId and PayBody to the service's aliPay endpoint. The activity's aliPay
     * receives (true, AliPayBean, null) or (false, null, error). Calling both aliPay and wxPay
     * starts two independent requests.
     */
    public void aliPay(String companyId, PayBody payBody) {
        // Bound to the activity's lifecycle, so if the screen is destroyed before the response
        // arrives, aliPay is never called back.
        Api.getMineModelService().aliPay(companyId,payBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<AliPayBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().aliPay(false, null,error);
                    }

                    @Override
                    public void onNext(AliPayBean model) {
                        getV().aliPay(true, model,null);
                    }
                });
    }
    /**
     * The same companyId and PayBody as aliPay, but the response is typed as WxPayBean and reported to
     * wxPay.
     */
    public void wxPay(String companyId, PayBody payBody) {
        Api.getMineModelService().wxPay(companyId,payBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<WxPayBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().wxPay(false, null,error);
                    }

                    @Override
                    public void onNext(WxPayBean model) {
                        getV().wxPay(true, model,null);
                    }
                });
    }
}
