/*
 * Holds a questionnaire as a list of Question in data. Each Question has an id, a title and its
 * own list of OptionsBean, and each option is an id plus its content text.
 */
package com.altedex.office.mobel;

import java.util.List;

/**
 * 问卷
 */
public class QuestionBean extends BaseModel {

    private List<Question> data;

    public List<Question> getData() {
        return data;
    }

    public void setData(List<Question> data) {
        this.data = data;
    }

    public static class Question {

        private int questionId;
        private String title;
        /**
         * options has no initializer, so it stays null rather than empty until filled; loops over
         * it must check for null first.
         */
        private List<OptionsBean> options;

        public int getQuestionId() {
            return questionId;
        }

        public String getTitle() {
            return title;
        }

        public List<OptionsBean> getOptions() {
            return options;
        }

        public static class OptionsBean {

            private int optionId;
            private String content;

            public int getOptionId() {
                return optionId;
            }

            public String getContent() {
                return content;
            }
        }
    }
}
