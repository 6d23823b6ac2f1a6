package com.altedex.office.event;

/**
 * A tap in an interview row: type 0 the name (open the resume), 1 the options; index is the row.
 */
public class TaskOptionsEvent {

    int type;
    int index;

    public TaskOptionsEvent(int type, int index) {
        this.type = type;
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }
}
