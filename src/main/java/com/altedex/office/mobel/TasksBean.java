/*
 * Holds the user's task list in data. Each Tasks row carries company, position and pay texts plus
 * an isShowNew flag. Almost every field is a String, including ids, status, money and pay points,
 * so any numeric use requires parsing.
 */
package com.altedex.office.mobel;

import java.io.Serializable;
import java.util.List;

/**
 * 我的任务（我的面试、好友面试）
 */
public class TasksBean extends BaseModel {

    private List<Tasks> data;

    public List<Tasks> getData() {
        return data;
    }

    public void setData(List<Tasks> data) {
        this.data = data;
    }

    /**
     * Serializable, and every field is a String or an int, so a whole row can be written out, for
     * example as a Bundle extra.
     */
    public static class Tasks implements Serializable {

        private String taskId;
        private String taskType;
        private String interStatus;
        private String money;
        private String payStartPoint;
        private String payEndPoint;
        private String payPoint;
        private String headImage;
        private String companyName;
        private String city;
        private String capName;
        /**
         * isShowNew is the only int field; it reads 0 when unset, and its values are not named in
         * this class.
         */
        private int isShowNew;

        public String getTaskId() {
            return taskId;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getInterStatus() {
            return interStatus;
        }

        public String getMoney() {
            return money;
        }

        public String getPayStartPoint() {
            return payStartPoint;
        }

        public String getPayEndPoint() {
            return payEndPoint;
        }

        public String getPayPoint() {
            return payPoint;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getCity() {
            return city;
        }

        public String getCapName() {
            return capName;
        }

        public int getIsShowNew() {
            return isShowNew;
        }
    }
}
