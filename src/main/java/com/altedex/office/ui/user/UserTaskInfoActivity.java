/*
 * Shows one task's details to a job-seeking user and handles applying, bookmarking, introducing
 * other users and sharing the task. initData reads taskId from the intent and asks the presenter
 * for the task and the current user. Replies come back through the public callbacks of the same
 * name, and a successful taskDetail also requests companyDetail for the header. taskDetail fills
 * companyId, ucId and datas, and detail fills invitCode; click handlers, the share code and the
 * event handler read these fields later, so they rely on those replies having arrived. Applying,
 * introducing, bookmarking and returning to the screen all request taskDetail again to redraw from
 * server state.
 */
package com.altedex.office.ui.user;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;
import com.altedex.office.body.CompanyTaskBody;
import com.altedex.office.body.IntroduceBody;
import com.altedex.office.body.RemindBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.TaskOptionsEvent;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.ConditionBean;
import com.altedex.office.mobel.FindUserBean;
import com.altedex.office.mobel.MyPushBean;
import com.altedex.office.mobel.TaskInfoBean;
import com.altedex.office.mobel.UserBean;
import com.altedex.office.present.company.UserTaskInfoPresent;
import com.altedex.office.ui.WebActivity;
import com.altedex.office.ui.company.CompanyInfoActivity;
import com.altedex.office.ui.company.TaskInfoWalfareAdapter;
import com.altedex.office.ui.company.VideoActivity;
import com.altedex.office.ui.mine.TaskListAdapter;
import com.altedex.office.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Views are bound by ButterKnife from layout_user_task_info, and presenter replies arrive on the
 * public methods whose names match the presenter calls.
 */
