package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.mobel.UserTaskDetailBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.UserTaskNotesInfoActivity;

/**
 * Presenter for UserTaskNotesInfoActivity. It loads a single task's detail.
 */
public class UserTaskNotesInfoPresent extends XPresent<UserTaskNotesInfoActivity> {
    public void taskDetail(String userId,String taskId) {
        // Uses getTaskModelService instead of the mine service. The chain is bound to the
        // activity's lifecycle, so no result reaches taskDetail after the activity is destroyed.
        Api.getTaskModelService().taskDetailUser(userId,taskId)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().<UserTaskDetailBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserTaskDetailBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().taskDetail(false, null,error);
                    }

                    @Override
                    public void onNext(UserTaskDetailBean model) {
                        getV().taskDetail(true, model,null);
                    }
                });
    }
}
