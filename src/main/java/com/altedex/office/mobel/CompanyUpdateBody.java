/*
 * Write-only company profile update built through setters, with no constructor and no getters. Any
 * setter not called leaves its String null and its coordinate at 0.0. Its fields share names with
 * the profile fields of CompanyBean.Company but omit industry, the ids, the status flags and the
 * balance.
 */
package com.altedex.office.mobel;

/**
 * 公司更新信息
 */
public class CompanyUpdateBody {

    private String name;
    private String idImage;
    private String headImage;
    private String introduce;
    private String address;
    private String city;
    private double latitude;
    private double longitude;
    private String images;
    private String videos;
    private String welfare;

    public void setName(String name) {
        this.name = name;
    }

    public void setIdImage(String idImage) {
        this.idImage = idImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Latitude and longitude have separate setters; setting only one leaves the other at 0.0.
     */
    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setVideos(String videos) {
        this.videos = videos;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }
}
