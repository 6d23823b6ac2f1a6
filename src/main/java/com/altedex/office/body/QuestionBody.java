/*
 * Questionnaire answers as a list of question id and option id pairs; the constructor stores the
 * list reference it is given, so later changes to that list show up in this body.
 */
package com.altedex.office.body;

import java.util.List;

/**
 * 提交问卷：每题所选的选项
 */
public class QuestionBody {

    private List<AnswersBean> answers;

    public QuestionBody(List<AnswersBean> answers) {
        this.answers = answers;
    }

    /**
     * One answer: the chosen option id for a question id, both ints fixed at construction.
     */
    public static class AnswersBean {

        private int questionId;
        private int optionId;

        public AnswersBean(int questionId, int optionId) {
            this.questionId = questionId;
            this.optionId = optionId;
        }
    }
}
