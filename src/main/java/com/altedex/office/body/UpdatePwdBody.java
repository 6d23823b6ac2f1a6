/*
 * Holds a code, a password and a phone number, fixed by the constructor with no setters.
 */
package com.altedex.office.body;

/**
 * 修改密码
 */
public class UpdatePwdBody {

    private String code;
    private String password;
    private String phone;

    public UpdatePwdBody(String code, String password, String phone) {
        this.code = code;
        this.password = password;
        this.phone = phone;
    }
}
