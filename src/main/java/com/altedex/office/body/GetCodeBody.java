/*
 * Requests a code for a phone, carrying two integers, type and codeType, besides the phone itself.
 */
package com.altedex.office.body;

/**
 * 获取验证码
 */
public class GetCodeBody {

    private int type;
    private String phone;
    private int codeType;

    public GetCodeBody(int type, String phone, int codeType) {
        this.type = type;
        this.phone = phone;
        this.codeType = codeType;
    }
}
