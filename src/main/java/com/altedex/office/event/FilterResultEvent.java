package com.altedex.office.event;

/**
 * Outcome of a city list filter. isNull is true when nothing matched.
 */
public class FilterResultEvent {

    int type;
    boolean isNull;

    public FilterResultEvent(int type, boolean isNull) {
        this.type = type;
        this.isNull = isNull;
    }

    public int getType() {
        return type;
    }

    public boolean isNull() {
        return isNull;
    }
}
