/*
 * Holds a list of signed-up users in data. Each MsgUser carries the user and interview ids, a
 * name, a resume image, a contact and a creation time. All of these are read through getters only.
 */
package com.altedex.office.mobel;

import java.util.List;

/**
 * 报名用户
 */
public class MsgUserBean extends BaseModel {

    private List<MsgUser> data;

    public List<MsgUser> getData() {
        return data;
    }

    public void setData(List<MsgUser> data) {
        this.data = data;
    }

    public static class MsgUser {

        private String userId;
        private String interviewId;
        private String userName;
        private String resumeImage;
        private String contact;
        /**
         * createTime is a long that reads 0 until filled, and this class does not fix its unit.
         */
        private long createTime;

        public String getUserId() {
            return userId;
        }

        public String getInterviewId() {
            return interviewId;
        }

        public String getUserName() {
            return userName;
        }

        public String getResumeImage() {
            return resumeImage;
        }

        public String getContact() {
            return contact;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
