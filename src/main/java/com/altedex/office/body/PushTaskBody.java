/*
 * Serializable holder for the details of a task being published. It covers pay, contact,
 * requirements, welfare, workplace, coordinates and several int flags. Every field is plain state
 * with a getter and setter that store and return the value as given, with no checks or conversion.
 * Implementing Serializable lets a filled instance be written out with all its fields at once.
 */
package com.altedex.office.body;

import java.io.Serializable;

public class PushTaskBody implements Serializable{

    /**
     * Age, capCount, money and the pay points are held as text, so any number parsing or
     * formatting is up to the code that sets or reads them.
     */
    private String age;
    private String capCount;
    /**
     * Numeric id, unlike the text capCount beside it; it reads 0 until set.
     */
    private int capId;
    private String city;
    private String contactName;
    private String contactPhone;
    private String experience;
    /**
     * The end and start of the pay range are stored separately. Nothing here checks that the start
     * is not above the end or that either value is numeric.
     */
    private String payEndPoint;
    private String payStartPoint;
    private String money;
    //纬度
    private double latitude;
    //经度
    private double longitude;
    /**
     * A single pay value, kept apart from the start and end range fields.
     */
    private String payPoint;
    private String qualification;

    /**
     * Int flags (gander, isAddMoney, taskType) default to 0 when never set. The meaning of each
     * value is decided by whoever reads them.
     */
    private int gander;

    private int isAddMoney;

    private int taskType;

    /**
     * Free-text fields; they stay null unless set.
     */
    private String tcContent;
    private String tcNote;
    private String welfare;

    private String workplace;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }


    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getPayEndPoint() {
        return payEndPoint;
    }

    public void setPayEndPoint(String payEndPoint) {
        this.payEndPoint = payEndPoint;
    }

    public String getPayPoint() {
        return payPoint;
    }

    public void setPayPoint(String payPoint) {
        this.payPoint = payPoint;
    }

    public String getPayStartPoint() {
        return payStartPoint;
    }

    public void setPayStartPoint(String payStartPoint) {
        this.payStartPoint = payStartPoint;
    }

    public String getAge() {
        return age;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public String getCapCount() {
        return capCount;
    }

    public void setCapCount(String capCount) {
        this.capCount = capCount;
    }

    public int getCapId() {
        return capId;
    }

    public void setCapId(int capId) {
        this.capId = capId;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getExperience() {
        return experience;
    }

    public void setExperience(String experience) {
        this.experience = experience;
    }

    public int getGander() {
        return gander;
    }

    public void setGander(int gander) {
        this.gander = gander;
    }

    public int getIsAddMoney() {
        return isAddMoney;
    }

    public void setIsAddMoney(int isAddMoney) {
        this.isAddMoney = isAddMoney;
    }

    /**
     * Unset coordinates read as 0.0, which is also a valid position, so this class alone cannot
     * tell "not set" from "set to 0".
     */
    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getQualification() {
        return qualification;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getTcContent() {
        return tcContent;
    }

    public void setTcContent(String tcContent) {
        this.tcContent = tcContent;
    }

    public String getTcNote() {
        return tcNote;
    }

    public void setTcNote(String tcNote) {
        this.tcNote = tcNote;
    }

    public String getWelfare() {
        return welfare;
    }

    public void setWelfare(String welfare) {
        this.welfare = welfare;
    }

    public String getWorkplace() {
        return workplace;
    }

    public void setWorkplace(String workplace) {
        this.workplace = workplace;
    }
}
