/*
 * Connects a Bluetooth smartwatch session from the UTE SDK to the app. When a client and
 * connection are handed in, it pushes the user profile, goals, language, time, reminders, weather
 * and music state to the watch from a background handler thread. It also registers listeners that
 * turn watch callbacks into audio changes, vibration commands and EventBus messages. One shared
 * instance comes from getInstance, and refreshUteInfo must supply the connection before the sync
 * or the setters run, because several setters call it without a null check. Callbacks and setters
 * share the play flag, the last sent volume, the watch color and the color retry timer.
 */
package com.oblator.kavvo.device_helper.listener;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.DrinkWaterSetting;
import com.oblator.kavvo.database.bean.GoalSettings;
import com.oblator.kavvo.database.bean.HeartWarnSetting;
import com.oblator.kavvo.database.bean.LongSitSetting;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.DataUtils;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.MathUtils;
import com.oblator.kavvo.hyUtils.RxTimer;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.hyUtils.WeatherUtils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.HyWeather;
import com.oblator.kavvo.ui.bean.MusicInfo;
import com.oblator.kavvo.ui.bean.Physical;
import com.oblator.kavvo.ui.bean.WeatherInfo;
import com.yc.utesdk.bean.DeviceParametersInfo;
import com.yc.utesdk.bean.DoNotDisturbInfo;
import com.yc.utesdk.bean.DrinkWaterRemindInfo;
import com.yc.utesdk.bean.MusicPushInfo;
import com.yc.utesdk.bean.SedentaryRemindInfo;
import com.yc.utesdk.bean.SevenDayWeatherInfo;
import com.yc.utesdk.bean.UnitHourFormatInfo;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.CallSmsAppRemindListener;
import com.yc.utesdk.listener.CommonInterfaceListener;
import com.yc.utesdk.listener.DeviceFirmwareVersionListener;
import com.yc.utesdk.listener.DeviceMusicListener;
import com.yc.utesdk.listener.QuickReplySmsListener;
import com.yc.utesdk.utils.open.PushMessageUtil;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

public class UTEToolKit {
    /**
     * Holds the single instance created by getInstance. It stays null for as long as only null
     * contexts have been passed in.
     */
    public static UTEToolKit mUteToolKit;
    private String Tag = UTEToolKit.class.toString();
    public Context context;
    private AudioManager mAudioManager;
    private UteBleConnection mUteBleConnection;
    /**
     * Maximum music stream volume, read in musicControl. It stays 0 until that runs, and both
     * volume conversions then assume 150.
     */
    private int maxVolume;
    private DeviceParametersInfo userInfo;
    private UteBleClient mUteBleClient;
    /**
     * -1 means no color reply has been parsed yet. The retry timer re-sends the color query only
     * while the value is still -1.
     */
    private int deviceColor = -1;
    /**
     * Timer that repeats the watch color query. It is null when not running, and it is cancelled
     * either by a parsed color reply or after its third tick.
     */
    public RxTimer rxDialColor;
    /**
     * Bound to the Looper of a HandlerThread made in stateConnected, and replaced on each
     * connection.
     */
    private Handler mHandler;
    /**
     * The same Runnable instance is posted each time, so removeCallbacks can drop a sync that is
     * still queued.
     */
    Runnable mBackgroundRunnable = new Runnable() {
        @Override
        public void run() {
            syncDeviceInfo();
        }
    };


    public UTEToolKit(Context context) {
        this.context = context;
    }

    /**
     * Converts the raw music stream volume into a percentage of maxVolume and records the raw
     * value on the application object. For example, with maxVolume 15 and stream volume 7:
     * onePercent is 0.15, 7 / 0.15 rounds up at two places to 46.67, and intValue returns 46.
     */
    private int getCurrentVolume() {
        if (null == mAudioManager) {
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        }
        int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        MyApplication.getInstance().setCurrentVolume(streamVolume);
        if (maxVolume == 0) {
            maxVolume = 150;
        }
        // Dividing by 100 without a scale cannot throw for a non-terminating result, because any
        // integer over 100 has an exact decimal form.
        BigDecimal onePercent = new BigDecimal(maxVolume).divide(new BigDecimal(100));
        BigDecimal value = new BigDecimal(streamVolume);
        // ROUND_UP applies only to the second decimal place; intValue then truncates the fraction,
        // so the percentage is effectively rounded down.
        value = value.divide(onePercent, 2, BigDecimal.ROUND_UP);
        return value.intValue();
    }


    /**
     * Synchronized so that two first calls cannot create two instances. Once an instance exists,
     * the context argument is ignored. A null context before that only logs and returns null.
     */
    public static synchronized UTEToolKit getInstance(Context context) {
        if (mUteToolKit == null) {
            if (context == null) {
                HyLog.e("The provided context must not be null!");
            } else {
                mUteToolKit = new UTEToolKit(context);
            }
        }
        return mUteToolKit;
    }

