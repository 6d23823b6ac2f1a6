/*
 * Renders each CapActiys entry as a text button showing its name, styled blue when the item's
 * selected flag is set and gray otherwise.
 */
package com.altedex.office.ui.company;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.mobel.CapActiysBean;

import java.util.List;

public class TaskCapActiysAdapter extends BaseQuickAdapter<CapActiysBean.CapActiys, BaseViewHolder> {
    Context context;

    public TaskCapActiysAdapter(Context context, @Nullable List<CapActiysBean.CapActiys> data) {
        super(R.layout.item_cap_actiys, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CapActiysBean.CapActiys item) {

        TextView btn = helper.getView(R.id.btn);
        btn.setText(item.getName());

        // Both branches set color and background, so a recycled view never keeps the other state.
        // The look changes only when convert runs again, so the adapter must be notified after
        // isSelected is flipped.
        if (item.isSelected()) {
            btn.setTextColor(context.getResources().getColor(R.color.colorAccent));
            btn.setBackgroundResource(R.drawable.view_btn_blue);
        } else {
            btn.setTextColor(context.getResources().getColor(R.color.text_light_dark_gray));
            btn.setBackgroundResource(R.drawable.view_btn_gray2);
        }
    }

}
