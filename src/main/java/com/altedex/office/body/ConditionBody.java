/*
 * Task query filter built through setters rather than a constructor, so any field left unset keeps
 * its default: taskType stays 0 and capId, taskStatus and key stay null.
 */
package com.altedex.office.body;

/**
 * 任务条件查询
 */
public class ConditionBody {

    private int taskType;
    private String capId;
    private String taskStatus;
    private String key;

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public void setCapId(String capId) {
        this.capId = capId;
    }

    public void setTaskStatus(String taskStatus) {
        this.taskStatus = taskStatus;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
