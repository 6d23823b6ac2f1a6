/*
 * Shows each uploaded video URL as a centre-cropped still frame in the item_company_pic_edit
 * layout, decoded by Glide.
 */
package com.altedex.office.ui.company;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;

import java.util.List;

/**
 * Uploaded videos on the profile form, each shown by its frame with a delete label.
 */
public class CompanyVideoEditAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Given to Glide.with on every bind; the adapter has no other use for it.
     */
    Context context;

    public CompanyVideoEditAdapter(Context context, @Nullable List<String> data) {
        super(R.layout.item_company_pic_edit, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPic = helper.getView(R.id.iv_pic);
        // Same frame request as the plain video list: the frame at 1000 µs, where frame takes
        // microseconds. The options become defaults of the RequestManager for context, so later
        // loads through it inherit them.
        Glide.with(context).setDefaultRequestOptions(new RequestOptions().frame(1000).centerCrop()).load(item).into(ivPic);
    }
}
