/*
 * Holds one task's detail in data: company and contact data, requirement texts, int flags and
 * double pay points, plus a list of the interviews already made for the task.
 * TaskInfo.InterviewsBean is a separate class from TaskDetailBean's InterviewsBean. It adds
 * introUid and is not Serializable, so it cannot be passed as a serialized extra the way the other
 * one can.
 */
package com.altedex.office.mobel;

import java.util.List;

/**
 * 任务详情
 */
public class TaskInfoBean extends BaseModel {

    private TaskInfo data;

    public TaskInfo getData() {
        return data;
    }

    public void setData(TaskInfo data) {
        this.data = data;
    }

    public static class TaskInfo {

        private String companyId;
        private String ucId;
        private String capName;
        /**
         * capCount and money are Strings even though they read as numbers; parse them before any
         * arithmetic and expect null.
         */
        private String capCount;
        private String tcContent;
        private String tcNote;
        private String contactName;
        private String contactPhone;
        private String age;
        private String experience;
        private String workplace;
        private String welfare;
        private String qualification;
        private String money;
        /**
         * gander, taskType, taskStatus, isAddMoney, isApplication and isCollect are raw ints. This
         * class names none of their values, and each reads 0 when unset.
         */
        private int gander;
        private int taskType;
        private int taskStatus;
        private int isAddMoney;
        private int isApplication;
        private int isCollect;
        /**
         * The pay points are doubles here, while TasksBean and TaskDetailBean hold the same names
         * as Strings, so values moving between them need conversion.
         */
        private double payStartPoint;
        private double payEndPoint;
        private double payPoint;
        /**
         * interviews has no initializer, so it is null rather than an empty list until set.
         */
        private List<InterviewsBean> interviews;

        public String getCompanyId() {
            return companyId;
        }

        public String getUcId() {
            return ucId;
        }

        public String getCapName() {
            return capName;
        }

        public String getCapCount() {
            return capCount;
        }

        public String getTcContent() {
            return tcContent;
        }

        public String getTcNote() {
            return tcNote;
        }

        public String getContactName() {
            return contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public String getAge() {
            return age;
        }

        public String getExperience() {
            return experience;
        }

        public String getWorkplace() {
            return workplace;
        }

        public String getWelfare() {
            return welfare;
        }

        public String getQualification() {
            return qualification;
        }

        public String getMoney() {
            return money;
        }

        public int getGander() {
            return gander;
        }

        public int getTaskType() {
            return taskType;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public int getIsAddMoney() {
            return isAddMoney;
        }

        public int getIsApplication() {
            return isApplication;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public double getPayStartPoint() {
            return payStartPoint;
        }

        public double getPayEndPoint() {
            return payEndPoint;
        }

        public double getPayPoint() {
            return payPoint;
        }

        public List<InterviewsBean> getInterviews() {
            return interviews;
        }

        /**
         * Shares field names with ConditionInfoBean's interview record but is its own type, so
         * instances of the two are not interchangeable.
         */
        public static class InterviewsBean {

            private String interviewId;
            private String userId;
            private String userName;
            private String introUid;
            /**
             * interType and interStatus are ints with no named values here, and both read 0 when
             * unset.
             */
            private int interType;
            private int interStatus;

            public String getInterviewId() {
                return interviewId;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getIntroUid() {
                return introUid;
            }

            public int getInterType() {
                return interType;
            }

            public int getInterStatus() {
                return interStatus;
            }
        }
    }
}
