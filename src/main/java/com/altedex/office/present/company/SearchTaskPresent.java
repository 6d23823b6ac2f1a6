/*
 * Runs a task search for the search screen. It sends a ConditionBody to the task service and
 * passes the ConditionBean, or the NetError, to the view's condition method with a success flag.
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.ConditionBody;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.company.SearchTaskActivity;

public class SearchTaskPresent extends XPresent<SearchTaskActivity> {

    public void condition(ConditionBody body) {
        // All search criteria travel in body, and no company or user id is sent. The transformer
        // runs before the scheduler, and the stream is not bound to the view's lifecycle.
        Api.getTaskModelService().condition(body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<ConditionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().condition(false, null, error);
                    }

                    @Override
                    public void onNext(ConditionBean result) {
                        getV().condition(true, result, null);
                    }
                });
    }
}
