/*
 * Holds an interview status with a latitude and longitude, all fixed at construction; the
 * interview time and place are filled in separately through their setters.
 */
package com.altedex.office.body;

/**
 * 面试状态：邀请面试时另带面试时间和地点
 */
public class TaskStatusBody {

    private int interStatus;
    private double latitude;
    private double longitude;
    /**
     * Stays 0 unless setInterviewTime is called.
     */
    private long interviewTime;
    private String place;

    public TaskStatusBody(int interStatus, double latitude, double longitude) {
        this.interStatus = interStatus;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public void setInterviewTime(long interviewTime) {
        this.interviewTime = interviewTime;
    }

    public void setPlace(String place) {
        this.place = place;
    }
}
