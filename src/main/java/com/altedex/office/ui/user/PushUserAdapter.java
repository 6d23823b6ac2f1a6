/*
 * Binds each push entry to an item_push_user row, showing the user name and the invitation code
 * after a fixed label.
 */
package com.altedex.office.ui.user;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.mobel.MyPushBean;

import java.util.List;

public class PushUserAdapter extends BaseQuickAdapter<MyPushBean.MyPush, BaseViewHolder> {


    public PushUserAdapter(@Nullable List<MyPushBean.MyPush> data) {
        super(R.layout.item_push_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyPushBean.MyPush item) {
        // convert runs once per row, so each row's text comes only from its own item.
        helper.setText(R.id.tv_name,item.getUserName());
        helper.setText(R.id.tv_code,"推荐码："+item.getInvitCode());


    }
}
