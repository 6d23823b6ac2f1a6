/*
 * Response model whose data is a list of PaySet entries. Each entry describes one VIP plan with
 * its names, texts, day count, total money and daily price. Each PaySet also carries a boolean
 * isSelected with its own accessors, false until set.
 */
package com.altedex.office.mobel;

import java.util.List;

public class PaySetBean extends BaseModel {

    /**
     * Null until set; getData returns the stored list itself, not a copy.
     */
    private List<PaySet> data;

    public List<PaySet> getData() {
        return data;
    }

    public void setData(List<PaySet> data) {
        this.data = data;
    }

    /**
     * PaySet is an inner, non-static class, so every instance holds a reference to a PaySetBean
     * and must be created through one, as in new PaySetBean().new PaySet(). Unlike the other
     * models, it is not Serializable.
     */
    public class PaySet {

        private int setId;
        private String vipName;
        private String description;
        private String vipTitle;
        /**
         * Discount is stored as text, so any arithmetic on it needs parsing first.
         */
        private String discount;
        private String cycleName;
        /**
         * vipDays, vipMoney and dailyPrice are stored independently, and nothing here computes one
         * from the others. For example, 30 days at 90.0 gives a daily price of 3.0 only if the
         * source provides that value.
         */
        private int vipDays;
        /**
         * double values can carry binary rounding, such as 0.1 + 0.2 giving 0.30000000000000004,
         * so format them before display.
         */
        private double vipMoney;
        private double dailyPrice;

        /**
         * Defaults to false.
         */
        private boolean isSelected;

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * The accessors use the boolean names isSelected and setSelected rather than the field
         * name.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getCycleName() {
            return cycleName;
        }

        public void setCycleName(String cycleName) {
            this.cycleName = cycleName;
        }

        public double getDailyPrice() {
            return dailyPrice;
        }

        public void setDailyPrice(double dailyPrice) {
            this.dailyPrice = dailyPrice;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public int getSetId() {
            return setId;
        }

        public void setSetId(int setId) {
            this.setId = setId;
        }

        public int getVipDays() {
            return vipDays;
        }

        public void setVipDays(int vipDays) {
            this.vipDays = vipDays;
        }

        public double getVipMoney() {
            return vipMoney;
        }

        public void setVipMoney(double vipMoney) {
            this.vipMoney = vipMoney;
        }

        public String getVipName() {
            return vipName;
        }

        public void setVipName(String vipName) {
            this.vipName = vipName;
        }

        public String getVipTitle() {
            return vipTitle;
        }

        public void setVipTitle(String vipTitle) {
            this.vipTitle = vipTitle;
        }
    }
}
