/*
 * Renders each applicant of a task as a row showing source, name and a coloured status. Taps are
 * reported through EventBus as TaskOptionsEvent objects holding an action code and the row's
 * adapter position, so the subscriber looks the applicant up by position.
 */
package com.altedex.office.ui.company;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.event.TaskOptionsEvent;
import com.altedex.office.mobel.TaskDetailBean;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业端 进度详情的应聘人员：点名字看简历（0），点状态改状态（1）
 */
public class TaskNotesInfoInterviewsAdapter extends BaseQuickAdapter<TaskDetailBean.TaskDetail.InterviewsBean, BaseViewHolder> {
    /**
     * Both arrays are indexed by interStatus and must keep the same length and order. For example,
     * status 1 shows 面试中 in colorTxtYellow, and status 4 shows 已入职 in colorTxtRed.
     */
    private static final String[] STATUS = {"简历投递中", "面试中", "合适", "不合适", "已入职", "未面试"};
    private static final int[] COLOR = {R.color.text_light_dark_gray, R.color.colorTxtYellow, R.color.colorTxtRed,
            R.color.text_light_dark_gray, R.color.colorTxtRed, R.color.text_light_dark_gray};
    Context context;

    public TaskNotesInfoInterviewsAdapter(Context context, @Nullable List<TaskDetailBean.TaskDetail.InterviewsBean> data) {
        super(R.layout.item_task_interviews_company, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskDetailBean.TaskDetail.InterviewsBean item) {
        // interType 1 shows 应聘; every other value shows 介绍人介绍.
        helper.setText(R.id.tv_type, item.getInterType() == 1 ? "应聘" : "介绍人介绍");
        helper.setText(R.id.tv_name, item.getUserName());
        int status = item.getInterStatus();
        TextView tvStatus = helper.getView(R.id.tv_status);
        // The bounds check turns an out-of-range status, e.g. 7 or -1, into empty text in the grey
        // colour instead of an ArrayIndexOutOfBoundsException.
        tvStatus.setText(status >= 0 && status < STATUS.length ? STATUS[status] : "");
        tvStatus.setTextColor(context.getResources().getColor(status >= 0 && status < COLOR.length ? COLOR[status] : R.color.text_light_dark_gray));
        // Only 0, 1 and 2 have a next status to pick.
        helper.getView(R.id.iv_status).setVisibility(status <= 2 ? View.VISIBLE : View.GONE);
        // Background resource 0 removes the option frame. Example: status 3 shows 不合适 in grey,
        // with the arrow gone and no frame.
        helper.getView(R.id.rl_option).setBackgroundResource(status <= 2 ? R.drawable.view_option : 0);

        // The position is read at tap time, not bind time, so the event names the row's current
        // position after items move. It is RecyclerView.NO_POSITION (-1) while the row is being
        // removed. Both listeners are replaced on every bind.
        helper.getView(R.id.tv_name).setOnClickListener(v -> EventBus.getDefault().post(new TaskOptionsEvent(0, helper.getAdapterPosition())));
        helper.getView(R.id.ll_options).setOnClickListener(v -> EventBus.getDefault().post(new TaskOptionsEvent(1, helper.getAdapterPosition())));
    }
}
