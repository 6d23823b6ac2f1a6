/*
 * Shows one task's details and, when the task belongs to the logged-in company, lets that company
 * manage its applicants and end the task. initData asks the presenter for the task, and taskDetail
 * fills the screen from the result and then requests the company, which companyDetail uses for the
 * header, picture or video. A TaskOptionsEvent from EventBus opens a status menu, then a confirm
 * dialog, then a request whose reply in interviewStatus reloads the task. taskId, companyId,
 * datas, taskStatus and isAddMoney are shared between these steps, and the EventBus registration
 * made in onCreate is undone in onDestroy.
 */
package com.altedex.office.ui.company;

import android.app.AlertDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.altedex.office.R;
import com.altedex.office.body.TaskStatusBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.event.TaskOptionsEvent;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.CompanyBean;
import com.altedex.office.mobel.TaskInfoBean;
import com.altedex.office.present.company.TaskInfoPresent;
import com.altedex.office.util.StringUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The public methods taking (ok, bean, netError) receive the results of the matching getP()
 * requests and always run their UI updates from those results.
 */
public class TaskInfoActivity extends XActivity<TaskInfoPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_moeny)
    TextView tvMoeny;
    @BindView(R.id.tv_industry)
    TextView tvIndustry;
    @BindView(R.id.tv_info)
    TextView tv_info;
    @BindView(R.id.tv_contactName)
    TextView tvContactName;
    @BindView(R.id.tv_contactPhone)
    TextView tvContactPhone;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.iv_companyPic)
    ImageView ivCompanyPic;
    @BindView(R.id.iv_companyHead)
    ImageView iv_companyHead;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_right)
    ImageView ivRight;
    @BindView(R.id.recycler_interviews)
    RecyclerView recyclerInterviews;
    @BindView(R.id.ll_interviews)
    LinearLayout llInterviews;
    @BindView(R.id.btn_close)
    Button btnClose;
    @BindView(R.id.card_pic)
    CardView card_pic;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_player)
    ImageView iv_player;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_all)
    TextView tv_all;

    /**
     * Both adapters are rebuilt on every successful task load rather than updated in place.
     */
    TaskInfoWalfareAdapter walfareAdapter;
    TaskInfoInterviewsAdapter infoInterviewsAdapter;
    private String taskId = ""; //任务id
    /**
     * Holds the task's numeric flag as a string, so contentDialog compares it with "1".
     */
    private String isAddMoney; //是否提成
    /**
     * "0.##" drops trailing zeros and keeps at most two decimals, e.g. 200.0 shows as "200" and
     * 12.5 as "12.5".
     */
    DecimalFormat format = new DecimalFormat("0.##");
    /**
     * Recomputed on each load; true once any interview has interStatus 1.
     */
    private boolean isInterviewIng = false;   //是否有面试中
    /**
     * Becomes true when any interview's userId matches the logged-in user id, and is handed to the
     * interviews adapter.
     */
    private boolean isMeInterviewIng = false;   //是否有我的面试中
    /**
     * 1 lets the close button work and 2 means ended; onEvent refuses status changes while it is
     * 2.
     */
    int taskStatus;
    /**
     * event.getIndex() in onEvent is read as a position in this list, so it must match the list
     * the interviews adapter was built with.
     */
    List<TaskInfoBean.TaskInfo.InterviewsBean> datas = new ArrayList<>();
    /**
     * Filled from the loaded task; it stays "" until taskDetail succeeds, so view1 opens the
     * company page with an empty id if tapped earlier.
     */
    String companyId = "";
    /**
     * Reused for every navigation's extras; each use creates a fresh Bundle before filling it.
     */
    Bundle bundle;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("任务详情");

        // The task id comes only from the "taskId" intent extra and is reused by every later
        // reload and by taskFinish.
        taskId = getIntent().getStringExtra("taskId");

        getP().taskDetail(PreManager.instance(context).getUserId(), PreManager.instance(context).getCompanyId(), taskId);

    }

    @Override
    protected void onRestart() {
        // Reloading on restart refreshes the interviews after returning from screens such as
        // InviteInterviewActivity or VideoActivity.
        super.onRestart();
        //更新 面试表
        getP().taskDetail(PreManager.instance(context).getUserId(), PreManager.instance(context).getCompanyId(), taskId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_task_info;
    }

    @Override
    public TaskInfoPresent newP() {
        return new TaskInfoPresent();
    }


    public void taskDetail(boolean ok, TaskInfoBean bean, NetError netError) {
        // Any failure, or a reply code other than 1, shows a toast and closes the screen, because
        // nothing below can be filled without data.
        if (ok && bean.getCode() == 1) {
            // The numeric company id is turned into a string so it can go to the company request,
            // the ownership check and the company page extra.
            companyId = bean.getData().getCompanyId() + "";
            getP().companyDetail(companyId);

            tvPost.setText(bean.getData().getCapName());
            tvNum.setText(bean.getData().getCapCount() + "人");
            String gender = "";
            String age = "";
            String experience = "";
            // Gender code 1 maps to male, 2 to female, and any other value to "no limit".
            if (bean.getData().getGander() == 1) {
                gender = "男";
            } else if (bean.getData().getGander() == 2) {
                gender = "女";
            } else {
                gender = "性别不限";
            }

            tvContent.setText(bean.getData().getTcContent());
            // tv_all is made visible before showOrHideContent gets the 3-line limit and the expand
            // label.
            tv_all.setVisibility(View.VISIBLE);
            StringUtils.showOrHideContent(tvContent, tv_all, 3, "展开");
            // Each load shows the content collapsed, so the toggle starts from collapsed too.
            isAll = false;
            tv_all.setOnClickListener(v -> {
                if (isAll == false) {
                    // Expanding raises the height cap to the screen height instead of lifting the
                    // line limit; collapsing goes back to 3 lines.
                    tvContent.setMaxHeight(getResources().getDisplayMetrics().heightPixels);
                    tv_all.setText("收起");
                    isAll = true;
                } else {
                    tvContent.setMaxLines(3);
                    tv_all.setText("展开");
                    isAll = false;
                }
            });

            // Stored for contentDialog, which shows the commission notice when this is "1".
            isAddMoney = bean.getData().getIsAddMoney() + "";
            tvContactName.setText(bean.getData().getContactName());
            tvContactPhone.setText(bean.getData().getContactPhone());
            // The "other" label is always shown, with the note appended only when it is non-empty.
            if (StringUtils.isEmpty(bean.getData().getTcNote())) {
                tvOther.setText("其他：");
            } else {
                tvOther.setText("其他：" + bean.getData().getTcNote());
            }


            // Task type 1 shows a monthly range in K with both ends cut to whole numbers, e.g. 8.5
            // and 12.0 give "8 - 12K"; other types show a day rate.
            if (bean.getData().getTaskType() == 1) {
                tvMoeny.setText((int) bean.getData().getPayStartPoint() + " - " + (int) bean.getData().getPayEndPoint() + "K");

                // The server's "不限" for age or experience becomes a full "no limit" phrase; other
                // values get a unit suffix, e.g. "3" becomes "3年".
                if (StringUtils.equals(bean.getData().getAge(), "不限")) {
                    age = "年龄不限";
                } else {
                    age = bean.getData().getAge() + "岁";
                }

                if (StringUtils.equals(bean.getData().getExperience(), "不限")) {
                    experience = "工作经验不限";
                } else {
                    experience = bean.getData().getExperience() + "年";
                }
                // Each img src carries a drawable resource id as a decimal string.
                // imgGetterFromProject parses it back, so every img tag placed here must use an
                // R.drawable id. The server's texts are escaped so they show as plain text.
                tv_info.setText(Html.fromHtml("<img src=\"" + R.drawable.ic_position
                        + "\"/>" + "&nbsp;" + TextUtils.htmlEncode(bean.getData().getWorkplace() + "") + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                        "<img src=\"" + R.drawable.ic_worker + "\"/>" + "&nbsp;" + gender + "&nbsp;-&nbsp;" + TextUtils.htmlEncode(age) + "&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" +
                        "<img src=\"" + R.drawable.ic_expicen + "\"/>" + "&nbsp;" + TextUtils.htmlEncode(experience), imgGetterFromProject, null));
            } else {
                // Day-rate tasks use the shared format, e.g. 150.0 gives "150/天", and their info
                // line shows only the workplace.
                tvMoeny.setText(format.format(bean.getData().getPayPoint()) + "/天");
                tv_info.setText(Html.fromHtml("<img src=\"" + R.drawable.ic_position + "\"/>" + "&nbsp;" + TextUtils.htmlEncode(bean.getData().getWorkplace() + ""), imgGetterFromProject, null));
            }

            // Only the task's own company sees the interview list and the close button, judged by
            // comparing the task's company id with the stored one.
            if (StringUtils.equals(bean.getData().getCompanyId() + "", PreManager.instance(context).getCompanyId())) {
                llInterviews.setVisibility(View.VISIBLE);
                btnClose.setVisibility(View.VISIBLE);

                // With no interviews the old adapter and datas are left as they were.
                if (CollectionUtils.isNotEmpty(bean.getData().getInterviews())) {

                    datas = bean.getData().getInterviews();
                    // Cleared before the loop so a reload reflects only the current interviews.
                    isInterviewIng = false;

                    for (int i = 0; i < datas.size(); i++) {

                        if (datas.get(i).getInterStatus() == 1) {
                            isInterviewIng = true;
                        }

                        // Reads the same list as datas, so index i refers to the same interview.
                        if (StringUtils.equals(PreManager.instance(context).getUserId(),
                                bean.getData().getInterviews().get(i).getUserId() + "")) {
                            isMeInterviewIng = true;
                        }
                    }


                    recyclerInterviews.setLayoutManager(new LinearLayoutManager(context));
                    infoInterviewsAdapter = new TaskInfoInterviewsAdapter(context, datas, isMeInterviewIng, bean.getData().getCompanyId() + "");
                    recyclerInterviews.setAdapter(infoInterviewsAdapter);
                }
            }


            // Welfare and qualification tags are parsed from JSON array strings and joined into
            // one horizontal list, welfare first; a parse error keeps the tags added before it and
            // skips the rest of that array.
            List<String> list = new ArrayList<>();
            if (!StringUtils.isEmpty(bean.getData().getWelfare())) {
                try {
                    JSONArray jsonArray = new JSONArray(bean.getData().getWelfare());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add((String) jsonArray.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if (!StringUtils.isEmpty(bean.getData().getQualification())) {
                try {
                    JSONArray jsonArray = new JSONArray(bean.getData().getQualification());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add((String) jsonArray.get(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }


            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(manager);
            walfareAdapter = new TaskInfoWalfareAdapter(list);
            recyclerView.setAdapter(walfareAdapter);


            // The button works only while status is 1; only status 2 changes its label, so other
            // statuses show "end this task" on a disabled button.
            btnClose.setEnabled(bean.getData().getTaskStatus() == 1);
            taskStatus = bean.getData().getTaskStatus();
            if (bean.getData().getTaskStatus() == 2) {
                btnClose.setText("任务已结束");
            } else {
                btnClose.setText("结束该任务");
            }

        } else {
            showToast(context, "任务不存在", 1);
            finish();
        }
    }

    /**
     * Only a successful reply with non-null data changes the header; any other reply leaves it as
     * it was.
     */
    public void companyDetail(boolean ok, CompanyBean bean, NetError netError) {
        if (ok && bean.getCode() == 1) {
            if (bean.getData() != null) {
                ILFactory.getLoader().loadNet(iv_companyHead, bean.getData().getHeadImage(), null);
                tvCompanyName.setText(bean.getData().getName());
                tvIndustry.setText(bean.getData().getIndustry());
                // The media card is hidden only when the video flag is 0 and the images string is
                // empty.
                if (bean.getData().getIsHaveVideo() == 0 && StringUtils.isEmpty(bean.getData().getImages())) {
                    card_pic.setVisibility(View.GONE);
                } else {
                    card_pic.setVisibility(View.VISIBLE);

                    // A video wins over pictures: when the videos JSON yields at least one URL,
                    // the first one is used and the image branch below is skipped.
                    boolean isLoadVideo = false;
                    if (!StringUtils.isEmpty(bean.getData().getVideos())) {
                        try {
                            JSONArray jsonArray = new JSONArray(bean.getData().getVideos());
                            List<String> videoUrls = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                videoUrls.add(jsonArray.get(i).toString());
                            }

                            if (CollectionUtils.isNotEmpty(videoUrls)) {
                                isLoadVideo = true;
                                iv_player.setVisibility(View.VISIBLE);
                                // Glide's frame option takes microseconds, so 1000L shows the
                                // frame at one millisecond as the video's thumbnail.
                                Glide.with(context).setDefaultRequestOptions(new RequestOptions()
                                        .frame(1000L).centerCrop()).load(videoUrls.get(0)).into(ivCompanyPic);
                                // The player icon opens VideoActivity with the first video URL
                                // under "url".
                                iv_player.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        //设置视频
                                        bundle = new Bundle();
                                        bundle.putString("url", videoUrls.get(0));
                                        readyGo(VideoActivity.class, bundle);
                                    }
                                });

                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // With no usable video the first image from the images JSON array is shown and
                    // the play icon is hidden.
                    if (!isLoadVideo) {
                        try {
                            JSONArray jsonArray = new JSONArray(bean.getData().getImages());
                            List<String> imgs = new ArrayList<>();
                            for (int i = 0; i < jsonArray.length(); i++) {
                                imgs.add(jsonArray.get(i).toString());
                            }

                            iv_player.setVisibility(View.GONE);
                            ILFactory.getLoader().loadNet(ivCompanyPic, imgs.get(0), null);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }


                // The VIP badge shows only for isVip 1.
                if (bean.getData().getIsVip() == 1) {
                    ivVip.setVisibility(View.VISIBLE);
                } else {
                    ivVip.setVisibility(View.GONE);
                }
            }

        }
    }

    /**
     * Tracks whether tvContent is expanded for the tv_all toggle; taskDetail sets it back to false
     * on each load.
     */
    boolean isAll = false;

    /**
     * Turns each img src built in taskDetail back into a drawable resource id and sizes it to 45
     * by 45 pixels, so the icons sit inline with the text.
     */
    Html.ImageGetter imgGetterFromProject = new Html.ImageGetter() {
        @Override
        public Drawable getDrawable(String url) {
            int id = Integer.parseInt(url);
            Drawable drawable = getResources().getDrawable(id);
            drawable.setBounds(0, 0, 45, 45);
            return drawable;
        }
    };


    @Subscribe
    public void onEvent(TaskOptionsEvent event) {
        // Only non-zero event types act here; they look up the interview at event.getIndex() in
        // datas.
        if (event.getType() == 0) {
            StringUtils.equals(PreManager.instance(context).getCompanyId(), companyId);
        } else {
            //点击操作

            //修改状态
            if (taskStatus == 2) {
                showToast(context, "此任务已结束", 1);
            } else {
                showBottomSheetList("" + datas.get(event.getIndex()).getInterviewId(), datas.get(event.getIndex()).getInterStatus(),
                        datas.get(event.getIndex()).getUserName(), datas.get(event.getIndex()).getInterType());
            }
        }
    }

    /**
     * Builds menu items from the current status: 0 gives invite and reject, 1 gives suitable,
     * unsuitable and no-show, 2 gives hired and unsuitable, and any other status gives an empty
     * menu.
     */
    private void showBottomSheetList(String interviewId, int interviewStatus, String userName, int interType) {

        List<String> items = new ArrayList<>();
        if (interviewStatus == 1) {
            //合适不合适 未面试
            items.add("合适");
            items.add("不合适");
            items.add("未面试");
        } else if (interviewStatus == 2) {
            items.add("已入职");
            items.add("不合适");
        } else if (interviewStatus == 0) {
            items.add("邀面试");
            items.add("不合适");
        }


        QMUIBottomSheet.BottomListSheetBuilder builder = new QMUIBottomSheet.BottomListSheetBuilder(context);
        builder.setGravityCenter(true)
                .setTitle("修改应聘状态")
                .setAddCancelBtn(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    // Choices are matched by their label text, so these strings must stay
                    // identical to the ones added above; they map to status codes 2 suitable, 3
                    // unsuitable, 5 no-show and 4 hired.
                    if (StringUtils.equals(items.get(position), "合适")) {
                        //弹框
                        optionsDialog(2, interviewId, userName, interType);

                    } else if (StringUtils.equals(items.get(position), "不合适")) {
                        optionsDialog(3, interviewId, userName, interType);
                    } else if (StringUtils.equals(items.get(position), "未面试")) {
                        optionsDialog(5, interviewId, userName, interType);
                    } else if (StringUtils.equals(items.get(position), "已入职")) {
                        optionsDialog(4, interviewId, userName, interType);
                    } else if (StringUtils.equals(items.get(position), "邀面试")) {
                        // Inviting skips the confirm dialog and opens InviteInterviewActivity with
                        // the interview id under "id".
                        bundle = new Bundle();
                        bundle.putString("id", interviewId + "");
                        readyGo(InviteInterviewActivity.class, bundle);
                    }
                    // The sheet closes after any choice, including the invite choice that leaves
                    // the screen.
                    dialog.dismiss();
                });

        for (String item : items) {
            builder.addItem(item);
        }
        builder.build().show();
    }

    /**
     * Confirms one status change for the named applicant; only the apply button sends it, and the
     * reply comes back through interviewStatus.
     */
    private void optionsDialog(int interviewStatus, String interviewId, String userName, int interType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_task_option, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        // Not cancelable, so the dialog closes only through its own buttons.
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        TextView tv_user = view.findViewById(R.id.tv_user);
        TextView tv_content = view.findViewById(R.id.tv_content);
        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_apply = view.findViewById(R.id.btn_apply);

        tv_user.setText(userName);
        // The content line echoes the chosen status code, using the same code-to-label mapping as
        // the menu.
        if (interviewStatus == 2) {
            tv_content.setText("面试合适");
        } else if (interviewStatus == 3) {
            tv_content.setText("不合适");
        } else if (interviewStatus == 5) {
            tv_content.setText("未面试");
        } else if (interviewStatus == 4) {
            tv_content.setText("已入职");
        }

        btn_apply.setOnClickListener(v -> {
            //修改状态
            getP().interviewStatus(PreManager.instance(context).getCompanyId(), interviewId,
                    new TaskStatusBody(interviewStatus, 0.0, 0.0));

            dialog.dismiss();
            //要弹框
            if (interviewStatus == 2) {
                contentDialog(interviewStatus, interType);
            }
        });

        btn_cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * Shows the company notice after marking an applicant suitable; its text is filled only for
     * status 2, the only value optionsDialog passes.
     */
    private void contentDialog(int interviewStatus, int interType) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_content, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        TextView tv_title = view.findViewById(R.id.tv_title);
        TextView tv_content = view.findViewById(R.id.tv_content);
        Button btn_apply = view.findViewById(R.id.btn_apply);

        if (interviewStatus == 2) {
            tv_title.setText("企业须知");
            tv_title.setTextColor(getResources().getColor(R.color.colorTxtRed));
            // The commission notice applies when the task pays a commission (isAddMoney "1") or
            // the interview's type is 2; otherwise the plain 15-day notice is shown.
            if (StringUtils.equals(isAddMoney, "1") || interType == 2) {
                tv_content.setText("介绍人介绍的有佣金的人才，合适后15天内未有任何操作，自动默认为已入职，并发送佣金至介绍人账户");
            } else {
                tv_content.setText("人才面试合适，十五天内未有任何操作，自动默认已入职");
            }
        }


        btn_apply.setOnClickListener(v -> dialog.dismiss());
    }

    public void interviewStatus(boolean ok, BaseModel bean, NetError netError) {
        if (ok) {
            // Code 1 reloads the whole task so the interview list and its statuses come from the
            // server again; other codes show the server's message.
            if (bean.getCode() == 1) {
                //更新 面试table
                getP().taskDetail(PreManager.instance(context).getUserId(), PreManager.instance(context).getCompanyId(), taskId);
            } else {
                showToast(context, bean.getMsg(), 1);
            }
        } else {
            // A failed request shows a generic error toast and does not reload.
            showToast(context, "异常", 2);
        }
    }

    /**
     * Routes the bound clicks; view1 opens the company page using companyId.
     */
    @OnClick({R.id.iv_title_back, R.id.view1, R.id.iv_right, R.id.btn_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.view1:
                bundle = new Bundle();
                bundle.putString("id", companyId);
                readyGo(CompanyInfoActivity.class, bundle);
                break;
            case R.id.iv_right:

                break;
            case R.id.btn_close:
                closeTaskDialog();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration pairs with the unregister in onDestroy, so events reach this screen only
        // while it exists.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Asks for confirmation before ending the task; the cancel button only closes the dialog.
     */
    private void closeTaskDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_close_task, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.setCancelable(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);

        Button btn_cancel = view.findViewById(R.id.btn_cancel);
        Button btn_apply = view.findViewById(R.id.btn_apply);

        btn_apply.setOnClickListener(v -> {
            //结束任务
            showSweetDialog(context);
            getP().taskFinish(PreManager.instance(context).getCompanyId(), taskId);//公司id 任务id
            dialog.dismiss();

        });

        btn_cancel.setOnClickListener(v -> dialog.dismiss());
    }

    /**
     * On success the button and taskStatus are updated in place without reloading the task.
     */
    public void taskFinish(boolean ok, BaseModel bean, NetError netError) {
        if (ok) {
            if (bean.getCode() == 1) {
                // Here the first argument to hideSweetDialog is 0 on success and 1 on failure,
                // with the text to show.
                hideSweetDialog(0, "已结束");
                // Setting 2 makes onEvent refuse further interview status changes for the rest of
                // this screen's life.
                taskStatus = 2;
                btnClose.setEnabled(false);
                btnClose.setText("任务已结束");
            } else {
                hideSweetDialog(1, bean.getMsg());
            }
        } else {
            // A network failure hides the progress dialog with an empty message.
            hideSweetDialog(1, "");
        }
    }


}
