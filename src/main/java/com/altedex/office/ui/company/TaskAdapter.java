/*
 * Fills each task row of a list from a ConditionBean.Condition: commission, pay, avatar, city and
 * cap name, workplace, video tag and distance. BaseQuickAdapter calls convert for every row it
 * binds, and each branch sets both of its states explicitly because recycled rows keep the
 * previous item's text, colors and visibility.
 */
package com.altedex.office.ui.company;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<ConditionBean.Condition, BaseViewHolder> {
    Context context;
    DecimalFormat format = new DecimalFormat("0.0");

    public TaskAdapter(Context context, @Nullable List<ConditionBean.Condition> data) {
        super(R.layout.item_task, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionBean.Condition item) {

        // Money of zero or less blanks both the number and its label, so money 0 gives two empty
        // texts.
        if(item.getMoney()>0) {
            helper.setText(R.id.tv_yj,item.getMoney()+"");
            helper.setText(R.id.tv_yjStr,"佣金");
        }else {
            helper.setText(R.id.tv_yj,"");
            helper.setText(R.id.tv_yjStr,"");
        }
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_yjStr = helper.getView(R.id.tv_yjStr);
        TextView tv_end = helper.getView(R.id.tv_end);
         TextView tv_yj = helper.getView(R.id.tv_yj);
        // Status 2 shows the end marker and greys the commission. Any other status hides the
        // marker with INVISIBLE, which keeps its space so the row does not shift.
        if(item.getTaskStatus()==2) {
            tv_end.setVisibility(View.VISIBLE);
            tv_yj.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_yjStr.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
        }else {
            tv_end.setVisibility(View.INVISIBLE);
            tv_yj.setTextColor(context.getResources().getColor(R.color.colorAccent));
            tv_yjStr.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }
        ImageView iv_head = helper.getView(R.id.iv_head);
        // The avatar is loaded from the network through the shared loader, with null passed as the
        // options.
        ILFactory.getLoader().

                loadNet(iv_head, item.getHeadImage(), null);

        TextView tv_data = helper.getView(R.id.tv_data);
         int taskType = item.getTaskType();
        TextView tv_moneyUnit = helper.getView(R.id.tv_moneyUnit);
        // Type 1 shows a monthly range as start-end plus K, so 8 and 12 give "8-12K" with unit
        // "/月". Any other type shows the single pay point with "/天".
        if(item.getTaskType()==1) {
            helper.setText(R.id.tv_money,item.getPayStartPoint()+"-"+item.getPayEndPoint()+"K");
            tv_moneyUnit.setText("/月");
           }else {
            helper.setText(R.id.tv_money,item.getPayPoint()+"");
            tv_moneyUnit.setText("/天");

           }
           tv_data.setText(item.getCity()+"  "+item.getCapName());
        helper.setText(R.id.tv_company_name,item.getWorkplace());

        TextView tv_videoTag =helper.getView(R.id.tv_videoTag);
        // GONE removes the tag's space entirely when the item has no video.
        if(item.getIsHaveVideo()==1) {
            tv_videoTag.setVisibility(View.VISIBLE);
        }else {
            tv_videoTag.setVisibility(View.GONE);
        }
        // Distance appears only when the stored state is 1 and the item's distance is non-empty.
        // Otherwise it is cleared, so a recycled row never shows a stale distance.
        if(PreManager.instance(context).getState()==1){
            if(!StringUtils.isEmpty(item.getDistance())){
                helper.setText(R.id.tv_distance,item.getDistance()+"");
            }else {
                helper.setText(R.id.tv_distance,"");
            }
        }else {
            helper.setText(R.id.tv_distance,"");
        }
    }
}
