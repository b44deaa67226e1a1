/*
 * The profile fields, all kept as strings, including height, weight and birthday. Nothing in this
 * class checks or converts their format. toString lists every field by hand.
 */
package com.oblator.kavvo.http.response;

/**
 * 服务器保存的个人信息（userinfoDatas/info 上传的字段）
 */
public class UserInfoData {
    private String nickname;
    private String sexCode;
    private String birthday;
    /**
     * Height and weight are strings rather than numbers, so any arithmetic on them first needs a
     * parse.
     */
    private String height;
    private String weight;
    private String portraitUrl;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSexCode() {
        return sexCode;
    }

    public void setSexCode(String sexCode) {
        this.sexCode = sexCode;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getHeight() {
        return height;
    }

    public void setHeight(String height) {
        this.height = height;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getPortraitUrl() {
        return portraitUrl;
    }

    public void setPortraitUrl(String portraitUrl) {
        this.portraitUrl = portraitUrl;
    }

    @Override
    public String toString() {
        // Each value is written between single quotes, and a null prints as 'null'. For example, a
        // missing nickname gives nickname='null'.
        return "UserInfoData{nickname='" + nickname + "', sexCode='" + sexCode + "', birthday='" + birthday
                + "', height='" + height + "', weight='" + weight + "', portraitUrl='" + portraitUrl + "'}";
    }
}
