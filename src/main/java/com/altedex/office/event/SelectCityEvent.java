/*
 * Event carrying one CitysBean.Citys entry. The field is package-private and can be replaced
 * through setCity.
 */
package com.altedex.office.event;

import com.altedex.office.mobel.CitysBean;

public class SelectCityEvent {

    CitysBean.Citys city;

    public SelectCityEvent(CitysBean.Citys city) {
        this.city = city;
    }

    public CitysBean.Citys getCity() {
        return city;
    }

    public void setCity(CitysBean.Citys city) {
        this.city = city;
    }

}
