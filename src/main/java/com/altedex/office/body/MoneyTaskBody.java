/*
 * Filter built only through setters; unlike ConditionBody its taskType is a String, and any field
 * not set stays null because there is no constructor.
 */
package com.altedex.office.body;

/**
 * 赚钱的任务查询
 */
public class MoneyTaskBody {

    private String taskType;
    private String capId;
    private String taskStatus;

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public void setCapId(String capId) {
        this.capId = capId;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }
}
