package com.altedex.office.mobel;

/**
 * A certificate chip. type 1 is the "添加证书" add button, type 2 a certificate.
 */
public class PushTaskCertificateBean {

    private int type;
    private String text;

    public PushTaskCertificateBean(int type, String text) {
        this.type = type;
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public String getText() {
        return text;
    }
}
