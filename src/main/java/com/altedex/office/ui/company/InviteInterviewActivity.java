/*
 * Builds an interview invitation from a picked date-time and a picked place, and sends it through
 * the presenter with status 1 and the place's coordinates. The time comes from a picker dialog
 * limited to now through one year ahead; the place comes from a POIEvent while PoiActivity is
 * open. The activity stays registered with EventBus from onCreate to onDestroy, so each POIEvent
 * received in that window overwrites the address and coordinates. interviewStatus turns a request
 * result into a toast and, on success, closes the screen.
 */
package com.altedex.office.ui.company;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;
import com.altedex.office.body.TaskStatusBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.POIEvent;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.present.company.TaskInterviewPresent;
import com.altedex.office.util.StringUtils;
import com.altedex.office.util.TimeUtils;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 邀请面试：选择面试时间和地点，把应聘状态改为面试中（1）
 */
public class InviteInterviewActivity extends XActivity<TaskInterviewPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_time)
    TextInputEditText editTime;
    @BindView(R.id.edit_address)
    TextInputEditText editAddress;
    /**
     * Taken from the "id" extra; null if the extra is missing.
     */
    private String interviewId;
    /**
     * Epoch milliseconds of the chosen slot; 0 means no slot has been picked, and sending is
     * blocked.
     */
    private long interviewTime;
    /**
     * lat and lng come from the last POIEvent and stay 0 until one arrives.
     */
    private double lat;
    private double lng;

    @Override
    public int getLayoutId() {
        return R.layout.layout_invite_interview;
    }

    @Override
    public TaskInterviewPresent newP() {
        return new TaskInterviewPresent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // POIEvent arrives while PoiActivity is in front.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops deliveries to a destroyed activity whose views are no longer usable.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("邀请面试");
        interviewId = getIntent().getStringExtra("id");
    }

    @OnClick({R.id.iv_title_back, R.id.edit_time, R.id.edit_address, R.id.btn_apply})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.edit_time:
                // The range runs from the current instant to the same clock time one year later,
                // so past slots cannot be picked.
                Calendar start = Calendar.getInstance();
                Calendar end = Calendar.getInstance();
                end.add(Calendar.YEAR, 1);
                new TimePickerBuilder(context, (date, v) -> {
                    // The picked Date is stored in milliseconds and displayed to the minute. The
                    // seconds column is hidden by the last false in setType.
                    interviewTime = TimeUtils.date2Millis(date);
                    editTime.setText(TimeUtils.millis2String(interviewTime, "yyyy-MM-dd HH:mm"));
                }).setRangDate(start, end)
                        .setType(new boolean[]{true, true, true, true, true, false})
                        .setLabel("年", "月", "日", "时", "分", "")
                        .build().show();
                break;
            case R.id.edit_address:
                readyGo(PoiActivity.class);
                break;
            case R.id.btn_apply:
                // Time is checked before address. The first failure shows a toast and returns, so
                // no request is sent.
                if (interviewTime == 0) {
                    showToast(context, "请选择面试时间", 1);
                    return;
                }
                if (StringUtils.isEmpty(editAddress.getText().toString())) {
                    showToast(context, "请选择面试地点", 1);
                    return;
                }
                // Status 1 with the coordinates from the last POIEvent, or 0 and 0 if none
                // arrived.
                TaskStatusBody body = new TaskStatusBody(1, lat, lng);
                body.setInterviewTime(interviewTime);
                body.setPlace(editAddress.getText().toString());
                // The company id comes from PreManager and the application id from the Intent.
                getP().interviewStatus(PreManager.instance(context).getCompanyId(), interviewId, body);
                break;
        }
    }

    @Subscribe
    public void onEvent(POIEvent event) {
        lat = event.getBean().getLat();
        lng = event.getBean().getLng();
        editAddress.setText(event.getBean().getAddress());
    }

    /**
     * When ok is false, a generic error toast shows and model is not read. When ok is true and
     * code is 1, the invitation is confirmed and the screen closes. Any other code shows the
     * server's msg and keeps the form open for another try.
     */
    public void interviewStatus(boolean ok, BaseModel model, NetError error) {
        if (ok) {
            if (model.getCode() == 1) {
                showToast(context, "已发送面试邀请", 0);
                finish();
            } else {
                showToast(context, model.getMsg(), 1);
            }
        } else {
            showToast(context, "异常", 2);
        }
    }
}
