/*
 * Renders each question as a line of text above a radio group that is rebuilt on every bind. Taps
 * are reported outward instead of being stored here: the activity owns the answer map, updates it
 * when the event arrives, and shares the same map back so rebinding shows the saved choices.
 */
package com.altedex.office.ui.mine;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.event.QuestionSelectedEvent;
import com.altedex.office.mobel.QuestionBean;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * One question per row with its options as radio buttons. A tapped option is posted as
 * QuestionSelectedEvent(row, option); answers (questionId → optionId) restores the checks.
 */
public class QuestionAdapter extends BaseQuickAdapter<QuestionBean.Question, BaseViewHolder> {

    private final Map<Integer, Integer> answers;

    public QuestionAdapter(@Nullable List<QuestionBean.Question> data, Map<Integer, Integer> answers) {
        super(R.layout.item_question, data);
        this.answers = answers;
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionBean.Question item) {
        helper.setText(R.id.tv_question, item.getTitle());
        RadioGroup group = helper.getView(R.id.rg_options);
        // Rows are reused, so the buttons of a previously bound question are removed before this
        // one's are added.
        group.removeAllViews();
        for (QuestionBean.Question.OptionsBean option : item.getOptions()) {
            RadioButton button = new RadioButton(group.getContext());
            button.setText(option.getContent());
            group.addView(button);
            // This is null for an unanswered question, which leaves every button unchecked.
            Integer chosen = answers.get(item.getQuestionId());
            if (chosen != null && chosen == option.getOptionId()) {
                // check runs after addView, once the button is already a child of the group.
                group.check(button.getId());
            }
            // The position is read at tap time rather than bind time, so it still matches the row
            // if rows have moved since binding.
            button.setOnClickListener(v -> EventBus.getDefault().post(new QuestionSelectedEvent(helper.getAdapterPosition(), option)));
        }
    }
}
