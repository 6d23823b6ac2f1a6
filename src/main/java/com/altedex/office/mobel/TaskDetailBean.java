/*
 * Holds one company task with its progress in data: task fields plus a list of interviews. The
 * interviews' element type reuses ConditionInfoBean's interview record by subclassing it without
 * adding any members.
 */
package com.altedex.office.mobel;

import java.util.List;

/**
 * 公司任务详情（进度）
 */
public class TaskDetailBean extends BaseModel {

    private TaskDetail data;

    public TaskDetail getData() {
        return data;
    }

    public void setData(TaskDetail data) {
        this.data = data;
    }

    public static class TaskDetail {

        private String capName;
        private String city;
        private String companyName;
        private String headImage;
        private String taskType;
        private String taskStatus;
        /**
         * taskType, taskStatus and isAddMoney are Strings here, while TaskInfoBean keeps the same
         * names as ints, so values from the two cannot be compared directly.
         */
        private String isAddMoney;
        private double money;
        /**
         * The three pay fields are Strings, but money is a double, so formatting code must treat
         * them differently.
         */
        private String payStartPoint;
        private String payEndPoint;
        private String payPoint;
        /**
         * interviews has no initializer, so it stays null, not empty, until set.
         */
        private List<InterviewsBean> interviews;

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

        public List<InterviewsBean> getInterviews() {
            return interviews;
        }

        /**
         * Same record as ConditionInfoBean's interview (interviewId, userId, userName, interStatus,
         * interType), Serializable: it travels as extra "bean" to ResumeActivity.
         */
        public static class InterviewsBean extends ConditionInfoBean.Condition.CapacitysBean.InterviewsBean {
        }
    }
}
