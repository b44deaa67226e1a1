/*
 * Keeps one device's settings as a mutable object whose defaults come entirely from field
 * initializers, since the constructor is empty. Every accessor reads or writes a field directly,
 * with no validation, conversion or copying. The nested settings objects are created per instance
 * and handed out by reference. A caller who edits the object returned by getNotifyConfig or
 * getLongSitSetting therefore changes these settings too, and a setter swaps in the caller's own
 * instance. toString joins the fields into one line and uses each included nested object's own
 * toString.
 */
package com.oblator.kavvo.database.bean;

import com.oblator.kavvo.ui.bean.DesayAlarm;
import com.oblator.kavvo.ui.bean.Physical;

import java.util.ArrayList;
import java.util.List;

public class DeviceSettings {
    String address = "";
    String version = "";
    /**
     * Weight, length and temperature units all share these codes, 0 for imperial and 1 for metric;
     * the setters store any int, so a value other than 0 or 1 is kept as given.
     */
    public static final int UNIT_IMPERIAL = 0;
    public static final int UNIT_METRIC = 1;
    /**
     * timeFormat has its own pair of codes, separate from the unit codes even though both pairs
     * use 0 and 1.
     */
    public static final int TIME_FORMAT_12 = 0;
    public static final int TIME_FORMAT_24 = 1;

    /**
     * A new instance starts fully metric with the 24-hour clock.
     */
    int weightUnit = UNIT_METRIC;// 0 lb, 1 kg
    int lengthUnit = UNIT_METRIC;// 0 英制, 1 公制
    int temperatureUnit = UNIT_METRIC;// 0 F, 1 C
    int timeFormat = TIME_FORMAT_24;// 0 12小时制, 1 24小时制

    /**
     * Three language and position pairs follow: the plain one, the UTE one and the MOY one, each
     * with its own default. Each is read and written only by its own accessors, and nothing here
     * keeps them in step with one another or with isLanFollowSys.
     */
    boolean isLanFollowSys = true;
    int customLanguage = 3;
    int customLanguagePosition = 2;

    int customUTELanguage = 2;
    int customUTELanguagePosition = 1;

    int customMOYLanguage = 0;
    int customMOYLanguagePosition = 2;

    /**
     * notifyEnable and the per-source flags in notifyConfig are stored independently; turning
     * notifyEnable off leaves every flag in notifyConfig untouched.
     */
    boolean notifyEnable = true; // 消息通知开关
    NotifyConfig notifyConfig = new NotifyConfig();
    /**
     * Unlike the other nested settings, physical is not created here, so getPhysical returns null
     * until setPhysical is called.
     */
    public Physical physical;

    // SOS开关
    boolean sosEnable = false;

    // 久坐
    LongSitSetting longSitSetting = new LongSitSetting();

    // 喝水
    DrinkWaterSetting drinkWaterSetting = new DrinkWaterSetting();

    //高低心率预警
    HeartWarnSetting heartWarnSetting = new HeartWarnSetting();
    //心情压力检测
    PreMoodSetting preMoodSetting = new PreMoodSetting();

    /**
     * These identification defaults are fixed literals; the setters replace each one wholesale,
     * and no code here parses rawVersion or checks it against projectNum or toolVersion.
     */
    String projectNum = "000000001101"; //项目码
    int binFlag = -95;
    String rawVersion = "000000001101000003D3000027F3000000001724000000000000011922101719000070409BCF";
    int lcd = 3;
    String toolVersion = "1.5";
    String name = "";

    /**
     * Each instance starts with its own empty list, so two DeviceSettings objects never share
     * alarms unless setAlarmList hands both the same list.
     */
    List<DesayAlarm> alarmList = new ArrayList<>();
    /**
     * versionCode is an int kept apart from the version string; setting one does not update the
     * other.
     */
    int versionCode = 0;
    boolean isSettKavvoDateNotify = false;

    public DeviceSettings() {

    }

    public String getAddress() {
        return address;
    }

    public List<DesayAlarm> getAlarmList() {
        return alarmList;
    }

    public int getBinFlag() {
        return binFlag;
    }

    public int getCustomLanguage() {
        return customLanguage;
    }

    public int getCustomLanguagePosition() {
        return customLanguagePosition;
    }

    public int getCustomMOYLanguage() {
        return customMOYLanguage;
    }

    public int getCustomMOYLanguagePosition() {
        return customMOYLanguagePosition;
    }

    public int getCustomUTELanguage() {
        return customUTELanguage;
    }

    public int getCustomUTELanguagePosition() {
        return customUTELanguagePosition;
    }

    public DrinkWaterSetting getDrinkWaterSetting() {
        return drinkWaterSetting;
    }

    public HeartWarnSetting getHeartWarnSetting() {
        return heartWarnSetting;
    }

    public int getLcd() {
        return lcd;
    }

    public int getLengthUnit() {
        return lengthUnit;
    }

    public LongSitSetting getLongSitSetting() {
        return longSitSetting;
    }

    public String getName() {
        return name;
    }

    public NotifyConfig getNotifyConfig() {
        return notifyConfig;
    }

    public Physical getPhysical() {
        return physical;
    }

    public PreMoodSetting getPreMoodSetting() {
        return preMoodSetting;
    }

