package com.altedex.office.event;

/**
 * The text edited in ContentActivity. type says which field it is for (0 duties, 1 note,
 * 2 advantage or work content) and index echoes the experience row it came from.
 */
public class ContentEvent {

    int type;
    String content;
    int index;

    public ContentEvent(int type, String content, int index) {
        this.type = type;
        this.content = content;
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public int getIndex() {
        return index;
    }
}
