/*
 * Base of the response beans here: code and msg have getters only, and no code in this class ever
 * assigns them.
 */
package com.altedex.office.mobel;

/**
 * 返回结果的公共部分：code == 1 为成功，否则 msg 为提示
 */
public class BaseModel {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
