// Stand-in for small-video-record2 (com.mabeijianxi), which no registry here serves: compression needs the
// library's native FFmpeg code, which does not run here, so the source video is handed on as the result.
package com.mabeijianxi.smallvideorecord2;

import com.mabeijianxi.smallvideorecord2.model.LocalMediaConfig;
import com.mabeijianxi.smallvideorecord2.model.OnlyCompressOverBean;

public class LocalMediaCompress {
    private final LocalMediaConfig config;

    public LocalMediaCompress(LocalMediaConfig config) {
        this.config = config;
    }

    public OnlyCompressOverBean startCompress() {
        OnlyCompressOverBean bean = new OnlyCompressOverBean();
        bean.setVideoPath(config.getVideoPath());
        return bean;
    }
}
