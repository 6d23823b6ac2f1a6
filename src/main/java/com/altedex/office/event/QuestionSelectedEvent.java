/*
 * Event pairing an int index with the chosen OptionsBean of a question. Its setters let both
 * values be replaced after construction.
 */
package com.altedex.office.event;

import com.altedex.office.mobel.QuestionBean;

/**
 @description 问卷选择 类型
 */

public class QuestionSelectedEvent {

    /**
     * Both fields are package-private, so classes in this package can read and change them without
     * the accessors.
     */
    int index;

    QuestionBean.Question.OptionsBean bean;

    public QuestionSelectedEvent(int index, QuestionBean.Question.OptionsBean bean) {
        this.index = index;
        this.bean = bean;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public QuestionBean.Question.OptionsBean getBean() {
        return bean;
    }

    public void setBean(QuestionBean.Question.OptionsBean bean) {
        this.bean = bean;
    }
}
