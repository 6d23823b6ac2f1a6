/*
 * initData sets up the title bar and the three lists, then asks ResumePresent for the current
 * user's resume. The presenter answers through resumeDetail, which fills the header, the
 * qualification tags, salary, advantage, experiences and schools, and keeps the bean in resume.
 * onHiddenChanged asks again each time the tab is shown. The edit button hands whatever resume was
 * last stored to ResumeEditActivity.
 */
package com.altedex.office.ui.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xdroidmvp.net.NetError;

import com.altedex.office.R;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.ResumeBean;
import com.altedex.office.present.user.ResumePresent;
import com.altedex.office.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * The talent's own resume on the home tab of TalentMainActivity. tv_right opens ResumeEditActivity
 * with the loaded resume under "resume", so the three edit steps start filled in.
 */
public class ResumeFragment extends XFragment<ResumePresent> {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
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
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.tv_cap)
    TextView tv_cap;

    /**
     * The last resume that loaded with code 1. It stays null until that first answer, so a click
     * before then puts null under "resume".
     */
    ResumeBean.Resume resume;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_resume;
    }

    @Override
    public ResumePresent newP() {
        return new ResumePresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("我的简历");
        tvRight.setText("编辑");
        // A tab has nothing to go back to.
        ivTitleBack.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        // Horizontal, so the qualification tags form one scrolling row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewBook.setLayoutManager(layoutManager);
        recyclerViewWorkExperience.setLayoutManager(new LinearLayoutManager(context));
        recyclerViewSchool.setLayoutManager(new LinearLayoutManager(context));
        // The request is keyed by the user id stored in PreManager.
        getP().resumeDetail(PreManager.instance(context).getUserId());
    }

    /**
     * TalentMainActivity hides and shows its tabs, so an edit made meanwhile is loaded when the tab
     * shows again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getP().resumeDetail(PreManager.instance(context).getUserId());
        }
    }

    /**
     * Shown as in ResumeActivity; only a successful call with code 1 changes the screen.
     */
    public void resumeDetail(boolean ok, ResumeBean resumeBean, NetError error) {
        // ok is tested first, so resumeBean is read only when the call succeeded.
        if (ok && resumeBean.getCode() == 1) {
            resume = resumeBean.getData();
            ILFactory.getLoader().loadCircle(resume.getResumeImage(), ivUserHead, null);
            tvUserName.setText(resume.getUserName());
            tvAddress.setText(resume.getCity());
            tvMz.setText(resume.getNation());
            // "0" reads unmarried (未婚); any other value, null included, reads married (已婚).
            tvH.setText(StringUtils.equals(resume.getMaritalStatus(), "0") ? "未婚" : "已婚");
            // "0" gives male (男), anything else female (女); the age follows after two spaces, as
            // in "男  25".
            String gender = StringUtils.equals(resume.getGender(), "0") ? "男" : "女";
            tvGender.setText(gender + "  " + resume.getAge());
            // A value of 18 months shows as "18个月工作经验".
            tvLevel.setText(resume.getWorkMonth() + "个月工作经验");
            tvUserPhone.setText(resume.getContact());
            tv_cap.setText(resume.getCapName());
            List<String> list = new ArrayList<>();
            // The qualification field holds a JSON array of names as a string.
            if (!StringUtils.isEmpty(resume.getQualification())) {
                try {
                    JSONArray jsonArray = new JSONArray(resume.getQualification());
                    for (int i = 0; i < jsonArray.length(); i++) {
                        list.add((String) jsonArray.get(i));
                    }
                } catch (JSONException e) {
                    // Malformed JSON fails in the JSONArray constructor, so the list stays empty
                    // and the tag row is cleared.
                    e.printStackTrace();
                }
            }
            // Unlike the one-shot company views, this tab reloads, so empty lists replace the old rows.
            recyclerViewBook.setAdapter(new ResumeQualificationAdapter(list));
            // The range is built only when the start is set. For example, start "5" and end "8"
            // give "5-8K"; the end value is not checked.
            tvSalary.setText(StringUtils.isEmpty(resume.getPayStartPoString()) ? "" : resume.getPayStartPoString() + "-" + resume.getPayEndPoString() + "K");
            tvSuperiority.setText(resume.getAdvantage());
            // A null or empty list becomes a new empty list, so the rows from the previous load
            // are cleared.
            recyclerViewWorkExperience.setAdapter(new ResumeExperiencesAdapter(CollectionUtils.isNotEmpty(resume.getExperiences())
                    ? resume.getExperiences() : new ArrayList<>()));
            recyclerViewSchool.setAdapter(new ResumeSchoolAdapter(CollectionUtils.isNotEmpty(resume.getEducationals())
                    ? resume.getEducationals() : new ArrayList<>()));
        }
    }

    @OnClick(R.id.tv_right)
    public void onViewClicked(View view) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("resume", resume);
        readyGo(ResumeEditActivity.class, bundle);
    }
}
