// Stand-in for small-video-record2 (com.mabeijianxi), which no registry here serves: the compression result.
package com.mabeijianxi.smallvideorecord2.model;

public class OnlyCompressOverBean {
    private String videoPath;

    public String getVideoPath() {
        return videoPath;
    }

    public void setVideoPath(String videoPath) {
        this.videoPath = videoPath;
    }
}
