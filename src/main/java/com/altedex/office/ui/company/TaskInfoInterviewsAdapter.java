/*
 * Binds one interview row per InterviewsBean on the company side: a source label, the candidate's
 * name, and a status text, colour and background chosen from interStatus. Clicks on the name or on
 * the options area are not handled here. They are posted on the default EventBus as a
 * TaskOptionsEvent carrying a type (0 for the name, 1 for options) and the row's adapter position,
 * and a subscriber maps that position back to its own list.
 */
package com.altedex.office.ui.company;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.TaskOptionsEvent;
import com.altedex.office.mobel.TaskInfoBean;
import com.altedex.office.util.StringUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 企业端 任务参与面试
 */
public class TaskInfoInterviewsAdapter extends BaseQuickAdapter<TaskInfoBean.TaskInfo.InterviewsBean, BaseViewHolder> {
    Context context;
    boolean isMeInterviewIng;
    /**
     * Compared with the stored company id to decide whether an in-progress row shows its action
     * icon.
     */
    String companyId;

    public TaskInfoInterviewsAdapter(Context context,@Nullable List<TaskInfoBean.TaskInfo.InterviewsBean> data,boolean isMeInterviewIng,String companyId) {
        super(R.layout.item_task_interviews_company,data);
        this.context = context;
        this.isMeInterviewIng = isMeInterviewIng;
        this.companyId = companyId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfoBean.TaskInfo.InterviewsBean item) {
        TextView tvType = helper.getView(R.id.tv_type);
        RelativeLayout rlOption = helper.getView(R.id.rl_option);

        // Only interType 1 gets the application label. Every other value, including 0 and unknown
        // values, shows the referral label.
        if (item.getInterType() == 1){
            tvType.setText("应聘");
        }else{
            tvType.setText("介绍人介绍");
        }

        helper.setText(R.id.tv_name,item.getUserName());

        TextView tvStatus = helper.getView(R.id.tv_status);
        ImageView ivStatus = helper.getView(R.id.iv_status);

        // Rows are recycled, so the icon is hidden first. Only statuses 0 and 2 make it visible,
        // plus status 1 when the check below passes. A status outside 0 to 5 matches no branch and
        // keeps the text, colour and background the row showed before.
        ivStatus.setVisibility(View.GONE);

        if (item.getInterStatus() == 1){
            tvStatus.setText("面试中");

            //state 不为 1 且是同企业时显示操作图标
            if (PreManager.instance(context).getState() != 1 && StringUtils.equals(companyId,PreManager.instance(context).getCompanyId())) {
                ivStatus.setVisibility(View.VISIBLE);
            }

            rlOption.setBackgroundResource(R.drawable.view_option);
            tvStatus.setTextColor(context.getResources().getColor(R.color.colorTxtYellow));
        }else if(item.getInterStatus() == 2){
            tvStatus.setText("合适");
            tvStatus.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
            ivStatus.setVisibility(View.VISIBLE);
            rlOption.setBackgroundResource(R.drawable.view_option);
        }else if(item.getInterStatus() == 3){
            tvStatus.setText("不合适");
            tvStatus.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
            // Resource id 0 removes the background, so these statuses lose the option frame.
            rlOption.setBackgroundResource(0);
        }else if(item.getInterStatus() == 4){
            tvStatus.setText("已入职");
            tvStatus.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
            rlOption.setBackgroundResource(0);
        }else if(item.getInterStatus() == 5){
            tvStatus.setText("未面试");
            tvStatus.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
            rlOption.setBackgroundResource(0);
        }else if(item.getInterStatus() == 0){
            tvStatus.setText("简历投递中");
            tvStatus.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
            ivStatus.setVisibility(View.VISIBLE);
            rlOption.setBackgroundResource(R.drawable.view_option);
        }

        TextView tvName = helper.getView(R.id.tv_name);
        LinearLayout llOptions = helper.getView(R.id.ll_options);

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the click happens, not at bind time, so it stays
                // correct after rows move. It is NO_POSITION (-1) if the row has left the adapter.
                EventBus.getDefault().post(new TaskOptionsEvent(0,helper.getAdapterPosition()));
            }
        });

        llOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new TaskOptionsEvent(1,helper.getAdapterPosition()));
            }
        });
    }
}
