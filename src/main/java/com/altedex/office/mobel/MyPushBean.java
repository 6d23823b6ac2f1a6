/*
 * Holds the list of users this account recommended in data. Each MyPush carries userId, userName
 * and invitCode as Strings, and data is null until set.
 */
package com.altedex.office.mobel;

import java.util.List;

/**
 * 我推荐的用户
 */
public class MyPushBean extends BaseModel {

    private List<MyPush> data;

    public List<MyPush> getData() {
        return data;
    }

    public void setData(List<MyPush> data) {
        this.data = data;
    }

    public static class MyPush {

        private String userId;
        private String userName;
        private String invitCode;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getInvitCode() {
            return invitCode;
        }
    }
}
