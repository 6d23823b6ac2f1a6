/*
 * Turns a list of messages into rows built from item_message. BaseQuickAdapter calls convert for
 * each row as it is bound, passing that row's message.
 */
package com.altedex.office.ui.mine;

import android.view.View;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.mobel.MessageBean;
import com.altedex.office.util.TimeUtils;

import java.util.List;

/**
 * One notice row: title, content and time, with a red dot while unread.
 */
public class MessageAdapter extends BaseQuickAdapter<MessageBean.Message, BaseViewHolder> {

    public MessageAdapter(@Nullable List<MessageBean.Message> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.Message item) {
        helper.setText(R.id.tv_name, item.getTitle());
        helper.setText(R.id.tv_content, item.getContent());
        // The creation time goes to TimeUtils.millis2String as milliseconds.
        helper.setText(R.id.tv_time, TimeUtils.millis2String(item.getCreateTime()));
        // An isRead of 0 shows the dot. Any other value, for example 1, hides it with GONE, so the
        // row leaves no gap where the dot was.
        helper.getView(R.id.view_red).setVisibility(item.getIsRead() == 0 ? View.VISIBLE : View.GONE);
    }
}
