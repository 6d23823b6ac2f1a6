/*
 * Drives UserTaskInfoActivity. It loads the task, its company, related tasks, the user's push
 * record and profile, and it sends reminders, interview requests, collection changes, an
 * invite-code lookup and an introduction. Each method issues one request to the task or mine
 * service and passes it through XDroidMvp's API and scheduler transformers. It then reports to the
 * activity method of the same name with a success flag, the result or null, and the error or null.
 * Five calls, addCollection, delCollection, findUser, introduce and detail, also compose the
 * activity's bindToLifecycle, so their subscriptions end with the screen; the rest keep running
 * until they finish. The presenter keeps no state, so call order is left to the activity.
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.CompanyTaskBody;
import com.altedex.office.body.IntroduceBody;
import com.altedex.office.body.RemindBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.mobel.FindUserBean;
import com.altedex.office.mobel.MyPushBean;
import com.altedex.office.mobel.TaskInfoBean;
import com.altedex.office.mobel.UserBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.user.UserTaskInfoActivity;

public class UserTaskInfoPresent extends XPresent<UserTaskInfoActivity> {

    /**
     * Same request as TaskInfoPresent.taskDetail, including the company id argument.
     */
    public void taskDetail(String userId, String companyId, String taskId) {
        // All three ids are passed straight through; the presenter adds no defaults or validation.
        Api.getTaskModelService().taskDetail(userId, companyId, taskId)
                .compose(XApi.<TaskInfoBean>getApiTransformer())
                .compose(XApi.<TaskInfoBean>getScheduler())
                .subscribe(new ApiSubscriber<TaskInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().taskDetail(false, null, error);
                    }

                    @Override
                    public void onNext(TaskInfoBean taskInfoBean) {
                        getV().taskDetail(true, taskInfoBean, null);
                    }
                });
    }

    /**
     * Fetches the company through the mine service's auditDetail call and reports it to the
     * activity's companyDetail.
     */
    public void companyDetail(String companyId) {
        Api.getMineModelService().auditDetail(companyId)
                .compose(XApi.<CompanyBean>getApiTransformer())
                .compose(XApi.<CompanyBean>getScheduler())
                .subscribe(new ApiSubscriber<CompanyBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().companyDetail(false, null, error);
                    }

                    @Override
                    public void onNext(CompanyBean companyBean) {
                        getV().companyDetail(true, companyBean, null);
                    }
                });
    }

    /**
     * Sends companyId along with the body to the mine service's tasks call. The result is a
     * ConditionBean, the same type TaskPresent.condition loads.
     */
    public void tasks(String companyId, CompanyTaskBody body) {
        Api.getMineModelService().tasks(companyId, body)
                .compose(XApi.<ConditionBean>getApiTransformer())
                .compose(XApi.<ConditionBean>getScheduler())
                .subscribe(new ApiSubscriber<ConditionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the activity gets a null ConditionBean, so it must check the
                        // flag before reading the result.
                        getV().tasks(false, null, error);
                    }

                    @Override
                    public void onNext(ConditionBean conditionBean) {
                        getV().tasks(true, conditionBean, null);
                    }
                });
    }

    /**
     * The reminder yields only a BaseModel acknowledgement; nothing from the RemindBody is read
     * back.
     */
    public void remind(String userId, RemindBody body) {
        Api.getTaskModelService().remind(userId, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().remind(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().remind(true, baseModel, null);
                    }
                });
    }

    /**
     * Parameter order is userId, then taskId, matching the other task service calls in this class.
     */
    public void taskInterview(String userId, String taskId) {
        // Not lifecycle-bound, unlike the collection calls below, so its result may be delivered
        // after the activity is gone.
        Api.getTaskModelService().taskInterview(userId, taskId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().taskInterview(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().taskInterview(true, baseModel, null);
                    }
                });
    }

    /**
     * Here userId comes before taskId, as in the task service calls: userId fills the uid header
     * and taskId the path.
     */
    public void addCollection(String userId, String taskId) {
        Api.getMineModelService().addCollection(userId, taskId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addCollection(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().addCollection(true, baseModel, null);
                    }
                });
    }

    /**
     * Mirrors addCollection, with the same userId-then-collectionId order and the same lifecycle
     * binding.
     */
    public void delCollection(String userId, String collectionId) {
        // Deletion takes a collectionId rather than the taskId that addCollection uses.
        Api.getMineModelService().delCollection(userId, collectionId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().delCollection(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().delCollection(true, baseModel, null);
                    }
                });
    }

    /**
     * Sends userId, then inviteCode. It is bound to the lifecycle, so the FindUserBean is not
     * delivered after the activity ends.
     */
    public void findUser(String userId, String inviteCode) {
        // inviteCode is not checked here, so an empty or malformed code is left for the service to
        // handle.
        Api.getTaskModelService().findUser(userId, inviteCode)
                .compose(XApi.<FindUserBean>getApiTransformer())
                .compose(XApi.<FindUserBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<FindUserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().findUser(false, null, error);
                    }

                    @Override
                    public void onNext(FindUserBean findUserBean) {
                        getV().findUser(true, findUserBean, null);
                    }
                });
    }

    /**
     * myPush is not lifecycle-bound, so it can still call getV() after the activity closes.
     */
    public void myPush(String userId) {
        Api.getMineModelService().myPush(userId)
                .compose(XApi.<MyPushBean>getApiTransformer())
                .compose(XApi.<MyPushBean>getScheduler())
                .subscribe(new ApiSubscriber<MyPushBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().myPush(false, null, error);
                    }

                    @Override
                    public void onNext(MyPushBean myPushBean) {
                        getV().myPush(true, myPushBean, null);
                    }
                });
    }

    /**
     * Posts the IntroduceBody for the given user. It is lifecycle-bound like the collection calls.
     */
    public void introduce(String userId, IntroduceBody body) {
        // The IntroduceBody is sent unchanged; only a BaseModel acknowledgement returns.
        Api.getTaskModelService().introduce(userId, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().introduce(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().introduce(true, baseModel, null);
                    }
                });
    }

    public void detail(String userId) {
        // The profile arrives as a UserBean, and the lifecycle binding keeps a late reply from
        // reaching an activity that has ended.
        Api.getMineModelService().detail(userId)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        getV().detail(true, userBean, null);
                    }
                });
    }
}
