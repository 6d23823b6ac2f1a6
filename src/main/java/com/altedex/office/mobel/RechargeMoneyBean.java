package com.altedex.office.mobel;

/**
 * A recharge amount tile. money -1 is the "other amount" tile.
 */
public class RechargeMoneyBean {

    private boolean selected;
    private int money;

    public RechargeMoneyBean(boolean selected, int money) {
        this.selected = selected;
        this.money = money;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getMoney() {
        return money;
    }
}
