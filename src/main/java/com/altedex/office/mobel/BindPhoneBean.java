/*
 * Phone binding response that reuses LoginBean.Login as its data, so it carries the same userId,
 * type, companyId and token.
 */
package com.altedex.office.mobel;

/**
 * 绑定手机号：data 与登录返回相同
 */
public class BindPhoneBean extends BaseModel {

    private LoginBean.Login data;

    public LoginBean.Login getData() {
        return data;
    }

    public void setData(LoginBean.Login data) {
        this.data = data;
    }
}
