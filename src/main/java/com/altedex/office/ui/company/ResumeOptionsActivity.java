/*
 * Shows one applicant's resume for an interview and lets the company reject it or move on to an
 * invitation. initData reads the userId and interviewId extras, sets up the three lists and asks
 * the presenter for the resume. The presenter answers through resumeDetail, which fills the header
 * fields and gives each non-empty list its adapter. The reject button sends a status update whose
 * reply comes back through interviewStatus, while the accept button hands interviewId to
 * InviteInterviewActivity and closes. Leaving by the title back icon or the system back key goes
 * through a dialog that must be confirmed before the screen finishes.
 */
package com.altedex.office.ui.company;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.office.R;
import com.altedex.office.body.TaskStatusBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.mobel.ResumeBean;
import com.altedex.office.present.user.ResumeOptionsPresent;
import com.altedex.office.ui.user.ResumeExperiencesAdapter;
import com.altedex.office.ui.user.ResumeQualificationAdapter;
import com.altedex.office.ui.user.ResumeSchoolAdapter;
import com.altedex.office.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * 简历详情
 */
public class ResumeOptionsActivity extends XActivity<ResumeOptionsPresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_mz)
    TextView tvMz;
    @BindView(R.id.tv_h)
    TextView tvH;
    @BindView(R.id.tv_gender)
    TextView tvGender;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_user_phone)
    TextView tvUserPhone;
    @BindView(R.id.recyclerView_book)
    RecyclerView recyclerViewBook;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_superiority)
    TextView tvSuperiority;
    @BindView(R.id.tv_experience_em)
    TextView tvExperienceEm;
    @BindView(R.id.recyclerViewWorkExperience)
    RecyclerView recyclerViewWorkExperience;
    @BindView(R.id.recyclerViewSchool)
    RecyclerView recyclerViewSchool;
    @BindView(R.id.btn_false)
    Button btnFalse;
    @BindView(R.id.btn_true)
    Button btnTrue;
    @BindView(R.id.tv_cap)
    TextView tv_cap;

    /**
     * Each adapter is created only when its data is non-empty, so an empty section leaves its
     * RecyclerView with no adapter at all.
     */
    ResumeQualificationAdapter qualificationAdapter;
    ResumeExperiencesAdapter experiencesAdapter;
    ResumeSchoolAdapter schoolAdapter;

    /**
     * Holds the resume from the last successful load, and only when that resume had a user name.
     */
    ResumeBean.Resume resume;

    /**
     * Both ids come from Intent extras in initData and are sent as text; a missing extra becomes
     * the string "null" once concatenated with "".
     */
    String userId = "";
    String interviewId = "";

    @Override
    public ResumeOptionsPresent newP() {
        return new ResumeOptionsPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("简历");
        interviewId = getIntent().getStringExtra("interviewId");
        userId = getIntent().getStringExtra("userId");
        // Both decision buttons are shown on every load, before the resume has arrived.
        btnTrue.setVisibility(View.VISIBLE);
        btnFalse.setVisibility(View.VISIBLE);


        // Qualifications scroll sideways as a row, while experiences and schools stack vertically.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewBook.setLayoutManager(linearLayoutManager);

        recyclerViewWorkExperience.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewSchool.setLayoutManager(new LinearLayoutManager(context));

        // The reply arrives asynchronously in resumeDetail.
        getP().resumeDetail("" + userId);

    }


    /**
     * Presenter callback. It acts only when the request succeeded and the server code is 1; any
     * other outcome changes nothing on screen. An empty user name is treated as "no resume filled
     * in": a toast is shown and the layout keeps its placeholder values.
     */
    public void resumeDetail(boolean ok, ResumeBean resumeBean, NetError error) {
        if (ok && resumeBean.getCode() == 1) {
            if (StringUtils.isEmpty(resumeBean.getData().getUserName())) {
                showToast(context, "该人才没有填写简历", 1);
            } else {
                resume = resumeBean.getData();

                ILFactory.getLoader().loadCircle(resumeBean.getData().getResumeImage(), ivUserHead, null);
                tvUserName.setText(resumeBean.getData().getUserName());
                tvAddress.setText(resumeBean.getData().getCity());
                tvMz.setText(resumeBean.getData().getNation());
                // Only "0" maps to unmarried, so any other value, null included, shows married.
                tvH.setText(StringUtils.equals(resumeBean.getData().getMaritalStatus(), "0") ? "未婚" : "已婚");
                // Likewise only "0" gives male; the age follows after two spaces, e.g. "0" and 25
                // give "男  25".
                String genderText = StringUtils.equals(resumeBean.getData().getGender(), "0") ? "男" : "女";
                tvGender.setText(genderText + "  " + resumeBean.getData().getAge());
                // The month count is shown as is, e.g. 18 gives "18个月工作经验".
                tvLevel.setText(resumeBean.getData().getWorkMonth() + "个月工作经验");
                tvUserPhone.setText(resumeBean.getData().getContact());
                tv_cap.setText(resumeBean.getData().getCapName());
                //资质
                if (!StringUtils.isEmpty(resumeBean.getData().getQualification())) {
                    try {
                        List<String> stringList = new ArrayList<>();
                        // The qualification field holds a JSON array of strings, e.g. ["A","B"]
                        // gives two items; if parsing fails the error is only logged and the row
                        // stays without an adapter.
                        JSONArray jsonArray = new JSONArray(resumeBean.getData().getQualification());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            stringList.add((String) jsonArray.get(i));
                        }
                        qualificationAdapter = new ResumeQualificationAdapter(stringList);
                        recyclerViewBook.setAdapter(qualificationAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Lower and upper pay are joined with a dash and a K suffix, e.g. 5 and 8 give
                // "5-8K"; without a lower pay the field stays empty.
                tvSalary.setText(StringUtils.isEmpty(resumeBean.getData().getPayStartPoString()) ? "" : resumeBean.getData().getPayStartPoString() + "-" + resumeBean.getData().getPayEndPoString() + "K");
                tvSuperiority.setText(resumeBean.getData().getAdvantage());

                // Experiences and schools go straight from the response into their adapters,
                // without being copied.
                if (CollectionUtils.isNotEmpty(resumeBean.getData().getExperiences())) {
                    experiencesAdapter = new ResumeExperiencesAdapter(resumeBean.getData().getExperiences());
                    recyclerViewWorkExperience.setAdapter(experiencesAdapter);
                }

                if (CollectionUtils.isNotEmpty(resumeBean.getData().getEducationals())) {
                    schoolAdapter = new ResumeSchoolAdapter(resumeBean.getData().getEducationals());
                    recyclerViewSchool.setAdapter(schoolAdapter);
                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_resume;
    }


    /**
     * The title back icon does not finish directly; it goes through the confirmation dialog, as
     * the back key does.
     */
    @OnClick({R.id.iv_title_back, R.id.btn_false, R.id.btn_true})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                showDialog();
                break;
            case R.id.btn_false:
                // Rejection sends TaskStatusBody(3, 0, 0) for the stored company and this
                // interview; the screen closes only when interviewStatus receives code 1.
                getP().interviewStatus(PreManager.instance(context).getCompanyId(), "" + interviewId, new TaskStatusBody(3, 0, 0));
                break;
            case R.id.btn_true:
                Bundle bundle = new Bundle();
                // Acceptance sends no status here; the interview id travels under the key "id",
                // and finishing removes this screen from the back stack.
                bundle.putString("id", "" + interviewId);
                readyGo(InviteInterviewActivity.class, bundle);
                finish();
                break;
        }
    }

    /**
     * super is not called, so the back key alone never closes the screen.
     */
    @Override
    public void onBackPressed() {
        // 由对话框按钮关闭页面
        showDialog();
    }

    /**
     * The dialog cannot be cancelled, so neither the back key nor an outside tap dismisses it. Its
     * apply button is the only way out, and it both dismisses the dialog and finishes the
     * activity.
     */
    private void showDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_content, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setView(view);
        AlertDialog alertdialog = builder.create();

        alertdialog.setCancelable(false);
        alertdialog.show();
        // The background drawable is applied to the dialog's window after show().
        alertdialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_style);
        //初始化控件
        TextView tvContent = view.findViewById(R.id.tv_content);
        Button btnApply = view.findViewById(R.id.btn_apply);
        tvContent.setText("3天内无任何操作，状态自动修改为不合适");
        btnApply.setOnClickListener(view1 -> {
            alertdialog.dismiss();
            finish();
        });
    }


    /**
     * Reply to the reject request. Code 1 closes the screen; any other code shows the server's
     * message, and a network failure shows a fixed error text.
     */
    public void interviewStatus(boolean ok, BaseModel model, NetError error) {
        if (ok) {
            if (model.getCode() == 1) {
                finish();
            } else {
                showToast(context, model.getMsg(), 1);
            }
        } else {
            showToast(context, "异常", 2);
        }
    }
}
