/*
 * Shows one applicant's resume and lets the viewer either reject the interview or move on to
 * inviting the applicant. initData works out interviewId and userId, preferring a serialized
 * interview bean under "bean" and falling back to the "interviewId" and "userId" string extras,
 * then prepares the three lists and asks the presenter for the resume of userId. resumeDetail
 * takes the outcome of that request and fills the header, salary, advantage, qualification, work
 * and school views. interviewStatus takes the outcome of the reject request. Both buttons send the
 * interviewId set in initData, so initData must run before any click.
 */
package com.altedex.office.ui.user;

import android.os.Bundle;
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
import com.altedex.office.mobel.TaskDetailBean;
import com.altedex.office.present.user.ResumeInfoPresent;
import com.altedex.office.ui.company.InviteInterviewActivity;
import com.altedex.office.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.json.JSONArray;
import org.json.JSONException;

public class ResumeActivity extends XActivity<ResumeInfoPresent> {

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
     * Each adapter is created only when resumeDetail has data for its list; until then the
     * matching RecyclerView has no adapter.
     */
    ResumeQualificationAdapter qualificationAdapter;
    ResumeExperiencesAdapter experiencesAdapter;
    ResumeSchoolAdapter schoolAdapter;


    TaskDetailBean.TaskDetail.InterviewsBean interviewsBean;
    /**
     * Both ids are kept as strings whatever their type in the bean, since they are passed on as
     * text to the presenter and the invite screen.
     */
    String userId="";
    String interviewId="";
    /**
     * Holds the loaded resume only once it has a user name; it stays null when the resume is
     * empty.
     */
    ResumeBean.Resume resume;


    @Override
    public int getLayoutId() {
        return R.layout.layout_resume;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("简历");

         interviewsBean=(TaskDetailBean.TaskDetail.InterviewsBean) getIntent().getSerializableExtra("bean");

         if (interviewsBean==null){
             interviewId=getIntent().getStringExtra("interviewId");
             userId=getIntent().getStringExtra("userId");
         }else {
             // Concatenating with "" turns the bean's ids into text, e.g. an id of 42 becomes
             // "42".
             interviewId=""+interviewsBean.getInterviewId();
             userId=""+interviewsBean.getUserId();
         }

        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Qualifications scroll sideways; work and school entries stack vertically under the
        // default orientation.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewBook.setLayoutManager(layoutManager);
        recyclerViewWorkExperience.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewSchool.setLayoutManager(new LinearLayoutManager(context));
        getP().resumeDetail(""+userId);
    }

    @Override
    public ResumeInfoPresent newP() {
        return new ResumeInfoPresent();
    }

    public void resumeDetail(boolean ok, ResumeBean resumeBean, NetError error) {
        // Nothing is shown when the request failed or the code is not 1; the screen keeps its
        // empty layout.
        if (ok && resumeBean.getCode() == 1) {
            // An empty user name means no resume has been filled in: its owner is sent to the edit
            // screen, and anyone else gets a toast and the screen closes.
            if (StringUtils.isEmpty(resumeBean.getData().getUserName())){
                if (StringUtils.equals(resumeBean.getData().getUserId(),PreManager.instance(context).getUserId())){
                    readyGo(ResumeEditActivity.class);
                }else {
                    showToast(context,"简历不存在",1);
                    finish();
                }
            }else {
                resume=resumeBean.getData();
                ILFactory.getLoader().loadCircle(resumeBean.getData().getResumeImage(), ivUserHead, null);
                tvUserName.setText(resumeBean.getData().getUserName());
                tvAddress.setText(resumeBean.getData().getCity());
                tvMz.setText(resumeBean.getData().getNation());
                // A marital status of "0" shows the unmarried label and any other value the
                // married one; gender works the same way, with "0" giving the male label.
                tvH.setText(StringUtils.equals(resumeBean.getData().getMaritalStatus(), "0") ? "未婚" : "已婚");
                String gender = StringUtils.equals(resumeBean.getData().getGender(), "0") ? "男" : "女";
                tvGender.setText(gender + "  " + resumeBean.getData().getAge());
                // workMonth is a month count, so 18 shows as 18 followed by the
                // months-of-experience label.
                tvLevel.setText(resumeBean.getData().getWorkMonth() + "个月工作经验");
                tvUserPhone.setText(resumeBean.getData().getContact());
                tv_cap.setText(resumeBean.getData().getCapName());
                // The qualification field holds a JSON array of strings, so ["A","B"] becomes a
                // two-item list. If the text is not valid JSON, the exception is caught and this
                // list gets no adapter.
                if (!StringUtils.isEmpty(resumeBean.getData().getQualification())){
                    try {
                        List<String> list=new ArrayList<>();
                        JSONArray jsonArray=new JSONArray(resumeBean.getData().getQualification());
                        for (int i=0;i<jsonArray.length();i++){
                            list.add((String)jsonArray.get(i));
                        }
                        qualificationAdapter=new ResumeQualificationAdapter(list);
                        recyclerViewBook.setAdapter(qualificationAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }

                // Start and end pay are shown as a range, so "5" and "8" display as "5-8K"; without a
                // start pay the field stays empty.
                tvSalary.setText(StringUtils.isEmpty(resumeBean.getData().getPayStartPoString()) ? "" : resumeBean.getData().getPayStartPoString() + "-" + resumeBean.getData().getPayEndPoString() + "K");
                tvSuperiority.setText(resumeBean.getData().getAdvantage());
                // CollectionUtils.isNotEmpty is false for both null and empty lists, so either one
                // leaves that RecyclerView without an adapter.
                if (CollectionUtils.isNotEmpty(resumeBean.getData().getExperiences())){
                    experiencesAdapter=new ResumeExperiencesAdapter(resumeBean.getData().getExperiences());
                    recyclerViewWorkExperience.setAdapter(experiencesAdapter);
                }
                if (CollectionUtils.isNotEmpty(resumeBean.getData().getEducationals())){
                    schoolAdapter=new ResumeSchoolAdapter(resumeBean.getData().getEducationals());
                    recyclerViewSchool.setAdapter(schoolAdapter);
                }


            }


        }
    }



    @OnClick({R.id.btn_false, R.id.btn_true, R.id.iv_title_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_false:
                // Rejecting sends status 3 with both numbers zero for the current company and
                // interview; the screen stays open until interviewStatus reports code 1.
                getP().interviewStatus(PreManager.instance(context).getCompanyId(), ""+interviewId, new TaskStatusBody(3, 0.0, 0.0));
                break;
            case R.id.btn_true:
                Bundle bundle=new Bundle();
                // The interview id is handed on under the key "id".
                bundle.putString("id",""+interviewId);
                readyGo(InviteInterviewActivity.class,bundle);
                break;
            case R.id.iv_title_back:
                finish();
                break;
        }
    }

    /**
     * On code 1 the screen closes. Any other code shows the server's message, and a failed request
     * shows a generic error toast; both leave the screen open.
     */
    public void interviewStatus(boolean ok, BaseModel baseModel, NetError error) {
        if (ok) {
            if (baseModel.getCode() == 1) {
                finish();
            }else {
               showToast(context,baseModel.getMsg(),1);
            }
        }else {
            showToast(context,"异常",2);
        }


    }
}
