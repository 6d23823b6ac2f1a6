/*
 * Carries an account, a password and an integer type for password login; all three are fixed by
 * the constructor and nothing reads them back here.
 */
package com.altedex.office.body;

/**
 * 账号密码登录
 */
public class AccountLoginBody {

    private String account;
    private int type;
    private String password;

    public AccountLoginBody(String account, int type, String password) {
        this.account = account;
        this.type = type;
        this.password = password;
    }
}
