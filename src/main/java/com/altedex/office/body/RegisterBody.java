/*
 * Registration payload of phone, code, password, integer type and invitation code, taken by the
 * constructor in that order with invitCode last.
 */
package com.altedex.office.body;

/**
 * 注册
 */
public class RegisterBody {

    private String phone;
    private String code;
    private String password;
    private int type;
    private String invitCode;

    public RegisterBody(String phone, String code, String password, int type, String invitCode) {
        this.phone = phone;
        this.code = code;
        this.password = password;
        this.type = type;
        this.invitCode = invitCode;
    }
}
