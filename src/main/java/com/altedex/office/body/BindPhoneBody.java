/*
 * Groups the phone, code, openId and integer type used to bind a phone number; the values are
 * fixed at construction and the class has no getters or setters.
 */
package com.altedex.office.body;

/**
 * 绑定手机号
 */
public class BindPhoneBody {

    private String phone;
    private String code;
    private String openId;
    private int type;

    public BindPhoneBody(String phone, String code, String openId, int type) {
        this.phone = phone;
        this.code = code;
        this.openId = openId;
        this.type = type;
    }
}
