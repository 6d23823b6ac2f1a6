/*
 * Response wrapping a single data string next to the inherited code and msg fields.
 */
package com.altedex.office.mobel;

/**
 * 支付宝支付：data 为订单字符串
 */
public class AliPayBean extends BaseModel {

    private String data;

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
