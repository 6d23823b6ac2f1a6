/*
 * Shows a titled screen whose VideoView plays the URI passed in the "url" intent extra. A standard
 * MediaController provides the playback controls, and playback is stopped when the activity is
 * destroyed.
 */
package com.altedex.office.ui.company;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.mvp.XActivity;

import com.altedex.office.R;

/**
 * Plays the video at the "url" extra.
 */
public class VideoActivity extends XActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.video_view)
    VideoView videoView;

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText("视频");
        // The controller is attached before the URI is set, so it is bound to the view by the time
        // start() runs.
        videoView.setMediaController(new MediaController(context));
        videoView.setVideoURI(Uri.parse(getIntent().getStringExtra("url")));
        videoView.start();
    }

    @OnClick(R.id.iv_title_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // stopPlayback releases the underlying MediaPlayer before the activity is torn down.
        videoView.stopPlayback();
        super.onDestroy();
    }

    @Override
    public Object newP() {
        // There is no presenter, since nothing here calls getP().
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_company_video;
    }
}
