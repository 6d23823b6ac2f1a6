/*
 * Shows each welfare string in the list as the text of one item_task_walfare row.
 */
package com.altedex.office.ui.company;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;

import java.util.List;

/**
 * 企业端 任务福利adapter
 */
public class TaskInfoWalfareAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TaskInfoWalfareAdapter(@Nullable List<String> data) {
        super(R.layout.item_task_walfare,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The string is set as-is on the view with id btn.
        helper.setText(R.id.btn,item);
    }
}
