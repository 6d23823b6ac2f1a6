/*
 * Shows the list of saved tasks for the user id stored in PreManager, and lets the user open or
 * remove entries. initData sets up the loading and empty views and asks the presenter for the
 * list. The presenter answers through collectList, which shows either a fresh CollectionAdapter or
 * the empty state. Deletion runs over the EventBus: the adapter posts a DelCollecitonEvent,
 * onEvent asks the presenter to delete, and delCollection refetches the list. The activity
 * registers with the bus in onCreate and unregisters in onDestroy, so events arrive only while it
 * exists.
 */
package com.altedex.office.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xstatecontroller.XStateController;

import com.altedex.office.R;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.DelCollecitonEvent;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CollectionBean;
import com.altedex.office.present.mine.CollectionPresent;
import com.altedex.office.ui.user.UserTaskActivity;
import com.altedex.office.ui.user.UserTaskInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class CollectionActivity extends XActivity<CollectionPresent> {
    CollectionAdapter adapter;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.controller)
    XStateController controller;
    /**
     * Replaced by the list from each successful load; the adapter is built directly on it.
     */
    List<CollectionBean.Collection> data=new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @Override
    public int getLayoutId() {
        return R.layout.layout_collection;
    }

    private void initContentLayout(){
        // Gives the state controller the views it swaps in while loading and when there is nothing
        // to show.
        controller.loadingView(View.inflate(context, R.layout.view_loading,null));
        controller.emptyView(View.inflate(context, R.layout.layout_state_empty,null));
        // The message text view inside the empty layout gets the "no saved items" text.
        TextView tv_msg=controller.emptyView(View.inflate(context, R.layout.layout_state_empty,null)).findViewById(R.id.tv_msg);
        tv_msg.setText("暂无收藏");
    }

    @Override
    public void initData(Bundle bundle) {
        initContentLayout();
        tvTitle.setText("我的收藏");
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        getP().collectList(PreManager.instance(context).getUserId());
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refetches whenever the activity comes back from the stopped state, so the list reflects
        // the server rather than what was last shown.
        getP().collectList(PreManager.instance(context).getUserId());
    }

    @Override
    public CollectionPresent newP() {
        return new CollectionPresent();
    }

    /**
     * tv_apply_task opens the task list screen, where the user can find tasks to save.
     */
    @OnClick({R.id.iv_title_back, R.id.tv_apply_task})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_apply_task:
                readyGo(UserTaskActivity.class);
                break;
        }
    }

    public void collectList(boolean isSuccess, CollectionBean bean, NetError error) {
        // Content is shown only when the request succeeded, the code is 1 and the list is
        // non-empty. Any other outcome, including an empty list, shows the empty view.
        if (isSuccess&&bean.getCode()==1 && CollectionUtils.isNotEmpty(bean.getData())){
            showContent(controller);
            data=bean.getData();
            // Each load builds a new adapter and sets it on the list instead of updating the old
            // one.
            adapter=new CollectionAdapter(context,data);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle=new Bundle();
                // Uses the list from this response. The task id is turned into a string by
                // concatenation, so 42 becomes "42".
                bundle.putString("taskId",bean.getData().get(position).getTaskId()+"");
                readyGo(UserTaskInfoActivity.class,bundle);
            });
        }else showEmpty(controller);
    }


    /**
     * Fires when a row's delete button posts its event; the id carried is that row's ucId.
     */
    @Subscribe
    public void onEvent(DelCollecitonEvent message){
        getP().delCollection(PreManager.instance(context).getUserId(),message.getId());
    }

    public void delCollection(boolean isSuccess, BaseModel bean, NetError error) {
      // The result is not inspected: the list is refetched whether or not the delete succeeded, so
      // the screen shows whatever the server now returns.
      getP().collectList(PreManager.instance(context).getUserId());
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister in onDestroy, so no events reach a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
