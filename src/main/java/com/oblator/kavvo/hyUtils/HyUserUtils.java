package com.oblator.kavvo.hyUtils;

import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.patterns.UserInfo;

/**
 * The user signed in on this phone and the watch bound to it, held for the running app. A guest
 * (tourist) signs in under the account "000000000" and counts as not logged in.
 */
public class HyUserUtils {
    public static final String GUEST_ACCOUNT = "000000000";

    private static UserInfo loginUser;
    public static BindDevice bindDevice;

    public static UserInfo getLoginUser() {
        return loginUser;
    }

    public static void setLoginUser(UserInfo user) {
        loginUser = user;
    }

    public static void setBindDevice(BindDevice device) {
        bindDevice = device;
    }

    /**
     * True only for a user signed in with a server account, not for a guest or no user.
     */
    public static boolean isLogin() {
        return loginUser != null && !GUEST_ACCOUNT.equals(loginUser.getUser_account());
    }

    public static String getUserAccount() {
        return loginUser == null ? GUEST_ACCOUNT : loginUser.getUser_account();
    }
}
