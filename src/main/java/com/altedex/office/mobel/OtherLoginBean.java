/*
 * Extends the login payload, so an OtherLogin answers every LoginBean.Login getter plus
 * getIsNeedBind, whose value reads 0 until filled.
 */
package com.altedex.office.mobel;

/**
 * 第三方登录：isNeedBind == 1 时需先绑定手机号
 */
public class OtherLoginBean extends BaseModel {

    private OtherLogin data;

    public OtherLogin getData() {
        return data;
    }

    public void setData(OtherLogin data) {
        this.data = data;
    }

    public static class OtherLogin extends LoginBean.Login {

        private int isNeedBind;

        public int getIsNeedBind() {
            return isNeedBind;
        }
    }
}
