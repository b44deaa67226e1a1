/*
 * Keeps app and per-account data in one SharedPreferences file named after the package. Objects
 * and lists are stored as fastjson strings, and flags and colors as primitives. Callers first get
 * the shared instance through getSharedPreferences, whose first Context opens the file. Every save
 * uses commit(), which writes synchronously, and most saves return its result. When nothing is
 * stored, a getter returns a fresh object, an empty list, null or a fixed default, depending on
 * the key.
 */
package com.oblator.kavvo.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.DialInfo;
import com.oblator.kavvo.database.bean.GoalSettings;
import com.oblator.kavvo.database.bean.OtaInfo;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.ui.bean.Contact;
import com.oblator.kavvo.ui.bean.ElectCard;
import com.oblator.kavvo.ui.device.dial.DialCustomSettings;
import com.oblator.kavvo.ui.home.model.EditItem;
import com.oblator.kavvo.ui.home.model.Location;

import java.util.ArrayList;
import java.util.List;

public class SharePreferencesUtil {

    /**
     * Stored keys are a prefix plus an id, so renaming a prefix orphans existing data. OTA_INFO
     * carries its own "_", the list keys get "_" added in code, and the rest are joined directly,
     * e.g. "SETTINGS" + account.
     */
    private static final String OTA_INFO = "OTA_INFO_";
    private static final String SETTINGS = "SETTINGS";
    private static final String ELECTCARD_LIST = "ELECTCARD_LIST";
    private static final String CONTACT_LIST = "CONTACT_LIST";
    private static final String SOS_CONTACT_LIST = "SOS_CONTACT_LIST";
    private static final String LOCATION = "LOCATION";
    private static final String EDIT_CARD_LIST = "EDIT_CARD_LIST";
    private static final String GOAL_SETTINGS = "GOAL_SETTINGS";
    private static final String DIAL_SETTINGS = "DIAL_SETTINGS";
    private static final String DIAL_MARKET_LIST = "DIAL_MARKET_LIST";
    private static final String PRIVACY_POLICY_SHOW = "privacy_policy_show";
    private static final String HEIGHT_UNIT_IS_CHANGE = "height_unit_is_change";
    private static final String WEIGHT_UNIT_IS_CHANGE = "weight_unit_is_change";
    private static final String TEMP_UNIT_IS_CHANGE = "temperature_unit_is_change";
    private static final String HOP_MINI_DIAL_COLOR = "hop_mini_dial_color";

    /**
     * Static singleton returned by getSharedPreferences; it is created once and never replaced.
     */
    private static SharePreferencesUtil spUtil;
    /**
     * Static handle shared by all calls; every method checks it for null before reading or
     * writing.
     */
    private static SharedPreferences sp;

    /**
     * Opens the file only while sp is still null, so a Context passed after the first has no
     * effect on which file is used.
     */
    private SharePreferencesUtil(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    /**
     * The first call builds the instance from its Context; later calls return that same instance
     * and ignore their Context argument.
     */
    public static SharePreferencesUtil getSharedPreferences(Context context) {
        if (spUtil == null) {
            spUtil = new SharePreferencesUtil(context);
        }
        return spUtil;
    }

    /**
     * Never returns null: with nothing stored for this deviceModel, a fresh OtaInfo is returned.
     */
    public OtaInfo getOtaInfo(String deviceModel) {
        // Starting with a new OtaInfo keeps the result non-null even when sp is null.
        OtaInfo otaInfo = new OtaInfo();
        if (sp != null) {
            String json = sp.getString(OTA_INFO + deviceModel, null);
            otaInfo = json == null ? new OtaInfo() : JSON.parseObject(json, OtaInfo.class);
        }
        return otaInfo;
    }

    public void saveOtaInfo(String deviceModel, OtaInfo otaInfo) {
        // A null otaInfo is skipped without writing, and the commit result is dropped, so callers
        // cannot tell whether the write succeeded.
        if (sp == null || otaInfo == null) return;
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(OTA_INFO + deviceModel, JSON.toJSONString(otaInfo));
        editor.commit();
    }

    /**
     * Returns null when nothing is stored for this account, unlike getOtaInfo.
     */
    public DeviceSettings getDeviceSettings(String account) {
        DeviceSettings deviceSettings = null;
        if (sp != null) {
            String json = sp.getString(SETTINGS + account, null);
            if (json != null) {
                deviceSettings = JSON.parseObject(json, DeviceSettings.class);
            }
        }
        return deviceSettings;
    }

    public Boolean saveDeviceSettings(String account, DeviceSettings deviceSettings) {
        // Boxed Boolean that stays false when sp is null; otherwise it holds commit(), which is
        // false if the write to disk fails.
        Boolean flag = false;
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            String json = JSON.toJSONString(deviceSettings);
            editor.putString(SETTINGS + account, json);
            flag = editor.commit();
        }
        return flag;
    }

