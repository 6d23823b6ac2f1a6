/*
 * Password reset payload of phone, code, new password and integer type, assigned once by the
 * constructor; the class has no getters or setters.
 */
package com.altedex.office.body;

/**
 * 忘记密码
 */
public class ForgetPwdBody {

    private String phone;
    private String code;
    private String password;
    private int type;

    public ForgetPwdBody(String phone, String code, String password, int type) {
        this.phone = phone;
        this.code = code;
        this.password = password;
        this.type = type;
    }
}
