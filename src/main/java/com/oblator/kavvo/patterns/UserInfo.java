/*
 * Mutable profile record whose fields start with placeholder defaults that the setters and the
 * full constructor overwrite without any checks. The account getter is the only accessor with
 * logic: it replaces an empty or null account with the default placeholder and stores that back.
 * toString prints every field as stored.
 */
package com.oblator.kavvo.patterns;

import android.text.TextUtils;

/**
 * 用户信息
 */
public class UserInfo {
    public static final String TAG = "UserInfo";

    /**
     * Default placeholder account, which getUser_account also restores.
     */
    private String user_account = "000000000";
    private String user_nike_name = "";

    /**
     * user_sex is never checked against these two values, so setUser_sex accepts any int.
     */
    public static final int SEX_FEMALE = 0;
    public static final int SEX_MAN = 1;

    private int user_sex = SEX_MAN;


    /**
     * The default shows a year-month-day string, but the value is kept as text and never parsed or
     * validated.
     */
    private String user_birthday = "1996-01-01";
    /**
     * Height and weight are plain ints. Their setters accept any value, including zero or
     * negatives.
     */
    private int user_height = 175;
    private int user_weight = 65;
    private String user_portrait_url = "";
    private String userCountry = "Other";
    private String userIndustries = "Other";
    private String userJob = "Other";
    /**
     * Both states start at 0, and their setters store any int unchanged.
     */
    private int login_state = 0;
    private int syn_state = 0;

    public int getLogin_state() {
        return login_state;
    }

    public int getSyn_state() {
        return syn_state;
    }

    public String getUserCountry() {
        return userCountry;
    }

    public String getUserIndustries() {
        return userIndustries;
    }

    public String getUserJob() {
        return userJob;
    }


    /**
     * TextUtils.isEmpty is true for both null and "". After setUser_account(null), this getter
     * returns "000000000" and writes it into the field; until the getter runs, toString still
     * shows null.
     */
    public String getUser_account() {
        if (TextUtils.isEmpty(user_account)) {
            user_account = "000000000";
        }
        return user_account;
    }

    public String getUser_birthday() {
        return user_birthday;
    }

    public int getUser_height() {
        return user_height;
    }

    public String getUser_nike_name() {
        return user_nike_name;
    }

    public String getUser_portrait_url() {
        return user_portrait_url;
    }

    public int getUser_sex() {
        return user_sex;
    }

    public int getUser_weight() {
        return user_weight;
    }

    public void setLogin_state(int login_state) {
        this.login_state = login_state;
    }

    public void setSyn_state(int syn_state) {
        this.syn_state = syn_state;
    }

    public void setUserCountry(String userCountry) {
        this.userCountry = userCountry;
    }

    public void setUserIndustries(String userIndustries) {
        this.userIndustries = userIndustries;
    }

    public void setUserJob(String userJob) {
        this.userJob = userJob;
    }

    /**
     * Null or empty input is accepted here and repaired only later, by getUser_account.
     */
    public void setUser_account(String user_account) {
        this.user_account = user_account;
    }

    public void setUser_birthday(String user_birthday) {
        this.user_birthday = user_birthday;
    }

    public void setUser_height(int user_height) {
        this.user_height = user_height;
    }

    public void setUser_nike_name(String user_nike_name) {
        this.user_nike_name = user_nike_name;
    }

    public void setUser_portrait_url(String user_portrait_url) {
        this.user_portrait_url = user_portrait_url;
    }

    public void setUser_sex(int user_sex) {
        this.user_sex = user_sex;
    }

    public void setUser_weight(int user_weight) {
        this.user_weight = user_weight;
    }

    @Override
    public String toString() {
        return "UserInfo{" +
                "user_account='" + user_account + '\'' +
                ", user_nike_name='" + user_nike_name + '\'' +
                ", user_sex=" + user_sex +
                ", user_birthday='" + user_birthday + '\'' +
                ", user_height=" + user_height +
                ", user_weight=" + user_weight +
                ", user_portrait_url='" + user_portrait_url + '\'' +
                ", userCountry='" + userCountry + '\'' +
                ", userIndustries='" + userIndustries + '\'' +
                ", userJob='" + userJob + '\'' +
                ", login_state=" + login_state +
                ", syn_state=" + syn_state +
                '}';
    }

    /**
     * Keeps every field default declared above.
     */
    public UserInfo() {
    }

    /**
     * Copies every argument unchecked, nulls included. Only the account is later repaired by its
     * getter.
     */
    public UserInfo(String user_account, String user_nike_name, int user_sex, String user_birthday, int user_height, int user_weight, String user_portrait_url, String userCountry, String userIndustries, String userJob, int login_state, int syn_state) {
        this.user_account = user_account;
        this.user_nike_name = user_nike_name;
        this.user_sex = user_sex;
        this.user_birthday = user_birthday;
        this.user_height = user_height;
        this.user_weight = user_weight;
        this.user_portrait_url = user_portrait_url;
        this.userCountry = userCountry;
        this.userIndustries = userIndustries;
        this.userJob = userJob;
        this.login_state = login_state;
        this.syn_state = syn_state;
    }
}
