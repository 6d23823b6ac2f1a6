/*
 * Shows one pushed message taken from the launching intent and offers two ways out. Back simply
 * closes the screen. The look button posts a sticky GoTaskEvent, opens UserTaskInfoActivity with
 * the message's task id and closes. bean is set in initData and read again on the look click.
 */
package com.altedex.office.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.office.R;
import com.altedex.office.event.GoTaskEvent;
import com.altedex.office.mobel.PushMsgBean;
import com.altedex.office.ui.user.UserTaskInfoActivity;
import com.altedex.office.util.TimeUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * A task offer pushed to the talent (extra "bean"); it leads to the task, and the home screen
 * goes back to the task hall.
 */
public class PushMsgActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_push_title)
    TextView tvPushTitle;
    @BindView(R.id.tv_push_time)
    TextView tvPushTime;
    @BindView(R.id.tv_push_content)
    TextView tvPushContent;
    PushMsgBean.PushMsg bean;

    @Nullable
    @Override
    public Object newP() {
        // No presenter is created, because this screen sends no requests of its own.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_push_msg;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvTitle.setText("任务推荐");
        // The launcher must put a PushMsgBean.PushMsg under "bean"; the cast fails on any other
        // Serializable.
        bean = (PushMsgBean.PushMsg) getIntent().getSerializableExtra("bean");
        tvPushTitle.setText(bean.getTitle());
        // createTime is treated as epoch milliseconds and shown down to the minute as
        // year-month-day hour:minute.
        tvPushTime.setText(TimeUtils.millis2String(bean.getCreateTime(), "yyyy-MM-dd HH:mm"));
        tvPushContent.setText(bean.getContent());
    }

    @OnClick({R.id.iv_title_back, R.id.btn_look})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_look:
                // The event is posted sticky, so a subscriber that registers after this screen
                // closes still receives it.
                EventBus.getDefault().postSticky(new GoTaskEvent());
                Bundle bundle = new Bundle();
                // The task id is passed as a string; concatenating with an empty string turns, for
                // example, 42 into "42".
                bundle.putString("taskId", bean.getTaskId() + "");
                readyGo(UserTaskInfoActivity.class, bundle);
                // Finishing after readyGo puts the task screen in place of this one, so going back
                // from it does not return here.
                finish();
                break;
        }
    }
}
