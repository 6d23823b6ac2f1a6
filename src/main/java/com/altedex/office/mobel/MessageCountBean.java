/*
 * Wraps a single unread-message count in data; data is null until set, and count reads 0 until
 * filled.
 */
package com.altedex.office.mobel;

/**
 * 未读消息数量
 */
public class MessageCountBean extends BaseModel {

    private MessageCount data;

    public MessageCount getData() {
        return data;
    }

    public void setData(MessageCount data) {
        this.data = data;
    }

    public static class MessageCount {

        private int count;

        public int getCount() {
            return count;
        }
    }
}
