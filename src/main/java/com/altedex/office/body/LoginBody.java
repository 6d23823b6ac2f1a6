/*
 * Phone login payload of phone, code and integer type; the constructor takes code first and phone
 * last.
 */
package com.altedex.office.body;

/**
 * 手机号登录
 */
public class LoginBody {

    private String code;
    private int type;
    private String phone;

    public LoginBody(String code, int type, String phone) {
        this.code = code;
        this.type = type;
        this.phone = phone;
    }
}
