/*
 * Holds no presenter. Its only state is the type and index read in initData, which go back
 * unchanged in the posted event so the receiver can tell which field the text belongs to.
 */
package com.altedex.office.ui.company;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.office.R;
import com.altedex.office.event.ContentEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Edits one text (duties, note, personal strengths or work content) and hands it back as a
 * ContentEvent with the type and index it was opened with.
 */
public class ContentActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_content)
    EditText editContent;
    /**
     * Both default to 0 when the launching Intent lacks the extra.
     */
    private int type;
    private int index;

    @Override
    public int getLayoutId() {
        return R.layout.layout_content;
    }

    @Override
    public Object newP() {
        // Null because this screen makes no requests.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(getIntent().getStringExtra("title"));
        type = getIntent().getIntExtra("type", 0);
        index = getIntent().getIntExtra("index", 0);
        editContent.setText(getIntent().getStringExtra("content"));
    }

    @OnClick({R.id.iv_title_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                // Back finishes without posting, so subscribers receive nothing and keep their
                // previous text.
                finish();
                break;
            case R.id.tv_right:
                // Posted before finish, with the raw field text; a cleared field posts an empty
                // string rather than nothing.
                EventBus.getDefault().post(new ContentEvent(type, editContent.getText().toString(), index));
                finish();
                break;
        }
    }
}
