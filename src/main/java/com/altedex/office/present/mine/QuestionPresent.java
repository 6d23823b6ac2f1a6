/*
 * Handles the questionnaire screen. questionnaire fetches the questions as a QuestionBean, and
 * saveQuestion submits the answers in a QuestionBody for a userId. Both chains are bound to the
 * activity's lifecycle and report to its methods of the same name with (success, model, error).
 * The presenter keeps no state between the two, so it does not require a fetch before a save.
 */
package com.altedex.office.present.mine;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.office.body.QuestionBody;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.QuestionBean;
import com.altedex.office.net.Api;
import com.altedex.office.ui.mine.QuestionActivity;

public class QuestionPresent extends XPresent<QuestionActivity> {
    /*问卷调查*/
    public void questionnaire() {
        // Fetching the questionnaire sends no userId, so it can run before any credential is held.
        Api.getMineModelService().questionnaire()
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<QuestionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().questionnaire(false, null,error);
                    }

                    @Override
                    public void onNext(QuestionBean model) {
                        // The QuestionBean goes to the activity unmodified; this presenter keeps
                        // no copy of the questions.
                        getV().questionnaire(true, model,null);
                    }
                });
    }
    /*提交问卷*/
    public void saveQuestion(String userId,QuestionBody questionBody) {
        // Submitting needs the userId along with the QuestionBody. On failure the view receives
        // saveQuestion(false, null, error).
        Api.getMineModelService().saveQuestion(userId,questionBody)
                .compose(XApi.getApiTransformer())
                .compose(XApi.getScheduler())
                .compose(getV().bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().saveQuestion(false, null,error);
                    }

                    @Override
                    public void onNext(BaseModel model) {
                        // On success the activity receives a BaseModel, not question data, so
                        // nothing about the saved answers comes back through this call.
                        getV().saveQuestion(true, model,null);
                    }
                });
    }
}
