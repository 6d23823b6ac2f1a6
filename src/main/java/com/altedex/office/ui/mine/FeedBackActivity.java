/*
 * Collects feedback text and an optional contact, then sends them through FeedBackPresent along
 * with the stored user and company ids. The presenter answers in feedback, which closes the screen
 * only on code 1. Blank content is caught locally with a toast before any request is made.
 */
package com.altedex.office.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;
import cn.droidlover.xdroidmvp.net.NetError;

import com.google.android.material.textfield.TextInputEditText;
import com.altedex.office.R;
import com.altedex.office.body.FeeedBackBody;
import com.altedex.office.data.PreManager;
import com.altedex.office.mobel.BaseModel;
import com.altedex.office.present.mine.FeedBackPresent;
import com.altedex.office.util.StringUtils;

/**
 * Feedback form: a required text and an optional contact. The screen closes once it is sent.
 */
public class FeedBackActivity extends XActivity<FeedBackPresent> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_content)
    TextInputEditText editContent;
    @BindView(R.id.edit_contact)
    TextInputEditText editContact;

    @Override
    public int getLayoutId() {
        return R.layout.layout_feedback;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("意见反馈");
    }

    @Override
    public FeedBackPresent newP() {
        return new FeedBackPresent();
    }

    @OnClick({R.id.iv_title_back, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.btn_commit:
                // trim() makes whitespace-only input such as "   " count as empty. The text
                // actually sent is untrimmed, and the body's middle field is always "".
                if (StringUtils.isEmpty(editContent.getText().toString().trim())) {
                    showToast(context, "请输入反馈内容", 1);
                    return;
                }
                // The service sends the first two arguments as the uid and cid headers.
                getP().feedback(PreManager.instance(context).getUserId(), PreManager.instance(context).getCompanyId(),
                        new FeeedBackBody(editContent.getText().toString(), "", editContact.getText().toString()));
                break;
        }
    }

    /**
     * Code 1 shows a toast and finishes. Any other code shows the server's message and keeps the
     * form filled for another try. A network failure shows the error's message, and the three
     * cases pass 0, 1 and 2 as the last showToast argument.
     */
    public void feedback(boolean isSuccess, BaseModel model, NetError error) {
        if (isSuccess) {
            if (model.getCode() == 1) {
                showToast(context, "提交成功", 0);
                finish();
            } else {
                showToast(context, model.getMsg(), 1);
            }
        } else {
            showToast(context, error.getErrorMessage(), 2);
        }
    }
}
