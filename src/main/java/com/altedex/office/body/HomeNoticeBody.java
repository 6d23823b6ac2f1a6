/*
 * Holds one integer type for the home notice query, fixed at construction.
 */
package com.altedex.office.body;

/**
 * 首页公告
 */
public class HomeNoticeBody {

    private int type;

    public HomeNoticeBody(int type) {
        this.type = type;
    }
}
