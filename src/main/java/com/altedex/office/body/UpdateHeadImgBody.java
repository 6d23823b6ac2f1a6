/*
 * Holds one head image string, set only by the constructor.
 */
package com.altedex.office.body;

/**
 * 修改头像
 */
public class UpdateHeadImgBody {

    private String headImage;

    public UpdateHeadImgBody(String headImage) {
        this.headImage = headImage;
    }
}
