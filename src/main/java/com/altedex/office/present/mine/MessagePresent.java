/*
 * Handles the message screen with three calls: listing the notices for a user and company,
 * deleting one notice by id, and a batch delete keyed by user, company and task id. Each call goes
 * through the API transformer and the scheduler, then reports to the view method of the same name
 * with a success flag and exactly one of result or NetError. The list is bound with
 * bindToLifecycle, while both deletes are bound until the activity's DESTROY event, so a delete
 * result can still arrive while the screen is paused or stopped.
 */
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

public class MessagePresent extends XPresent<MessageActivity> {
    public void notices(String userId, String companyId) {
        // userId and companyId are sent as strings exactly as given and passed through unchanged.
        Api.getMineModelService().notices(userId, companyId)
                .compose(XApi.<MessageBean>getApiTransformer())
                .compose(XApi.<MessageBean>getScheduler())
                .compose(getV().<MessageBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<MessageBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Nothing here clears or keeps the notices shown earlier; on failure the
                        // view decides what to display.
                        getV().notices(false, null, error);
                    }

                    @Override
                    public void onNext(MessageBean messageBean) {
                        getV().notices(true, messageBean, null);
                    }
                });
    }

    /**
     * This deletes one notice by its numeric id, and no userId or companyId is sent with this request.
     */
    public void noticesDelete(int id) {
        // Suppose a delete is started in onResume and answered after onPause. With
        // bindUntilEvent(DESTROY) the answer still reaches noticesDelete, while with
        // bindToLifecycle it would be dropped at PAUSE.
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
                    public void onNext(BaseModel baseModel) {
                        getV().noticesDelete(true, baseModel, null);
                    }
                });
    }

    public void batNoticesDelete(String userId, String companyId, int taskId) {
        // userId, companyId and taskId are all passed through unchanged. The result is a plain BaseModel,
        // reported to the view's batNoticesDelete.
        Api.getMineModelService().batNoticesDelete(userId, companyId, taskId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed batch delete is neither retried nor rolled back here; the view
                        // gets only the NetError to act on.
                        getV().batNoticesDelete(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().batNoticesDelete(true, baseModel, null);
                    }
                });
    }
}
