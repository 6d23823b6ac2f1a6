/*
 * Fetches one company's wallet for the company wallet screen. The company id goes to the service
 * unchanged. After the API transformer, the scheduler and the lifecycle binding, the single result
 * or the NetError is passed to the view's wallet method.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.WalletBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.MineCompanyWalletActivity;

public class CompanyWalletPresent extends XPresent<MineCompanyWalletActivity> {
    public void wallet(String companyId) {
        // This fetches wallet data for the companyId. The view gets (true, bean, null) or (false,
        // null, error), never both.
        Api.getMineModelService().wallet(companyId)
                .compose(XApi.<WalletBean>getApiTransformer())
                .compose(XApi.<WalletBean>getScheduler())
                .compose(getV().<WalletBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WalletBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The lifecycle binding is composed last, so a late response is not
                        // delivered here once the activity's lifecycle has ended.
                        getV().wallet(false, null, error);
                    }

                    @Override
                    public void onNext(WalletBean walletBean) {
                        getV().wallet(true, walletBean, null);
                    }
                });
    }
}
