/*
 * Login reply payload that pairs the user's profile (UserInfoData) with the list of devices bound
 * to the account (MacInfo). toString builds its text by hand from each part's own toString and
 * prints "null" for a part that is missing.
 */
package com.oblator.kavvo.http.response;

import java.util.List;

/**
 * 登录返回：个人信息和绑定的设备
 */
public class LoginData {
    private UserInfoData info;
    private List<MacInfo> mac;

    public UserInfoData getInfo() {
        return info;
    }

    public void setInfo(UserInfoData info) {
        this.info = info;
    }

    public List<MacInfo> getMac() {
        return mac;
    }

    public void setMac(List<MacInfo> mac) {
        this.mac = mac;
    }

    @Override
    public String toString() {
        return "LoginData{info=" + info + ", mac=" + mac + '}';
    }
}
