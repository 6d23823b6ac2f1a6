/*
 * Backs the company VIP screen with three independent requests: company details, an aliPay request
 * with a PayBody, and the payment settings. Each builds a service call and applies the API
 * transformer, the scheduler and the lifecycle binding. Each reports to the view method of the
 * same name with a success flag and exactly one of result or NetError. No state is shared between
 * the calls, so the view chooses their order, and nothing here makes aliPay wait for paySet or
 * companyDetail.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.PayBody;
import com.altedex.office.mobel.AliPayBean;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.PaySetBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.CompanyOpenVipActivity;

public class CompanyOpenVipPresent extends XPresent<CompanyOpenVipActivity> {
    /**
     * This is the same auditDetail request as in CompanyInfoPresent, but the result goes to the
     * view's companyDetail callback instead of auditDetail.
     */
    public void companyDetail(String companyId) {
        Api.getMineModelService().auditDetail(companyId)
                .compose(XApi.<CompanyBean>getApiTransformer())
                .compose(XApi.<CompanyBean>getScheduler())
                .compose(getV().<CompanyBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CompanyBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().companyDetail(false, null, error);
                    }

                    @Override
                    public void onNext(CompanyBean companyBean) {
                        getV().companyDetail(true, companyBean, null);
                    }
                });
    }

    /**
     * Both the companyId and the PayBody are required. The AliPayBean is forwarded to the view exactly
     * as received.
     */
    public void aliPay(String companyId, PayBody payBody) {
        Api.getMineModelService().aliPay(companyId, payBody)
                .compose(XApi.<AliPayBean>getApiTransformer())
                .compose(XApi.<AliPayBean>getScheduler())
                .compose(getV().<AliPayBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AliPayBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The AliPayBean is null on this path, so the view must not start any
                        // payment step when the flag is false.
                        getV().aliPay(false, null, error);
                    }

                    @Override
                    public void onNext(AliPayBean aliPayBean) {
                        getV().aliPay(true, aliPayBean, null);
                    }
                });
    }

    /**
     * Unlike the other calls here, this takes no companyId, so payment settings are requested without
     * any company identity.
     */
    public void paySet() {
        Api.getMineModelService().paySet()
                .compose(XApi.<PaySetBean>getApiTransformer())
                .compose(XApi.<PaySetBean>getScheduler())
                .compose(getV().<PaySetBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<PaySetBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Nothing here retries, so if the settings fail to load the view gets null
                        // and has to carry on or ask again by itself.
                        getV().paySet(false, null, error);
                    }

                    @Override
                    public void onNext(PaySetBean paySetBean) {
                        getV().paySet(true, paySetBean, null);
                    }
                });
    }
}
