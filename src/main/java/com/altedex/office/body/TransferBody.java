/*
 * Holds an account, a name and an amount, set once by the constructor with no setters.
 */
package com.altedex.office.body;

/**
 * 提现到支付宝
 */
public class TransferBody {

    private String account;
    private String name;
    private double money;

    public TransferBody(String account, String name, double money) {
        this.account = account;
        this.name = name;
        this.money = money;
    }
}
