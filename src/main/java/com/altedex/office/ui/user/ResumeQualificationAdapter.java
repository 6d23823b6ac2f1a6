/*
 * Each string in the list goes into tv_name of one item_resume_qualification row. ResumeFragment
 * builds the list from the resume's qualification JSON array and shows the rows horizontally.
 */
package com.altedex.office.ui.user;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;

import java.util.List;

/**
 * Shows each qualification (certificate) name of a resume as a tag.
 */
public class ResumeQualificationAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ResumeQualificationAdapter(@Nullable List<String> data) {
        super(R.layout.item_resume_qualification, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
    }
}
