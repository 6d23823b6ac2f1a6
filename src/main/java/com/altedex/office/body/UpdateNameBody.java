/*
 * Holds one name string, set only by the constructor.
 */
package com.altedex.office.body;

/**
 * 修改用户名
 */
public class UpdateNameBody {

    private String name;

    public UpdateNameBody(String name) {
        this.name = name;
    }
}
