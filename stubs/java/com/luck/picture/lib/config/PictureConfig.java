// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves: the selection mode the app names.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
}
