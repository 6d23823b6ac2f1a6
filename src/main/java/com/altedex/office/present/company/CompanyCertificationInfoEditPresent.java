/*
 * Backs the company certification edit screen with four separate network calls: uploading an
 * image, updating the company, fetching company details and changing the head image. Each method
 * builds a request on one of two API services, passes it through the API transformer and then the
 * scheduler, and subscribes. The outcome goes to the view method of the same name as (true,
 * result, null) on success or (false, null, error) on failure. The class keeps no fields and the
 * calls share no state, so the view may make them in any order.
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.UpdateHeadImgBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.CompanyUpdateBody;
import com.altedex.office.mobel.UploadImgBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.company.CompanyCertificationInfoEditActivity;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * **********************************
 * 企业认证信息编辑页面
 * **********************************
 */
public class CompanyCertificationInfoEditPresent extends XPresent<CompanyCertificationInfoEditActivity> {

    /**
     * 上传图片
     *
     * @param map
     */
    public void uploadImage(Map<String, RequestBody> map) {
        // The map of RequestBody parts goes to the mine service's upload call unchanged, and the
        // stored image comes back to the view as an UploadImgBean.
        Api.getMineModelService().uploadImage(map)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().uploadImage(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean result) {
                        getV().uploadImage(true, result, null);
                    }
                });
    }

    /**
     * 企业修改
     *
     * @param companyId
     * @param body
     */
    public void companyUpdate(String companyId, CompanyUpdateBody body) {
        // This is the only call here that uses the task service. companyId addresses the company
        // and body carries the edited fields. The view gets a plain BaseModel, so reading back
        // saved values takes a separate companyDetail call.
        Api.getTaskModelService().companyUpdate(companyId, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().companyUpdate(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        getV().companyUpdate(true, result, null);
                    }
                });
    }

    /**
     * 企业详情
     *
     * @param companyId
     */
    public void companyDetail(String companyId) {
        // Company details are read through the mine service's audit detail endpoint, keyed by
        // companyId, and arrive as a CompanyBean.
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

    /**
     * 修改头像
     *
     * @param companyId
     * @param userId
     * @param body
     */
    public void updateHeadImage(String companyId, String userId, UpdateHeadImgBody body) {
        // The head image change is addressed by both companyId and userId, with the new image
        // described in body. The reply is a BaseModel, so the view gets no new image data from it.
        Api.getMineModelService().updateHeadImage(companyId, userId, body)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updateHeadImage(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel result) {
                        getV().updateHeadImage(true, result, null);
                    }
                });
    }
}