    public Boolean saveElectCardList(String account,List<ElectCard> electCardList){
        Boolean flag =false;
        // A null list writes nothing and returns false, so an earlier stored list stays in place.
        if (sp != null && electCardList != null) {
            SharedPreferences.Editor editor = sp.edit();
            // Key gets an underscore before the account, so account "a1" is stored under
            // "ELECTCARD_LIST_a1".
            editor.putString(ELECTCARD_LIST + "_" + account, JSON.toJSONString(electCardList));
            flag = editor.commit();
        }
        return flag;
    }

    public List<ElectCard> getElectCardList(String account){
        // Returns an empty list rather than null when nothing is stored for the account; otherwise
        // it returns the list parsed by fastjson.
        List<ElectCard> electCardList = new ArrayList<>();
        if (sp != null) {
            String json = sp.getString(ELECTCARD_LIST + "_" + account, null);
            if (json != null) {
                electCardList = JSON.parseArray(json, ElectCard.class);
            }
        }
        return electCardList;
    }

    public Boolean saveContactList(String account,List<Contact> contactList){
        Boolean flag =false;
        if (sp != null && contactList != null) {
            SharedPreferences.Editor editor = sp.edit();
            // Uses a different prefix from the SOS list, so ordinary and SOS contacts are stored
            // separately even though both are Contact lists.
            editor.putString(CONTACT_LIST + "_" + account, JSON.toJSONString(contactList));
            flag = editor.commit();
        }
        return flag;
    }

    public List<Contact> getContactList(String account){
        List<Contact> contactList = new ArrayList<>();
        if (sp != null) {
            String json = sp.getString(CONTACT_LIST + "_" + account, null);
            if (json != null) {
                contactList = JSON.parseArray(json, Contact.class);
            }
        }
        return contactList;
    }

    public Boolean saveSosContactList(String account,List<Contact> contactList){
        Boolean flag =false;
        if (sp != null && contactList != null) {
            SharedPreferences.Editor editor = sp.edit();
            // Same shape as saveContactList but under SOS_CONTACT_LIST, keyed as
            // "SOS_CONTACT_LIST_" + account.
            editor.putString(SOS_CONTACT_LIST + "_" + account, JSON.toJSONString(contactList));
            flag = editor.commit();
        }
        return flag;
    }

    public List<Contact> getSosContactList(String account){
        List<Contact> contactList = new ArrayList<>();
        if (sp != null) {
            String json = sp.getString(SOS_CONTACT_LIST + "_" + account, null);
            if (json != null) {
                contactList = JSON.parseArray(json, Contact.class);
            }
        }
        return contactList;
    }

