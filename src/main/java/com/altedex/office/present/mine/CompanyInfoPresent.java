/*
 * Loads one company's details for the company main screen. The company id goes to the service's
 * auditDetail call, and the view's auditDetail receives the CompanyBean or the NetError after the
 * usual transformer, scheduler and lifecycle steps.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.company.CompanyMainActivity;

public class CompanyInfoPresent extends XPresent<CompanyMainActivity> {
    /**
     * The public name is companyDetail, but both the service request and the view callback are the
     * auditDetail ones, so a rename on either side has to keep both names in mind.
     */
    public void companyDetail(String companyId) {
        Api.getMineModelService().auditDetail(companyId)
                .compose(XApi.<CompanyBean>getApiTransformer())
                .compose(XApi.<CompanyBean>getScheduler())
                .compose(getV().<CompanyBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CompanyBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().auditDetail(false, null, error);
                    }

                    @Override
                    public void onNext(CompanyBean companyBean) {
                        getV().auditDetail(true, companyBean, null);
                    }
                });
    }
}