public class UserTaskInfoActivity extends XActivity<UserTaskInfoPresent> {
    @BindView(R.id.iv_companyPic)
    ImageView ivCompanyPic;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.iv_companyHead)
    ImageView iv_companyHead;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_moeny)
    TextView tvMoeny;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_contactName)
    TextView tvContactName;
    @BindView(R.id.tv_contactPhone)
    TextView tvContactPhone;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.btn_share)
    Button btn_share;
    @BindView(R.id.btn_add)
    Button btn_add;
    @BindView(R.id.recycler_interviews)
    RecyclerView recyclerInterviews;
    @BindView(R.id.recyclerView_task)
    RecyclerView recyclerView_task;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_other)
    TextView tv_other;
    @BindView(R.id.iv_player)
    ImageView iv_player;
    @BindView(R.id.ll_interviews)
    LinearLayout llInterviews;
    @BindView(R.id.card_pic)
    CardView card_pic;
    /**
     * Adapter for the company's other tasks, built only when the tv_more request returns a
     * non-empty list.
     */
    TaskListAdapter adapter;
    /**
     * Task id from the intent extra "taskId", sent with every task request and placed in the share
     * links.
     */
    private String taskId = "";
    /**
     * At most two decimals, and trailing zeros are dropped: 150.0 shows as "150" and 80.25 as
     * "80.25".
     */
    DecimalFormat format = new DecimalFormat("0.##");
    private boolean isInterviewIng = false;//是否有被面试人在面试中
    private boolean isMeInterviewIng = false;//当前用户是否有被面试中的任务
    /**
     * Interview entries from the latest non-empty task reply; onEvent indexes into this list with
     * the index carried by the event.
     */
    List<TaskInfoBean.TaskInfo.InterviewsBean> datas = new ArrayList<>();
    /**
     * String form of the task's company id, set by taskDetail and used for the company header,
     * reminders, the other-tasks list, the company page and share links.
     */
    String companyId = "";
    private int isAddMoney = 0;
    TaskInfoWalfareAdapter walfareAdapter;
    UserTaskInfoInterviewsAdapter infoInterviewsAdapter;
    /**
     * Bookmark record id from the task reply; removing a bookmark sends this, while adding one
     * sends taskId.
     */
    private String ucId = "";
    /**
     * Shared holder for navigation extras, replaced with a new Bundle before each use.
     */
    Bundle bundle;
    /**
     * 0 means not bookmarked and any other value means bookmarked. A tap flips it before the
     * server answers, and each taskDetail reply overwrites it with the server's value.
     */
    private int isCollection = 0;
    /**
     * Empty until the detail reply arrives; share links built before then carry an empty
     * inviteCode parameter.
     */
    String invitCode = "";//邀请码

    /**
     * Expanded state of the task content text, flipped by the tv_all toggle.
     */
    boolean isAll = false;

    @Override
    public int getLayoutId() {
        return R.layout.layout_user_task_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("任务详情");
        taskId = getIntent().getStringExtra("taskId");
        ivRight.setVisibility(View.VISIBLE);
        ivRight.setImageResource(R.mipmap.icon_collection_nor);
        // The other-tasks list gets its layout manager once here, because tasks() only swaps the
        // adapter.
        recyclerView_task.setLayoutManager(new LinearLayoutManager(context));

        // The task and user requests run independently and their replies may arrive in either
        // order; invitCode is read only when a share is started.
        getP().taskDetail(PreManager.instance(context).getUserId(),
                "",
                taskId);
        getP().detail(PreManager.instance(context).getUserId());
    }

    /**
     * Stores only the invite code for share links; a failed request or a non-1 code leaves it
     * unchanged without telling the user.
     */
    public void detail(boolean isSuccess, UserBean bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 1) {
                if (bean.getData() != null) {
                    invitCode = bean.getData().getInvitCode();
                }
            }
        }
    }

    @Override
    protected void onRestart() {
        // Reloads the task when the user comes back from another screen, so the applied and
        // bookmark states shown are current.
        super.onRestart();
        getP().taskDetail(PreManager.instance(context).getUserId(),
                "",
                taskId);
    }

    @Override
    public UserTaskInfoPresent newP() {
        return new UserTaskInfoPresent();
    }

    /**
     * Main render callback for the task; it also starts the company request, so the company header
     * is filled only after a task reply succeeds.
     */
    public void taskDetail(boolean isSuccess, TaskInfoBean bean, NetError error) {
        // Anything other than a successful reply with code 1 shows a toast and closes the screen.
        // The isSuccess check comes first, so bean is not read on a failed call.
        if (isSuccess && bean.getCode() == 1) {
            // Appending "" turns the numeric id into text, e.g. 42 becomes "42", the form the
            // presenter calls and string comparisons use.
            companyId = bean.getData().getCompanyId() + "";
            ucId = bean.getData().getUcId() + "";
            getP().companyDetail(companyId);
            tvPost.setText(bean.getData().getCapName());
            tvNum.setText(bean.getData().getCapCount() + "人");
            String genderstr = "";
/*
* 任务面试人性别：
* 1：男 2：女  其他：不限
* */
            switch (bean.getData().getGander()) {
                case 1:
                    genderstr = "男";
                    break;
                case 2:
                    genderstr = "女";
                    break;
                default:
                    genderstr = "性别不限";
                    break;
            }
            tvContent.setText(bean.getData().getTcContent());
            tv_all.setVisibility(View.VISIBLE);
            // Called with 3 lines and the expand label, matching the three-line limit the toggle
            // below restores when collapsing.
            StringUtils.showOrHideContent(tvContent, tv_all, 3, "展开");
            // Expanding raises the height cap to the screen height and collapsing returns to three
            // lines. A new listener replaces the old one on each refresh, but isAll carries over.
            tv_all.setOnClickListener(v -> {
                if (!isAll){
                    tvContent.setMaxHeight(getResources().getDisplayMetrics().heightPixels);
                    tv_all.setText("收起");
                    isAll = true;
                }else {
                    tvContent.setMaxLines(3);
                    tv_all.setText("展开");
                    isAll = false;
                }
            });
            tvContactName.setText(bean.getData().getContactName());
            tvContactPhone.setText(bean.getData().getContactPhone());
            // An empty note still shows the bare label so the row keeps its place.
            if (StringUtils.isEmpty(bean.getData().getTcNote())) {
                tv_other.setText("其他：");
            } else {
                tv_other.setText("其他：" + bean.getData().getTcNote());
            }

            // Type 1 is shown as a monthly range and every other type as a daily rate. The casts
            // truncate, so bounds 8.9 and 12.0 show as "8 - 12K".
            if (bean.getData().getTaskType() == 1) {  //按月薪显示
                tvMoeny.setText(((int) bean.getData().getPayStartPoint() + " - " + ((int) bean.getData().getPayEndPoint()) + "K"));//月薪
                String age = bean.getData().getAge();//年龄要求
                // The "no limit" value gets its own wording; any other value gets the unit
                // appended, e.g. "18" becomes "18岁".
                if (StringUtils.equals(bean.getData().getAge(), "不限")) {
                    age = "年龄不限";
                } else {
                    age = age + "岁";
                }
                String experience = bean.getData().getExperience();//工作经验
                if (StringUtils.equals(bean.getData().getExperience(), "不限")) {
                    experience = "工作经验不限";
                } else {
                    experience = experience + "年";
                }

                //使用html的img标签显示图片，src为资源id
                String imgFromProject = "<img src=\"" + R.drawable.ic_position + "\"/>" + "&nbsp;" +
                        TextUtils.htmlEncode(bean.getData().getWorkplace() + "") + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                        "<img src=\"" + R.drawable.ic_worker + "\"/>&nbsp;" +
                        genderstr + "&nbsp;-&nbsp;" + TextUtils.htmlEncode(age) + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;<img src=\"" + R.drawable.ic_expicen + "\"/>&nbsp;" + TextUtils.htmlEncode(experience);

                // Html.fromHtml calls imgGetterFromProject once per img tag. The &nbsp; entities
                // keep the gaps between icon and text, because HTML collapses ordinary spaces.
                Spanned fromHtml = Html.fromHtml(imgFromProject, imgGetterFromProject, null);
                tv_info.setText(fromHtml);
            } else {
                // Daily pay uses the two-decimal format, e.g. 150.5 shows as "150.5/天".
                tvMoeny.setText(format.format(bean.getData().getPayPoint()) + "/天");
                String imgFromProject = "<img src=\"" + R.drawable.ic_position + "\"/>&nbsp;" +
                        TextUtils.htmlEncode(bean.getData().getWorkplace() + "");
                Spanned fromHtml = Html.fromHtml(imgFromProject, imgGetterFromProject, null);
                tv_info.setText(fromHtml);
            }


            // Only a non-empty list replaces datas and rebuilds the interview adapter; a null or
            // empty list leaves the earlier list and adapter in place.
            if (CollectionUtils.isNotEmpty(bean.getData().getInterviews())) {
                datas = bean.getData().getInterviews();
                // Both flags are reset before the scan, so they reflect only the current reply:
                // one is set if any entry has status 1, the other if any entry belongs to the
                // signed-in user.
                isInterviewIng = false;//是否有被报名者在面试中
                isMeInterviewIng = false;
                for (int i = 0; i < datas.size(); i++) {
                    //是否有被报名用户入面
                    if (datas.get(i).getInterStatus() == 1) {
                        isInterviewIng = true;
                    }
                    //查找是否有被面试状态,被面试用户id和当前用户id一样
                    if (StringUtils.equals(PreManager.instance(context).getUserId(), bean.getData().getInterviews().get(i).getUserId() + "")) {
                        isMeInterviewIng = true;
                    }
                }
                recyclerInterviews.setLayoutManager(new LinearLayoutManager(context));
                // The adapter receives the flag saying whether the current user is among the
                // interviewees, plus the company id as text.
                infoInterviewsAdapter = new UserTaskInfoInterviewsAdapter(context,
                        datas,
                        isMeInterviewIng,
                        bean.getData().getCompanyId()+"");
                recyclerInterviews.setAdapter(infoInterviewsAdapter);
            }

            // Welfare tags come first, then qualification tags, in one horizontal list; e.g.
            // welfare ["A","B"] and qualification ["C"] give A, B, C. A field that is not a valid
            // JSON array fails in the constructor and adds nothing, while the other field still
            // shows.
            List<String> strings = new ArrayList<>();
            if (!StringUtils.isEmpty(bean.getData().getWelfare())) {
                try {
                    JSONArray jsonArray = new JSONArray(bean.getData().getWelfare());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        strings.add((String) jsonArray.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (!StringUtils.isEmpty(bean.getData().getQualification())) {
                try {
                    JSONArray jsonArray = new JSONArray(bean.getData().getQualification());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        strings.add((String) jsonArray.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A new layout manager and adapter are made on every refresh, so the tags always match
            // the latest reply.
            LinearLayoutManager managerH = new LinearLayoutManager(context);
            managerH.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(managerH);
            walfareAdapter = new TaskInfoWalfareAdapter(strings);
            recyclerView.setAdapter(walfareAdapter);

            isAddMoney = bean.getData().getIsAddMoney();
            // The plain label is used when money is empty, whatever the add-money flag. Otherwise
            // money is parsed and truncated, e.g. "25.8" shows as "25元转介绍".
            if (StringUtils.isEmpty(bean.getData().getMoney())) {//没有金额
                btn_share.setText("介绍好友工作");
            } else {
                double money = Double.parseDouble(bean.getData().getMoney());
                int s = (int) money;
                btn_share.setText(s + "元转介绍");
            }

            // Set before the ended-task check, which can override this text and disable the
            // button.
            if (bean.getData().getIsApplication() == 1) {//1-已应聘
                btn_add.setEnabled(false);
                btn_add.setText("已应聘");
            } else {
                btn_add.setEnabled(true);
                btn_add.setText("应聘");
            }

            isCollection = bean.getData().getIsCollect();
            if (isCollection == 0) {
                ivRight.setImageResource(R.mipmap.icon_collection_nor);
            } else {
                ivRight.setImageResource(R.mipmap.icon_collection_sel);
            }

            // Status 2 comes last, so an ended task shows the ended label even when the user has
            // applied, and the share button is hidden.
            if (bean.getData().getTaskStatus() == 2) {//任务已结束
                btn_share.setVisibility(View.GONE);
                btn_add.setText("任务已结束");
                btn_add.setEnabled(false);
            }
        } else {
            // Covers both a failed request and a reply with another code, so this screen never
            // stays open without task data.
            showToast(context, "任务不存在", 1);
            finish();
        }
    }

    /**
     * Fills the company header; a failed request or a non-1 code leaves the header as it was
     * without a message.
     */
    public void companyDetail(boolean isSuccess, CompanyBean bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 1) {
                if (bean.getData() != null) {
                    ILFactory.getLoader().loadNet(iv_companyHead, bean.getData().getHeadImage(), null);
                    tvCompanyName.setText(bean.getData().getName());
                    tvIndustry.setText(bean.getData().getIndustry());
                    // The picture card is hidden only when the video flag is 0 and the image list
                    // is empty; in every other case the card shows and a video is tried before
                    // images.
                    if (bean.getData().getIsHaveVideo() == 0 && StringUtils.isEmpty(bean.getData().getImages())) {
                        card_pic.setVisibility(View.GONE);
                    } else {
                        card_pic.setVisibility(View.VISIBLE);
                        // Stays false when videos is empty, fails to parse or parses to an empty
                        // array, and the image path then runs.
                        boolean videoShown = false;

                        if (!StringUtils.isEmpty(bean.getData().getVideos())) {
                            try {
                                JSONArray jsonArray = new JSONArray(bean.getData().getVideos());
                                List<String> list = new ArrayList<>();

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    list.add(jsonArray.get(i).toString());
                                }
                                if (CollectionUtils.isNotEmpty(list)) {
                                    videoShown = true;
                                    iv_player.setVisibility(View.VISIBLE);
                                    // Glide's frame option takes microseconds, so the thumbnail is
                                    // the frame 1000 µs into the first video.
                                    Glide.with(context)
                                            .setDefaultRequestOptions(new RequestOptions().frame(1000).centerCrop())
                                            .load(list.get(0))
                                            .into(ivCompanyPic);
                                    iv_player.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            bundle = new Bundle();
                                            // The first video URL is what the player screen
                                            // receives under "url".
                                            bundle.putString("url", list.get(0));
                                            readyGo(VideoActivity.class, bundle);
                                        }
                                    });
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // If images is empty or not a JSON array, the constructor throws before
                        // either view is touched, so the player icon and the picture keep their
                        // current state.
                        if (!videoShown) {
                            try {
                                JSONArray jsonArray = new JSONArray(bean.getData().getImages());
                                List<String> list = new ArrayList<>();

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    list.add(jsonArray.get(i).toString());
                                }
                                iv_player.setVisibility(View.GONE);
                                if (CollectionUtils.isNotEmpty(list)) {
                                    ILFactory.getLoader().loadNet(ivCompanyPic,list.get(0),null);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    // Only the value 1 shows the VIP badge; every other value hides it.
                    if (bean.getData().getIsVip() == 1) {
                        ivVip.setVisibility(View.VISIBLE);
                    } else {
                        ivVip.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Receives TaskOptionsEvent posts while registered (from onCreate to onDestroy).
     */
    @Subscribe
    public void onEvent(TaskOptionsEvent event) {
        if (event.getType() == 0) {
            StringUtils.equals(PreManager.instance(context).getCompanyId(), companyId);
        } else {
            // A reminder is sent only when state is 1 and the signed-in user is either the
            // interviewee or the introducer of the entry at the event's index. That index must
            // fall inside the datas list from the last non-empty task reply.
            if (PreManager.instance(context).getState() == 1 && (
                    StringUtils.equals(PreManager.instance(context).getUserId(), datas.get(event.getIndex()).getUserId() + "") ||
                            StringUtils.equals(PreManager.instance(context).getUserId(), datas.get(event.getIndex()).getIntroUid()))) {
                // RemindBody gets company id, task id, the interviewee's user id and the interview
                // id, all as strings.
                getP().remind("" + PreManager.instance(context).getUserId(),
                        new RemindBody(companyId,
                                taskId,
                                datas.get(event.getIndex()).getUserId() + "",
                                datas.get(event.getIndex()).getInterviewId() + ""));
            }
        }
    }

    /**
     * A reply with code 1 opens the reminder dialog, any other code shows the server message, and
     * a failed request shows nothing.
     */
    public void remind(boolean isSuccess, BaseModel bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 1) {
                txDialog();
            } else {
                showToast(context, bean.getMsg(), 1);
            }
        }
    }

    /**
     * Not cancelable, so only its button closes it; the background drawable is set on the window
     * after show().
     */
    private void txDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_interview_reminder, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        Button btn_apply = view.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * ButterKnife routes taps on the listed ids here.
     */
    @OnClick({R.id.iv_title_back, R.id.iv_right, R.id.btn_share, R.id.btn_add, R.id.view1, R.id.tv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.iv_right:
                // The icon and flag change at once, before the server answers. Removal sends ucId
                // and adding sends taskId; the add reply reloads the task, which brings back the
                // new isCollect and ucId that a later removal needs.
                if (isCollection == 1) {
                    isCollection = 0;
                    ivRight.setImageResource(R.mipmap.icon_collection_nor);
                    getP().delCollection(PreManager.instance(context).getUserId(), ucId);
                } else {
                    isCollection = 1;
                    ivRight.setImageResource(R.mipmap.icon_collection_sel);
                    getP().addCollection(PreManager.instance(context).getUserId(), taskId + "");
                }
                break;
            case R.id.btn_share:
                pushUserDialog();
                break;
            case R.id.btn_add:
                interviewDialog();
                break;
            case R.id.view1:
                // Opens the company page with the company id under "id"; companyId is empty until
                // the first task reply.
                bundle = new Bundle();
                bundle.putString("id",companyId);
                readyGo(CompanyInfoActivity.class,bundle);
                break;
            case R.id.tv_more:
                // Requests the company's task list with CompanyTaskBody(1); the result is drawn by
                // tasks().
                getP().tasks(companyId,new CompanyTaskBody(1));
                break;
            default:
                break;
        }
    }

    /**
     * Any failure, a non-1 code or an empty list ends with the same toast, so a network error also
     * reads as no other tasks.
     */
    public void tasks(boolean isSuccess, ConditionBean bean, NetError error) {
        if (isSuccess && bean.getCode() == 1 && CollectionUtils.isNotEmpty(bean.getData())) {
            adapter = new TaskListAdapter(context, bean.getData(), 1);
            recyclerView_task.setAdapter(adapter);
            adapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putString("taskId", bean.getData().get(position).getTaskId() + "");
                // Opens a new instance for the chosen task and closes this one, so moving between
                // tasks does not pile up screens.
                readyGo(UserTaskInfoActivity.class, bundle);
                finish();
            });
        } else {
            showToast(context, "该公司没有其他任务", 1);
        }
    }

    /**
     * What-codes for shareHandler, also passed as the scene to wxShare and qqShare; the dialog
     * buttons post the first three.
     */
    private static final int WXSCENESESSION = 1; //微信好友
    private static final int WXSCENETIMELINE = 2;//微信朋友圈
    private static final int QQFRIEND = 3;//qq好友
    private static final int QZORE = 4;//qq空间

    /**
     * Set each time the share popup opens; myPush and findUser place their adapters here, so they
     * rely on the popup having been opened first.
     */
    RecyclerView recyclerPush;
    PushUserAdapter myPushAdapter;
    TaskPushUserAdapter taskPushUserAdapter;

    /**
     * Builds the introduce-and-share popup. A search is sent only for non-empty trimmed text on
     * the keyboard search action, and an empty search still consumes the action. The push label
     * loads the user's own list, and each share button posts a message and then closes the popup.
     */
    private void pushUserDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_task_order_push, null);
        PopupWindow popupWindow = showPopDialog(view, findViewById(R.id.rl));
        TextInputEditText edit_search = view.findViewById(R.id.edit_search);
        TextView tv_push = view.findViewById(R.id.tv_push);
        edit_search.setOnEditorActionListener((v, actionId, event) -> {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    String trim = edit_search.getText().toString().trim();
                    if (StringUtils.isEmpty(trim)) {
                        return true;
                    } else {
                        getP().findUser(PreManager.instance(context).getUserId(), trim);
                    }
                    return true;
            }
            return false;
        });

        tv_push.setOnClickListener(v -> {
            getP().myPush(PreManager.instance(context).getUserId());
        });

        TextView tv_wx = view.findViewById(R.id.tv_wx);
        TextView tv_wx_circle = view.findViewById(R.id.tv_wx_circle);
        TextView tv_qq = view.findViewById(R.id.tv_qq);
        Message message = new Message();
        tv_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message.what = WXSCENESESSION;
                // The share runs from the handler on a later loop turn, after the popup has been
                // dismissed.
                shareHandler.sendEmptyMessage(WXSCENESESSION);
                popupWindow.dismiss();
            }
        });
        tv_wx_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message.what = WXSCENETIMELINE;
                shareHandler.sendEmptyMessage(WXSCENETIMELINE);
                popupWindow.dismiss();
            }
        });
        tv_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                message.what = QQFRIEND;
                shareHandler.sendEmptyMessage(QQFRIEND);
                popupWindow.dismiss();
            }
        });
        recyclerPush = view.findViewById(R.id.recyclerView);
        recyclerPush.setLayoutManager(new LinearLayoutManager(context));

    }

    @SuppressLint("HandlerLeak")
    private Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WXSCENESESSION:
                    wxShare(WXSCENESESSION);
                    break;
                case WXSCENETIMELINE:
                    wxShare(WXSCENETIMELINE);
                    break;
                case QQFRIEND:
                    qqShare(QQFRIEND);
                    break;
                case QZORE:
                    qqShare(QZORE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shows the user's own pushed contacts, replacing any earlier list or search result; tapping
     * one introduces that user to this task. An empty list or a failure leaves the list unchanged.
     */
    public void myPush(boolean isSuccess, MyPushBean bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 1 && CollectionUtils.isNotEmpty(bean.getData())) {
                myPushAdapter = new PushUserAdapter(bean.getData());
                recyclerPush.setAdapter(myPushAdapter);
                myPushAdapter.setOnItemClickListener((adapter, view, position) -> {
                    getP().introduce(
                            PreManager.instance(context).getUserId(),
                            new IntroduceBody(taskId, bean.getData().get(position).getUserId() + "")
                    );
                });
            }
        }
    }

    List<MyPushBean.MyPush> pushes = new ArrayList<>();
    /**
     * Holds at most one found user and is cleared at the start of every search reply.
     */
    List<MyPushBean.MyPush> searchPushs = new ArrayList<>();

    /**
     * A user counts as found only when the reply has code 1, non-null data and a non-empty invite
     * code; otherwise the user sees the not-found toast, except on a failed request.
     */
    public void findUser(boolean isSuccess, FindUserBean bean, NetError error) {
        searchPushs.clear();
        if (isSuccess) {
            if (bean.getCode() == 1 && bean.getData() != null) {
                if (!StringUtils.isEmpty(bean.getData().getInvitCode())) {
                    searchPushs.add(bean.getData());
                    taskPushUserAdapter = new TaskPushUserAdapter(searchPushs);
                    recyclerPush.setAdapter(taskPushUserAdapter);
                    taskPushUserAdapter.setOnItemClickListener((adapter, view, position) -> {
                        getP().introduce(
                                PreManager.instance(context).getUserId(),
                                new IntroduceBody(taskId, searchPushs.get(position).getUserId() + "")
                        );
                    });
                } else {
                    showToast(context, "无此用户", 1);
                }
            } else {
                showToast(context, "无此用户", 1);
            }
        }
    }

    /**
     * On success the agreement dialog opens and the task reloads so its interview list reflects
     * the new introduction; a server error shows its message and a network error shows the error
     * text.
     */
    public void introduce(boolean isSuccess, BaseModel bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 1) {
                userPushDialog();
                getP().taskDetail(PreManager.instance(context).getUserId(),
                        "",
                        taskId);
            } else {
                showToast(context, bean.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }

    /**
     * The link carries task id, company id and the invite code. WXSCENESESSION picks the friends
     * platform and any other value picks moments, both as a web page with the logo bitmap decoded
     * on each call.
     */
    private void wxShare(int type) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(WechatMoments.SHARE_WEBPAGE);
        sp.setUrl("http://h5.example/taskDetail?taskId=" + taskId + "&cid=" + companyId + "&inviteCode=" + invitCode);
        sp.setTitle("人脉聘");
        sp.setText("快来人脉聘和我一起找工作赚佣金");
        sp.setImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.logo, null));
        Platform wx = null;
        if (type == WXSCENESESSION) {
            wx = ShareSDK.getPlatform(Wechat.NAME);
        } else {
            wx = ShareSDK.getPlatform(WechatMoments.NAME);
        }
        wx.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        }); // 设置分享事件回调
        // 执行分享
        wx.share(sp);
    }

    /**
     * The link is set as the title URL, and the QQ platform is used for every type value passed
     * in.
     */
    private void qqShare(int type) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setTitleUrl("http://h5.example/taskDetail?taskId=" + taskId + "&cid=" + companyId + "&inviteCode=" + invitCode);
        sp.setTitle("人脉聘");
        sp.setText("快来人脉聘和我一起找工作赚佣金");
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> res) {

            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {

            }

            @Override
            public void onCancel(Platform platform, int action) {

            }
        }); // 设置分享事件回调
        // 执行分享
        qq.share(sp);
    }

    /**
     * Not cancelable; the checkbox enables or disables the confirm button, and the protocol link
     * opens WebActivity with type 12.
     */
    private void userPushDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_user_push, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        Button btn_apply = view.findViewById(R.id.btn_apply);

        CheckBox cb = view.findViewById(R.id.cb);
        cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
            btn_apply.setEnabled(isChecked);
        });

        TextView tv_protocol = view.findViewById(R.id.tv_protocol);
        tv_protocol.setOnClickListener(v -> {
            bundle = new Bundle();
            bundle.putInt("type", 12);
            readyGo(WebActivity.class, bundle);
        });

        btn_apply.setOnClickListener(v -> {
            alertDialog.dismiss();
        });
    }

    /**
     * Confirm sends the application and closes the dialog at once; the result arrives in
     * taskInterview. Cancel only closes.
     */
    private void interviewDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_interview, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        final AlertDialog alertDialog = builder.create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        alertDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_apply = view.findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(v -> {
            getP().taskInterview(PreManager.instance(context).getUserId(), taskId);
            alertDialog.dismiss();
        });
        btn_cancel.setOnClickListener(v -> {
            alertDialog.dismiss();
        });

    }

    /**
     * On success the task reloads so the apply button shows the applied state; either failure
     * shows a message.
     */
    public void taskInterview(boolean isSuccess, BaseModel bean, NetError error) {
        if (isSuccess) {
            if (bean.getCode() == 1) {
                showToast(context, "简历已发送", 1);
                getP().taskDetail(PreManager.instance(context).getUserId(), "", taskId);
            } else {
                showToast(context, bean.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 1);
        }
    }

    /**
     * Reloads the task whatever the outcome, so the bookmark icon and ucId follow the server.
     */
    public void addCollection(boolean isSuccess, BaseModel bean, NetError error) {
        getP().taskDetail(PreManager.instance(context).getUserId(), "", taskId);
    }

    public void delCollection(boolean isSuccess, BaseModel bean, NetError error) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole lifetime of the activity so onEvent can receive events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery and releases the bus's reference to this activity.
        EventBus.getDefault().unregister(this);
    }

    //img标签的src为资源id，按id加载图片
    Html.ImageGetter imgGetterFromProject = new Html.ImageGetter() {

        @Override
        public Drawable getDrawable(String source) {

            int id = Integer.parseInt(source);
            Drawable drawable = getResources().getDrawable(id);
            drawable.setBounds(0, 0, 45, 45);
            return drawable;
        }

    };

}
