/*
 * Response listing tasks as Condition rows with company, place, type, status, pay and coordinate
 * data. Rows are read-only except distance, whose setter lets it be replaced after the row is
 * loaded. Here taskType and taskStatus are ints.
 */
package com.altedex.office.mobel;

import java.util.List;

/**
 * 任务列表
 */
public class ConditionBean extends BaseModel {

    private List<Condition> data;

    public List<Condition> getData() {
        return data;
    }

    public void setData(List<Condition> data) {
        this.data = data;
    }

    public static class Condition {

        private String taskId;
        private String capName;
        private String city;
        private String companyName;
        private String headImage;
        private String workplace;
        /**
         * distance is a String and the only field with a setter; the row's latitude and longitude
         * are kept alongside it as doubles.
         */
        private String distance;
        private int taskType;
        private int taskStatus;
        /**
         * isHaveVideo and isShowNew are int flags, the same type as isHaveVideo in
         * CompanyBean.Company.
         */
        private int isHaveVideo;
        private int isShowNew;
        /**
         * money is an int here, so a row cannot hold a fractional amount, unlike the double money
         * in CollectionBean.Collection.
         */
        private int money;
        /**
         * The pay points stay Strings, matching CollectionBean.Collection.
         */
        private String payStartPoint;
        private String payEndPoint;
        private String payPoint;
        private double latitude;
        private double longitude;

        public String getTaskId() {
            return taskId;
        }

        public String getCapName() {
            return capName;
        }

        public String getCity() {
            return city;
        }

        public String getCompanyName() {
            return companyName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getWorkplace() {
            return workplace;
        }

        public String getDistance() {
            return distance;
        }

        /**
         * Overwrites whatever distance was received; every other field in the row has no setter.
         */
        public void setDistance(String distance) {
            this.distance = distance;
        }

        public int getTaskType() {
            return taskType;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public int getIsHaveVideo() {
            return isHaveVideo;
        }

        public int getIsShowNew() {
            return isShowNew;
        }

        public int getMoney() {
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

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }
    }
}
