/*
 * Wraps the upload reply's data as a list of strings, which stays null until set.
 */
package com.altedex.office.mobel;

import java.util.List;

/**
 * 上传图片：data 为图片地址
 */
public class UploadImgBean extends BaseModel {

    private List<String> data;

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
