/*
 * Second of three resume-editing steps: shows the work experiences of the resume body from the
 * intent as editable rows, and on a successful save moves on to the school step. This screen and
 * its rows share the static experiencesBeanList. The adapter writes typed text into it and posts
 * ResumeEditJobEvent for row clicks (remove, start month, end month, content). onEvent answers
 * those with month pickers, or by opening ContentActivity, whose ContentEvent writes the text
 * back. Next sends the body through the presenter, and updateResume receives the result.
 */
package com.altedex.office.ui.user;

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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.altedex.office.R;
import com.altedex.office.body.ResumeEditBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.ContentEvent;
import com.altedex.office.event.ResumeEditJobEvent;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CapActiysBean;
import com.altedex.office.present.company.ResumeEditJobPresent;
import com.altedex.office.ui.company.ContentActivity;
import com.altedex.office.util.AppManager;
import com.altedex.office.util.TimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ResumeEditJobActivity extends XActivity<ResumeEditJobPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Static so ResumeEditJobAdapter can reach it by class name; initData replaces it on each
     * visit, and the adapter is built on that same list.
     */
    public static List<ResumeEditBody.UserExperiencesBean> experiencesBeanList = new ArrayList<>();
    ResumeEditJobAdapter jobAdapter;
    ResumeEditBody body;
    TimePickerView pvTime;
    private Calendar reportTime;
    Calendar startDate;
    Calendar endDate;
    /**
     * Set by every ResumeEditJobEvent and read later by the picker callbacks, so each callback
     * acts on the row of the most recent event.
     */
    int index;//当前点击的一条索引
    int year;
    int month;
    List<CapActiysBean.CapActiys> capActiys = new ArrayList<>();

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("编辑简历");
        tvRight.setText("2/3");
        // The intent must carry the body under "body"; without it body is null and the next line
        // throws.
        body = (ResumeEditBody) getIntent().getSerializableExtra("body");
        // Without existing experiences a new list with one blank entry is made, so the screen has
        // a row to fill in and no rows of an earlier visit.
        if (CollectionUtils.isNotEmpty(body.getUserExperiences())){
            experiencesBeanList = body.getUserExperiences();
        }else {
            ResumeEditBody.UserExperiencesBean bean = new ResumeEditBody.UserExperiencesBean();
            experiencesBeanList = new ArrayList<>();
            experiencesBeanList.add(bean);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Current year and 1-based month as numbers; during the third month, month is 3.
        year = Integer.parseInt(TimeUtils.getNowTimeString("yyyy"));
        month = Integer.parseInt(TimeUtils.getNowTimeString("MM"));
        //初始化起始工作时间
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        // Calendar months are 0-based and day 0 rolls back to the last day of the month before, so
        // with month 3 this lands on the last day of month index 1 in 1970, the picker's lower
        // bound.
        startDate.set(1970, month - 1, 0, 0, 0);
        // Here the 1-based month is used as a 0-based index, so with month 3 it names the
        // following month, and day 0 rolls back to the last day of the current month: no later
        // month can be picked.
        endDate.set(year, month, 0, 0, 0);
        reportTime = Calendar.getInstance();
        // Same roll-back: with month 3 the picker first opens on the last day of the month before
        // the current one.
        reportTime.set(year, month - 1, 0, 0, 0);
        // Sixteen labels, 5K to 20K, for each column of the salary picker.
        for (int i = 5; i <= 20; i++) {
            points1.add(i + "K");
            points2.add(i + "K");
        }
        // The adapter holds the same list object as the static field, so the notify calls in this
        // class redraw what the watchers and pickers write.
        jobAdapter = new ResumeEditJobAdapter(experiencesBeanList);
        recyclerView.setAdapter(jobAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_resume_edit_job;
    }

    @Override
    public ResumeEditJobPresent newP() {
        return new ResumeEditJobPresent();
    }

    @Subscribe
    public void onEvent(ResumeEditJobEvent event) {
        // Stored before branching because the picker and sheet callbacks run later and read this
        // field, not the event.
        index = event.getIndex();
        if (event.getType() == 0) {//删除
            // A full refresh after removal, so every row rebinds and shows the item that shifted
            // into its place.
            experiencesBeanList.remove(index);
            jobAdapter.notifyDataSetChanged();
        } else if (event.getType() == 1) {//开始时间
            // Only the year and month columns are shown, limited to startDate through endDate; the
            // chosen date becomes the row's start time in milliseconds.
            pvTime = new TimePickerBuilder(context, (date, v) -> {
                // reportTime moves to the chosen month even when the choice is refused, so the
                // next picker opens there.
                reportTime.setTime(date);
                long time = TimeUtils.date2Millis(date);
                // A zero end time means none is set, so any start passes; a start later than the
                // end is refused, and the row keeps its old value.
                if (experiencesBeanList.get(index).getWorkEndTime() != 0 && experiencesBeanList.get(index).getWorkEndTime() < time) {//开始时间大于结束时间
                    showToast(context, "不能大于结束时间", 1);
                } else {
                    experiencesBeanList.get(index).setWorkStartTime(TimeUtils.date2Millis(date));
                    jobAdapter.notifyItemChanged(index);
                }
            }).setRangDate(startDate, endDate).setDate(reportTime)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLabel("年", "月", "", "", "", "")
                    .build();
            pvTime.setDate(reportTime);
            pvTime.show();
        } else if (event.getType() == 2) {//结束时间
            pvTime = new TimePickerBuilder(context, (date, v) -> {
                reportTime.setTime(date);
                long time = TimeUtils.date2Millis(date);
                // Mirror of the start check: with no start set any end passes, and an end before
                // the start is refused.
                if (experiencesBeanList.get(index).getWorkStartTime() != 0 && experiencesBeanList.get(index).getWorkStartTime() > time) {//开始时间大于结束时间
                    showToast(context, "不能小于开始时间", 1);
                } else {
                    experiencesBeanList.get(index).setWorkEndTime(time);
                    jobAdapter.notifyItemChanged(index);
                }
            }).setRangDate(startDate, endDate).setDate(reportTime)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLabel("年", "月", "", "", "", "")
                    .build();
            pvTime.setDate(reportTime);
            pvTime.show();
        } else if (event.getType() == 3) {//工作内容点击
            // Opens the shared text editor on this row's content; the index travels in the bundle
            // so the returned ContentEvent can find the row.
            Bundle bundle = new Bundle();
            bundle.putString("title", "工作内容");
            // 3, not 2: step 1 stays registered underneath and takes type 2 as its advantage text.
            bundle.putInt("type", 3);
            bundle.putString("content", experiencesBeanList.get(index).getWorkContent());
            bundle.putInt("index", index);
            readyGo(ContentActivity.class, bundle);
        }
    }

    @Subscribe
    public void onEvent(ContentEvent event) {
        // Uses the index carried back by the event, so the row sent to ContentActivity is updated
        // even if the index field has changed since.
        experiencesBeanList.get(event.getIndex()).setWorkContent(event.getContent());
        jobAdapter.notifyItemChanged(event.getIndex());
    }

    List<String> points1 = new ArrayList<>();
    List<String> points2 = new ArrayList<>();

    @OnClick({R.id.next, R.id.iv_title_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.next:
                // With an empty list nothing is set here, and the body's experiences are left as
                // they were.
                if (CollectionUtils.isNotEmpty(experiencesBeanList)) {
                    body.setUserExperiences(experiencesBeanList);
                }
                // updateResume closes this dialog on every outcome.
                showSweetDialog(context);
                // The request is asynchronous; the presenter delivers its result to updateResume.
                getP().updateResume(PreManager.instance(context).getUserId(),body);
                break;
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.tv_add:
                ResumeEditBody.UserExperiencesBean bean = new ResumeEditBody.UserExperiencesBean();
                // The new blank row has zero start and end times, so neither time check blocks it
                // until one of them is set.
                experiencesBeanList.add(bean);
                jobAdapter.notifyDataSetChanged();
                break;
        }
    }
    //薪资区间
    private void pointOptions() {
        OptionsPickerView pvNoLinkOptions = new OptionsPickerBuilder(context, (options1, options2, options3, v) -> {
            if (options2 < options1) {
                showToast(context, "薪资初始区间需小于结束区间", 1);
            } else {
                experiencesBeanList.get(index).setSalaryStatus(points1.get(options1) + " - " + points2.get(options2));
                jobAdapter.notifyItemChanged(index);
            }
        }).setCyclic(false, false, false)
                .setTitleText("薪资标准（月薪）")
                .build();
        pvNoLinkOptions.setNPicker(points1, points2, null);
        pvNoLinkOptions.show();
    }
    //加载岗位
    public void capacitys(boolean isSuccess, CapActiysBean capActiysBean, NetError error) {
        if (isSuccess && capActiysBean.getCode() == 1) {
            if (CollectionUtils.isNotEmpty(capActiysBean.getData())) {
                capActiys = capActiysBean.getData();
                List<String> caps = new ArrayList<>();
                for (int i = 0; i < capActiysBean.getData().size(); i++) {
                    caps.add(capActiysBean.getData().get(i).getName());
                }
                showBottomSheetList("请选择岗位", 0, caps);
            }
        }
    }

    private void showBottomSheetList(CharSequence title, int tag, List<String> caps) {
        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setGravityCenter(true).setTitle(title)
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag1) -> {
                    // position indexes caps in the same order as the items added below, and the
                    // name goes to the row of the most recent event.
                    experiencesBeanList.get(index).setCapName(caps.get(position));
                    jobAdapter.notifyItemChanged(index);
                    dialog.dismiss();
                });
        for (String cap : caps) {
            builder.addItem(cap);
        }
        builder.build().show();
    }

    /**
     * Result of saving the body. isSuccess false means the request failed and error carries the
     * message; otherwise code 1 is success and any other code shows the server message.
     */
    public void updateResume(boolean isSuccess, BaseModel baseModel, NetError error) {
        if (isSuccess) {
            if (baseModel.getCode() == 1) {//成功
                // This screen is handed to AppManager rather than finished, and the same body, now
                // holding the experiences, goes on to the school step.
                AppManager.getAppManager().addActivity(this);
                hideSweetDialog(0, "");
                Bundle bundle = new Bundle();
                bundle.putSerializable("body",body);
                readyGo(ResumeEditSchoolActivity.class,bundle);
            } else {//失败
                hideSweetDialog(1, baseModel.getMsg());
            }
        } else {//请求失败
            hideSweetDialog(1, error.getErrorMessage());
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy, so ResumeEditJobEvent and ContentEvent still reach
        // this screen while ContentActivity is on top.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
