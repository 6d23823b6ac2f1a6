/*
 * Loads one company's details for the company info fragment and reports to the fragment's
 * companyDetail as (true, bean, null) or (false, null, error).
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.company.CompanyInfoFragment;

public class CompanyPresent extends XPresent<CompanyInfoFragment> {

    /**
     * 企业详情
     *
     * @param companyId
     */
    public void companyDetail(String companyId) {
        // The request and callbacks match CompanyInfoPresent, but the view here is a fragment
        // rather than an activity. Nothing ties the stream to the fragment's lifecycle.
        Api.getMineModelService().auditDetail(companyId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<CompanyBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().companyDetail(false, null, error);
                    }

                    @Override
                    public void onNext(CompanyBean result) {
                        getV().companyDetail(true, result, null);
                    }
                });
    }
}
