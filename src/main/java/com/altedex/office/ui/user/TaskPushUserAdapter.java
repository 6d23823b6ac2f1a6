/*
 * Shows one item_push_user row per pushed user, with the user's name and, after a fixed label, the
 * value of getInvitCode.
 */
package com.altedex.office.ui.user;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.mobel.MyPushBean;

import java.util.List;

public class TaskPushUserAdapter extends BaseQuickAdapter<MyPushBean.MyPush, BaseViewHolder> {


    public TaskPushUserAdapter(@Nullable List<MyPushBean.MyPush> data) {
        super(R.layout.item_push_user, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, MyPushBean.MyPush item) {
        helper.setText(R.id.tv_name, item.getUserName());
        // String concatenation prints "null" after the label when the code is null.
        helper.setText(R.id.tv_code,"推荐码：" + item.getInvitCode());
    }
}
