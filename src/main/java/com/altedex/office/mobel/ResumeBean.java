/*
 * Holds one resume in data: a Resume with personal details, job preferences and two nested lists,
 * work experiences and education entries. Resume and both nested classes implement Serializable,
 * so the whole object graph can be written out in one piece. Every field has only a getter and
 * none has an initializer, so reference fields read null and long times read 0 until filled.
 */
package com.altedex.office.mobel;

import java.io.Serializable;
import java.util.List;

/**
 * 简历
 */
public class ResumeBean extends BaseModel {

    private Resume data;

    public Resume getData() {
        return data;
    }

    public void setData(Resume data) {
        this.data = data;
    }

    /**
     * Serializing a Resume also writes its two lists, so every element class and the list objects
     * themselves must be serializable, or writing throws NotSerializableException.
     */
    public static class Resume implements Serializable {

        private String userId;
        private String userName;
        private String resumeImage;
        private String gender;
        /**
         * age, workMonth and the pay fields are Strings, not numbers, so any arithmetic needs
         * parsing and must handle null or non-numeric text.
         */
        private String age;
        private String contact;
        private String nation;
        private String city;
        private String maritalStatus;
        private String capId;
        private String capName;
        /**
         * payStartPoString and payEndPoString hold the pay range as text, unlike TaskInfoBean's
         * double payStartPoint and payEndPoint.
         */
        private String payStartPoString;
        private String payEndPoString;
        private String qualification;
        private String advantage;
        private String workMonth;
        /**
         * experiences and educationals have no initializer, so they stay null rather than empty
         * when no value is set; loops must check for null first.
         */
        private List<ExperiencesBean> experiences;
        private List<EducationalsBean> educationals;

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public String getResumeImage() {
            return resumeImage;
        }

        public String getGender() {
            return gender;
        }

        public String getAge() {
            return age;
        }

        public String getContact() {
            return contact;
        }

        public String getNation() {
            return nation;
        }

        public String getCity() {
            return city;
        }

        public String getMaritalStatus() {
            return maritalStatus;
        }

        public String getCapId() {
            return capId;
        }

        public String getCapName() {
            return capName;
        }

        public String getPayStartPoString() {
            return payStartPoString;
        }

        public String getPayEndPoString() {
            return payEndPoString;
        }

        public String getQualification() {
            return qualification;
        }

        public String getAdvantage() {
            return advantage;
        }

        public String getWorkMonth() {
            return workMonth;
        }

        public List<ExperiencesBean> getExperiences() {
            return experiences;
        }

        public List<EducationalsBean> getEducationals() {
            return educationals;
        }

        public static class ExperiencesBean implements Serializable {

            private String companyName;
            private String capName;
            private String salaryStatus;
            private String workContent;
            /**
             * workStartTime and workEndTime are longs that read 0 when unset, and this class does
             * not fix their unit.
             */
            private long workStartTime;
            private long workEndTime;

            public String getCompanyName() {
                return companyName;
            }

            public String getCapName() {
                return capName;
            }

            public String getSalaryStatus() {
                return salaryStatus;
            }

            public String getWorkContent() {
                return workContent;
            }

            public long getWorkStartTime() {
                return workStartTime;
            }

            public long getWorkEndTime() {
                return workEndTime;
            }
        }

        /**
         * Implements Serializable for the same reason as ExperiencesBean: it sits inside a
         * serialized Resume.
         */
        public static class EducationalsBean implements Serializable {

            private String schoolName;
            private String education;
            private String major;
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
        }
    }
}
