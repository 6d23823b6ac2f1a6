/*
 * Gives the company certification screen a single network action: uploading an image and reporting
 * the result to the view's uploadImage as (true, bean, null) or (false, null, error).
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.UploadImgBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.company.CompanyCertificationActivity;

import java.util.Map;

import okhttp3.RequestBody;

public class CompanyCertificationPresent extends XPresent<CompanyCertificationActivity> {

    /**
     * 上传图片
     *
     * @param map
     */
    public void uploadImage(Map<String, RequestBody> map) {
        // The RequestBody map is sent to the mine service unchanged. The transformer runs before
        // the scheduler. Any error in the chain, including one the transformer raises, reaches
        // onFail as a NetError.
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
}
