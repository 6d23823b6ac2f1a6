/*
 * Builds one bill row from item_wallet_bill for each entry. BaseQuickAdapter calls convert for
 * each row as it is bound.
 */
package com.altedex.office.ui.mine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.mobel.PaysBean;
import com.altedex.office.util.TimeUtils;

import java.text.DecimalFormat;
import java.util.List;

/**
 * One bill row: title, time and signed amount (income with "+").
 */
public class MineWalletBillAdapter extends BaseQuickAdapter<PaysBean.Pays, BaseViewHolder> {
    /**
     * One formatter per adapter, always giving two decimal places.
     */
    DecimalFormat format = new DecimalFormat("0.00");

    public MineWalletBillAdapter(@Nullable List<PaysBean.Pays> data) {
        super(R.layout.item_wallet_bill, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PaysBean.Pays item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime()));
        // A positive amount gets a "+" in front, so 12.5 shows "+12.50". A negative amount keeps
        // the formatter's own minus, so -3 shows "-3.00". Zero shows "0.00" with no sign.
        helper.setText(R.id.tv_money, (item.getMoney() > 0 ? "+" : "") + format.format(item.getMoney()));
    }
}
