/*
 * Serves the first resume editing screen. It offers an image upload, the capacity list and a
 * resume update. Each is an independent request whose outcome goes to the view method of the same
 * name as (true, result, null) or (false, null, error). Upload and update are separate calls, so
 * any link between them, such as putting an uploaded image's data into body before updateResume,
 * is made by the view.
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.ResumeEditBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CapActiysBean;
import com.altedex.office.mobel.UploadImgBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.user.ResumeEditActivity;

import java.util.Map;

import okhttp3.RequestBody;

public class ResumeEditOnePresent extends XPresent<ResumeEditActivity> {
    /**
     * 上传图片
     *
     * @param map
     */
    public void uploadImage(Map<String, RequestBody> map) {
        // The RequestBody map goes to the mine service's upload call, and the result arrives as an
        // UploadImgBean.
        Api.getMineModelService().uploadImage(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets a null UploadImgBean, with the NetError as its
                        // only detail.
                        getV().uploadImage(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean result) {
                        getV().uploadImage(true, result, null);
                    }
                });
    }

    public void capacitys() {
        // The capacity list request has no parameters and returns a CapActiysBean from the task
        // service.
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
        // The resume update is keyed by user id. None of the three streams in this class is
        // bound to the view's lifecycle.
        Api.getMineModelService().updateResume(userId, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updateResume(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        getV().updateResume(true, result, null);
                    }
                });
    }
}
