/*
 * Mutable holder for a whole resume, filled through setters and sent in full at each editing step.
 * The scalar fields are write-only Strings, while the two lists also have getters, so a caller can
 * fetch a list, change its rows and set it back. Both nested row classes implement Serializable as
 * well, which Java serialization of this object needs because the lists hold them. Dates inside
 * the rows are long values rather than strings.
 */
package com.altedex.office.body;

import java.io.Serializable;
import java.util.List;

/**
 * 更新简历：整份简历随每一步一起提交
 */
public class ResumeEditBody implements Serializable {

    private String userName;
    /**
     * Age is a String like every other scalar field here, so this class does no numeric parsing or
     * range check on it.
     */
    private String age;
    private String contact;
    private String nation;
    private String gender;
    private String maritalStatus;
    private String city;
    private String capId;
    private String advantage;
    private String resumeImage;
    private String qualification;
    /**
     * payStartPoString and payEndPoString bound the pay range; both are stored as given, with no
     * comparison between them in this class.
     */
    private String payStartPoString;
    private String payEndPoString;
    /**
     * Both lists stay null until their setters run, so a caller reading them first gets null
     * rather than an empty list.
     */
    private List<UserExperiencesBean> userExperiences;
    private List<UserEducationalsBean> userEducationals;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setAge(String age) {
        this.age = age;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setMaritalStatus(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCapId(String capId) {
        this.capId = capId;
    }

    public void setAdvantage(String advantage) {
        this.advantage = advantage;
    }

    public void setResumeImage(String resumeImage) {
        this.resumeImage = resumeImage;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setPayStartPoString(String payStartPoString) {
        this.payStartPoString = payStartPoString;
    }

    public void setPayEndPoString(String payEndPoString) {
        this.payEndPoString = payEndPoString;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * what this body will carry.
     */
    public List<UserExperiencesBean> getUserExperiences() {
        return userExperiences;
    }

    /**
     * Keeps the caller's list reference directly; later edits the caller makes to that list are
     * seen here too.
     */
    public void setUserExperiences(List<UserExperiencesBean> userExperiences) {
        this.userExperiences = userExperiences;
    }

    public List<UserEducationalsBean> getUserEducationals() {
        return userEducationals;
    }

    public void setUserEducationals(List<UserEducationalsBean> userEducationals) {
        this.userEducationals = userEducationals;
    }

    /**
     * One work experience row; unlike the outer class it has a getter and a setter for every
     * field, so a row can be read back and changed in place.
     */
    public static class UserExperiencesBean implements Serializable {

        private String companyName;
        private String capName;
        private String salaryStatus;
        private String workContent;
        /**
         * Start and end times are longs that default to 0 when no setter has run, and this class
         * does not check that start comes before end.
         */
        private long workStartTime;
        private long workEndTime;

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getCapName() {
            return capName;
        }

        public void setCapName(String capName) {
            this.capName = capName;
        }

        public String getSalaryStatus() {
            return salaryStatus;
        }

        public void setSalaryStatus(String salaryStatus) {
            this.salaryStatus = salaryStatus;
        }

        public String getWorkContent() {
            return workContent;
        }

        public void setWorkContent(String workContent) {
            this.workContent = workContent;
        }

        public long getWorkStartTime() {
            return workStartTime;
        }

        public void setWorkStartTime(long workStartTime) {
            this.workStartTime = workStartTime;
        }

        public long getWorkEndTime() {
            return workEndTime;
        }

        public void setWorkEndTime(long workEndTime) {
            this.workEndTime = workEndTime;
        }
    }

    /**
     * One education row with getter and setter pairs for the school, education level, major and
     * long start and end times.
     */
    public static class UserEducationalsBean implements Serializable {

        private String schoolName;
        private String education;
        private String major;
        /**
         * startTime and endTime stay 0 until set, and nothing here compares them.
         */
        private long startTime;
        private long endTime;

        public String getSchoolName() {
            return schoolName;
        }

        public String getEducation() {
            return education;
        }

        public String getMajor() {
            return major;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setSchoolName(String schoolName) {
            this.schoolName = schoolName;
        }

        public void setEducation(String education) {
            this.education = education;
        }

        public void setMajor(String major) {
            this.major = major;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }
    }
}
