// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves: the media types the app asks for.
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
