/*
 * Response model for a task found by condition: BaseModel plus one Condition in data. Condition
 * describes a task and its company and holds a list of CapacitysBean entries, each with its own
 * list of InterviewsBean records, forming a three-level tree of task, capacity and interviews. The
 * nested classes are static and Serializable, so any level can be created or written out on its
 * own. Getters return the stored lists themselves, so changes made through them change the bean.
 */
package com.altedex.office.mobel;

import java.io.Serializable;
import java.util.List;

/**
 @description 条件查询
 */

public class ConditionInfoBean extends BaseModel {

    /**
     * Null until set, so check it before reading any Condition field.
     */
    private Condition data;

    public Condition getData() {
        return data;
    }

    public void setData(Condition data) {
        this.data = data;
    }

    /**
     * Static nested class, so a Condition can be created and passed on without an outer
     * ConditionInfoBean.
     */
    public static class Condition implements Serializable{

        private int taskId;
        private int taskType;
        private int taskStatus;
        /**
         * A whole number here, unlike the text money in PushTaskBody; fractional amounts cannot be
         * held.
         */
        private int money;
        /**
         * Held as text while the other flags are ints, so comparing it with a number needs parsing
         * first.
         */
        private String isAccept;
        private String headImage;
        /**
         * Text, the same type PreManager stores under companyId, so the two can be compared with
         * equals.
         */
        private String companyId;
        private String companyName;
        private String companyIndustry;
        private String cityName;
        private String capName;
        /**
         * Int flag that reads 0 until set.
         */
        private int isCollect;
        /**
         * tcId is an int and ucId is text, so they are handled with different comparisons.
         */
        private int tcId;
        private String ucId;
        /**
         * Null until set. Serializing a Condition also serializes this list and every
         * CapacitysBean in it, so the List object stored here must itself be serializable.
         */
        private List<CapacitysBean> capacitys;

        public String getIsAccept() {
            return isAccept;
        }

        public void setIsAccept(String isAccept) {
            this.isAccept = isAccept;
        }

        public int getTcId() {
            return tcId;
        }

        public void setTcId(int tcId) {
            this.tcId = tcId;
        }

        public String getUcId() {
            return ucId;
        }

        public void setUcId(String ucId) {
            this.ucId = ucId;
        }

        public int getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(int isCollect) {
            this.isCollect = isCollect;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCapName() {
            return capName;
        }

        public void setCapName(String capName) {
            this.capName = capName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCompanyIndustry() {
            return companyIndustry;
        }

        public void setCompanyIndustry(String companyIndustry) {
            this.companyIndustry = companyIndustry;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public void setHeadImage(String headImage) {
            this.headImage = headImage;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public int getTaskType() {
            return taskType;
        }

        public void setTaskType(int taskType) {
            this.taskType = taskType;
        }

        public List<CapacitysBean> getCapacitys() {
            return capacitys;
        }

        public void setCapacitys(List<CapacitysBean> capacitys) {
            this.capacitys = capacitys;
        }

        /**
         * One capacity entry of the task, with its pay range, contact and the interviews attached
         * to it.
         */
        public static class CapacitysBean implements Serializable{

            /**
             * The count is an int here but text in PushTaskBody, so moving a value between the two
             * needs conversion.
             */
            private int capCount;
            private String capName;
            private String contactName;
            private String contactPhone;
            /**
             * Int flag that reads 0 until set.
             */
            private int isReceive;
            /**
             * The pay range is ints here but text in PushTaskBody. For example,
             * Integer.parseInt("3000") gives 3000, while a blank or non-numeric string throws
             * NumberFormatException.
             */
            private int payEndPoint;
            private int payStartPoint;
            private String tcContent;
            /**
             * This tcId is separate from Condition's tcId; nothing in this class keeps the two
             * equal.
             */
            private int tcId;
            private String tcNote;
            private String welfare;

            public String getContactName() {
                return contactName;
            }

            public void setContactName(String contactName) {
                this.contactName = contactName;
            }

            public int getCapCount() {
                return capCount;
            }

            public void setCapCount(int capCount) {
                this.capCount = capCount;
            }

            public String getCapName() {
                return capName;
            }

            public void setCapName(String capName) {
                this.capName = capName;
            }

            public String getContactPhone() {
                return contactPhone;
            }

            public void setContactPhone(String contactPhone) {
                this.contactPhone = contactPhone;
            }

            public int getIsReceive() {
                return isReceive;
            }

            public void setIsReceive(int isReceive) {
                this.isReceive = isReceive;
            }

            public int getPayEndPoint() {
                return payEndPoint;
            }

            public void setPayEndPoint(int payEndPoint) {
                this.payEndPoint = payEndPoint;
            }

            public int getPayStartPoint() {
                return payStartPoint;
            }

            public void setPayStartPoint(int payStartPoint) {
                this.payStartPoint = payStartPoint;
            }

            public String getTcContent() {
                return tcContent;
            }

            public void setTcContent(String tcContent) {
                this.tcContent = tcContent;
            }

            public int getTcId() {
                return tcId;
            }

            public void setTcId(int tcId) {
                this.tcId = tcId;
            }

            public String getTcNote() {
                return tcNote;
            }

            public void setTcNote(String tcNote) {
                this.tcNote = tcNote;
            }

            public String getWelfare() {
                return welfare;
            }

            public void setWelfare(String welfare) {
                this.welfare = welfare;
            }

            /**
             * Declared after the accessors above but part of the same bean; it stays null until
             * set.
             */
            private List<InterviewsBean> interviews;

            public List<InterviewsBean> getInterviews() {
                return interviews;
            }

            public void setInterviews(List<InterviewsBean> interviews) {
                this.interviews = interviews;
            }

            /**
             * One interview record under a capacity entry.
             */
            public static class InterviewsBean implements Serializable{

                private int interviewId;
                /**
                 * Status and type are int codes that read 0 until set.
                 */
                private int interStatus;
                private int interType;
                /**
                 * Int flag that reads 0 until set.
                 */
                private int isAboutMe;
                /**
                 * Text, matching the type PreManager stores under userId, so the two can be
                 * compared with equals.
                 */
                private String userId;
                private String userName;

                public String getUserId() {
                    return userId;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public int getInterStatus() {
                    return interStatus;
                }

                public void setInterStatus(int interStatus) {
                    this.interStatus = interStatus;
                }

                public int getInterType() {
                    return interType;
                }

                public void setInterType(int interType) {
                    this.interType = interType;
                }

                public int getInterviewId() {
                    return interviewId;
                }

                public void setInterviewId(int interviewId) {
                    this.interviewId = interviewId;
                }

                public int getIsAboutMe() {
                    return isAboutMe;
                }

                public void setIsAboutMe(int isAboutMe) {
                    this.isAboutMe = isAboutMe;
                }

                public String getUserName() {
                    return userName;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }
        }
    }
}