    public Boolean saveLocation(Location location){
        Boolean flag =false;
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            // Location is stored under one fixed key with no account part, so every account shares
            // the last saved value.
            editor.putString(LOCATION, JSON.toJSONString(location));
            flag = editor.commit();
        }
        return flag;
    }

    public Location getLocation(){
        Location location = null;
        if (sp != null) {
            String json = sp.getString(LOCATION, null);
            if (json != null) {
                location = JSON.parseObject(json, Location.class);
            }
        }
        return location;
    }

    public Boolean setEditItemList(List<EditItem> editItemList){
        Boolean flag = false;
        if (sp != null && editItemList != null) {
            SharedPreferences.Editor editor = sp.edit();
            // Stored under the fixed EDIT_CARD_LIST key, so the list is shared across accounts.
            editor.putString(EDIT_CARD_LIST, JSON.toJSONString(editItemList));
            flag = editor.commit();
        }
        return flag;
    }

    public List<EditItem> getEditItemList() {
        List<EditItem> editItemList = new ArrayList<>();
        if (sp != null) {
            String json = sp.getString(EDIT_CARD_LIST, null);
            if (json != null) {
                editItemList = JSON.parseArray(json, EditItem.class);
            }
        }
        return editItemList;
    }

    public Boolean saveGoalSettings(String account,GoalSettings goalSettings){
        Boolean flag =false;
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            String json = JSON.toJSONString(goalSettings);
            // No underscore is added, so account "a1" maps to "GOAL_SETTINGS" + "a1" =
            // "GOAL_SETTINGSa1"; a null goalSettings is passed straight to fastjson.
            editor.putString(GOAL_SETTINGS + account, json);
            flag = editor.commit();
        }
        return flag;
    }

    public GoalSettings getGoalSettings(String account){
        // Returns null when nothing is stored, so callers must handle a missing goal setting.
        GoalSettings goalSettings = null;
        if (sp != null) {
            String json = sp.getString(GOAL_SETTINGS + account, null);
            if (json != null) {
                goalSettings = JSON.parseObject(json, GoalSettings.class);
            }
        }
        return goalSettings;
    }

    /**
     * Reads the logged-in user's account when HyUserUtils reports a login, and
     * HyUserUtils.GUEST_ACCOUNT otherwise, so guest and user goals are kept under separate keys.
     */
    public GoalSettings getGoalSettings(){
        return HyUserUtils.isLogin() == true ?
                getGoalSettings(HyUserUtils.getLoginUser().getUser_account()) :
                getGoalSettings(HyUserUtils.GUEST_ACCOUNT);
    }

    public void setDialSettings(DialCustomSettings dialCustomSettings){
        if (sp != null && dialCustomSettings != null) {
            SharedPreferences.Editor editor = sp.edit();
            // Uses a single fixed key, so dial settings are not per account; a null argument
            // writes nothing.
            editor.putString(DIAL_SETTINGS, JSON.toJSONString(dialCustomSettings));
            editor.commit();
        }
    }

    public DialCustomSettings getDialSettings(){
        // Like getOtaInfo, this never returns null: a missing key or a null sp yields a new
        // DialCustomSettings.
        DialCustomSettings dialCustomSettings = new DialCustomSettings();
        if (sp != null) {
            String json = sp.getString(DIAL_SETTINGS, null);
            dialCustomSettings = json == null ?
                    new DialCustomSettings() :
                    JSON.parseObject(json, DialCustomSettings.class);
        }
        return dialCustomSettings;
    }

    public Boolean saveDialInfoList(List<DialInfo> dialInfoList){
        // Primitive flag is boxed into the Boolean return type; it is false when sp or the list is
        // null.
        boolean flag =false;
        if (sp != null && dialInfoList != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(DIAL_MARKET_LIST, JSON.toJSONString(dialInfoList));
            flag = editor.commit();
        }
        return flag;
    }

    public List<DialInfo> getDialInfoList(){
        List<DialInfo> dialInfoList = new ArrayList<>();
        if (sp != null) {
            String json = sp.getString(DIAL_MARKET_LIST, null);
            // TextUtils.isEmpty treats both a missing key and "" as absent, which is what makes
            // the "" written by cleanDiaInfoList read back as an empty list instead of being
            // passed to parseArray.
            if (!TextUtils.isEmpty(json)) {
                dialInfoList = JSON.parseArray(json, DialInfo.class);
            }
        }
        return dialInfoList;
    }

    public boolean cleanDiaInfoList(){
        boolean flag =false;
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            // Clears by writing an empty string rather than removing the key; getDialInfoList
            // relies on its isEmpty check to treat this as no list.
            editor.putString(DIAL_MARKET_LIST, "");
            flag = editor.commit();
        }
        return flag;
    }

    public void setPrivacyPolicy(boolean show){
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            // Stored under a fixed key, so the flag applies to the whole app rather than one
            // account.
            editor.putBoolean(PRIVACY_POLICY_SHOW, show);
            editor.commit();
        }
    }

    public boolean getPrivacyPolicy(){
        // Defaults to true, so the policy counts as "show" until setPrivacyPolicy(false) has been
        // committed.
        return sp != null ? sp.getBoolean(PRIVACY_POLICY_SHOW, true) : true;
    }

    public void setUserHeightUnitChange(String account, boolean isChange){
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            // Key is the prefix joined directly to the account, e.g. "height_unit_is_change" +
            // "a1".
            editor.putBoolean(HEIGHT_UNIT_IS_CHANGE + account, isChange);
            editor.commit();
        }
    }

    public boolean getUserHeightUnitChange(String account){
        // When sp is open and nothing is stored for the account, the result is false.
        return sp != null ? sp.getBoolean(HEIGHT_UNIT_IS_CHANGE + account, false) : true;
    }

    public void setUserWeightUnitChange(String account, boolean isChange){
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(WEIGHT_UNIT_IS_CHANGE + account, isChange);
            editor.commit();
        }
    }

    /**
     * Mirrors the height getter, giving false for an account with nothing stored.
     */
    public boolean getUserWeightUnitChange(String account){
        return sp != null ? sp.getBoolean(WEIGHT_UNIT_IS_CHANGE + account, false) : true;
    }

    public void setUserTemperatureUnitChange(String account, boolean isChange){
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(TEMP_UNIT_IS_CHANGE + account, isChange);
            editor.commit();
        }
    }

    public boolean getUserTemperatureUnitChange(String account){
        // When nothing is stored the default is true, unlike the height and weight getters, which
        // default to false.
        return sp != null ? sp.getBoolean(TEMP_UNIT_IS_CHANGE + account, true) : true;
    }

    public void setHopMiniDialColor(String account, int color) {
        if (sp != null) {
            SharedPreferences.Editor editor = sp.edit();
            // Stores the color as an int under the prefix joined directly to the account.
            editor.putInt(HOP_MINI_DIAL_COLOR + account, color);
            editor.commit();
        }
    }

    public int getHopMiniDialColor(String account) {
        // Returns 6541 both when no color is stored for the account and when sp is null.
        return sp != null ? sp.getInt(HOP_MINI_DIAL_COLOR + account, 6541) : 6541;
    }
}
