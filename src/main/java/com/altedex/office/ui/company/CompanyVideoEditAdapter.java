package com.altedex.office.ui.company;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;

import java.util.List;

/**
 * Uploaded videos on the profile form, each shown by its frame with a delete label.
 */
public class CompanyVideoEditAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    Context context;

    public CompanyVideoEditAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_company_pic_edit, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        ILFactory.getLoader().loadNet(ivPic, item, null);
    }
}
