/*
 * Pairs a code with a phone number, both set once by the constructor.
 */
package com.altedex.office.body;

/**
 * 修改账号
 */
public class UpdateAccountBody {

    private String code;
    private String phone;

    public UpdateAccountBody(String code, String phone) {
        this.code = code;
        this.phone = phone;
    }
}