    /**
     * Caches the stream maximum and registers the handler for watch music buttons. It is called at
     * the end of each sync.
     */
    private void musicControl() {
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // 获取当前媒体音的最大音量
        maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        HyLog.e("收到 音量最大值：" + maxVolume );
        mUteBleConnection.setDeviceMusicListener(new DeviceMusicListener() {
            @Override
            public void onDeviceMusicStatus(boolean b, int dataInt) {
                // Debounce: an event within 500 ms of the last accepted one is dropped, and only
                // accepted events move currentTime. Presses every 300 ms are therefore accepted,
                // dropped, then accepted (at 0, 300 and 600 ms).
                long millis = System.currentTimeMillis();
                if (millis - currentTime > 500) {
                    HyLog.e("UTE currentTimeMillis:" + millis + " ,currentTime:" + currentTime + ", millis - currentTime:" + (millis - currentTime));
                    currentTime = millis;
                    // Code 2 toggles play or pause, 4 and 5 step the volume with the system volume
                    // UI shown, and 6 and 7 post next and previous key events. Any other code is
                    // ignored.
                    switch (dataInt) {
                        case 2:
                            HyLog.e("收到 音乐控制");
                            setPlayMustStatus();
                            break;
                        case 4:
                            HyLog.e("收到 加大音量");
                            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                            break;
                        case 5:
                            HyLog.e("收到 降低音量");

                            mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                            break;
                        case 6:
                            HyLog.e("");
                            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
                            break;
                        case 7:
                            HyLog.e("");
                            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                            break;
                    }
                }

            }
        });
    }

    /**
     * The key code travels as the payload of the ActionMsg, so the subscriber of that message
     * decides how the media key is delivered.
     */
    private void sendMusicKeyEvent(int keyCode) {
        // 301: 音乐控制消息
        EventBus.getDefault().post(new ActionMsg(301, keyCode));
    }

