package com.altedex.office.mobel;

/**
 * A certificate chip. type 1 is the "添加证书" add button, type 2 a certificate.
 */
public class PushTaskCertificateBean {

    private int type;
    private String str;

    public PushTaskCertificateBean(int type, String str) {
        this.type = type;
        this.str = str;
    }

    public int getType() {
        return type;
    }

    public String getStr() {
        return str;
    }
}
