/*
 * Response listing collected items, each a Collection row of task, company and pay details. Every
 * row field has a getter and none has a setter, so rows are read-only once filled.
 */
package com.altedex.office.mobel;

import java.util.List;

/**
 * 收藏的福利
 */
public class CollectionBean extends BaseModel {

    private List<Collection> data;

    public List<Collection> getData() {
        return data;
    }

    public void setData(List<Collection> data) {
        this.data = data;
    }

    public static class Collection {

        private String ucId;
        private String taskId;
        private String name;
        private String headImage;
        private String capName;
        private String city;
        /**
         * taskType, taskStatus and isAddMoney are Strings here, while ConditionBean.Condition
         * holds taskType and taskStatus as ints.
         */
        private String taskType;
        private String taskStatus;
        private String isAddMoney;
        /**
         * money is a double here, against the int money in ConditionBean.Condition.
         */
        private double money;
        /**
         * The three pay fields stay Strings with no parsing in this class: a start point, an end
         * point and a separate payPoint.
         */
        private String payStartPoint;
        private String payEndPoint;
        private String payPoint;

        public String getUcId() {
            return ucId;
        }

        public String getTaskId() {
            return taskId;
        }

        public String getName() {
            return name;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getCapName() {
            return capName;
        }

        public String getCity() {
            return city;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getTaskStatus() {
            return taskStatus;
        }

        public String getIsAddMoney() {
            return isAddMoney;
        }

        public double getMoney() {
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
    }
}
