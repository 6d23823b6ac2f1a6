package com.altedex.office.event;

/**
 * Outcome of a WeChat payment; result is true only when it was paid.
 */
public class PayResultEvent {

    boolean result;

    public PayResultEvent(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
