/*
 * Carries one task's detail, the response type of TaskModelService.taskDetailUser, as a single
 * TaskDetail under data. Both the outer bean and TaskDetail implement Serializable, so the whole
 * object can pass through Java serialization; fields inherited from BaseModel are written only if
 * BaseModel is itself Serializable. Unlike TaskBean, nearly every value here, numbers included, is
 * held as a String, so callers parse them where they need numbers.
 */
package com.altedex.office.mobel;

import java.io.Serializable;

/**
 * 任务详情
 */

public class UserTaskDetailBean extends BaseModel implements Serializable {
    /**
     * Null until setData is called, so callers check it before reading any detail field.
     */
    private TaskDetail data;

    public UserTaskDetailBean.TaskDetail getData() {
        return data;
    }

    public void setData(UserTaskDetailBean.TaskDetail data) {
        this.data = data;
    }

    /**
     * Static nested and Serializable on its own, so a TaskDetail can be built or serialized
     * without the enclosing bean.
     */
    public static class TaskDetail implements Serializable {

        /**
         * capName : string
         * city : string
         * companyId : 0
         * companyName : string
         * headImage : string
         * interStatus : 0
         * interviewLatitude : string
         * interviewLongitude : string
         * interviewTime : 1558509526000
         * isAddMoney : 0
         * latitude : string
         * longitude : string
         * money : 0
         * payEndPoint : 3500
         * payPoint : 3500-5000
         * payStartPoint : 5000
         * place : 面试地址
         * taskId : 0
         * taskType : 0
         * workplace : 深圳
         */

        private String capName;
        private String city;
        private String companyId;
        private String companyName;
        private String headImage;
        /**
         * A String here but an int in TaskBean.InterviewsBean, so comparing the two needs a
         * conversion; for example, "2".equals(String.valueOf(2)) is true, while comparing "2"
         * directly with the int 2 is not possible.
         */
        private String interStatus;
        /**
         * The interview coordinates are kept apart from latitude and longitude further down;
         * nothing here links or converts either pair, and both pairs stay as text.
         */
        private String interviewLatitude;
        private String interviewLongitude;
        /**
         * The only long field; it stays 0 until set, and no conversion is done here.
         */
        private long interviewTime;
        private String isAddMoney;
        private String latitude;
        private String longitude;
        /**
         * Held as text, not a number: Integer.parseInt(getMoney()) throws NumberFormatException
         * when the value is null or not a plain integer, so callers guard the parse.
         */
        private String money;
        private String payEndPoint;
        /**
         * Stored apart from payStartPoint and payEndPoint; setting either bound does not change
         * payPoint, so the three can disagree unless the caller sets all of them.
         */
        private String payPoint;
        private String payStartPoint;
        private String place;
        /**
         * A String, so it can be passed straight to TaskModelService methods that take taskId as a
         * path String; for example, "15" gives "user/taskDetail/15".
         */
        private String taskId;
        private String taskType;
        private String workplace;

        public String getCapName() {
            return capName;
        }

        public void setCapName(String capName) {
            this.capName = capName;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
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

        public String getInterStatus() {
            return interStatus;
        }

        public void setInterStatus(String interStatus) {
            this.interStatus = interStatus;
        }

        public String getInterviewLatitude() {
            return interviewLatitude;
        }

        public void setInterviewLatitude(String interviewLatitude) {
            this.interviewLatitude = interviewLatitude;
        }

        public String getInterviewLongitude() {
            return interviewLongitude;
        }

        public void setInterviewLongitude(String interviewLongitude) {
            this.interviewLongitude = interviewLongitude;
        }

        public long getInterviewTime() {
            return interviewTime;
        }

        public void setInterviewTime(long interviewTime) {
            this.interviewTime = interviewTime;
        }

        public String getIsAddMoney() {
            return isAddMoney;
        }

        public void setIsAddMoney(String isAddMoney) {
            this.isAddMoney = isAddMoney;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getPayEndPoint() {
            return payEndPoint;
        }

        public void setPayEndPoint(String payEndPoint) {
            this.payEndPoint = payEndPoint;
        }

        public String getPayPoint() {
            return payPoint;
        }

        public void setPayPoint(String payPoint) {
            this.payPoint = payPoint;
        }

        public String getPayStartPoint() {
            return payStartPoint;
        }

        public void setPayStartPoint(String payStartPoint) {
            this.payStartPoint = payStartPoint;
        }

        public String getPlace() {
            return place;
        }

        public void setPlace(String place) {
            this.place = place;
        }

        public String getTaskId() {
            return taskId;
        }

        public void setTaskId(String taskId) {
            this.taskId = taskId;
        }

        public String getTaskType() {
            return taskType;
        }

        public void setTaskType(String taskType) {
            this.taskType = taskType;
        }

        public String getWorkplace() {
            return workplace;
        }

        public void setWorkplace(String workplace) {
            this.workplace = workplace;
        }
    }


}
