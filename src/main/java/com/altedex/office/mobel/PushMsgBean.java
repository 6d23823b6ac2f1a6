/*
 * Holds a list of push messages in data. Each PushMsg has its own id, task and interview ids, a
 * title, a content text, an int type and a long creation time.
 */
package com.altedex.office.mobel;

import java.io.Serializable;
import java.util.List;

/**
 * 推送消息
 */
public class PushMsgBean extends BaseModel {

    private List<PushMsg> data;

    public List<PushMsg> getData() {
        return data;
    }

    public void setData(List<PushMsg> data) {
        this.data = data;
    }

    /**
     * Serializable, and every field is an int, a String or a long, so a PushMsg can be written out
     * whole, for example into a Bundle.
     */
    public static class PushMsg implements Serializable {

        private int pushId;
        private String title;
        private String content;
        private int type;
        private int taskId;
        private int interviewId;
        private long createTime;

        public int getPushId() {
            return pushId;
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

        public long getCreateTime() {
            return createTime;
        }
    }
}
