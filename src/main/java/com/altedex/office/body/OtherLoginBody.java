/*
 * Third-party login payload; here type is a String rather than an int, next to the openId.
 */
package com.altedex.office.body;

/**
 * 第三方登录
 */
public class OtherLoginBody {

    private String type;
    private String openId;

    public OtherLoginBody(String type, String openId) {
        this.type = type;
        this.openId = openId;
    }
}
