/*
 * Binds one amount tile. Its background follows the item's selected flag, and its label shows the
 * amount in yuan.
 */
package com.altedex.office.ui.mine;

import android.content.Context;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.mobel.RechargeMoneyBean;

import java.util.List;

/**
 * One recharge amount tile. Money -1 is the "other amount" tile; the selected tile gets the
 * highlighted frame.
 */
public class RechargeMoneyAdapter extends BaseQuickAdapter<RechargeMoneyBean, BaseViewHolder> {
    public RechargeMoneyAdapter(Context context, @Nullable List<RechargeMoneyBean> data) {
        super(R.layout.item_recharge_money, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RechargeMoneyBean item) {
        // The frame is set on every bind, so a reused tile never keeps an earlier tile's
        // highlight.
        helper.itemView.setBackgroundResource(item.isSelected() ? R.drawable.mine_tile_sel : R.drawable.mine_tile_nor);
        // For example, 50 shows "50元", while -1 shows the other-amount label.
        helper.setText(R.id.tv_money, item.getMoney() == -1 ? "其他金额" : item.getMoney() + "元");
    }
}
