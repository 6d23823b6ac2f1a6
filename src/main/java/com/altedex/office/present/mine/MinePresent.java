/*
 * Runs the profile fragment's network calls. Each public method starts one request on the mine
 * model service, passes it through the XApi response and scheduler transformers, and reports back
 * by calling the fragment method of the same name with (success, model, error). A success passes
 * (true, model, null) and a failure passes (false, null, NetError), so the fragment must check the
 * flag before reading either argument. The requests share no state and may complete in any order.
 * Five chains end with the fragment's lifecycle; uploadImage and updateHeadImage are not bound to
 * it.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.UpdateHeadImgBody;
import com.altedex.office.body.UpdateNameBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.MessageCountBean;
import com.altedex.office.mobel.UploadImgBean;
import com.altedex.office.mobel.UserBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.MineFragment;

import java.util.Map;

import okhttp3.RequestBody;

/**
 * The type parameter makes getV() return the MineFragment, whose detail, companyDetail, unRead,
 * unRead1, updateName, uploadImage and updateHeadImage callbacks each receive one request's
 * outcome.
 */
public class MinePresent extends XPresent<MineFragment> {
    /*详情*/
    public void detail(String userId) {
        // The transformers apply in order: the API transformer runs the library's response checks,
        // the scheduler sets the threads the request runs and reports on, and bindToLifecycle ends
        // the subscription when the fragment's lifecycle ends, so no callback reaches a fragment
        // that is gone.
        Api.getMineModelService().detail(userId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure reaches only onFail, with a null model, whether it comes from
                        // the network or from the API transformer's checks.
                        getV().detail(false, null,error);
                    }

                    @Override
                    public void onNext(UserBean model) {
                        getV().detail(true, model,null);
                    }
                });
    }
    /*认证详情*/
    public void companyDetail(String companyId) {
        // The company details come from the service's auditDetail endpoint, keyed by companyId,
        // and are typed as CompanyBean.
        Api.getMineModelService().auditDetail(companyId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<CompanyBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().companyDetail(false, null,error);
                    }

                    @Override
                    public void onNext(CompanyBean model) {
                        getV().companyDetail(true, model,null);
                    }
                });
    }
    /*消息数*/
    public void unRead(String userId) {
        // unRead counts by userId and unRead1 by companyId. Both return a MessageCountBean but
        // report to separate fragment methods, so the fragment can tell which count arrived.
        Api.getMineModelService().unRead(userId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<MessageCountBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().unRead(false, null,error);
                    }

                    @Override
                    public void onNext(MessageCountBean model) {
                        getV().unRead(true, model,null);
                    }
                });
    }
    /*消息数*/
    public void unRead1(String companyId) {
        // Keyed by companyId rather than userId, this request runs independently of unRead, and
        // the two results may arrive in either order.
        Api.getMineModelService().unRead1(companyId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<MessageCountBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().unRead1(false, null,error);
                    }

                    @Override
                    public void onNext(MessageCountBean model) {
                        getV().unRead1(true, model,null);
                    }
                });
    }
    /*修改我的昵称*/
    public void updateName(String userId, UpdateNameBody updateNameBody) {
        // The userId and the body go out unchanged. The view receives the BaseModel only on
        // success.
        Api.getMineModelService().updateName(userId,updateNameBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updateName(false, null,error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().updateName(true, model,null);
                    }
                });
    }

    /*上传图片*/
    public void uploadImage(Map<String, RequestBody> paramsMap) {
        // This upload and updateHeadImage are not bound to the fragment lifecycle, so their
        // results reach the view without that cut-off. The upload sends no userId or companyId, only the
        // multipart map.
        Api.getMineModelService().uploadImage(paramsMap)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().uploadImage(false, null,error);
                    }

                    @Override
                    public void onNext(UploadImgBean model) {
                        // The UploadImgBean is handed over as it is. Nothing in this presenter
                        // passes it on to updateHeadImage.
                        getV().uploadImage(true, model,null);
                    }
                });
    }

    /*绑定头像*/
    public void updateHeadImage(String companyId,String userId,UpdateHeadImgBody updateHeadImgBody) {
        // The userId goes with the companyId. On failure the view gets updateHeadImage(false, null,
        // error).
        Api.getMineModelService().updateHeadImage(companyId,userId,updateHeadImgBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updateHeadImage(false, null,error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        getV().updateHeadImage(true, model,null);
                    }
                });
    }
}
