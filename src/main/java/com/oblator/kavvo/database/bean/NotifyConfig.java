/*
 * Holds one on/off flag per notification source, twenty-five in all, every one defaulting to true
 * except FLAG_OTHERS_APP, which starts false. The flags are public fields, so callers can read or
 * write them directly as well as through the matching isFLAG_ and setFLAG_ pair, and both routes
 * act on the same field. There is no bulk operation and no check between flags. DeviceSettings
 * keeps an instance of this class alongside its separate notifyEnable switch.
 */
package com.oblator.kavvo.database.bean;

/**
 * A fresh instance already has its defaults, since each flag is initialized where it is declared
 * and the class declares no constructor.
 */
public class NotifyConfig {
    /**
     * Field names double as accessor suffixes: FLAG_SMS pairs with isFLAG_SMS and setFLAG_SMS, so
     * renaming a field means renaming both of its accessors to keep that pairing.
     */
    public boolean FLAG_TELEPHONE=true;
    public boolean FLAG_SMS=true;
    public boolean FLAG_QQ=true;
    public boolean FLAG_WECHAT=true;
    public boolean FLAG_FACEBOOK=true;
    public boolean FLAG_TWITTER=true;
    public boolean FLAG_LINKEDIN=true;
    public boolean FLAG_INSTAGRAM=true;
    public boolean FLAG_PINTEREST=true;
    public boolean FLAG_WHATSAPP=true;
    public boolean FLAG_LINE=true;
    public boolean FLAG_FACEBOOK_MESSENGER=true;
    public boolean FLAG_KAKAO=true;
    public boolean FLAG_SKYPE=true;
    public boolean FLAG_EMAIL=true;
    public boolean FLAG_TELEGRAM=true;
    public boolean FLAG_VIBER=true;
    public boolean FLAG_CALENDAR=true;
    public boolean FLAG_SNAPCHAT=true;
    public boolean FLAG_HIKE=true;
    public boolean FLAG_YOUTUBE=true;
    public boolean FLAG_APPLE_MUSIC=true;
    public boolean FLAG_ZOOM=true;
    public boolean FLAG_TIKTOK=true;
    /**
     * The only flag that starts off, so a new config reports false here while all twenty-four
     * others report true.
     */
    public boolean FLAG_OTHERS_APP=false;

    /**
     * Getters follow alphabetical order rather than declaration order; each one returns its
     * field's current value with no side effect.
     */
    public boolean isFLAG_APPLE_MUSIC() {
        return FLAG_APPLE_MUSIC;
    }

    public boolean isFLAG_CALENDAR() {
        return FLAG_CALENDAR;
    }

    public boolean isFLAG_EMAIL() {
        return FLAG_EMAIL;
    }

    public boolean isFLAG_FACEBOOK() {
        return FLAG_FACEBOOK;
    }

    public boolean isFLAG_FACEBOOK_MESSENGER() {
        return FLAG_FACEBOOK_MESSENGER;
    }

    public boolean isFLAG_HIKE() {
        return FLAG_HIKE;
    }

    public boolean isFLAG_INSTAGRAM() {
        return FLAG_INSTAGRAM;
    }

    public boolean isFLAG_KAKAO() {
        return FLAG_KAKAO;
    }

    public boolean isFLAG_LINE() {
        return FLAG_LINE;
    }

    public boolean isFLAG_LINKEDIN() {
        return FLAG_LINKEDIN;
    }

    /**
     * Reads the flag that starts false; it returns true only after setFLAG_OTHERS_APP(true) or a
     * direct write to the public field.
     */
    public boolean isFLAG_OTHERS_APP() {
        return FLAG_OTHERS_APP;
    }

    public boolean isFLAG_PINTEREST() {
        return FLAG_PINTEREST;
    }

    public boolean isFLAG_QQ() {
        return FLAG_QQ;
    }

    public boolean isFLAG_SKYPE() {
        return FLAG_SKYPE;
    }

    public boolean isFLAG_SMS() {
        return FLAG_SMS;
    }

    public boolean isFLAG_SNAPCHAT() {
        return FLAG_SNAPCHAT;
    }

    public boolean isFLAG_TELEGRAM() {
        return FLAG_TELEGRAM;
    }

    public boolean isFLAG_TELEPHONE() {
        return FLAG_TELEPHONE;
    }

    public boolean isFLAG_TIKTOK() {
        return FLAG_TIKTOK;
    }

    public boolean isFLAG_TWITTER() {
        return FLAG_TWITTER;
    }

    public boolean isFLAG_VIBER() {
        return FLAG_VIBER;
    }

    public boolean isFLAG_WECHAT() {
        return FLAG_WECHAT;
    }

    public boolean isFLAG_WHATSAPP() {
        return FLAG_WHATSAPP;
    }

    public boolean isFLAG_YOUTUBE() {
        return FLAG_YOUTUBE;
    }

    public boolean isFLAG_ZOOM() {
        return FLAG_ZOOM;
    }

    /**
     * Setters, also in alphabetical order, each overwrite one flag and touch nothing else, so
     * changing one source never changes another.
     */
    public void setFLAG_APPLE_MUSIC(boolean FLAG_APPLE_MUSIC) {
        this.FLAG_APPLE_MUSIC = FLAG_APPLE_MUSIC;
    }

    public void setFLAG_CALENDAR(boolean FLAG_CALENDAR) {
        this.FLAG_CALENDAR = FLAG_CALENDAR;
    }

    public void setFLAG_EMAIL(boolean FLAG_EMAIL) {
        this.FLAG_EMAIL = FLAG_EMAIL;
    }

    public void setFLAG_FACEBOOK(boolean FLAG_FACEBOOK) {
        this.FLAG_FACEBOOK = FLAG_FACEBOOK;
    }

