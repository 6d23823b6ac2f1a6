/*
 * Holds a list of balance entries in data. Each Pays has an int id, a title, an int type, a money
 * amount as a double and a long creation time, all read through getters.
 */
package com.altedex.office.mobel;

import java.util.List;

/**
 * 余额流水
 */
public class PaysBean extends BaseModel {

    private List<Pays> data;

    public List<Pays> getData() {
        return data;
    }

    public void setData(List<Pays> data) {
        this.data = data;
    }

    public static class Pays {

        private int payId;
        private String title;
        /**
         * type is a raw int; this class gives its values no names and no range check.
         */
        private int type;
        private double money;
        private long createTime;

        public int getPayId() {
            return payId;
        }

        public String getTitle() {
            return title;
        }

        public int getType() {
            return type;
        }

        public double getMoney() {
            return money;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
