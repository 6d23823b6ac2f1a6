/*
 * List adapter for certificate entries: an item of type 1 renders as the "add certificate" button,
 * and an item of type 2 renders as a blue text chip showing the item's text. The stored Context is
 * used only to read the accent color.
 */
package com.altedex.office.ui.company;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.mobel.PushTaskCertificateBean;

import java.util.List;

public class CompanyCertificateAdapter extends BaseQuickAdapter<PushTaskCertificateBean, BaseViewHolder> {

    Context context;

    public CompanyCertificateAdapter(Context context, @Nullable List<PushTaskCertificateBean> data) {
        super(R.layout.item_company_fl_edit, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PushTaskCertificateBean item) {
        TextView tvADD = helper.getView(R.id.tv_add);
        tvADD.setText("添加证书");
        TextView tvContent = helper.getView(R.id.tv_content);
        // Any type other than 1 or 2 hides both views, leaving an empty cell.
        tvADD.setVisibility(item.getType() == 1 ? View.VISIBLE : View.GONE);
        tvContent.setVisibility(item.getType() == 2 ? View.VISIBLE : View.GONE);
        tvContent.setTextColor(context.getResources().getColor(R.color.colorAccent));
        tvContent.setBackgroundResource(R.drawable.view_btn_blue);
        tvContent.setText(item.getText());
    }

}