    /**
     * Registers the handler for common interface replies. cmdType 3 carries the answer to the
     * color query that setDialColor sends.
     */
    private void setCommonInterfaceListener() {
        /*
         * 设置公共接口监听
         * 用于获取手表颜色
         */
        mUteBleConnection.setCommonInterfaceListener(new CommonInterfaceListener() {
            @Override
            public void onCommonInterfaceBleToSdk(int cmdType, byte[] introduce) {
                switch (cmdType) {
                    case 3:
                        int color = 0;
                        HyLog.e("BLE_TO_SDK_SUCCESS bytes：" + introduce);
                        // The payload becomes a string through MathUtils and is parsed as a
                        // decimal int. A non-numeric string throws before the timer is cancelled,
                        // so the retries continue. An empty string leaves color at 0 but still
                        // stops the timer.
                        if (!(introduce == null || introduce.length <= 0)) {
                            try {
                                String colors = MathUtils.bytesString(introduce);
                                HyLog.e("获取手表颜色colors：" + colors);
                                if (!TextUtils.isEmpty(colors)) {
                                    color = Integer.parseInt(colors);
                                    deviceColor = color;
                                }
                                // A reply was parsed, so further color queries are not needed.
                                if (rxDialColor != null) {
                                    rxDialColor.cancel();
                                    rxDialColor = null;
                                }
                                // Only these six values post event 904 with the color. Any other
                                // value is stored in deviceColor without an event.
                                switch (color) {
                                    case 6541:
                                    case 6542:
                                    case 6543:
                                    case 6544:
                                    case 6545:
                                    case 6546:
                                        EventBus.getDefault().post(new ActionMsg(904, color));
                                        break;
                                }
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 4:
                        HyLog.e(Tag + "BLE_TO_SDK_FAIL");
                        break;
                }
            }

            // Results of frames sent to the watch are only logged.
            @Override
            public void onCommonInterfaceSdkToBle(int cmdType) {
                switch (cmdType) {
                    case 1:
                        HyLog.e(Tag + "SDK_TO_BLE_SUCCESS");
                        break;
                    case 2:
                        HyLog.e(Tag + "SDK_TO_BLE_FAIL");
                        break;
                }
            }
        });
    }

    /**
     * Time of the last accepted music event. It starts at 0, so the first event always passes the
     * 500 ms check.
     */
    private long currentTime = 0;

    /**
     * Enables quick SMS reply when the device reports function bit 512, then registers the quick
     * reply and call/SMS/app reminder handlers and queries which reminder types the watch shows.
     */
    private void setListener(UteBleConnection mUteBleConnection) {
        boolean smsReply = DeviceMode.isHasFunction_6(512);
        HyLog.e("SMS_REPLY:" + smsReply);
        if (smsReply) {
            mUteBleConnection.openQuickReplySms(true);
        }

        /*
         * 设置快捷回复监听
         */
        mUteBleConnection.setQuickReplySmsListener(new QuickReplySmsListener() {
            @Override
            public void onQuickReplySmsStatus(boolean state, int dataInt) {
                // Only dataInt 1 is logged, and the reply content callback does nothing.
                if (dataInt == 1) {
                    HyLog.e("onQuickReplySmsStatus:" + state);
                }
            }

            @Override
            public void onQuickReplySmsContent(String openit, String number) { }
        });
        mUteBleConnection.queryDeviceRemindDisplay();
        /*
         * 设置来电和短信监听
         */
        mUteBleConnection.setCallSmsAppRemindListener(new CallSmsAppRemindListener() {
            @Override
            public void onSmsAppRemindStatus(boolean state, int status) {
                // A successful app or SMS reminder status triggers a watch vibration with argument
                // 3.
                if (state) {
                    HyLog.e("CALL_STATE_playSmartDeviceRing99999");
                    mUteBleConnection.makeDeviceVibration(3);
                }
            }

            @Override
            public void onCallRemindStatus(boolean state, int status) {
                // Status 1003 is only logged. Status 1004 with success posts event 300, then one
                // second later stops the vibration and closes the caller screen.
                if (status == 1003) {
                    HyLog.e("收到 挂断电话" + " result:" + state);
                } else {
                    if (status == 1004 && state) {
                        EventBus.getDefault().post(new ActionMsg(300));
                        // The no-argument Handler binds to the Looper of the thread delivering
                        // this callback, so that thread must have one.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                HyLog.e("收到 挂断电话");
                                // The field is read again after the delay, so the commands go to
                                // whichever connection is current at that moment.
                                if (mUteBleConnection != null) {
                                    mUteBleConnection.stopDeviceVibration();
                                    mUteBleConnection.callerInterfaceDisappears();
                                }
                            }
                        }, 1000);
                    }
                }
            }

            @Override
            public void onQueryRemindDisplay(boolean display) {
                // Only logs which push categories the watch displays; nothing is stored.
                if (display) {
                    HyLog.i("onQueryRemindDisplay " + "支持QQ推送 =" + PushMessageUtil.isPushMessageDisplay1(2) +
                            ",isWechat =" + PushMessageUtil.isPushMessageDisplay1(4) +
                            ",isPhone =" + PushMessageUtil.isPushMessageDisplay1(8) +
                            ",isSms =" + PushMessageUtil.isPushMessageDisplay1(1) +
                            ",isTelegram =" + PushMessageUtil.isPushMessageDisplay2(1)
                    );
                }
            }
        });
    }

    /**
     * Flips playback based on the local flag, reports the new state to the watch (1 playing, 2
     * paused) and posts the matching key event. The flag is toggled without waiting for the
     * player, and the next setCurrentMusicInfo overwrites it with the player's real state.
     */
    private void setPlayMustStatus() {
        HyLog.e("music control isPlayMusic : " + isPlayMusic);
        if (isPlayMusic) {
            mUteBleConnection.deviceMusicPlayStatus(2);
            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
        } else {
            mUteBleConnection.deviceMusicPlayStatus(1);
            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
        }
        isPlayMusic = !isPlayMusic;
    }

    private void setUnitTimeFormat(DeviceSettings deviceSettings) {
        /*
         * 设置单位和小时格式
         */
        if (deviceSettings != null) {
            int weightUnit = deviceSettings.getWeightUnit();
            int timeFormat = deviceSettings.getTimeFormat();
            UnitHourFormatInfo unitHourFormatInfo = new UnitHourFormatInfo();
            // Weight unit 1 maps to 1 and any other value to 0. Time format 0 maps to 0 and any
            // other value to 1.
            unitHourFormatInfo.setDeviceUnit(weightUnit == 1 ? 1 : 0);
            unitHourFormatInfo.setDeviceHourFormat(timeFormat == 0 ? 0 : 1);
            mUteBleConnection.setDeviceUnitHourFormat(unitHourFormatInfo);

        }
    }

    /**
     * Runs on the handler thread. It loads the stored settings or defaults, and with a connection
     * present it sends parameters, language, time, color query, cycle data, heart settings, units,
     * listeners, feature switches, firmware query, weather, goals, oxygen test and music control
     * in that order, then posts event 400.
     */
    private void syncDeviceInfo() {

        HyLog.e(Tag + "");
        DeviceSettings deviceSettings = DeviceSettUtil.getDeviceSettings(context);
        // Falls back to a new DeviceSettings, so the method never works on a null object.
        if (deviceSettings == null) deviceSettings = new DeviceSettings();
        if (deviceSettings.getPhysical() == null) {
            Physical physical = new Physical();
            // Today's date is formatted with timeFormat2a and split on "-" into year, month and
            // day. Each part must parse as an int.
            String[] split = SystemContant.timeFormat2a.format(new Date()).split("-");
            physical.setYear(Integer.parseInt(split[0]));
            physical.setMonth(Integer.parseInt(split[1]));
            physical.setDayOfMonth(Integer.parseInt(split[2]));
            deviceSettings.setPhysical(physical);
        }
        // Without a connection, the settings are prepared but nothing is sent and event 400 is not
        // posted.
        if (mUteBleConnection != null) {

            setCommonInterfaceListener();


            // Kept in a field so that setHeartRemind can resend it later with new heart values.
            userInfo = new DeviceParametersInfo();
            /*
             * 身高
             */
            userInfo.setBodyHeight(HyUserUtils.getLoginUser().getUser_height());
            /*
             * 体重
             */
            userInfo.setBodyWeight(HyUserUtils.getLoginUser().getUser_weight());

            /*
             * 抬手亮屏设置
             */
            userInfo.setRaiseHandBrightScreenSwitch(1);

            /*
             * 性别
             */
            userInfo.setBodyGender(HyUserUtils.getLoginUser().getUser_sex() == 1 ? 1 : 0);

            /*
             * 摄氏度 0,or 华氏度 1,
             */
            boolean userTemperatureUnitChange = SharePreferencesUtil.getSharedPreferences(context).getUserTemperatureUnitChange(HyUserUtils.getLoginUser().getUser_account());
            userInfo.setCelsiusFahrenheitValue(userTemperatureUnitChange ? 1 : 0);//0:摄氏度， 1：华氏度
            /*
             * 计步目标
             */
            GoalSettings goalSettings = SharePreferencesUtil.getSharedPreferences(context).getGoalSettings();
            // A default GoalSettings keeps both the step task here and the three targets near the
            // end of the sync working when nothing is stored.
            if (goalSettings == null) goalSettings = new GoalSettings();
            userInfo.setStepTask(goalSettings.getGoalStep());


            /*
             * 报警最高心率值和开关
             */
            HeartWarnSetting heartWarnSetting = deviceSettings.getHeartWarnSetting();
            userInfo.setHighestRateAndSwitch(heartWarnSetting.getDynamicValue(), heartWarnSetting.isDynamicEnable() ? 1 : 0);
            /*
             * 报警最低心率值和开关
             */
            userInfo.setLowestRateAndSwitch(heartWarnSetting.getStaticValue(), heartWarnSetting.isStaticEnable() ? 1 : 0);
            /*
             * 年龄 age
             */
            String[] split = HyUserUtils.getLoginUser().getUser_birthday().split("-");
            // Age defaults to 20 when the birthday does not split into three dash-separated parts.
            // Otherwise it is only the current year minus the birth year, whether or not the
            // birthday has passed this year.
            int age = 20;
            if (split.length >= 3) {
                int birthdayYear = Integer.valueOf(split[0]);
                Calendar c = Calendar.getInstance();
                int currentYear = c.get(Calendar.YEAR);
                age = currentYear - birthdayYear;
            }
            userInfo.setBodyAge(age);

            //同步语言
            if (deviceSettings.isLanFollowSys()) {
                // 获取系统语言
                String language = Locale.getDefault().toString();
                //自动根据当前语言设置为设备语言
                String[] deviceLan = Utils.setDeviceLanguage(context, language, mUteBleConnection, null, null);
                if (deviceLan != null && deviceLan.length > 0) {
                    // The first returned entry is the position in the watch language list, and it
                    // is saved so the stored settings match the watch.
                    int deviceLanPosition = Integer.valueOf(deviceLan[0]);//设备语言列表语言位置
                    Utils.saveDevSettCustomInfo(context, deviceSettings, deviceLanPosition);
                }
            } else {
                //设置设备支持的语言列表
                int[] languageBytes = Utils.getLanguageByte(context);
                if (languageBytes != null && languageBytes.length > 0) {
                    // The stored position indexes the language table without a range check, so it
                    // must be a valid index into that array.
                    int languagePosition = deviceSettings.getCustomUTELanguagePosition();
                    int deviceLan = languageBytes[languagePosition];
                    mUteBleConnection.setDeviceLanguage(deviceLan);
                    Utils.saveDevSettCustomInfo(context, deviceSettings, languagePosition);
                }
            }


            // Sent after the language step, with every profile field set above.
            mUteBleConnection.syncDeviceParameters(userInfo);
            Utils.printHylog("userInfo", userInfo);
            /*
             * 同步时间
             */
            mUteBleConnection.syncDeviceTime();
            // Starts the watch color query and its retry timer for the supported device kinds.
            setDialColor();

            if (Utils.isSupportPhysiologicalPeriod()) {
                Physical physical = deviceSettings.getPhysical();
                if (physical != null) {
                    // Year, month and day are joined with no separators, with month and day passed
                    // through Utils.zeroStr.
                    String startDate = physical.getYear() + Utils.zeroStr(physical.getMonth()) + Utils.zeroStr(physical.getDayOfMonth());
                    mUteBleConnection.femaleMenstrualCycle(physical.isOpen(), startDate, physical.getMenstrual(), physical.getCycle());
                    Utils.printHylog("femaleMenstrualCycle", physical);
                }
            }

            // Also resends userInfo, so the parameters go to the watch twice during one sync.
            setHeartRemind(deviceSettings.getHeartWarnSetting());

            setUnitTimeFormat(deviceSettings);

            mUteBleConnection.readDeviceWatchFaceConfiguration();//读取当前ble支持表盘的配置信息
            /*
             * 事件回调监听
             */
            setListener(mUteBleConnection);
            // Feature checks read device capability bits through DeviceMode, so each switch is
            // sent only to watches that report it.
            if (DeviceMode.isHasFunction_1(8)) {
                HyLog.e(Tag + "onGetMessage smart设备 开启一键拒接来电的开关");
                DoNotDisturbInfo info = new DoNotDisturbInfo();
                info.setEndCallSwitch(1);
                mUteBleConnection.doNotDisturb(info);
            }
            if (DeviceMode.isHasFunction_2(32)) {

                HyLog.e(Tag + "");
                mUteBleConnection.openDeviceFindPhone(true);
            }

            /*
             * 查询固件版本
             */
            final DeviceSettings finalDeviceSettings = deviceSettings;
            mUteBleConnection.queryFirmwareVersion(new DeviceFirmwareVersionListener() {
                @Override
                public void queryFirmwareVersionSuccess(String firmwareVersion) {
                    // Uses mUteBleClient, which refreshUteInfo sets together with the connection.
                    finalDeviceSettings.setName(mUteBleClient.getDeviceName());
                    finalDeviceSettings.setAddress(mUteBleClient.getDeviceAddress());

                    if (!TextUtils.isEmpty(firmwareVersion)) {
                        int of = firmwareVersion.indexOf("");
                        if (of != -1) {
                            firmwareVersion = firmwareVersion.substring(of, firmwareVersion.length());
                        }
                    }
                    finalDeviceSettings.setVersion(firmwareVersion);
                    Utils.printHylog("firmwareVersion", firmwareVersion);
                    // OTA information is requested for only two device kinds, each with its own
                    // model string; other devices skip the request.
                    if (Productor.isHopeMiniDevice()) {
                        DataRequestHelper.getInstance(context).getOtaInfo("HOP Mini", firmwareVersion);
                    } else if (Productor.isHopDevice()) {
                        DataRequestHelper.getInstance(context).getOtaInfo("HOP", firmwareVersion);
                    }
                    // Persists the name, address and version, then posts event 918. A failed query
                    // skips all of this, and the stored settings keep their old values.
                    DeviceSettUtil.updateDeviceSettings(context, finalDeviceSettings);
                    HyLog.e("versionCode UTE:" + firmwareVersion);
                    EventBus.getDefault().post(new ActionMsg(918));
                }

                @Override
                public void queryFirmwareVersionFail() {

                }
            });


            // Weather is sent only if the cached weather meets the checks in setDeviceWeatherInfo;
            // otherwise the step just logs.
            setDeviceWeatherInfo();

            // 步数、距离、卡路里目标
            mUteBleConnection.setTodayTarget(4, true, goalSettings.getGoalStep());
            mUteBleConnection.setTodayTarget(5, true, goalSettings.getGoalDis());
            mUteBleConnection.setTodayTarget(3, true, goalSettings.getGoalCal());
            Utils.printHylog(goalSettings);


            // Turns on automatic blood oxygen testing with an interval argument of 10.
            mUteBleConnection.oxygenAutomaticTest(true, 10);
            // 手机播放音乐控制手环开关
            musicControl();
            // Drops any copy of this sync that was posted again while it ran.
            if (mHandler != null && mBackgroundRunnable != null){
                mHandler.removeCallbacks(mBackgroundRunnable);
            }
            HyLog.e("正在设置同步数据");
            EventBus.getDefault().post(new ActionMsg(400));
        }
    }

    /**
     * Entry point on a new connection: stores both SDK objects, then schedules the full sync in
     * stateConnected.
     */
    public void refreshUteInfo(UteBleClient mUteBleClient, UteBleConnection mUteBleConnection) {
        setmUteBleClient(mUteBleClient);
        setmUteBleConnection(mUteBleConnection);
        stateConnected();
    }

    /**
     * Re-syncs the watch time, then sends a moon phase frame for the phase codes "800" to "807".
     * Any other non-empty code only re-syncs the time.
     */
    public void sendMoonDate(UteBleConnection mUteBleConnection, String phase) {
        if (mUteBleConnection == null || TextUtils.isEmpty(phase)) return;

        mUteBleConnection.syncDeviceTime();
        HyLog.e("" + phase);
        // 月相图标
        if ("800".equals(phase)) {
            mUteBleConnection.commonInterfaceSdkToBle(new byte[]{});
        } else if ("801".equals(phase)) {
            mUteBleConnection.commonInterfaceSdkToBle(new byte[]{});
        } else if ("802".equals(phase)) {
            mUteBleConnection.commonInterfaceSdkToBle(new byte[]{});
        } else if ("803".equals(phase)) {
            mUteBleConnection.commonInterfaceSdkToBle(new byte[]{});
        } else if ("804".equals(phase)) {
            mUteBleConnection.commonInterfaceSdkToBle(new byte[]{});
        } else if ("805".equals(phase)) {
            mUteBleConnection.commonInterfaceSdkToBle(new byte[]{});
        } else if ("806".equals(phase)) {
            mUteBleConnection.commonInterfaceSdkToBle(new byte[]{});
        } else if ("807".equals(phase)) {
            mUteBleConnection.commonInterfaceSdkToBle(new byte[]{});
        }
    }

    /**
     * Public play flag. It is set from the player in setCurrentMusicInfo and flipped by the watch
     * play button.
     */
    public boolean isPlayMusic = false;
    /**
     * Last volume percentage pushed to the watch. It starts at 0, so the first push always
     * includes the volume.
     */
    private int currentUpVolume = 0;

    public void setCurrentMusicInfo(MusicInfo musicNow) {

        if (musicNow != null) {
            // The player's reported state replaces the local flag, which corrects any earlier
            // toggle from the watch button.
            isPlayMusic = musicNow.isMusicState();
            MusicPushInfo musicPushInfo = new MusicPushInfo();
            HyLog.e("收到 isPlayMusic：" + isPlayMusic + " musicTitle：" + musicNow.getTitle());
            musicPushInfo.setPlayStatus(isPlayMusic ? 1 : 2);
            //当前音量和最大音量比例
            int volume = getCurrentVolume();
            // The volume is included only when it changed, or while the last sent value is 0. If
            // it was 46 and is still 46, the MusicPushInfo goes out without a volume being set.
            if (currentUpVolume == 0 || currentUpVolume != volume) {
                currentUpVolume = volume;
                musicPushInfo.setVolumePer(volume);
                HyLog.e("" + currentUpVolume);
            }
            musicPushInfo.setSongName(musicNow.getTitle());
            // Uses the connection without a null check, so refreshUteInfo must have run first.
            mUteBleConnection.setSongInformationToDevice(musicPushInfo);
        }
    }

    public void setCurrentMusicState(boolean isPlay) {
        if (mUteBleConnection != null) {
            HyLog.e("设置当前音乐播放模式 setCurrentMusicState：" + isPlay);
            // Same mapping as the watch side: 1 means playing and 2 means paused.
            mUteBleConnection.deviceMusicPlayStatus(
                    isPlay ? 1 : 2);
        }
    }

    /**
     * Converts an absolute stream volume into the same rounded percentage as getCurrentVolume and
     * sends it as the watch volume. With maxVolume 15, a volume of 15 gives 100. Negative input is
     * ignored.
     */
    public void setDeviceVolume(int deviceVolume) {
        if (deviceVolume < 0) return;
        if (maxVolume == 0) {
            maxVolume = 150;
        }
        BigDecimal onePercent = new BigDecimal(maxVolume).divide(new BigDecimal(100));
        BigDecimal devVolume = new BigDecimal(deviceVolume);
        devVolume = devVolume.divide(onePercent, 2, BigDecimal.ROUND_UP);
        mUteBleConnection.deviceMusicVolumeStatus(0, devVolume.intValue());
    }

    public void setDeviceWeatherInfo() {
        // The weather needs current conditions and at least three forecast days from WeatherInfo
        // before anything is sent.
        if (WeatherInfo.getInstance().getWeatherNow() == null || WeatherInfo.getInstance().getWeatherForecasts().size() < 3) {
            HyLog.e("set weather info null");
            return;
        }
        HyWeather hyWeather = WeatherInfo.getInstance().getWeather();
        if (hyWeather != null) {
            // Fallback temperatures apply when the current weather or the forecast list is
            // missing.
            int currTemp = 20;
            int minTemp = 25;
            int maxTemp = 30;
            // Any parse failure or null inside the try aborts the rest and is only logged. If the
            // seven-day part fails, today's weather may already be on the watch.
            try {
                if (hyWeather.getWeatherNow() != null) {
                    currTemp = Integer.parseInt(hyWeather.getWeatherNow().getTmp());
                }
                if (hyWeather.getWeatherForecast() != null && hyWeather.getWeatherForecast().size() > 0) {
                    minTemp = Integer.parseInt(hyWeather.getWeatherForecast().get(0).getTmp_min());
                    maxTemp = Integer.parseInt(hyWeather.getWeatherForecast().get(0).getTmp_max());
                }
                String cityName = "";
                if (hyWeather.getCityBasic() != null) {
                    cityName = hyWeather.getCityBasic().getParent_city();
                }
                if (!Utils.isEmptyList(WeatherInfo.getInstance().getWeatherForecasts())) {
                    // The moon phase comes from the first forecast day, and sendMoonDate also
                    // re-syncs the watch time.
                    String phase = hyWeather.getWeatherForecast().get(0).getMoonPhaseIcon();//月相图标
                    sendMoonDate(mUteBleConnection, phase);
                }
                //设置天气
                if (DeviceMode.isHasFunction_1(8192) || DeviceMode.isHasFunction_8(256)) {
                    com.yc.utesdk.bean.WeatherInfo dayWeatherInfo = new com.yc.utesdk.bean.WeatherInfo();
                    // The current numeric condition code is mapped into the watch's weather code
                    // set by WeatherUtils.
                    int uteWeatherCode = WeatherUtils.getUTEWeatherCode(Integer.parseInt(hyWeather.getWeatherNow().getCond_code()));
                    dayWeatherInfo.setCityName(cityName);
                    dayWeatherInfo.setTodayWeatherCode(uteWeatherCode);
                    dayWeatherInfo.setTodayTmpCurrent(currTemp);
                    dayWeatherInfo.setTodayTmpMax(maxTemp);
                    dayWeatherInfo.setTodayTmpMin(minTemp);
                    dayWeatherInfo.setTodayAqi(Integer.parseInt(hyWeather.getAirNow().getAqi()));
                    dayWeatherInfo.setTodayPm25(Integer.parseInt(hyWeather.getAirNow().getPm25()));
                    mUteBleConnection.setDeviceWeather(dayWeatherInfo);

                    // The seven-day weather goes only with a forecast for all seven days.
                    if (hyWeather.getWeatherForecast() != null && hyWeather.getWeatherForecast().size() >= 7) {
                        List<HyWeather.WeatherForecast> dailyForecast = hyWeather.getWeatherForecast();
                        SevenDayWeatherInfo sevenDayWeatherInfo = new SevenDayWeatherInfo();
                        sevenDayWeatherInfo.setCityName(cityName);
                        sevenDayWeatherInfo.setTodayWeatherCode(uteWeatherCode);
                        sevenDayWeatherInfo.setTodayTmpCurrent(currTemp);
                        sevenDayWeatherInfo.setTodayTmpMax(maxTemp);
                        sevenDayWeatherInfo.setTodayTmpMin(minTemp);
                        sevenDayWeatherInfo.setTodayPm25(Integer.parseInt(hyWeather.getAirNow().getPm25()));
                        sevenDayWeatherInfo.setTodayAqi(Integer.parseInt(hyWeather.getAirNow().getAqi()));

                        // Days two to seven come from forecast indexes 1 to 6 and use the daytime
                        // condition code, while today uses the current condition.
                        HyWeather.WeatherForecast secondDayWeather = dailyForecast.get(1);
                        int secondDayWeatherCode = WeatherUtils.getUTEWeatherCode(Integer.parseInt(secondDayWeather.getCond_code_d()));
                        int secondDayMaxTemp = Integer.parseInt(secondDayWeather.getTmp_max());
                        int secondDayMinTemp = Integer.parseInt(secondDayWeather.getTmp_min());
                        sevenDayWeatherInfo.setSecondDayWeatherCode(secondDayWeatherCode);
                        sevenDayWeatherInfo.setSecondDayTmpMax(secondDayMaxTemp);
                        sevenDayWeatherInfo.setSecondDayTmpMin(secondDayMinTemp);

                        HyWeather.WeatherForecast thirdDayWeather = dailyForecast.get(2);
                        int thirdDayWeatherCode = WeatherUtils.getUTEWeatherCode(Integer.parseInt(thirdDayWeather.getCond_code_d()));
                        int thirdDayMaxTemp = Integer.parseInt(thirdDayWeather.getTmp_max());
                        int thirdDayMinTemp = Integer.parseInt(thirdDayWeather.getTmp_min());
                        sevenDayWeatherInfo.setThirdDayWeatherCode(thirdDayWeatherCode);
                        sevenDayWeatherInfo.setThirdDayTmpMax(thirdDayMaxTemp);
                        sevenDayWeatherInfo.setThirdDayTmpMin(thirdDayMinTemp);

                        HyWeather.WeatherForecast fourthDayWeather = dailyForecast.get(3);
                        int fourthDayWeatherCode = WeatherUtils.getUTEWeatherCode(Integer.parseInt(fourthDayWeather.getCond_code_d()));
                        int fourthDayMaxTemp = Integer.parseInt(fourthDayWeather.getTmp_max());
                        int fourthDayMinTemp = Integer.parseInt(fourthDayWeather.getTmp_min());
                        sevenDayWeatherInfo.setFourthDayWeatherCode(fourthDayWeatherCode);
                        sevenDayWeatherInfo.setFourthDayTmpMax(fourthDayMaxTemp);
                        sevenDayWeatherInfo.setFourthDayTmpMin(fourthDayMinTemp);

                        HyWeather.WeatherForecast fifthDayWeather = dailyForecast.get(4);
                        int fifthDayWeatherCode = WeatherUtils.getUTEWeatherCode(Integer.parseInt(fifthDayWeather.getCond_code_d()));
                        int fifthDayMaxTemp = Integer.parseInt(fifthDayWeather.getTmp_max());
                        int fifthDayMinTemp = Integer.parseInt(fifthDayWeather.getTmp_min());
                        sevenDayWeatherInfo.setFifthDayWeatherCode(fifthDayWeatherCode);
                        sevenDayWeatherInfo.setFifthDayTmpMax(fifthDayMaxTemp);
                        sevenDayWeatherInfo.setFifthDayTmpMin(fifthDayMinTemp);

                        HyWeather.WeatherForecast sixthDayWeather = dailyForecast.get(5);
                        int sixthDayWeatherCode = WeatherUtils.getUTEWeatherCode(Integer.parseInt(sixthDayWeather.getCond_code_d()));
                        int sixthDayMaxTemp = Integer.parseInt(sixthDayWeather.getTmp_max());
                        int sixthDayMinTemp = Integer.parseInt(sixthDayWeather.getTmp_min());
                        sevenDayWeatherInfo.setSixthDayWeatherCode(sixthDayWeatherCode);
                        sevenDayWeatherInfo.setSixthDayTmpMax(sixthDayMaxTemp);
                        sevenDayWeatherInfo.setSixthDayTmpMin(sixthDayMinTemp);

                        HyWeather.WeatherForecast seventhDayWeather = dailyForecast.get(6);
                        int seventhDayWeatherCode = WeatherUtils.getUTEWeatherCode(Integer.parseInt(seventhDayWeather.getCond_code_d()));
                        int seventhDayMaxTemp = Integer.parseInt(seventhDayWeather.getTmp_max());
                        int seventhDayMinTemp = Integer.parseInt(seventhDayWeather.getTmp_min());
                        sevenDayWeatherInfo.setSeventhDayWeatherCode(seventhDayWeatherCode);
                        sevenDayWeatherInfo.setSeventhDayTmpMax(seventhDayMaxTemp);
                        sevenDayWeatherInfo.setSeventhDayTmpMin(seventhDayMinTemp);

                        // 湿度和紫外线指数
                        if (DeviceMode.isHasFunction_6(2048)) {
                            sevenDayWeatherInfo.setHum(Integer.parseInt(hyWeather.getWeatherNow().getHum()));
                            sevenDayWeatherInfo.setUv(Integer.parseInt(hyWeather.getWeatherForecast().get(0).getUv_index()));
                        }
                        mUteBleConnection.setDeviceWeather(sevenDayWeatherInfo);
                    }
                    HyLog.e("set weather " + cityName + "==" + uteWeatherCode + "==" + currTemp + "==" + maxTemp + "==" + minTemp);
                }
            } catch (Exception e) {
                e.printStackTrace();
                HyLog.e("set weather error  " + e);
            }
        }
    }

    /**
     * Ticks of the color timer since the last setDialColor call. It is public and reset at the
     * start of each call.
     */
    public int count = 0;

    /**
     * For the two supported device kinds, it sends the color query at once and again on each timer
     * tick while no color has been parsed. The timer stops after its third tick, so there are at
     * most four queries.
     */
    public void setDialColor() {
        count = 0;
        if (Productor.isHopeMiniDevice() || Productor.isHopDevice()) {
            if (mUteBleConnection != null) {
                HyLog.e("正在获取手表颜色");
                mUteBleConnection.commonInterfaceBleToSdk(new byte[]{});
            }
            // An already running timer is not recreated, but the count reset above gives it three
            // more ticks.
            if (rxDialColor == null) {
                rxDialColor = new RxTimer();
                rxDialColor.interval(4, new RxTimer.RxAction() {
                    @Override
                    public void action(long number) {
                        count++;
                        if (mUteBleConnection != null) {
                            if (deviceColor == -1) {
                                HyLog.e("设备连接成功，正在获取手表颜色 222");
                                mUteBleConnection.commonInterfaceBleToSdk(new byte[]{});
                            }
                        }
                        // The timer stops after three ticks even if no reply arrived.
                        if (count >= 3) {
                            if (rxDialColor != null) {
                                rxDialColor.cancel();
                                rxDialColor = null;
                            }
                        }
                    }
                });
            }
        }
    }


    /**
     * Builds the drink reminder from the stored setting. The start and end times are formatted by
     * DataUtils.getTime and split on ":" into hour and minute, so each string needs at least two
     * numeric parts. The lunch-break exception is always off.
     */
    public void setDrinkRemind(DrinkWaterSetting drinkWaterSetting) {
        DrinkWaterRemindInfo drinkWaterRemindInfo = new DrinkWaterRemindInfo();
        drinkWaterRemindInfo.setRemindSwitch(drinkWaterSetting.isEnable() ? 1 : 0);//是否开启提醒 0：关闭， 1：开启
        int drinkSpace = drinkWaterSetting.getInterval();
        drinkWaterRemindInfo.setRemindInterval(drinkSpace);//提醒间隔
        drinkWaterRemindInfo.setLunchBreakNoRemind(0);
        String startTime = DataUtils.getTime(drinkWaterSetting.getStartTime());
        String endTime = DataUtils.getTime(drinkWaterSetting.getEndTime());
        int fromHour = Integer.valueOf(startTime.split(":")[0]);
        int fromMinutes = Integer.valueOf(startTime.split(":")[1]);
        int endHour = Integer.valueOf(endTime.split(":")[0]);
        int endMinutes = Integer.valueOf(endTime.split(":")[1]);
        boolean supportedFormatDrinkWaterVolumeFunction = DeviceMode.isHasFunction_5(524288);
        HyLog.e("" + supportedFormatDrinkWaterVolumeFunction + " formHour：" + fromHour + " formMinutes：" + fromMinutes + " endHour：" + endHour + " endMinutes：" + endMinutes);
        drinkWaterRemindInfo.setFromTimeHour(fromHour);//提醒开始时间小时
        drinkWaterRemindInfo.setFromTimeMinute(fromMinutes);//提醒开始时间分钟
        drinkWaterRemindInfo.setToTimeHour(endHour);//提醒结束时间小时
        drinkWaterRemindInfo.setToTimeMinute(endMinutes);//提醒结束时间分钟

        mUteBleConnection.drinkWaterRemind(drinkWaterRemindInfo);
    }

    /**
     * Automatic heart rate testing follows the dynamic warning switch at a 10-minute interval. The
     * thresholds are resent only when userInfo exists, which is after a sync has run.
     */
    public void setHeartRemind(HeartWarnSetting heartWarnSetting) {
        mUteBleConnection.autoTestHeartRateInterval(heartWarnSetting.isDynamicEnable(), 10);
        HyLog.e("设置自动测试心率和时间间隔10分钟/次");
        if (userInfo != null) {
            userInfo.setHighestRateAndSwitch(heartWarnSetting.getDynamicValue(), heartWarnSetting.isDynamicEnable() ? 1 : 0);
            userInfo.setLowestRateAndSwitch(heartWarnSetting.getStaticValue(), heartWarnSetting.isStaticEnable() ? 1 : 0);
            mUteBleConnection.syncDeviceParameters(userInfo);
        }

    }

    /**
     * Same conversion as setDrinkRemind. Times are split on ":" into hours and minutes, and the
     * lunch-break exception is turned off.
     */
    public void setSedentaryRemind(LongSitSetting longSitSetting) {
        SedentaryRemindInfo sedentaryRemindInfo = new SedentaryRemindInfo();
        sedentaryRemindInfo.setRemindSwitch(longSitSetting.isEnable() ? 1 : 0);//是否开启提醒 0：关闭， 1：开启
        int sitSpace = longSitSetting.getInterval();
        sedentaryRemindInfo.setRemindInterval(sitSpace);//提醒间隔
        sedentaryRemindInfo.setLunchBreakNoRemind(0);
        String startTime = DataUtils.getTime(longSitSetting.getStartTime());
        String endTime = DataUtils.getTime(longSitSetting.getEndTime());
        int fromHour = Integer.valueOf(startTime.split(":")[0]);
        int fromMinutes = Integer.valueOf(startTime.split(":")[1]);
        int endHour = Integer.valueOf(endTime.split(":")[0]);
        int endMinutes = Integer.valueOf(endTime.split(":")[1]);
        HyLog.e("" + DeviceMode.isHasFunction_2(16) + " formHour：" + fromHour + " formMinutes：" + fromMinutes + " endHour：" + endHour + " endMinutes：" + endMinutes);
        HyLog.e("setSedentaryRemind：" + sedentaryRemindInfo.getRemindInterval());
        sedentaryRemindInfo.setFromTimeHour(fromHour);//提醒开始时间小时
        sedentaryRemindInfo.setFromTimeMinute(fromMinutes);//提醒开始时间分钟
        sedentaryRemindInfo.setToTimeHour(endHour);//提醒结束时间小时
        sedentaryRemindInfo.setToTimeMinute(endMinutes);//提醒结束时间分钟
        mUteBleConnection.sedentaryRemind(sedentaryRemindInfo);
    }

    public void setmUteBleClient(UteBleClient mUteBleClient) {
        this.mUteBleClient = mUteBleClient;
    }

    public void setmUteBleConnection(UteBleConnection mUteBleConnection) {
        this.mUteBleConnection = mUteBleConnection;
    }

    /**
     * Cancels any sync still queued on the previous handler, starts a new HandlerThread for each
     * connection, and posts the sync there, so the sync never runs on the caller's thread.
     */
    public void stateConnected() {
        if (mHandler != null && mBackgroundRunnable != null){
            mHandler.removeCallbacks(mBackgroundRunnable);
        }
        HandlerThread handlerThread = new HandlerThread("MyHandlerThread");
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());

        mHandler.post(mBackgroundRunnable);


    }


    /**
     * Only logs; a connecting state changes no state here.
     */
    public void stateConnecting() {
        HyLog.e(Tag + "");
    }

    /**
     * Only logs; the connection and timers are left as they are.
     */
    public void stateDisconnected() {
        HyLog.e(Tag + "stateDisconnected UTE设备 未连接");
    }
}
