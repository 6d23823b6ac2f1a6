/*
 * Loads the questions through the presenter, shows them with QuestionAdapter, and collects the
 * answers that arrive as EventBus events into a map keyed by question id. Submit goes ahead only
 * when the map has as many entries as there are questions. It then turns the map into answer
 * bodies and saves them for the stored user. The presenter reports back through questionnaire and
 * saveQuestion. The activity stays registered on the bus from onCreate to onDestroy so that the
 * adapter's events reach onEvent.
 */
package com.altedex.office.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.office.R;
import com.altedex.office.body.QuestionBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.QuestionSelectedEvent;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.QuestionBean;
import com.altedex.office.present.mine.QuestionPresent;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * The questionnaire, opened by ResumeEditSchoolActivity for a talent who has not passed it. Every
 * question needs an answer; a saved questionnaire returns RESULT_OK.
 */
public class QuestionActivity extends XActivity<QuestionPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * The list is filled in place rather than replaced, because the adapter holds this same list
     * instance.
     */
    List<QuestionBean.Question> questions = new ArrayList<>();
    /** questionId → chosen optionId */
    Map<Integer, Integer> answers = new LinkedHashMap<>();
    QuestionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_question;
    }

    @Override
    public QuestionPresent newP() {
        return new QuestionPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("问卷调查");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter gets the same map instance and reads it to restore the checked options
        // whenever rows are rebound.
        adapter = new QuestionAdapter(questions, answers);
        recyclerView.setAdapter(adapter);
        getP().questionnaire();
    }

    public void questionnaire(boolean isSuccess, QuestionBean questionBean, NetError error) {
        // Only a successful reply with code 1 and a non-empty list replaces the questions. Any
        // other reply leaves the list as it was (empty on first load), so submit keeps refusing.
        if (isSuccess && questionBean.getCode() == 1 && CollectionUtils.isNotEmpty(questionBean.getData())) {
            questions.clear();
            questions.addAll(questionBean.getData());
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe
    public void onEvent(QuestionSelectedEvent event) {
        // The event's row index is mapped to its question id. A later choice for the same question
        // overwrites the earlier one, so the map never holds two answers for one question.
        answers.put(questions.get(event.getIndex()).getQuestionId(), event.getBean().getOptionId());
    }

    @OnClick({R.id.iv_title_back, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_submit:
                // Counting keys works because each question contributes at most one entry. For
                // example, 5 questions with 4 answered gives 4 < 5, so the toast is shown.
                if (questions.isEmpty() || answers.size() < questions.size()) {
                    showToast(context, "请完成所有问题", 1);
                    return;
                }
                List<QuestionBody.AnswersBean> list = new ArrayList<>();
                // The LinkedHashMap yields answers in the order the questions were first answered,
                // not in list order.
                for (Map.Entry<Integer, Integer> answer : answers.entrySet()) {
                    list.add(new QuestionBody.AnswersBean(answer.getKey(), answer.getValue()));
                }
                // The dialog stays up until saveQuestion hides it, whatever the reply.
                showSweetDialog(context);
                getP().saveQuestion(PreManager.instance(context).getUserId(), new QuestionBody(list));
                break;
        }
    }

    public void saveQuestion(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess && baseModel.getCode() == 1) {
            hideSweetDialog(0, "");
            // RESULT_OK is the signal the calling screen's onActivityResult waits for before
            // marking the questionnaire as passed.
            setResult(RESULT_OK);
            finish();
        } else {
            // On a transport failure the reply model is not used, and the error's message is shown
            // instead.
            hideSweetDialog(1, isSuccess ? baseModel.getMsg() : error.getErrorMessage());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events from row taps reach onEvent
        // only while this screen exists. With the default thread mode, onEvent runs on the thread
        // of the posting tap.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
