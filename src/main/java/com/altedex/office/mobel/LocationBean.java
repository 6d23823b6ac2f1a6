package com.altedex.office.mobel;

/**
 * A picked place: lat and lou (longitude), str the district and address, city the place name.
 */
public class LocationBean {

    private double lat;
    private double lou;
    private String str;
    private String city;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLou() {
        return lou;
    }

    public void setLou(double lou) {
        this.lou = lou;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
