package com.altedex.office.event;

import com.altedex.office.mobel.CitysBean;

/**
 * The city picked on the second level, with the name of its first-level parent.
 */
public class SelectCityConfigEvent {

    String cityName;
    CitysBean.Citys city;

    public SelectCityConfigEvent(String cityName, CitysBean.Citys city) {
        this.cityName = cityName;
        this.city = city;
    }

    public String getCityName() {
        return cityName;
    }

    public CitysBean.Citys getCity() {
        return city;
    }
}
