/*
 * Holds one integer status that filters a company's tasks, set only by the constructor.
 */
package com.altedex.office.body;

/**
 * 企业发布的任务（按状态）
 */
public class CompanyTaskBody {

    private int status;

    public CompanyTaskBody(int status) {
        this.status = status;
    }
}
