/*
 * Loads one company's details for the company info activity and passes the CompanyBean, or the
 * NetError, to the view's companyDetail with a success flag.
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.company.CompanyInfoActivity;

public class CompanyInfoPresent extends XPresent<CompanyInfoActivity> {
    /**
     * 企业详情
     *
     * @param companyId
     */
    public void companyDetail(String companyId) {
        // The audit detail endpoint of the mine service supplies the company data. The stream is
        // not bound to the activity's lifecycle.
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