    public void setFLAG_FACEBOOK_MESSENGER(boolean FLAG_FACEBOOK_MESSENGER) {
        this.FLAG_FACEBOOK_MESSENGER = FLAG_FACEBOOK_MESSENGER;
    }

    public void setFLAG_HIKE(boolean FLAG_HIKE) {
        this.FLAG_HIKE = FLAG_HIKE;
    }

    public void setFLAG_INSTAGRAM(boolean FLAG_INSTAGRAM) {
        this.FLAG_INSTAGRAM = FLAG_INSTAGRAM;
    }

    public void setFLAG_KAKAO(boolean FLAG_KAKAO) {
        this.FLAG_KAKAO = FLAG_KAKAO;
    }

    public void setFLAG_LINE(boolean FLAG_LINE) {
        this.FLAG_LINE = FLAG_LINE;
    }

    public void setFLAG_LINKEDIN(boolean FLAG_LINKEDIN) {
        this.FLAG_LINKEDIN = FLAG_LINKEDIN;
    }

    /**
     * Setting this to true is the only way to make all twenty-five getters report true at once,
     * since every other flag already starts true.
     */
    public void setFLAG_OTHERS_APP(boolean FLAG_OTHERS_APP) {
        this.FLAG_OTHERS_APP = FLAG_OTHERS_APP;
    }

    public void setFLAG_PINTEREST(boolean FLAG_PINTEREST) {
        this.FLAG_PINTEREST = FLAG_PINTEREST;
    }

    public void setFLAG_QQ(boolean FLAG_QQ) {
        this.FLAG_QQ = FLAG_QQ;
    }

    public void setFLAG_SKYPE(boolean FLAG_SKYPE) {
        this.FLAG_SKYPE = FLAG_SKYPE;
    }

    public void setFLAG_SMS(boolean FLAG_SMS) {
        this.FLAG_SMS = FLAG_SMS;
    }

    public void setFLAG_SNAPCHAT(boolean FLAG_SNAPCHAT) {
        this.FLAG_SNAPCHAT = FLAG_SNAPCHAT;
    }

    public void setFLAG_TELEGRAM(boolean FLAG_TELEGRAM) {
        this.FLAG_TELEGRAM = FLAG_TELEGRAM;
    }

    public void setFLAG_TELEPHONE(boolean FLAG_TELEPHONE) {
        this.FLAG_TELEPHONE = FLAG_TELEPHONE;
    }

    public void setFLAG_TIKTOK(boolean FLAG_TIKTOK) {
        this.FLAG_TIKTOK = FLAG_TIKTOK;
    }

    public void setFLAG_TWITTER(boolean FLAG_TWITTER) {
        this.FLAG_TWITTER = FLAG_TWITTER;
    }

    public void setFLAG_VIBER(boolean FLAG_VIBER) {
        this.FLAG_VIBER = FLAG_VIBER;
    }

    public void setFLAG_WECHAT(boolean FLAG_WECHAT) {
        this.FLAG_WECHAT = FLAG_WECHAT;
    }

    public void setFLAG_WHATSAPP(boolean FLAG_WHATSAPP) {
        this.FLAG_WHATSAPP = FLAG_WHATSAPP;
    }

    public void setFLAG_YOUTUBE(boolean FLAG_YOUTUBE) {
        this.FLAG_YOUTUBE = FLAG_YOUTUBE;
    }

    public void setFLAG_ZOOM(boolean FLAG_ZOOM) {
        this.FLAG_ZOOM = FLAG_ZOOM;
    }

    @Override
    public String toString() {
        // Prints every flag in declaration order, not the accessors' alphabetical order; with
        // defaults it shows twenty-four true values and ends with FLAG_OTHERS_APP=false.
        return "NotifyConfig{" +
                "FLAG_TELEPHONE=" + FLAG_TELEPHONE +
                ", FLAG_SMS=" + FLAG_SMS +
                ", FLAG_QQ=" + FLAG_QQ +
                ", FLAG_WECHAT=" + FLAG_WECHAT +
                ", FLAG_FACEBOOK=" + FLAG_FACEBOOK +
                ", FLAG_TWITTER=" + FLAG_TWITTER +
                ", FLAG_LINKEDIN=" + FLAG_LINKEDIN +
                ", FLAG_INSTAGRAM=" + FLAG_INSTAGRAM +
                ", FLAG_PINTEREST=" + FLAG_PINTEREST +
                ", FLAG_WHATSAPP=" + FLAG_WHATSAPP +
                ", FLAG_LINE=" + FLAG_LINE +
                ", FLAG_FACEBOOK_MESSENGER=" + FLAG_FACEBOOK_MESSENGER +
                ", FLAG_KAKAO=" + FLAG_KAKAO +
                ", FLAG_SKYPE=" + FLAG_SKYPE +
                ", FLAG_EMAIL=" + FLAG_EMAIL +
                ", FLAG_TELEGRAM=" + FLAG_TELEGRAM +
                ", FLAG_VIBER=" + FLAG_VIBER +
                ", FLAG_CALENDAR=" + FLAG_CALENDAR +
                ", FLAG_SNAPCHAT=" + FLAG_SNAPCHAT +
                ", FLAG_HIKE=" + FLAG_HIKE +
                ", FLAG_YOUTUBE=" + FLAG_YOUTUBE +
                ", FLAG_APPLE_MUSIC=" + FLAG_APPLE_MUSIC +
                ", FLAG_ZOOM=" + FLAG_ZOOM +
                ", FLAG_TIKTOK=" + FLAG_TIKTOK +
                ", FLAG_OTHERS_APP=" + FLAG_OTHERS_APP +
                '}';
    }
}
