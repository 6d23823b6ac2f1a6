/*
 * Shows each string of the list in an item_company_pic_edit row, loading it into iv_pic with the
 * shared loader's network load.
 */
package com.altedex.office.ui.company;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;

import java.util.List;

public class CompanyPicEditAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public CompanyPicEditAdapter(@Nullable List<String> data) {
        super(R.layout.item_company_pic_edit, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // The null third argument passes no loader options, so the loader's defaults apply.
        ILFactory.getLoader().loadNet(ivPic,item,null);
    }

}
