package com.altedex.office.event;

/**
 * Asks the collection list to delete the collection with this id.
 */
public class DelCollecitonEvent {

    String id;

    public DelCollecitonEvent(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
