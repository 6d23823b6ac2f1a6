// Stand-in for small-video-record2 (com.mabeijianxi), which no registry here serves: the H.264 rate mode the
// app asks for. Nothing compresses here (see LocalMediaCompress), so the rate is not kept.
package com.mabeijianxi.smallvideorecord2.model;

public class AutoVBRMode {

    public AutoVBRMode(int crfSize) {
    }
}
