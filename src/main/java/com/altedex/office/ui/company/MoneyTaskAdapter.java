/*
 * Binds each task condition to one item_task row: the commission, the status colouring, the avatar
 * loaded from the network, the pay figure and unit, the city and cap name, the workplace and a
 * video tag. The base adapter calls convert once per visible row and reuses row views. Every text,
 * colour and visibility is therefore set on both sides of each branch, so a row never keeps values
 * from the item it showed before.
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
import com.altedex.office.mobel.ConditionBean;

import java.util.List;

public class MoneyTaskAdapter extends BaseQuickAdapter<ConditionBean.Condition, BaseViewHolder> {
    /**
     * Used only to resolve colour resources inside convert, so it must be set before any row is
     * bound.
     */
    Context context;

    public MoneyTaskAdapter(Context context, @Nullable List<ConditionBean.Condition> data) {
        super(R.layout.item_task, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionBean.Condition item) {
        // The commission shows only when it is strictly positive. Zero or negative blanks both the
        // figure and its label, which also clears a recycled row.
        if (item.getMoney()>0){
            helper.setText(R.id.tv_yj,""+item.getMoney());
            helper.setText(R.id.tv_yjStr,"佣金");
        }else{
            helper.setText(R.id.tv_yj,"");
            helper.setText(R.id.tv_yjStr,"");
        }
        TextView tv_money=helper.getView(R.id.tv_money);
        TextView tv_moneyUnit=helper.getView(R.id.tv_moneyUnit);
        TextView tv_end=helper.getView(R.id.tv_end);
        TextView tv_yj=helper.getView(R.id.tv_yj);
        TextView tv_yjStr=helper.getView(R.id.tv_yjStr);

        // Status 2 turns the pay and commission text grey and shows the end marker. Any other
        // status uses red pay and accent commission text. INVISIBLE hides the marker but keeps its
        // space.
        if (item.getTaskStatus()==2){
            tv_end.setVisibility(View.VISIBLE);
            tv_money.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_moneyUnit.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_yj.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_yjStr.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
        }else{
            tv_end.setVisibility(View.INVISIBLE);
            tv_money.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
            tv_moneyUnit.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
            tv_yj.setTextColor(context.getResources().getColor(R.color.colorAccent));
            tv_yjStr.setTextColor(context.getResources().getColor(R.color.colorAccent));
        }

        ImageView iv_head=helper.getView(R.id.iv_head);
        ILFactory.getLoader().loadNet(iv_head, item.getHeadImage(), null);
        TextView tv_data=helper.getView(R.id.tv_data);
        item.getTaskType();
        // Type 1 shows a monthly range: a start of 5 and an end of 8 gives "5-8k" with "/月". Every
        // other type shows the single pay point with "/天".
        if (item.getTaskType() == 1) {
            helper.setText(R.id.tv_money, item.getPayStartPoint() + "-" + item.getPayEndPoint() + "k");
            helper.setText(R.id.tv_moneyUnit, "/月");
        } else {
            helper.setText(R.id.tv_money, "" + item.getPayPoint());
            helper.setText(R.id.tv_moneyUnit,"/天");
        }
        tv_data.setText(item.getCity()+"  "+ item.getCapName());
        helper.setText(R.id.tv_company_name,item.getWorkplace());
        TextView tv_videoTag = helper.getView(R.id.tv_videoTag);
        // The tag is shown only when the flag equals 1. GONE removes it from the layout entirely.
        if (item.getIsHaveVideo() == 1) {
            tv_videoTag.setVisibility(View.VISIBLE);
        } else {
            tv_videoTag.setVisibility(View.GONE);
        }
    }
}
