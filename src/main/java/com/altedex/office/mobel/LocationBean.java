package com.altedex.office.mobel;

/**
 * A picked place: lat and lng (longitude), address the district and street address, city the place name.
 */
public class LocationBean {

    private double lat;
    private double lng;
    private String address;
    private String city;

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }
}
