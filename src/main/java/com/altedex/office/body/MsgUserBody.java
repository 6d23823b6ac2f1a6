/*
 * Carries only the task id whose signed-up users are asked for.
 */
package com.altedex.office.body;

/**
 * 报名用户
 */
public class MsgUserBody {

    private String taskId;

    public MsgUserBody(String taskId) {
        this.taskId = taskId;
    }
}
