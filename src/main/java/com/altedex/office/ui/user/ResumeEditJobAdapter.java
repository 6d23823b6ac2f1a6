/*
 * Draws each work experience as a row of editable fields and sends edits back in two ways. Typed
 * company name, salary and position text is written directly into ResumeEditJobActivity's static
 * list. Clicks on remove, start time, end time and content are posted on EventBus as
 * ResumeEditJobEvent with types 0 to 3, for the activity to handle. Rows are located by adapter
 * position when the event happens, so the list this adapter shows must be that same static list.
 */
package com.altedex.office.ui.user;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;
import com.altedex.office.body.ResumeEditBody;
import com.altedex.office.event.ResumeEditJobEvent;
import com.altedex.office.util.ITextWatcher;
import com.altedex.office.util.TimeUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ResumeEditJobAdapter extends BaseQuickAdapter<ResumeEditBody.UserExperiencesBean, BaseViewHolder> {


    /**
     * data is the list to show; the activity passes its static experiencesBeanList, which the
     * watchers below also index by position.
     */
    public ResumeEditJobAdapter(@Nullable List<ResumeEditBody.UserExperiencesBean> data) {
        super(R.layout.item_resume_edit_job, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ResumeEditBody.UserExperiencesBean item) {
        helper.setText(R.id.edit_name, item.getCompanyName());
        // A value of zero or less means unset and shows empty; otherwise the millis are formatted
        // as yyyy.MM, a four-digit year, a dot and a two-digit month.
        String startTime = item.getWorkStartTime() > 0 ? TimeUtils.millis2String(item.getWorkStartTime(), "yyyy.MM") : "";
        String endTime = item.getWorkEndTime() > 0 ? TimeUtils.millis2String(item.getWorkEndTime(), "yyyy.MM") : "";
        helper.setText(R.id.edit_startTime, startTime);
        helper.setText(R.id.edit_endTime, endTime);
        // Salary and position are shown from the item here, and the watchers below copy any typing
        // back into the list.
        helper.setText(R.id.edit_money, item.getSalaryStatus());
        helper.setText(R.id.edit_cap, item.getCapName());
        helper.setText(R.id.edit_content, item.getWorkContent());


        ImageView ivRemove = helper.getView(R.id.iv_remove);
        TextInputEditText editName = helper.getView(R.id.edit_name);
        TextInputEditText editContent = helper.getView(R.id.edit_content);
        TextInputEditText editStartTime = helper.getView(R.id.edit_startTime);
        TextInputEditText editEndTime = helper.getView(R.id.edit_endTime);
        TextInputEditText editMoney = helper.getView(R.id.edit_money);
        TextInputEditText editCap = helper.getView(R.id.edit_cap);


        // The watchers are added once per row view, on its first bind, after its text is filled.
        // The row is found by adapter position at the moment of typing, not by the bound item, so
        // they serve whatever item the view is bound to later and follow the row after removals.
        if (helper.itemView.getTag() == null) {
            // The tag only marks that this row view already has watchers; its value is never read.
            helper.itemView.setTag(helper);
            editName.addTextChangedListener(new ITextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    ResumeEditJobActivity.experiencesBeanList.get(helper.getAdapterPosition()).setCompanyName(s.toString());
                }
            });
            editMoney.addTextChangedListener(new ITextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    ResumeEditJobActivity.experiencesBeanList.get(helper.getAdapterPosition()).setSalaryStatus(s.toString());
                }
            });
            editCap.addTextChangedListener(new ITextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    super.onTextChanged(s, start, before, count);
                    ResumeEditJobActivity.experiencesBeanList.get(helper.getAdapterPosition()).setCapName(s.toString());
                }
            });
        }

        // These listeners are replaced on every bind; the second number is the type that the
        // activity's onEvent switches on: 0 remove, 1 start month, 2 end month, 3 content.
        ivRemove.setOnClickListener(v -> EventBus.getDefault().post(new ResumeEditJobEvent(helper.getAdapterPosition(), 0)));
        editStartTime.setOnClickListener(v -> EventBus.getDefault().post(new ResumeEditJobEvent(helper.getAdapterPosition(), 1)));
        editEndTime.setOnClickListener(v -> EventBus.getDefault().post(new ResumeEditJobEvent(helper.getAdapterPosition(), 2)));
        editContent.setOnClickListener(v -> EventBus.getDefault().post(new ResumeEditJobEvent(helper.getAdapterPosition(), 3)));

    }

}
