/*
 * Pairs a task id with a user id for a referral, both strings set once.
 */
package com.altedex.office.body;

/**
 * 推荐好友
 */
public class IntroduceBody {

    private String taskId;
    private String userId;

    public IntroduceBody(String taskId, String userId) {
        this.taskId = taskId;
        this.userId = userId;
    }
}
