/*
 * Describes an app release: a download link, a force-upgrade marker, a version string and a
 * numeric version code, a lastAvailableVersion number, upgrade notes and a modification time. All
 * of them are stored and returned unchanged.
 */
package com.galnevik.zpzz.bean;

public class VersionResponse {

    /**
     * downloadUrl
     * ifForceUpgrade : 0
     * lastAvailableVersion : 200
     * lastModifyTime
     * upgradeDesc
     * version : 2.0.0
     * versionCode : 200
     */

    private String downloadUrl;
    /**
     * Unlike the other numeric fields, ifForceUpgrade is a boxed Byte, so it can be null when the
     * value is absent. Auto-unboxing a null result into a byte throws NullPointerException, so
     * check for null before comparing it with a primitive.
     */
    private Byte ifForceUpgrade;
    /**
     * lastAvailableVersion and versionCode are ints that compare numerically (the sample is 200
     * for both). version is a display string such as 2.0.0 and is not parsed or compared here.
     */
    private int lastAvailableVersion;
    private String lastModifyTime;
    private String upgradeDesc;
    private String version;
    private int versionCode;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public Byte getIfForceUpgrade() {
        return ifForceUpgrade;
    }

    public int getLastAvailableVersion() {
        return lastAvailableVersion;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public String getUpgradeDesc() {
        return upgradeDesc;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setIfForceUpgrade(Byte ifForceUpgrade) {
        this.ifForceUpgrade = ifForceUpgrade;
    }

    public void setLastAvailableVersion(int lastAvailableVersion) {
        this.lastAvailableVersion = lastAvailableVersion;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setUpgradeDesc(String upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }
}
