// Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry here serves: a chosen file.
// Nothing is compressed here, so the compressed path is the file itself.
package com.luck.picture.lib.entity;

import java.io.Serializable;

public class LocalMedia implements Serializable {
    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public String getCompressPath() {
        return path;
    }
}
