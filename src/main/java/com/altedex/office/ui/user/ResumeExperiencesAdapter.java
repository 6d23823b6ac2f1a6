/*
 * BaseQuickAdapter inflates item_resume_experience for each row and calls convert with that row's
 * experience. convert fills in the company, a month range, the position joined to the salary
 * status, and the work content.
 */
package com.altedex.office.ui.user;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altedex.office.R;
import com.altedex.office.mobel.ResumeBean;
import com.altedex.office.util.StringUtils;
import com.altedex.office.util.TimeUtils;

import java.util.List;

/**
 * Renders one work experience per row of item_resume_experience.
 */
public class ResumeExperiencesAdapter extends BaseQuickAdapter<ResumeBean.Resume.ExperiencesBean, BaseViewHolder> {

    public ResumeExperiencesAdapter(@Nullable List<ResumeBean.Resume.ExperiencesBean> data) {
        super(R.layout.item_resume_experience, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeBean.Resume.ExperiencesBean item) {
        helper.setText(R.id.tv_company_name, item.getCompanyName());
        // As in ResumeSchoolAdapter, an unset time (0) leaves its side of the range blank.
        String startTime = item.getWorkStartTime() > 0 ? TimeUtils.millis2String(item.getWorkStartTime(), "yyyy.MM") : "";
        String endTime = item.getWorkEndTime() > 0 ? TimeUtils.millis2String(item.getWorkEndTime(), "yyyy.MM") : "";
        // If the start time is unset, the row shows " - " followed by the end month only.
        helper.setText(R.id.tv_time, startTime + " - " + endTime);
        // A null or empty name becomes "", so the row never shows "null". For example, position
        // "Java" with no salary status reads "Java · ".
        String cap = StringUtils.isEmpty(item.getCapName()) ? "" : item.getCapName();
        String salary = StringUtils.isEmpty(item.getSalaryStatus()) ? "" : item.getSalaryStatus();
        helper.setText(R.id.tv_cap, cap + " · " + salary);
        helper.setText(R.id.tv_content, item.getWorkContent());
    }
}
