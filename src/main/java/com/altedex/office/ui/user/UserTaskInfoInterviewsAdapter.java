/*
 * Renders each interview record of a task as one row. The row shows the record's type, the
 * candidate name, and a status label whose text and colour follow the numeric interview status. It
 * also shows an action label, tv_tx, but only to the signed-in user linked to that record.
 * Visibility checks read the stored user id and state through PreManager on every bind. Taps on
 * the name and the options area are not handled here; they are posted to the default EventBus as a
 * TaskOptionsEvent carrying an action code and the row's adapter position.
 */
package com.altedex.office.ui.user;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class UserTaskInfoInterviewsAdapter extends BaseQuickAdapter<TaskInfoBean.TaskInfo.InterviewsBean, BaseViewHolder> {
    Context context;
    /**
     * Set only through the constructor; it decides whether status-0 rows may show tv_tx at all.
     */
    boolean isMeInterviewIng=false;
    String companyId;
    /**
     * data may be null, in which case BaseQuickAdapter starts with an empty list.
     */
    public UserTaskInfoInterviewsAdapter(Context context, @Nullable List<TaskInfoBean.TaskInfo.InterviewsBean> data, boolean isMeInterviewIng, String companyId) {
        super(R.layout.item_task_interviews, data);
        this.context = context;
        this.isMeInterviewIng = isMeInterviewIng;
        this.companyId=companyId;
    }

    @Override
    protected void convert(BaseViewHolder helper, TaskInfoBean.TaskInfo.InterviewsBean item) {
        TextView tv_type = helper.getView(R.id.tv_type);
        // Any interType other than 1, including 0 or unknown codes, gets the second label.
        if (item.getInterType() == 1) {
            tv_type.setText("应聘");
        } else {
            tv_type.setText("介绍人介绍");
        }

        helper.setText(R.id.tv_name, item.getUserName());
        TextView tv_status = helper.getView(R.id.tv_status);

        TextView tv_tx = helper.getView(R.id.tv_tx);
        ImageView img_tx_status = helper.getView(R.id.iv_status);
        // iv_status is hidden on every bind, and nothing in this method shows it again.
        img_tx_status.setVisibility(View.GONE);
        // The layout's text size on every bind; only the status-0 reminder below shrinks it.
        tv_status.setTextSize(14.f);
        tv_tx.setTextSize(14.f);

        // Statuses 0 to 5 each set the text and colour. Any other value leaves tv_status text,
        // colour and tv_tx visibility as the recycled row last had them.
        if (item.getInterStatus() == 1) {
            tv_status.setText("面试中");

            //是我的任务，  我的任务
            if(StringUtils.equals( PreManager.instance(context).getUserId(),item.getUserId()+"") || StringUtils.equals( PreManager.instance(context).getUserId(),item.getIntroUid())){
                tv_tx.setVisibility(View.VISIBLE);
                tv_tx.setText("提醒企业");
            }else {
                tv_tx.setVisibility(View.GONE);
            }

            tv_status.setTextColor(context.getResources().getColor(R.color.colorTxtYellow));

        }

        else if (item.getInterStatus() == 2) {
            tv_status.setText("合适");

            //是我的任务，  我的任务
            if(StringUtils.equals( PreManager.instance(context).getUserId(),item.getUserId()+"") || StringUtils.equals( PreManager.instance(context).getUserId(),item.getIntroUid())){
                tv_tx.setVisibility(View.VISIBLE);
                tv_tx.setText("提醒企业");
            }else {
                tv_tx.setVisibility(View.GONE);
            }


            tv_status.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
        }

        else if (item.getInterStatus() == 3) {
            tv_status.setText("不合适");
            tv_tx.setVisibility(View.GONE);
            tv_status.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
        }

        else if (item.getInterStatus() == 4) {
            tv_status.setText("已入职");
            tv_tx.setVisibility(View.GONE);
            tv_status.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
        }

        else if (item.getInterStatus() == 5) {
            tv_status.setText("未面试");
            tv_tx.setVisibility(View.GONE);
            tv_status.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));

        } else if (item.getInterStatus() == 0) {
            tv_status.setText("简历投递中");
            tv_status.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));

           // Status-0 rows also need state 1 and isMeInterviewIng before the ownership test runs;
           // failing either check hides tv_tx.
           if( PreManager.instance(context).getState()==1 && isMeInterviewIng){
               if(StringUtils.equals( PreManager.instance(context).getUserId(),item.getUserId()+"") || StringUtils.equals( PreManager.instance(context).getUserId(),item.getIntroUid())){
                   tv_tx.setVisibility(View.VISIBLE);
                   tv_tx.setText("提醒企业");
                   tv_tx.setTextSize(12.f);
                   tv_status.setTextSize(12.f);
               }else{
                   tv_tx.setVisibility(View.GONE);
               }

            }else {
               tv_tx.setVisibility(View.GONE);
            }

        }


        TextView tv_name = helper.getView(R.id.tv_name);

        LinearLayout  ll_options = helper.getView(R.id.ll_options);

        // Listeners are replaced on every bind. The position is read at tap time, so it follows
        // later inserts and removals instead of the position at bind time.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Action 0 comes from tapping the name and action 1 from the options area, and
                // subscribers find the item from the position. getAdapterPosition returns
                // RecyclerView.NO_POSITION (-1) while the row is being removed.
                EventBus.getDefault().post(new TaskOptionsEvent(0,helper.getAdapterPosition()));
            }
        });
        ll_options.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new TaskOptionsEvent(1,helper.getAdapterPosition()));
            }
        });

    }
}
