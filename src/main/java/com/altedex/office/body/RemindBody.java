/*
 * Names the case to remind a company about by four string ids, company, task, user and interview,
 * given to the constructor in that order.
 */
package com.altedex.office.body;

/**
 * 提醒企业
 */
public class RemindBody {

    private String companyId;
    private String taskId;
    private String userId;
    private String interviewId;

    public RemindBody(String companyId, String taskId, String userId, String interviewId) {
        this.companyId = companyId;
        this.taskId = taskId;
        this.userId = userId;
        this.interviewId = interviewId;
    }
}
