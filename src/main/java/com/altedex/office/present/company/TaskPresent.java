/*
 * Supplies CompanyTaskFragment with its data: index settings, a condition-filtered list, capacity
 * options, the company audit record, a message count and home notices. Each method fires one
 * request through either the mine or the task service and passes it through XDroidMvp's API and
 * scheduler transformers. It then forwards the outcome to the fragment method of the same name.
 * The fragment receives true plus the bean on success, or false, null and the NetError on failure.
 * No state is held between calls, so the fragment can issue them in any order, and they may
 * complete in any order.
 */
package com.altedex.office.present.company;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.ConditionBody;
import com.altedex.office.body.HomeNoticeBody;
import com.altedex.office.mobel.CapActiysBean;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.mobel.HomeNoticesBean;
import com.altedex.office.mobel.IndexSetBean;
import com.altedex.office.mobel.MessageCountBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.company.CompanyTaskFragment;

public class TaskPresent extends XPresent<CompanyTaskFragment> {

    /**
     * type is forwarded unchanged; the presenter does not check it, so a null or unexpected value
     * is left to the service.
     */
    public void indexSetList(String type) {
        Api.getMineModelService().indexSetList(type)
                .compose(XApi.<IndexSetBean>getApiTransformer())
                .compose(XApi.<IndexSetBean>getScheduler())
                .subscribe(new ApiSubscriber<IndexSetBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetBean indexSetBean) {
                        getV().indexSetList(true, indexSetBean, null);
                    }
                });
    }

    /**
     * The ConditionBody is handed to the task service as the request payload; its contents decide
     * which ConditionBean comes back.
     */
    public void condition(ConditionBody body) {
        Api.getTaskModelService().condition(body)
                .compose(XApi.<ConditionBean>getApiTransformer())
                .compose(XApi.<ConditionBean>getScheduler())
                .subscribe(new ApiSubscriber<ConditionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().condition(false, null, error);
                    }

                    @Override
                    public void onNext(ConditionBean conditionBean) {
                        getV().condition(true, conditionBean, null);
                    }
                });
    }

    /**
     * Takes no arguments, so every call asks for the same capacity list.
     */
    public void capacitys() {
        Api.getTaskModelService().capacitys()
                .compose(XApi.<CapActiysBean>getApiTransformer())
                .compose(XApi.<CapActiysBean>getScheduler())
                .subscribe(new ApiSubscriber<CapActiysBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().capacitys(false, null, error);
                    }

                    @Override
                    public void onNext(CapActiysBean capActiysBean) {
                        getV().capacitys(true, capActiysBean, null);
                    }
                });
    }

    /**
     * This is the same mine-service call as companyDetail in TaskInfoPresent, but here the result
     * goes to the fragment's auditDetail.
     */
    public void auditDetail(String companyId) {
        Api.getMineModelService().auditDetail(companyId)
                .compose(XApi.<CompanyBean>getApiTransformer())
                .compose(XApi.<CompanyBean>getScheduler())
                .subscribe(new ApiSubscriber<CompanyBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().auditDetail(false, null, error);
                    }

                    @Override
                    public void onNext(CompanyBean companyBean) {
                        getV().auditDetail(true, companyBean, null);
                    }
                });
    }

    /**
     * Both values go to the mine service in the order userId, then companyId. The count arrives as
     * a MessageCountBean.
     */
    public void messageCount(String userId, String companyId) {
        Api.getMineModelService().messageCount(userId, companyId)
                .compose(XApi.<MessageCountBean>getApiTransformer())
                .compose(XApi.<MessageCountBean>getScheduler())
                .subscribe(new ApiSubscriber<MessageCountBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // No count is delivered on failure; the fragment receives null and must
                        // keep or reset its own value.
                        getV().messageCount(false, null, error);
                    }

                    @Override
                    public void onNext(MessageCountBean messageCountBean) {
                        getV().messageCount(true, messageCountBean, null);
                    }
                });
    }


    public void homeNotices(HomeNoticeBody body) {
        // None of this presenter's requests is bound to the fragment lifecycle, so callbacks can
        // reach getV() after the fragment is gone.
        Api.getMineModelService().homeNotices(body)
                .compose(XApi.<HomeNoticesBean>getApiTransformer())
                .compose(XApi.<HomeNoticesBean>getScheduler())
                .subscribe(new ApiSubscriber<HomeNoticesBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().homeNotices(false, null, error);
                    }

                    @Override
                    public void onNext(HomeNoticesBean homeNoticeBean) {
                        getV().homeNotices(true, homeNoticeBean, null);
                    }
                });
    }

}
