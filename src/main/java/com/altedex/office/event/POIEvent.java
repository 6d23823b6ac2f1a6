/*
 * Event carrying one LocationBean, stored and returned as given; it can be replaced after
 * construction.
 */
package com.altedex.office.event;

import com.altedex.office.mobel.LocationBean;

public class POIEvent {

    private LocationBean bean;
    public POIEvent(LocationBean bean) {
        this.bean = bean;
    }

    public LocationBean getBean() {
        return bean;
    }

    public void setBean(LocationBean bean) {
        this.bean = bean;
    }
}
