/*
 * Binds each task item into a row of item_user_task for a list built on BaseQuickAdapter, whose
 * convert runs for every row shown, including reused rows. The type passed at construction picks
 * one of two pay layouts. Type 1 shows only the pay points. Any other type shows the commission in
 * the first pay view and the pay points in the second. Every bind then resets the pay colors to
 * red and lets the interview status set the tag text, the tag background and possibly gray pay
 * text. Last it fills the head image, company, job kind, city and cap name.
 */
package com.altedex.office.ui.mine;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.mobel.TasksBean;
import com.altedex.office.util.StringUtils;

import java.util.List;

public class UserTaskNotesAdapter extends BaseQuickAdapter<TasksBean.Tasks, BaseViewHolder> {

    /**
     * Layout mode that stays fixed for the adapter's lifetime. Only the value 1 is tested, and
     * every other value takes the commission layout.
     */
    int type;
    /**
     * Used only to resolve the red and gray text colors during binding.
     */
    Context context;
    /**
     * Every row inflates item_user_task, so that layout must hold every id convert looks up. This
     * includes tv_money2 and tv_pointUnit, whose colors are set even in type 1 mode.
     */
    public UserTaskNotesAdapter(Context context, int type, @Nullable List<TasksBean.Tasks> data) {
        super(R.layout.item_user_task, data);
        this.type=type;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final TasksBean.Tasks item) {
        // Task type "1" formats a range: start 5 and end 8 give "5-8K" with the per-month unit.
        // Any other task type, including null, shows the single pay point with the per-day unit.
        if (type == 1) {
            if (StringUtils.equals(item.getTaskType(), "1")){
                helper.setText(R.id.tv_money,item.getPayStartPoint()+"-"+item.getPayEndPoint()+"K");
                helper.setText(R.id.tv_unit,"/月");
            }else {
                helper.setText(R.id.tv_money,""+item.getPayPoint());
                helper.setText(R.id.tv_unit,"/天");
            }
        } else {
            if (!StringUtils.isEmpty(item.getMoney())) {
                // The commission is parsed and then cast to int, which drops the fraction, so
                // "12.9" shows as 12. A non-numeric string makes parseDouble throw
                // NumberFormatException.
                helper.setText(R.id.tv_money, "" + (int)Double.parseDouble(item.getMoney()));
                helper.setText(R.id.tv_unit, "佣金");
            } else {
                // Both views are cleared so a reused row does not keep the previous item's
                // commission.
                helper.setText(R.id.tv_money, "");
                helper.setText(R.id.tv_unit, "");
            }
            if (StringUtils.equals(item.getTaskType(), "1")){
                helper.setText(R.id.tv_money2,item.getPayStartPoint()+"-"+item.getPayEndPoint()+"K");
                helper.setText(R.id.tv_pointUnit,"/月");
            }else {
                helper.setText(R.id.tv_money2,""+item.getPayPoint());
                helper.setText(R.id.tv_pointUnit,"/天");
            }
        }

        TextView tvNew = helper.getView(R.id.tv_new);
        // Both branches set visibility, so a reused row never keeps the badge from another item.
        if (item.getIsShowNew()==1){
            tvNew.setVisibility(View.VISIBLE);
        }else {
            tvNew.setVisibility(View.GONE);
        }

        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        TextView tv_money2 = helper.getView(R.id.tv_money2);
        TextView tv_pointUnit = helper.getView(R.id.tv_pointUnit);

        TextView tv_type = helper.getView(R.id.tv_type);

        // A recycled row may come gray from status 3 or 5, so the pay texts start red again.
        tv_money.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
        tv_unit.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
        tv_money2.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
        tv_pointUnit.setTextColor(context.getResources().getColor(R.color.colorTxtRed));

        // Statuses 3 and 5 also turn all four pay views gray after the red reset above. A status
        // outside 0 to 5 sets neither the text nor the background of tv_type.
        if (StringUtils.equals(item.getInterStatus(),"0")){ //    简历投递中 0  面试中 1   合适 2  不合适 3   已入职 4    未面试 5
            helper.setText(R.id.tv_type,"简历投递中");
            tv_type.setBackgroundResource(R.drawable.view_task_tag_gray);
        }else if (StringUtils.equals(item.getInterStatus(),"1")){
            helper.setText(R.id.tv_type,"面试中");
            tv_type.setBackgroundResource(R.drawable.view_btn);
        }else if (StringUtils.equals(item.getInterStatus(),"2")) {
            helper.setText(R.id.tv_type, "合适");
            tv_type.setBackgroundResource(R.drawable.view_btn);
        }else if (StringUtils.equals(item.getInterStatus(),"3")) {
            helper.setText(R.id.tv_type, "不合适");
            tv_type.setBackgroundResource(R.drawable.view_task_tag_gray);

            tv_money.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_unit.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_money2.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_pointUnit.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
        }else if (StringUtils.equals(item.getInterStatus(),"4")) {
            helper.setText(R.id.tv_type, "已入职");
            tv_type.setBackgroundResource(R.drawable.view_btn);
        }else if (StringUtils.equals(item.getInterStatus(),"5")) {
            helper.setText(R.id.tv_type, "未面试");
            tv_type.setBackgroundResource(R.drawable.view_task_tag_gray);

            tv_money.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_unit.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_money2.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_pointUnit.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
        }

        // Loads the item's head image address into iv_head through the shared loader, with no
        // extra options.
        ILFactory.getLoader().loadNet(helper.getView(R.id.iv_head), item.getHeadImage(), null);
        helper.setText(R.id.tv_data, item.getCompanyName());

        // Uses the same task type test as the pay format: "1" gets the full-time label, and
        // anything else gets the part-time label.
        if (StringUtils.equals(item.getTaskType(), "1")){
            helper.setText(R.id.tv_status,"全职");
        }else {
            helper.setText(R.id.tv_status,"兼职");
        }
        helper.setText(R.id.tv_city, item.getCity());
        helper.setText(R.id.tv_cap, item.getCapName());
    }
}
