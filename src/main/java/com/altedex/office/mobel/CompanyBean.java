/*
 * Response holding one company's profile, audit, VIP and balance details in a read-only Company
 * object. Most fields are Strings; the coordinates and balance are doubles and the status flags
 * are ints. Every field has a getter and none has a setter.
 */
package com.altedex.office.mobel;

/**
 * 公司认证信息
 */
public class CompanyBean extends BaseModel {

    private Company data;

    public Company getData() {
        return data;
    }

    public void setData(Company data) {
        this.data = data;
    }

    /**
     * Read-only company record; the profile part matches the setters of CompanyUpdateBody, apart
     * from industry, which that class lacks.
     */
    public static class Company {

        private String companyId;
        private String name;
        private String industry;
        private String headImage;
        private String idImage;
        private String introduce;
        private String address;
        private String city;
        /**
         * images and videos are each a single String, the same type CompanyUpdateBody uses for
         * them.
         */
        private String images;
        private String videos;
        private String welfare;
        /**
         * vipEndTime is a String, not a long, so this class does no date arithmetic with it.
         */
        private String vipEndTime;
        private double latitude;
        private double longitude;
        /**
         * The balance is a double and is returned exactly as stored, with no rounding here.
         */
        private double availableBalace;
        /**
         * auditStatus, status, isVip and isHaveVideo are int flags whose values this class does
         * not define.
         */
        private int auditStatus;
        private int status;
        private int isVip;
        private int isHaveVideo;

        public String getCompanyId() {
            return companyId;
        }

        public String getName() {
            return name;
        }

        public String getIndustry() {
            return industry;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getIdImage() {
            return idImage;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getAddress() {
            return address;
        }

        public String getCity() {
            return city;
        }

        public String getImages() {
            return images;
        }

        public String getVideos() {
            return videos;
        }

        public String getWelfare() {
            return welfare;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public double getAvailableBalace() {
            return availableBalace;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public int getStatus() {
            return status;
        }

        public int getIsVip() {
            return isVip;
        }

        public int getIsHaveVideo() {
            return isHaveVideo;
        }
    }
}
