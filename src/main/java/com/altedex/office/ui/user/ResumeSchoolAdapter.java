/*
 * Fills one item_resume_school row per education entry: the school name, a "yyyy.MM - yyyy.MM"
 * period and an "education · major" line. BaseQuickAdapter calls convert with each bound row's
 * holder and its list item.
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

public class ResumeSchoolAdapter extends BaseQuickAdapter<ResumeBean.Resume.EducationalsBean, BaseViewHolder> {


    public ResumeSchoolAdapter(@Nullable List<ResumeBean.Resume.EducationalsBean> data) {
        super(R.layout.item_resume_school, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, ResumeBean.Resume.EducationalsBean item) {
        helper.setText(R.id.tv_schoolName, item.getSchoolName());
        String startTime = "";
        String endTime = "";
        // A time of zero or below counts as unset and leaves that side blank, so a start-only
        // entry shows as "2019.09 - ".
        if (item.getStartTime() > 0) {
            startTime = TimeUtils.millis2String(item.getStartTime(),"yyyy.MM");
        }
        if (item.getEndTime() > 0 ) {
            endTime = TimeUtils.millis2String(item.getEndTime(),"yyyy.MM");
        }
        String time = startTime +  " - " + endTime;
        helper.setText(R.id.tv_time, time);
        String education = "";
        if (!StringUtils.isEmpty(item.getEducation())) {
            education = item.getEducation();
        }
        String major = "";
        if (!StringUtils.isEmpty(item.getMajor())) {
            major = item.getMajor();
        }
        // Null or empty parts become blank but the separator stays, so a missing major gives
        // "Bachelor · ".
        String str = education + " · " + major ;
        helper.setText(R.id.tv_specialty, str);
    }
}
