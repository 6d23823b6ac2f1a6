/*
 * Holds a nickname and a real name, both fixed by the constructor with no setters.
 */
package com.altedex.office.body;

/**
 * 更新我的资料
 */
public class UpdateUserDataBody {

    private String nickName;
    private String realName;

    public UpdateUserDataBody(String nickName, String realName) {
        this.nickName = nickName;
        this.realName = realName;
    }
}
