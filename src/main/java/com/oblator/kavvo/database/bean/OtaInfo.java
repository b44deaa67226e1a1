package com.oblator.kavvo.database.bean;

/**
 * The newest firmware the server offers for a watch model, kept as JSON per model.
 */
public class OtaInfo {
    private String version;
    private String upgradeName;  // file name of the firmware
    private String upgradeUrl;
    private String md5;  // of the firmware file

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpgradeName() {
        return upgradeName;
    }

    public void setUpgradeName(String upgradeName) {
        this.upgradeName = upgradeName;
    }

    public String getUpgradeUrl() {
        return upgradeUrl;
    }

    public void setUpgradeUrl(String upgradeUrl) {
        this.upgradeUrl = upgradeUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public String toString() {
        return "OtaInfo{" +
                "version='" + version + '\'' +
                ", upgradeName='" + upgradeName + '\'' +
                ", upgradeUrl='" + upgradeUrl + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
    }
}
