/*
 * Renders each CompanyWelfareBean as a chip whose text depends on its type and whose colours
 * depend on its type and selected flag.
 */
package com.altedex.office.ui.company;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.mobel.CompanyWelfareBean;

import java.util.List;

/**
 * Welfare chips: type 1 is the "其他" entry that adds a custom item, type 2 an item that is filled
 * blue when selected and grey otherwise.
 */
public class CompanyWelfareAdapter extends BaseQuickAdapter<CompanyWelfareBean, BaseViewHolder> {
    Context context;

    public CompanyWelfareAdapter(Context context, @Nullable List<CompanyWelfareBean> data) {
        super(R.layout.item_company_welfare, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CompanyWelfareBean item) {
        TextView tvContent = helper.getView(R.id.tv_content);
        // Only type 1 gets the "+ " prefix, e.g. content X shows as "+ X"; every other type shows
        // its content unchanged.
        tvContent.setText(item.getType() == 1 ? "+ " + item.getContent() : item.getContent());
        // Only a selected type-2 item is highlighted; type 1 and any other type stay grey even
        // when selected. Both branches set colour and background, because a recycled view would
        // otherwise keep the previous item's styling.
        if (item.getType() == 2 && item.isSelected()) {
            tvContent.setTextColor(context.getResources().getColor(R.color.colorAccent));
            tvContent.setBackgroundResource(R.drawable.view_btn_blue);
        } else {
            tvContent.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
            tvContent.setBackgroundResource(R.drawable.view_btn_gray2);
        }
    }
}
