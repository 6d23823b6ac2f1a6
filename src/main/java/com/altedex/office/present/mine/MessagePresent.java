package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.MessageBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.MessageActivity;

/**
 * Presenter for the message list and for single and batch deletion of notices.
 */
public class MessagePresent extends XPresent<MessageActivity> {
    public void notices(String page, String type) {
        // page is sent as a string exactly as given, and no paging arithmetic happens here. type
        // is passed through unchanged.
        Api.getMineModelService().notices(page, type)
                .compose(XApi.<MessageBean>getApiTransformer())
                .compose(XApi.<MessageBean>getScheduler())
                .compose(getV().<MessageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MessageBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().notices(false, null, error);
                    }

                    @Override
                    public void onNext(MessageBean messageBean) {
                        getV().notices(true, messageBean, null);
                    }
                });
    }

    /**
     * This deletes one notice by its numeric id, and no token is sent with this request.
     */
    public void noticesDelete(int id) {
        Api.getMineModelService().noticesDelete(id)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().noticesDelete(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel messageBeanBaseModel) {
                        getV().noticesDelete(true, messageBeanBaseModel, null);
                    }
                });
    }

    public void batNoticesDelete(String token, String ids, int id) {
        // token, ids and id are all passed through unchanged. The result is a plain BaseModel,
        // reported to the view's batNoticesDelete.
        Api.getMineModelService().batNoticesDelete(token, ids, id)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().batNoticesDelete(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().batNoticesDelete(true, baseModel, null);
                    }
                });
    }
}
