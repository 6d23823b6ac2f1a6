/*
 * Wraps a single authorization code string, set once in the constructor and never read back in
 * this class.
 */
package com.altedex.office.body;

/**
 * 支付宝授权
 */
public class AliLoginBody {

    private String authCode;

    public AliLoginBody(String authCode) {
        this.authCode = authCode;
    }
}
