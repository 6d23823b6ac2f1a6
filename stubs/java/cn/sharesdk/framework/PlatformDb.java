// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry here serves: the signed-in account of a platform.
package cn.sharesdk.framework;

public class PlatformDb {
    private final String platformName;
    private String userId;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    /** The platform's name (the library's spelling). */
    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        return userId;
    }

    void setUserId(String userId) {
        this.userId = userId;
    }
}
