/*
 * Holds a list of tasks as a three-level tree: the data list holds Task entries, each Task holds a
 * capacitys list of CapacitysBean, and each of those holds an interviews list of InterviewsBean.
 * Every class is a plain holder of getters and setters with no logic, checks or derived values, so
 * values come out exactly as they were set. Lists and strings stay null and ints stay 0 until set,
 * so code walking down the tree must null-check each list level.
 */
package com.altedex.office.mobel;

import java.util.List;

/**
 * 任务列表（用户端）
 */

public class TaskBean extends BaseModel {

    /**
     * Null until setData is called; the setter keeps the caller's list reference itself, so later
     * changes to that list show through getData.
     */
    private List<Task> data;

    public List<Task> getData() {
        return data;
    }

    public void setData(List<Task> data) {
        this.data = data;
    }

    /**
     * Static nested, so a Task can be built on its own without a TaskBean instance.
     */
    public static class Task{
        /**
         * capName : string
         * cityName : string
         * companyIndustry : string
         * companyName : string
         * headImage : string
         * money : 0
         * taskId : 0
         * taskStatus : 0
         * taskType : 0
         */

        private String capName;
        private String cityName;
        private String companyIndustry;
        private String companyName;
        private String headImage;
        /**
         * Whole-number amount that reads 0 both when set to 0 and when never set, so a caller
         * can't tell those two cases apart.
         */
        private int money;
        /**
         * Held as an int, while TaskModelService path methods such as taskInterview take the id as
         * a String, so callers convert it first; for example, taskId 12 passed through
         * String.valueOf gives the path "user/taskInterview/12".
         */
        private int taskId;
        private int taskStatus;
        private int taskType;
        /**
         * Null until set; each entry carries its own capName, held apart from this Task's capName,
         * and nothing here keeps the two in step.
         */
        private List<CapacitysBean> capacitys;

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
         * One entry of a Task's capacitys list, itself holding the interviews list one level
         * further down.
         */
        public static class CapacitysBean {
            /**
             * capCount : 0
             * capName : string
             * contactPhone : string
             * isReceive : 0
             * payEndPoint : 0
             * payStartPoint : 0
             * tcContent : string
             * tcId : 0
             * tcNote : string
             * welfare : string
             * interviews : [{"interStatus":0,"interType":0,"interviewId":0,"isAboutMe":0,"userName":"string"}]
             */

            private int capCount;
            private String capName;
            private String contactPhone;
            private int isReceive;
            /**
             * payStartPoint and payEndPoint are two independent ints; neither setter compares
             * them, so nothing here keeps the start at or below the end.
             */
            private int payEndPoint;
            private int payStartPoint;
            private String tcContent;
            /**
             * An int here, while MineModelService.addCollection takes tcId as a String path
             * segment, so it must be converted before that call.
             */
            private int tcId;
            private String tcNote;
            private String welfare;
            /**
             * Null until set, in which case the entry has no interview list at all rather than an
             * empty one.
             */
            private List<InterviewsBean> interviews;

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

            public List<InterviewsBean> getInterviews() {
                return interviews;
            }

            public void setInterviews(List<InterviewsBean> interviews) {
                this.interviews = interviews;
            }

            /**
             * Innermost level of the tree, one per interview under a CapacitysBean; static like
             * its parents, so it needs no enclosing instance.
             */
            public static class InterviewsBean {
                /**
                 * interStatus : 0
                 * interType : 0
                 * interviewId : 0
                 * isAboutMe : 0
                 * userName : string
                 */

                private int interStatus;
                private int interType;
                /**
                 * An int, while TaskModelService.interviewStatus takes the id as a String; for
                 * example, interviewId 7 gives the path "company/interviewStatus/7".
                 */
                private int interviewId;
                /**
                 * Kept as a raw int flag; nothing here limits it to particular values.
                 */
                private int isAboutMe;
                private String userName;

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
