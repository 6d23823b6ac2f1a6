package com.altedex.office.event;

/**
 * A tap in an experience row: index is the row, type 0 remove, 1 start date, 2 end date,
 * 3 work content.
 */
public class ResumeEditJobEvent {

    int index;
    int type;

    public ResumeEditJobEvent(int index, int type) {
        this.index = index;
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public int getType() {
        return type;
    }
}
