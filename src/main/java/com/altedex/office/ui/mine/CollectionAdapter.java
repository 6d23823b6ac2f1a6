/*
 * Renders each saved task as a list row. It chooses which fields to show and how to colour them
 * from string flags on the item, and lets the row ask for its own deletion. The adapter never
 * edits its list itself: the delete button posts a DelCollecitonEvent carrying the item's ucId,
 * and the subscribing activity deletes it and reloads. Every branch sets both outcomes (text,
 * visibility, colour), so a recycled row never keeps values from its previous item.
 */
package com.altedex.office.ui.mine;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.event.DelCollecitonEvent;
import com.altedex.office.mobel.CollectionBean;
import com.altedex.office.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CollectionAdapter extends BaseQuickAdapter<CollectionBean.Collection, BaseViewHolder> {
    /**
     * The "0.##" pattern keeps up to two decimals and drops trailing zeros: 12.0 gives "12", 12.5
     * gives "12.5", 3.456 gives "3.46".
     */
    DecimalFormat format;
    Context context;
    public CollectionAdapter(Context context, @Nullable List<CollectionBean.Collection> data) {
        super(R.layout.item_collection, data);
        format=new DecimalFormat("0.##");
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CollectionBean.Collection collection) {
        // The commission amount and its label appear only when isAddMoney equals "1". Otherwise
        // both are cleared, so a reused row shows nothing.
        if (StringUtils.equals(collection.getIsAddMoney(),"1")){
            helper.setText(R.id.tv_money,""+format.format(collection.getMoney()));
            helper.setText(R.id.tv_unit,"佣金");
        }else {
            helper.setText(R.id.tv_money,"");
            helper.setText(R.id.tv_unit,"");
        }

        TextView tv_type=helper.getView(R.id.tv_type);
        TextView tv_money=helper.getView(R.id.tv_money);
        TextView tv_unit=helper.getView(R.id.tv_unit);
        TextView tv_point=helper.getView(R.id.tv_point);
        TextView tv_punit=helper.getView(R.id.tv_pointUnit);
        // Task status "2" reveals tv_type and greys out all four pay texts. Any other status hides
        // tv_type and uses the red colour.
        if (StringUtils.equals(collection.getTaskStatus(),"2")){
            tv_type.setVisibility(View.VISIBLE);
            tv_money.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_unit.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_point.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
            tv_punit.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray2));
        }else {
            tv_type.setVisibility(View.GONE);
            tv_money.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
            tv_unit.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
            tv_point.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
            tv_punit.setTextColor(context.getResources().getColor(R.color.colorTxtRed));
        }
        ImageView headImage= helper.getView(R.id.iv_head);
        // Loads the head image from its URL into the row; the last argument passes no extra loader
        // options.
        ILFactory.getLoader().loadNet(headImage,collection.getHeadImage(),null);
        TextView tv_content = helper.getView(R.id.tv_data);
        tv_content.setText(collection.getName());
        // Task type "1" shows a monthly range, so start 5 and end 8 give "5-8K" with "/月" and the
        // full-time label. Any other type shows the single payPoint with "/天" and the part-time
        // label.
        if (StringUtils.equals(collection.getTaskType(),"1")){
            helper.setText(R.id.tv_point,collection.getPayStartPoint()+"-"+collection.getPayEndPoint()+"K");
            helper.setText(R.id.tv_pointUnit,"/月");
            helper.setText(R.id.tv_status,"全职");
        }else {
            helper.setText(R.id.tv_point,""+collection.getPayPoint());
            helper.setText(R.id.tv_pointUnit,"/天");
            helper.setText(R.id.tv_status,"兼职");
        }
        helper.setText(R.id.tv_city,collection.getCity());
        helper.setText(R.id.tv_cap,collection.getCapName());
        // The click listener is set again on every bind, so it always captures the item currently
        // shown in this row.
        helper.getView(R.id.tv_del).setOnClickListener(v ->
                EventBus.getDefault().post(new DelCollecitonEvent(collection.getUcId())));

    }
}