    public String getProjectNum() {
        return projectNum;
    }

    public String getRawVersion() {
        return rawVersion;
    }

    /**
     * Returns the same field as getVersion, unformatted; both reflect the last setVersion call, or
     * the empty string by default.
     */
    public String getShowVersion(){
        return version;
    }

    public int getTemperatureUnit() {
        return temperatureUnit;
    }

    public int getTimeFormat() {
        return timeFormat;
    }

    public String getToolVersion() {
        return toolVersion;
    }

    public String getVersion() {
        return version;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public int getWeightUnit() {
        return weightUnit;
    }

    public boolean isLanFollowSys() {
        return isLanFollowSys;
    }

    public boolean isNotifyEnable() {
        return notifyEnable;
    }

    public boolean isSOSEnable() {
        return sosEnable;
    }

    public boolean isSettKavvoDateNotify() {
        return isSettKavvoDateNotify;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getAlarmList; a
     * null argument is stored as given, and later reads then return null.
     */
    public void setAlarmList(List<DesayAlarm> alarmList) {
        this.alarmList = alarmList;
    }

    public void setBinFlag(int binFlag) {
        this.binFlag = binFlag;
    }

    public void setCustomLanguage(int CustomLanguage) {
        this.customLanguage = CustomLanguage;
    }

    public void setCustomLanguagePosition(int customLanguagePosition) {
        this.customLanguagePosition = customLanguagePosition;
    }

    public void setCustomMOYLanguage(int customMOYLanguage) {
        this.customMOYLanguage = customMOYLanguage;
    }

    public void setCustomMOYLanguagePosition(int customMOYLanguagePosition) {
        this.customMOYLanguagePosition = customMOYLanguagePosition;
    }

    public void setCustomUTELanguage(int customUTELanguage) {
        this.customUTELanguage = customUTELanguage;
    }

    public void setCustomUTELanguagePosition(int customUTELanguagePosition) {
        this.customUTELanguagePosition = customUTELanguagePosition;
    }

    public void setDrinkWaterSetting(DrinkWaterSetting drinkWaterSetting) {
        this.drinkWaterSetting = drinkWaterSetting;
    }

    public void setHeartWarnSetting(HeartWarnSetting heartWarnSetting) {
        this.heartWarnSetting = heartWarnSetting;
    }

    public void setLanFollowSys(boolean lanFollowSys) {
        isLanFollowSys = lanFollowSys;
    }

    public void setLcd(int lcd) {
        this.lcd = lcd;
    }

    public void setLengthUnit(int lengthUnit) {
        this.lengthUnit = lengthUnit;
    }

    public void setLongSitSetting(LongSitSetting longSitSetting) {
        this.longSitSetting = longSitSetting;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNotifyConfig(NotifyConfig notifyConfig) {
        this.notifyConfig = notifyConfig;
    }

    public void setNotifyEnable(boolean notifyEnable) {
        this.notifyEnable = notifyEnable;
    }

    public void setPhysical(Physical physical) {
        this.physical = physical;
    }

    public void setPreMoodSetting(PreMoodSetting preMoodSetting) {
        this.preMoodSetting = preMoodSetting;
    }

    public void setProjectNum(String projectNum) {
        this.projectNum = projectNum;
    }

    public void setRawVersion(String rawVersion) {
        this.rawVersion = rawVersion;
    }

    public void setSOSEnable(boolean sosEnable) {
        this.sosEnable = sosEnable;
    }

    public void setSettKavvoDateNotify(boolean settKavvoDateNotify) {
        isSettKavvoDateNotify = settKavvoDateNotify;
    }

    public void setTemperatureUnit(int temperatureUnit) {
        this.temperatureUnit = temperatureUnit;
    }

    public void setTimeFormat(int timeFormat) {
        this.timeFormat = timeFormat;
    }

    public void setToolVersion(String toolVersion) {
        this.toolVersion = toolVersion;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setWeightUnit(int weightUnit) {
        this.weightUnit = weightUnit;
    }

    @Override
    public String toString() {
        // Lists the fields in a fixed order; nested objects and alarmList print through their own
        // toString, and a null reference prints as the word null.
        return "DeviceSettings{" +
                "address='" + address + '\'' +
                ", version='" + version + '\'' +
                ", weightUnit=" + weightUnit +
                ", lengthUnit=" + lengthUnit +
                ", timeFormat=" + timeFormat +
                ", isLanFollowSys=" + isLanFollowSys +
                ", customLanguage=" + customLanguage +
                ", notifyEnable=" + notifyEnable +
                ", sosEnable=" + sosEnable +
                ", notifyConfig=" + notifyConfig +
                ", longSitSetting=" + longSitSetting +
                ", drinkWaterSetting=" + drinkWaterSetting +
                ", heartWarnSetting=" + heartWarnSetting +
                ", projectNum='" + projectNum + '\'' +
                ", binFlag=" + binFlag +
                ", rawVersion='" + rawVersion + '\'' +
                ", lcd=" + lcd +
                ", toolVersion='" + toolVersion + '\'' +
                ", name='" + name + '\'' +
                ", alarmList=" + alarmList +
                ", versionCode=" + versionCode +
                '}';
    }
}
