/*
 * Holds one user's profile in data: ids, names, head image, invitCode, a passQuestion int and the
 * available balance, each read through a getter.
 */
package com.altedex.office.mobel;

/**
 * 用户详情
 */
public class UserBean extends BaseModel {

    private User data;

    public User getData() {
        return data;
    }

    public void setData(User data) {
        this.data = data;
    }

    public static class User {

        private String userId;
        private String realName;
        private String account;
        private String nickName;
        private String headImage;
        private String invitCode;
        /**
         * passQuestion is an int that reads 0 when unset, and this class gives its values no
         * names.
         */
        private int passQuestion;
        /**
         * availableBalance is text, not a number, so showing it needs no formatting, but adding to
         * it needs parsing and a null check.
         */
        private String availableBalance;

        public String getUserId() {
            return userId;
        }

        public String getRealName() {
            return realName;
        }

        public String getAccount() {
            return account;
        }

        public String getNickName() {
            return nickName;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getInvitCode() {
            return invitCode;
        }

        public int getPassQuestion() {
            return passQuestion;
        }

        public String getAvailableBalance() {
            return availableBalance;
        }
    }
}
