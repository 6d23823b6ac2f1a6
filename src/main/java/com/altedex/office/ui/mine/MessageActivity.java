/*
 * Lists the notices for the stored user and company ids through MessagePresent. When the reply has
 * code 1 and some items, it shows XStateController's content with a fresh MessageAdapter, and
 * otherwise it shows the empty view. Tapping an item opens a confirmation dialog that deletes that
 * notice by msgId, and the right title action deletes all of them at once. Both delete replies go
 * through deleted, which reports any problem and then reloads the list.
 */
package com.altedex.office.ui.mine;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.office.R;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.MessageBean;
import com.altedex.office.present.mine.MessagePresent;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Notices of the signed-in talent or company. Tapping one asks whether to delete it; 清空 deletes
 * them all. The list is fetched again after every delete.
 */
public class MessageActivity extends XActivity<MessagePresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.controller)
    XStateController controller;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.layout_message;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("消息");
        tvRight.setText("清空");
        // The loading and empty views are registered before the first fetch so that showContent
        // and showEmpty have views to switch to.
        controller.loadingView(View.inflate(context, R.layout.view_loading, null));
        TextView tv_msg = controller.emptyView(View.inflate(context, R.layout.layout_state_empty, null)).findViewById(R.id.tv_msg);
        tv_msg.setText("暂无消息");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The first fetch, whose reply arrives in notices(boolean, MessageBean, NetError).
        notices();
    }

    private void notices() {
        // The service sends the two arguments as the uid and cid headers.
        getP().notices(PreManager.instance(context).getUserId(), PreManager.instance(context).getCompanyId());
    }

    @Override
    public MessagePresent newP() {
        return new MessagePresent();
    }

    public void notices(boolean isSuccess, MessageBean bean, NetError error) {
        // A network failure, a code other than 1, or an empty list all show the empty view, and
        // none of them shows a toast.
        if (isSuccess && bean.getCode() == 1 && CollectionUtils.isNotEmpty(bean.getData())) {
            showContent(controller);
            // A new adapter replaces the old one on each reload, and the click listener reads the
            // same bean's list, so position always indexes the notices being shown.
            MessageAdapter adapter = new MessageAdapter(bean.getData());
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((a, view, position) -> deleteDialog(bean.getData().get(position).getMsgId()));
        } else showEmpty(controller);
    }

    /**
     * The dialog cannot be cancelled by back or an outside tap, so only its two buttons close it.
     */
    private void deleteDialog(int msgId) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_message_delete, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_apply = view.findViewById(R.id.btn_apply);
        // Apply sends the delete and closes the dialog without waiting, and the result comes back
        // in noticesDelete.
        btn_apply.setOnClickListener(v -> {
            getP().noticesDelete(msgId);
            dialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> dialog.dismiss());
    }

    public void noticesDelete(boolean isSuccess, BaseModel bean, NetError error) {
        deleted(isSuccess, bean, error);
    }

    public void batNoticesDelete(boolean isSuccess, BaseModel bean, NetError error) {
        deleted(isSuccess, bean, error);
    }

    /**
     * The list is fetched again after both success and failure. For example, a reply with a code
     * other than 1 shows the server's message and then refreshes the list.
     */
    private void deleted(boolean isSuccess, BaseModel bean, NetError error) {
        if (!isSuccess) {
            showToast(context, error.getErrorMessage(), 2);
        } else if (bean.getCode() != 1) {
            showToast(context, bean.getMsg(), 1);
        }
        notices();
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            // Unlike the single delete, clearing asks for no confirmation, and its reply arrives
            // in batNoticesDelete.
            case R.id.tv_right:
                // Task id 0 means every notice of the signed-in party.
                getP().batNoticesDelete(PreManager.instance(context).getUserId(), PreManager.instance(context).getCompanyId(), 0);
                break;
        }
    }
}
