/*
 * Shows the company's progress view of one task. initData reads taskId from the intent and asks
 * TaskNotesInfoPresent for the task detail. taskDetail takes the result and fills the header, pay,
 * city and interview list, and onRestart repeats the request. A TaskOptionsEvent from the default
 * EventBus either opens a candidate's resume or, unless the task has ended, a bottom sheet of
 * status changes. Choosing one leads through a confirm dialog to interviewStatus on the presenter,
 * and a successful reply there triggers another detail load.
 */
package com.altedex.office.ui.company;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.altedex.office.R;
import com.altedex.office.body.TaskStatusBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.TaskOptionsEvent;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.TaskDetailBean;
import com.altedex.office.present.company.TaskNotesInfoPresent;
import com.altedex.office.ui.user.ResumeActivity;
import com.altedex.office.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *企业端 面试中任务详情
 */
public class TaskNotesInfoActivity extends XActivity<TaskNotesInfoPresent> {
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_moneyUnit)
    TextView tv_moneyUnit;
    @BindView(R.id.tv_point)
    TextView tvPoint;
    @BindView(R.id.tv_pointUnit)
    TextView tv_pointUnit;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_num)
    TextView tv_num;
    @BindView(R.id.tv_cap)
    TextView tvCap;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_interviews)
    RecyclerView recyclerInterviews;
    @BindView(R.id.ll_money2)
    LinearLayout ll_money2;
    /**
     * Id of the shown task, read from the intent in initData and reused for every reload.
     */
    private String taskId = "";
    /**
     * Rows behind the interview list. Event indexes are looked up here, so this list must match
     * what the list shows.
     */
    List<TaskDetailBean.TaskDetail.InterviewsBean> datas = new ArrayList<>();
    TaskNotesInfoInterviewsAdapter adapter;
    /**
     * Task status from the last load. "2" marks an ended task, which greys the pay and blocks
     * status changes.
     */
    String taskStatus = "";
    /**
     * Copied from the last load. "1" selects the commission wording in contentDialog.
     */
    private String isAddMoney;

    @Override
    public int getLayoutId() {
        return R.layout.layout_company_task_info;
    }

    @Override
    public TaskNotesInfoPresent newP() {
        return new TaskNotesInfoPresent();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole activity lifetime so TaskOptionsEvent posts reach onEvent. It
        // is unregistered in onDestroy so events stop reaching a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("进度详情");
        taskId = getIntent().getStringExtra("taskId");
        // Tapping the candidate count opens MsgUserActivity for the same task.
        tv_num.setOnClickListener(v -> { Bundle b = new Bundle(); b.putString("taskId", taskId); readyGo(MsgUserActivity.class, b); });
        getP().taskDetail(PreManager.instance(context).getCompanyId(),taskId);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the detail each time the activity comes back to the front after being stopped,
        // so the rows and statuses shown are fresh.
        getP().taskDetail(PreManager.instance(context).getCompanyId(),taskId);
    }

    /**
     * Drops trailing zeros and keeps at most two decimals: 200.0 prints "200", 12.5 prints "12.5"
     * and 3.14159 prints "3.14".
     */
    DecimalFormat format = new DecimalFormat("0.##");

    public void taskDetail(boolean isSuccess, TaskDetailBean model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 1) {
                // A money value of exactly 0.0 hides the whole second money row instead of showing
                // "0".
                if (model.getData().getMoney()!=0.0){
                    ll_money2.setVisibility(View.VISIBLE);
                    tvMoney.setText(format.format(model.getData().getMoney())+"");
                }
                else {
                    ll_money2.setVisibility(View.GONE);
                }
                ILFactory.getLoader().loadNet(ivHead, model.getData().getHeadImage(), null);
                tvData.setText(model.getData().getCompanyName());
                // Task type "1" shows a monthly range: start 8 and end 12 give "8-12K" with "/月".
                // Any other type shows a single daily pay point with "/天".
                if (StringUtils.equals(model.getData().getTaskType(),"1")){
                    tvPoint.setText(model.getData().getPayStartPoint()+"-"+model.getData().getPayEndPoint()+"K");
                    tv_pointUnit.setText("/月");
                }else{
                    tvPoint.setText(""+model.getData().getPayPoint());
                    tv_pointUnit.setText("/天");
                }
                tvCity.setText(model.getData().getCity());

                // The same type test picks the full-time or part-time label.
                if (StringUtils.equals(""+model.getData().getTaskType(),"1")){
                    tvStatus.setText("全职");
                }else{
                    tvStatus.setText("兼职");
                }
                taskStatus = model.getData().getTaskStatus();

                // For an ended task, the type label appears and all four pay texts turn grey. The
                // else branch only hides the label and sets no colours.
                if (StringUtils.equals(model.getData().getTaskStatus(),"2")){
                    tvType.setVisibility(View.VISIBLE);
                    tvPoint.setTextColor(getResources().getColor(R.color.text_light_dark_gray2));
                    tvMoney.setTextColor(getResources().getColor(R.color.text_light_dark_gray2));
                    tv_pointUnit.setTextColor(getResources().getColor(R.color.text_light_dark_gray2));
                    tv_moneyUnit.setTextColor(getResources().getColor(R.color.text_light_dark_gray2));
                }else{
                    tvType.setVisibility(View.GONE);
                }

                tvCap.setText(model.getData().getCapName());
                isAddMoney = model.getData().getIsAddMoney();

                // Each load with interviews builds a new adapter and points datas at the same
                // list, so event indexes line up with the rows. A load without them empties both.
                if (CollectionUtils.isNotEmpty(model.getData().getInterviews())){
                    tv_num.setText(model.getData().getInterviews().size()+"人");
                    datas = model.getData().getInterviews();
                    recyclerInterviews.setLayoutManager(new LinearLayoutManager(context));
                    adapter = new TaskNotesInfoInterviewsAdapter(context,datas);
                    recyclerInterviews.setAdapter(adapter);
                }else{
                    tv_num.setText("0人");
                    datas.clear();
                    if (adapter != null){
                        adapter.notifyDataSetChanged();
                    }
                }

            }else{
                // A reply with a code other than 1 shows the server's message. A failed request
                // shows a generic error toast.
                showToast(context,model.getMsg(),1);
            }
        }else{
            showToast(context,"异常",2);
        }
    }

    /**
     * Type 0 opens ResumeActivity with the row's bean. Any other type opens the status sheet
     * unless the task has ended. The index is used directly on datas, so it must be a valid
     * position in the current list.
     */
    @Subscribe
    public void onEvent(TaskOptionsEvent taskOptionsEvent){

        if (taskOptionsEvent.getType() == 0){
            bundle = new Bundle();
            bundle.putSerializable("bean",datas.get(taskOptionsEvent.getIndex()));
            readyGo(ResumeActivity.class,bundle);
        }else{
            if (StringUtils.equals(taskStatus,"2")){
                showToast(context,"此任务已结束",1);
            }else{
                showBottomSheetList(""+datas.get(taskOptionsEvent.getIndex()).getInterviewId(),datas.get(taskOptionsEvent.getIndex()).getInterStatus(),datas.get(taskOptionsEvent.getIndex()).getUserName(),datas.get(taskOptionsEvent.getIndex()).getInterType());
            }
        }

    }

    /**
     * Shared by each navigation and replaced with a fresh Bundle before every readyGo call.
     */
    Bundle bundle;

    /**
     * The choices offered depend on the current interStatus: 1 gives three, 2 and 0 give two each,
     * and any other status gives an empty list, so the sheet shows only its cancel button.
     */
    private void showBottomSheetList(String interviewId,int interStatus, String userName,int interType) {
        // The click handler below reads this local list, not the datas field.
        final List<String> items = new ArrayList<>();
        if (interStatus == 1){
            items.add("合适");  // 操作接口传 2
            items.add("不合适"); //传  3
            items.add("未面试"); //传5
        }else if(interStatus == 2){
            items.add("已入职"); //传4
            items.add("不合适");
        }else if(interStatus == 0){
            items.add("邀面试");
            items.add("不合适");
        }

        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setGravityCenter(true)
                .setTitle("修改应聘状态")
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    // Choices are matched by label and mapped to the status code sent on: 合适 is 2,
                    // 不合适 is 3, 未面试 is 5 and 已入职 is 4. 邀面试 sends no status and instead opens
                    // InviteInterviewActivity with the interview id.
                    if (StringUtils.equals(items.get(position),"合适")){
                        optionsDialog(2,interviewId,userName,interType);
                    }else if(StringUtils.equals(items.get(position),"不合适")){
                        optionsDialog(3,interviewId,userName,interType);
                    }else if(StringUtils.equals(items.get(position),"未面试")){
                        optionsDialog(5,interviewId,userName,interType);
                    }else if(StringUtils.equals(items.get(position),"已入职")){
                        optionsDialog(4,interviewId,userName,interType);
                    }else if(StringUtils.equals(items.get(position),"邀面试")){
                        bundle = new Bundle();
                        bundle.putString("id",interviewId+"");
                        readyGo(InviteInterviewActivity.class,bundle);
                    }
                    // The sheet closes after any choice, including the invite navigation.
                    dialog.dismiss();
                });
        for (String item : items) {
            builder.addItem(item);
        }
        builder.build().show();
    }

    /**
     * Asks for confirmation before a status change. Back and outside taps cannot dismiss it, only
     * its two buttons.
     */
    private void optionsDialog(int status, String interviewId,String userName,int interType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_task_option, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(mView);
        AlertDialog viewdialog = builder.create();
        viewdialog.setCancelable(false);
        viewdialog.show();
        viewdialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        TextView tvUser = mView.findViewById(R.id.tv_user);
        TextView tvContent = mView.findViewById(R.id.tv_content);
        Button btnCancel = mView.findViewById(R.id.btn_cancel);
        Button btnApply = mView.findViewById(R.id.btn_apply);

        tvUser.setText(userName);

        // Only codes 2, 3, 4 and 5 set a description, matching the codes the sheet passes in.
        if (status == 2){
            tvContent.setText("面试合适");
        }else if(status == 3){
            tvContent.setText("不合适");
        }else if(status == 5){
            tvContent.setText("未面试");
        }else if(status == 4){
            tvContent.setText("已入职");
        }

        btnApply.setOnClickListener(v->{
            // Both amounts are sent as 0.0. The result arrives in interviewStatus, which reloads
            // the detail on success.
            getP().interviewStatus(PreManager.instance(context).getCompanyId(),interviewId,new TaskStatusBody(status,0.0,0.0));
            viewdialog.dismiss();

            // For status 2, the notice opens right after the request is sent, without waiting for
            // its result.
            if (status == 2){
                contentDialog(status,interType);
            }
        });
        btnCancel.setOnClickListener(v->{
            viewdialog.dismiss();
        });

    }

    //面试合适后的提示
    private void contentDialog(int status, int interType) {
        View mView = LayoutInflater.from(context).inflate(R.layout.dialog_content, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(mView);
        AlertDialog viewdialog = builder.create();
        viewdialog.setCancelable(false);
        viewdialog.show();
        viewdialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        TextView tvTitle = mView.findViewById(R.id.tv_title);
        TextView tvContent = mView.findViewById(R.id.tv_content);
        Button btnApply = mView.findViewById(R.id.btn_apply);

        if (status == 2){
            tvTitle.setText("企业须知");
            tvTitle.setTextColor(getResources().getColor(R.color.colorTxtRed));

            // The commission wording is used when isAddMoney is "1" or interType is 2. Otherwise
            // the plain fifteen-day notice is shown.
            if (StringUtils.equals(isAddMoney,"1") || interType == 2){
                tvContent.setText("介绍人介绍的有佣金的人才，合适后15天内未有任何操作，自动默认为已入职，并发送佣金至介绍人账户");
            }else{
                tvContent.setText("人才面试合适，十五天内未有任何操作，自动默认已入职");
            }
        }

        btnApply.setOnClickListener(v->{
            viewdialog.dismiss();
        });
    }



    public void interviewStatus(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 1){
                // A successful change reloads the task so the list shows the new status.
                getP().taskDetail(PreManager.instance(context).getCompanyId(),taskId);
            }else{
                showToast(context,model.getMsg(),1);
            }
        } else {
            showToast(context,"异常",2);
        }
    }

    /**
     * The back icon in the title bar closes the screen.
     */
    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }
}
