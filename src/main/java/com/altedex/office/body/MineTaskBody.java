/*
 * Pairs a message id string with an integer status for the user's task query.
 */
package com.altedex.office.body;

/**
 * 我的任务
 */
public class MineTaskBody {

    private String msgId;
    private int status;

    public MineTaskBody(String msgId, int status) {
        this.msgId = msgId;
        this.status = status;
    }
}
