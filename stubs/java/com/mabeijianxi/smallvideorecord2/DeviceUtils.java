// Stand-in for small-video-record2's DeviceUtils: tells ZTE devices apart by their manufacturer.
package com.mabeijianxi.smallvideorecord2;

import android.os.Build;

public class DeviceUtils {
    public static boolean isZte() {
        return "ZTE".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
