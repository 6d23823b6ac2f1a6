/*
 * Serves the job section of resume editing. It loads the capacity list from the task service and
 * saves resume changes through the mine service. Each call reports to the view method of the same
 * name with a success flag and either a result or a NetError. The two requests are independent, so
 * the view can load the capacity list before it submits an edit.
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.ResumeEditBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CapActiysBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.user.ResumeEditJobActivity;

public class ResumeEditJobPresent extends XPresent<ResumeEditJobActivity> {
    public void capacitys() {
        // The request carries no parameters. The CapActiysBean that comes back is the same
        // capacity data the task push screen loads.
        Api.getTaskModelService().capacitys()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<CapActiysBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().capacitys(false, null, error);
                    }

                    @Override
                    public void onNext(CapActiysBean result) {
                        getV().capacitys(true, result, null);
                    }
                });
    }

    /**
     * 修改简历
     *
     * @param userId
     * @param body
     */
    public void updateResume(String userId, ResumeEditBody body) {
        // The resume is addressed by user id; the outcome comes back through updateResume as
        // a BaseModel or a NetError, never both.
        Api.getMineModelService().updateResume(userId, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The resume edit failed, so the view gets a null BaseModel and must rely
                        // on the error alone.
                        getV().updateResume(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        getV().updateResume(true, result, null);
                    }
                });
    }
}
