/*
 * Receives the partly filled resume body from the previous step and prefills the education fields
 * from its first entry. On save it validates the inputs and sends the body with a single education
 * entry. Replies then chain: updateResume, then detail for the user, then either the questionnaire
 * (via startActivityForResult and passQuestion) or straight to done. Dates live only in the
 * education bean and are set through the year-month picker; the text fields display them but are
 * never read back.
 */
package com.altedex.office.ui.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;
import com.altedex.office.body.ResumeEditBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.GoTaskEvent;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.UserBean;
import com.altedex.office.present.company.ResumeEditSchoolPresent;
import com.altedex.office.ui.mine.QuestionActivity;
import com.altedex.office.util.AppManager;
import com.altedex.office.util.StringUtils;
import com.altedex.office.util.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * Last of the three resume steps, shown as "3/3": the education entry. It saves the whole body,
 * sends a talent who has not passed the questionnaire through QuestionActivity, then closes the
 * earlier steps and switches TalentMainActivity to the task hall.
 */
public class ResumeEditSchoolActivity extends XActivity<ResumeEditSchoolPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.edit_school)
    TextInputEditText editSchool;
    @BindView(R.id.edit_education)
    TextInputEditText editEducation;
    @BindView(R.id.edit_major)
    TextInputEditText editMajor;
    @BindView(R.id.edit_startTime)
    TextInputEditText editStartTime;
    @BindView(R.id.edit_endTime)
    TextInputEditText editEndTime;

    /**
     * Request code that onActivityResult matches to recognise the questionnaire's result.
     */
    public static final int QUESTION = 1;
    ResumeEditBody body;
    ResumeEditBody.UserEducationalsBean education;

    @Override
    public int getLayoutId() {
        return R.layout.layout_resume_edit_school;
    }

    @Override
    public ResumeEditSchoolPresent newP() {
        return new ResumeEditSchoolPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("编辑简历");
        tvRight.setText("3/3");
        // The previous step must put a ResumeEditBody under "body"; it is edited in place and sent
        // whole.
        body = (ResumeEditBody) getIntent().getSerializableExtra("body");
        // A loaded resume brings its education along in the body (see ResumeEditActivity).
        if (CollectionUtils.isNotEmpty(body.getUserEducationals())) {
            // Only the first entry is shown and edited; on save the list is rebuilt around that
            // entry alone.
            education = body.getUserEducationals().get(0);
            editSchool.setText(education.getSchoolName());
            editEducation.setText(education.getEducation());
            editMajor.setText(education.getMajor());
            showTime(editStartTime, education.getStartTime());
            showTime(editEndTime, education.getEndTime());
        } else {
            education = new ResumeEditBody.UserEducationalsBean();
        }
    }

    private void showTime(TextView view, long time) {
        // A time of 0 or less shows an empty field; any other time is shown as year.month.
        view.setText(time > 0 ? TimeUtils.millis2String(time, "yyyy.MM") : "");
    }

    @OnClick({R.id.iv_title_back, R.id.edit_startTime, R.id.edit_endTime, R.id.btn_save})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.edit_startTime:
                pickTime(true);
                break;
            case R.id.edit_endTime:
                pickTime(false);
                break;
            case R.id.btn_save:
                if (StringUtils.isEmpty(editSchool.getText().toString())) {
                    showToast(context, "请输入学校名称", 1);
                    return;
                }
                if (StringUtils.isEmpty(editEducation.getText().toString())) {
                    showToast(context, "请输入学历", 1);
                    return;
                }
                // The times come from the bean, not from the text fields; 0 means the picker was
                // never used for that end.
                if (education.getStartTime() == 0) {
                    showToast(context, "请选择入学时间", 1);
                    return;
                }
                if (education.getEndTime() == 0) {
                    showToast(context, "请选择毕业时间", 1);
                    return;
                }
                // Major is copied even when empty; only school, education and both times are
                // required.
                education.setSchoolName(editSchool.getText().toString());
                education.setEducation(editEducation.getText().toString());
                education.setMajor(editMajor.getText().toString());
                // This replaces any list in the body, so extra entries loaded earlier are left out
                // of the request.
                List<ResumeEditBody.UserEducationalsBean> list = new ArrayList<>();
                list.add(education);
                body.setUserEducationals(list);
                showSweetDialog(context);
                getP().updateResume(PreManager.instance(context).getUserId(), body);
                break;
        }
    }

    /**
     * Year and month, checked against the other end as in ResumeEditJobActivity: 0 means not set.
     */
    private void pickTime(boolean start) {
        // The picker shows only the year and month columns, and the chosen date is converted to
        // epoch milliseconds.
        new TimePickerBuilder(context, (date, v) -> {
            long time = TimeUtils.date2Millis(date);
            if (start) {
                // A start later than an already set end is refused and the old start kept, while
                // an equal time passes. For example, with an end set, picking a later start only
                // shows the toast.
                if (education.getEndTime() != 0 && education.getEndTime() < time) {
                    showToast(context, "不能大于结束时间", 1);
                } else {
                    education.setStartTime(time);
                    showTime(editStartTime, time);
                }
            } else {
                // This mirrors the start check: an end is refused only when a start is already set
                // and is later.
                if (education.getStartTime() != 0 && education.getStartTime() > time) {
                    showToast(context, "不能小于开始时间", 1);
                } else {
                    education.setEndTime(time);
                    showTime(editEndTime, time);
                }
            }
        }).setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("年", "月", "", "", "", "")
                .build().show();
    }

    public void updateResume(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.getCode() == 1) {
                // The dialog closes before the detail request, so that follow-up request runs
                // without it.
                hideSweetDialog(0, "");
                // The user detail tells whether the questionnaire was passed already.
                getP().detail(PreManager.instance(context).getUserId());
            } else {
                // A server refusal shows its message through the dialog, and a transport failure
                // shows the error text.
                hideSweetDialog(1, baseModel.getMsg());
            }
        } else {
            hideSweetDialog(1, error.getErrorMessage());
        }
    }

    /**
     * Only a confirmed not-passed state opens the questionnaire. A failed or empty detail reply
     * goes straight to done and skips the questionnaire.
     */
    public void detail(boolean isSuccess, UserBean userBean, NetError error) {
        if (isSuccess && userBean.getCode() == 1 && userBean.getData() != null
                && userBean.getData().getPassQuestion() != 1) {
            startActivityForResult(new Intent(context, QuestionActivity.class), QUESTION);
        } else {
            done();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a saved questionnaire comes back with RESULT_OK; backing out leaves this step open.
        if (requestCode == QUESTION && resultCode == RESULT_OK) {
            getP().passQuestion(PreManager.instance(context).getUserId());
        }
    }

    /**
     * If marking the pass fails, this screen stays open and the reason is shown in a toast.
     */
    public void passQuestion(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess && baseModel.getCode() == 1) {
            done();
        } else {
            showToast(context, isSuccess ? baseModel.getMsg() : error.getErrorMessage(), 1);
        }
    }

    private void done() {
        AppManager.getAppManager().finishAllActivity();
        // The event is sticky, so a subscriber that registers after this point still receives it.
        EventBus.getDefault().postSticky(new GoTaskEvent());
        finish();
    }
}
