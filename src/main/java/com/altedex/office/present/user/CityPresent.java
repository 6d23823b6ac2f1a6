/*
 * Looks up city data for a city id through the task service and gives the CitysBean or the
 * NetError to the city activity's citys callback.
 */
package com.altedex.office.present.user;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.CitysBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.user.CityActivity;

public class CityPresent extends XPresent<CityActivity> {

    public void citys(String cityId) {
        // Unlike the mine screens, this chain has no bindToLifecycle step, so it ends only when
        // the request completes or fails.
        Api.getTaskModelService().citys(cityId)
                .compose(XApi.<CitysBean>getApiTransformer())
                .compose(XApi.<CitysBean>getScheduler())
                .subscribe(new ApiSubscriber<CitysBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().citys(false, null, e);
                    }

                    @Override
                    public void onNext(CitysBean bean) {
                        getV().citys(true, bean, null);
                    }
                });
    }
}
