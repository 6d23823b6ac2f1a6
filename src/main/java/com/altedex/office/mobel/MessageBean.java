/*
 * Response listing messages. Each Message row holds ids, title, content, type, a read flag and a
 * creation time, all with getters only.
 */
package com.altedex.office.mobel;

import java.util.List;

/**
 * 消息（招聘通知、消息列表）
 */
public class MessageBean extends BaseModel {

    private List<Message> data;

    public List<Message> getData() {
        return data;
    }

    public void setData(List<Message> data) {
        this.data = data;
    }

    public static class Message {

        /**
         * msgId, taskId and interviewId are ints here, while MineTaskBody and RemindBody hold the
         * same kinds of id as Strings.
         */
        private int msgId;
        private String title;
        private String content;
        private int type;
        private int taskId;
        private int interviewId;
        /**
         * isRead is an int flag, not a boolean.
         */
        private int isRead;
        /**
         * createTime is a long; this class does not fix its unit.
         */
        private long createTime;

        public int getMsgId() {
            return msgId;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public int getType() {
            return type;
        }

        public int getTaskId() {
            return taskId;
        }

        public int getInterviewId() {
            return interviewId;
        }

        public int getIsRead() {
            return isRead;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
