/*
 * Login response whose data is a read-only Login row of userId, integer type, companyId and token.
 * BindPhoneBean reuses this Login class as its own data.
 */
package com.altedex.office.mobel;

/**
 * 登录
 */
public class LoginBean extends BaseModel {

    private Login data;

    public Login getData() {
        return data;
    }

    public void setData(Login data) {
        this.data = data;
    }

    public static class Login {

        private String userId;
        /**
         * type is an int here, while OtherLoginBody holds its type as a String.
         */
        private int type;
        private String companyId;
        private String token;

        public String getUserId() {
            return userId;
        }

        public int getType() {
            return type;
        }

        public String getCompanyId() {
            return companyId;
        }

        public String getToken() {
            return token;
        }
    }
}
