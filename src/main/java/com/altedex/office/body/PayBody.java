/*
 * Payment payload of a double amount, an integer type and an extra string; two constructors cover
 * payments with and without a plan id.
 */
package com.altedex.office.body;

/**
 * 支付：type 1 充值, 2 开通会员 (setId = 会员套餐)
 */
public class PayBody {

    private double money;
    private int type;
    private String extra;
    private int setId;

    /**
     * Leaves setId at its int default of 0, so a type 1 recharge built here carries setId 0.
     */
    public PayBody(double money, int type, String extra) {
        this.money = money;
        this.type = type;
        this.extra = extra;
    }

    public PayBody(double money, int type, String extra, int setId) {
        this.money = money;
        this.type = type;
        this.extra = extra;
        this.setId = setId;
    }
}
