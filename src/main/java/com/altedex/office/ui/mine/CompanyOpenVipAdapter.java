/*
 * Renders each PaySet as a plan tile showing the background for its selected state, the name, a
 * yen price, an approximate daily price and any discount text, with amounts formatted by one
 * shared DecimalFormat.
 */
package com.altedex.office.ui.mine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.mobel.PaySetBean;
import com.altedex.office.util.StringUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * One VIP plan tile: name, price, daily price and discount. The selected plan gets the
 * highlighted frame.
 */
public class CompanyOpenVipAdapter extends BaseQuickAdapter<PaySetBean.PaySet, BaseViewHolder> {
    /**
     * "0.##" keeps up to two decimals and drops trailing zeros, so 199.0 shows "199", 0.5 shows
     * "0.5" and 3.456 shows "3.46".
     */
    DecimalFormat format = new DecimalFormat("0.##");

    public CompanyOpenVipAdapter(@Nullable List<PaySetBean.PaySet> data) {
        super(R.layout.item_company_open_vip, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaySetBean.PaySet item) {
        // The background is set in both branches on every bind, so a recycled holder never keeps
        // another plan's frame, and flipping isSelected and refreshing the item moves the
        // highlight.
        helper.itemView.setBackgroundResource(item.isSelected() ? R.drawable.mine_tile_sel : R.drawable.mine_tile_nor);
        helper.setText(R.id.tv_name, item.getVipName());
        helper.setText(R.id.tv_money, "¥" + format.format(item.getVipMoney()));
        helper.setText(R.id.tv_dailyPrice, "约" + format.format(item.getDailyPrice()) + "元/天");
        // An empty discount is written as "", which also clears text left over in a recycled
        // holder.
        helper.setText(R.id.tv_discount, StringUtils.isEmpty(item.getDiscount()) ? "" : item.getDiscount());
    }
}
