/*
 * Supplies the user task fragment with five independent requests: index settings by type, tasks
 * matching a ConditionBody, the capacity list, the message count for a user and company, and home
 * notices for a HomeNoticeBody. Each method builds one Rx chain through the API and scheduler
 * transformers and reports to a fragment method of the same name with a success flag, the reply
 * and the NetError. No state is held between calls and no chain is lifecycle-bound, so callers may
 * start them in any order and replies can come back in any order.
 */
package com.altedex.office.present.user;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.ConditionBody;
import com.altedex.office.body.HomeNoticeBody;
import com.altedex.office.mobel.CapActiysBean;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.mobel.HomeNoticesBean;
import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.mobel.MessageCountBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.user.UserTaskFragment;

public class UserTaskPresent extends XPresent<UserTaskFragment> {

    /**
     * Same request as WelcomePresent.indexSetList, but without lifecycle binding and reporting to
     * the fragment.
     */
    public void indexSetList(String type) {
        Api.getMineModelService().indexSetList(type)
                .compose(XApi.<IndexSetBean>getApiTransformer())
                .compose(XApi.<IndexSetBean>getScheduler())
                .subscribe(new ApiSubscriber<IndexSetBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().indexSetList(false, null, e);
                    }

                    @Override
                    public void onNext(IndexSetBean bean) {
                        getV().indexSetList(true, bean, null);
                    }
                });
    }

    /**
     * The whole ConditionBody goes to the task service; each call is a new query, and the view
     * gets its ConditionBean.
     */
    public void condition(ConditionBody conditionBody) {
        Api.getTaskModelService().condition(conditionBody)
                .compose(XApi.<ConditionBean>getApiTransformer())
                .compose(XApi.<ConditionBean>getScheduler())
                .subscribe(new ApiSubscriber<ConditionBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().condition(false, null, e);
                    }

                    @Override
                    public void onNext(ConditionBean bean) {
                        getV().condition(true, bean, null);
                    }
                });
    }

    /**
     * Matches UserMoneyTaskPresent.capacitys except that the callback goes to the fragment.
     */
    public void capacitys() {
        Api.getTaskModelService().capacitys()
                .compose(XApi.<CapActiysBean>getApiTransformer())
                .compose(XApi.<CapActiysBean>getScheduler())
                .subscribe(new ApiSubscriber<CapActiysBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().capacitys(false, null, e);
                    }

                    @Override
                    public void onNext(CapActiysBean bean) {
                        getV().capacitys(true, bean, null);
                    }
                });
    }

    /**
     * companyId is passed through as given, alongside the user id.
     */
    public void messageCount(String userId, String companyId) {
        Api.getMineModelService().messageCount(userId, companyId)
                .compose(XApi.<MessageCountBean>getApiTransformer())
                .compose(XApi.<MessageCountBean>getScheduler())
                .subscribe(new ApiSubscriber<MessageCountBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        // On failure the count bean is null, so the fragment gets no count and
                        // must rely on the error.
                        getV().messageCount(false, null, e);
                    }

                    @Override
                    public void onNext(MessageCountBean messageCountBean) {
                        getV().messageCount(true, messageCountBean, null);
                    }
                });
    }

    /**
     * The notices query is described wholly by the HomeNoticeBody; this method adds no user or
     * company id.
     */
    public void homeNotices(HomeNoticeBody homeNoticeBody) {
        Api.getMineModelService().homeNotices(homeNoticeBody)
                .compose(XApi.<HomeNoticesBean>getApiTransformer())
                .compose(XApi.<HomeNoticesBean>getScheduler())
                .subscribe(new ApiSubscriber<HomeNoticesBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().homeNotices(false, null, e);
                    }

                    @Override
                    public void onNext(HomeNoticesBean bean) {
                        // Success hands the HomeNoticesBean to the fragment as received, with a
                        // null error.
                        getV().homeNotices(true, bean, null);
                    }
                });
    }
}
