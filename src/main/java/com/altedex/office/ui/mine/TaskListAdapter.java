/*
 * Draws each ConditionBean.Condition into an item_company_task_list row of a BaseQuickAdapter
 * list. convert runs for every row shown and sets color, visibility and text in both branches of
 * each test, because rows are reused and a value left over from an earlier item would otherwise
 * show. Task status 1 colors the pay red and hides the type label. Task type 1 is shown as a
 * monthly salary range marked full-time; any other type is shown as a daily figure marked
 * part-time. The optional type given at construction can turn off the "new" badge for every row.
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
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.util.StringUtils;

import java.util.List;

public class TaskListAdapter extends BaseQuickAdapter<ConditionBean.Condition, BaseViewHolder> {
    Context context;


    /**
     * Stays 0 when the two-argument constructor is used, so the new badge then follows each item's
     * isShowNew; a value of 1 hides the badge on all rows.
     */
    int type;


    public TaskListAdapter(Context context, @Nullable List<ConditionBean.Condition> data) {
        super(R.layout.item_company_task_list, data);
        this.context = context;
    }


    public TaskListAdapter(Context context, @Nullable List<ConditionBean.Condition> data, int type) {
        super(R.layout.item_company_task_list, data);
        this.context = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, ConditionBean.Condition item) {

        TextView tv_type = helper.getView(R.id.tv_type);
        TextView tv_point = helper.getView(R.id.tv_point);
        TextView tv_money = helper.getView(R.id.tv_money);
        TextView tv_unit = helper.getView(R.id.tv_unit);
        TextView tv_pointUnit = helper.getView(R.id.tv_pointUnit);
        // Status 1 turns the pay point, money and both unit labels red and hides tv_type; every
        // other status uses gray and shows tv_type.
        if (item.getTaskStatus() == 1) {
            tv_type.setVisibility(View.GONE);
            tv_point.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
            tv_money.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
            tv_unit.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
            tv_pointUnit.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
        } else {
            tv_type.setVisibility(View.VISIBLE);
            tv_point.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_money.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_unit.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_pointUnit.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
        }


        TextView tv_new = helper.getView(R.id.tv_new);

        // Only when type is not 1 does isShowNew decide; isShowNew 1 shows the badge, any other
        // value hides it.
        if (type != 1) {
            if (item.getIsShowNew() == 1) {
                tv_new.setVisibility(View.VISIBLE);
            } else {
                tv_new.setVisibility(View.GONE);
            }

        } else {
            tv_new.setVisibility(View.GONE);
        }

        // The task type is turned into a string before comparing with "1"; for type 1 with start 8
        // and end 12 the row reads "8-12K" plus "/月" (per month), otherwise payPoint plus "/天"
        // (per day).
        if (StringUtils.equals("" + item.getTaskType(), "1")) {
            helper.setText(R.id.tv_point, item.getPayStartPoint() + "-" + item.getPayEndPoint() + "K");
            tv_pointUnit.setText("/月");
        } else {
            helper.setText(R.id.tv_point, item.getPayPoint() + "");
            tv_pointUnit.setText("/天");
        }
        // A money of 0 blanks both the amount and its 佣金 (commission) label instead of showing
        // "0".
        if (item.getMoney() == 0) {
            tv_money.setText("");
            tv_unit.setText("");

        } else {
            helper.setText(R.id.tv_money, item.getMoney() + "");
            tv_unit.setText("佣金");
        }

        // The head image is fetched from the network into iv_head by the loader ILFactory
        // supplies, with null passed for the options.
        ILFactory.getLoader().loadNet(helper.getView(R.id.iv_head), item.getHeadImage(), null);
        helper.setText(R.id.tv_data, item.getCompanyName());
        // Same type test as above: 1 gives 全职 (full-time), anything else 兼职 (part-time).
        if (StringUtils.equals(item.getTaskType() + "", "1")) {
            helper.setText(R.id.tv_status, "全职");
        } else {
            helper.setText(R.id.tv_status, "兼职");
        }


        helper.setText(R.id.tv_city, item.getCity());
        helper.setText(R.id.tv_cap, item.getCapName());


    }
}
