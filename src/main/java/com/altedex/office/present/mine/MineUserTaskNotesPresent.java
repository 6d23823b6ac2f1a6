/*
 * Fetches a user's own task list. tasks sends the userId and a MineTaskBody, and the activity's
 * tasks receives (true, TasksBean, null) on success or (false, null, error) on failure.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.MineTaskBody;
import com.altedex.office.mobel.TasksBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.MineUserTaskNotesActivity;

public class MineUserTaskNotesPresent extends XPresent<MineUserTaskNotesActivity> {
    /*我的任务*/
    public void tasks(String userId, MineTaskBody mineTaskBody) {
        // The MineTaskBody argument picks the tasks overload that yields a TasksBean. The chain is
        // bound to the activity's lifecycle, so a result arriving after it ends is dropped.
        Api.getMineModelService().tasks(userId,mineTaskBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<TasksBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().tasks(false, null,error);
                    }

                    @Override
                    public void onNext(TasksBean model) {
                        getV().tasks(true, model,null);
                    }
                });
    }
}
