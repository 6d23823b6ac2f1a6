/*
 * Response whose data is a single string, on top of the code and msg inherited from BaseModel.
 */
package com.altedex.office.mobel;

/**
 * 支付宝授权：data 为用户标识 (openId)
 */
public class AliLoginBean extends BaseModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
