/*
 * Keeps one shared holder for a BLE client, connection and device, and after a connection pushes
 * the phone's settings to the watch: time, user profile, period data, language, heart-rate limit,
 * time format, goals, volume and weather. It also registers listeners that turn watch requests
 * into phone actions or EventBus messages, such as find phone, media keys, volume steps, hang-up
 * and weather refresh. refreshMOYInfo stores the client and connection and then runs the sync, and
 * stateDisconnected closes the connection. Results reach other code as ActionMsg posts on the
 * default EventBus.
 */
package com.oblator.kavvo.device_helper.listener;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.caltenex.ble.CRPBleClient;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.CRPBleDevice;
import com.caltenex.ble.conn.bean.CRPDailyGoalsInfo;
import com.caltenex.ble.conn.bean.CRPDrinkWaterPeriodInfo;
import com.caltenex.ble.conn.bean.CRPElectronicCardCountInfo;
import com.caltenex.ble.conn.bean.CRPFirmwareVersionInfo;
import com.caltenex.ble.conn.bean.CRPFutureWeatherInfo;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.caltenex.ble.conn.bean.CRPSedentaryReminderPeriodInfo;
import com.caltenex.ble.conn.bean.CRPTodayWeatherInfo;
import com.caltenex.ble.conn.bean.CRPUserInfo;
import com.caltenex.ble.conn.callback.CRPDeviceFirmwareVersionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceMaxHeartRateCallback;
import com.caltenex.ble.conn.callback.CRPDeviceNewFirmwareVersionCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderCallback;
import com.caltenex.ble.conn.callback.CRPDeviceSedentaryReminderPeriodCallback;
import com.caltenex.ble.conn.callback.CRPDeviceTimeSystemCallback;
import com.caltenex.ble.conn.callback.CRPElectronicCardCountCallback;
import com.caltenex.ble.conn.listener.CRPFindPhoneListener;
import com.caltenex.ble.conn.listener.CRPPhoneOperationListener;
import com.caltenex.ble.conn.listener.CRPWeatherChangeListener;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.DrinkWaterSetting;
import com.oblator.kavvo.database.bean.GoalSettings;
import com.oblator.kavvo.database.bean.HeartWarnSetting;
import com.oblator.kavvo.database.bean.LongSitSetting;
import com.oblator.kavvo.database.bean.NotifyConfig;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.hyUtils.DataUtils;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.MusicPlayer;
import com.oblator.kavvo.hyUtils.RxTimer;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hyUtils.ThreadPool;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.hyUtils.VibratorPlayer;
import com.oblator.kavvo.hyUtils.WeatherUtils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.HyWeather;
import com.oblator.kavvo.ui.bean.MusicInfo;
import com.oblator.kavvo.ui.bean.Physical;
import com.oblator.kavvo.ui.bean.WeatherInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * State here is shared between the one-time sync and the listeners it registers, which keep using
 * the stored connection for as long as the watch calls them.
 */
public class MOYToolKit {
    /**
     * Class.toString() puts "class " before the fully qualified name, and that text is used as the
     * log prefix.
     */
    private String Tag = MOYToolKit.class.toString();
    public Context context;
    /**
     * Filled lazily by getInstance and stays null if the first call passes a null context. The
     * public constructor can still create other instances.
     */
    public static MOYToolKit mMoyToolKit;
    private CRPBleClient mMoyBleClient;
    private CRPBleConnection mMoyBleConnection;
    private AudioManager mAudioManager;
    /**
     * Holds the play state from the last MusicInfo passed to setCurrentMusicInfo.
     */
    public boolean isPlayMusic = false;

    public MOYToolKit(Context context) {
        this.context = context;
    }

    public void setMOYbleClient(CRPBleClient mMoyBleClient) {
        this.mMoyBleClient = mMoyBleClient;
    }

    public void setMOYbleConnection(CRPBleConnection mMoyBleConnection) {
        this.mMoyBleConnection = mMoyBleConnection;
    }

    /**
     * The firmware-version callback in syncDeviceInfo reads this device's name and MAC address, so
     * it has to be set before a sync starts.
     */
    public void setMOYbleDevice(CRPBleDevice bleDevice) {
        this.bleDevice = bleDevice;
    }

    /**
     * Synchronized, so concurrent first calls create only one instance. Only the first non-null
     * context is kept, and contexts passed later are ignored. A null context on the first call
     * logs an error and returns null.
     */
    public static synchronized MOYToolKit getInstance(Context context) {
        if (mMoyToolKit == null) {
            if (context != null) {
                mMoyToolKit = new MOYToolKit(context);
            } else {
                HyLog.e("The provided context must not be null!");
            }
        }
        return mMoyToolKit;
    }

    /**
     * Both values are stored before stateConnected runs, because syncDeviceInfo sends nothing
     * unless client and connection are both non-null. The device is not set here.
     */
    public void refreshMOYInfo(CRPBleClient mCrpBleClient, CRPBleConnection crpBleConnection) {
        setMOYbleClient(mCrpBleClient);
        setMOYbleConnection(crpBleConnection);
        stateConnected();
    }

    public void stateConnected() {
        HyLog.e(Tag, "stateConnected");
        syncDeviceInfo();
    }

    /**
     * Only logs; nothing is reset while connecting.
     */
    public void stateConnecting() {
        HyLog.e(Tag + "onGetMessage Date设备 连接中");

    }

    public void stateDisconnected() {
        HyLog.e(Tag + "stateDisconnected MOY设备 未连接 清除GATT信息 ");
        closeGatt();
    }

    /**
     * Only the device reference is cleared. The connection and client fields keep their values,
     * and the log line shows the connection still present with a null device.
     */
    private void closeGatt() {
        if (mMoyBleConnection != null) {
            mMoyBleConnection.close();
            bleDevice = null;
            HyLog.e(Tag + "closeGatt mKavDatebleConnection = " + mMoyBleConnection + ",bleDevice = " + bleDevice);
        }
    }

    /**
     * Loads the stored DeviceSettings and sends them to the watch in a fixed order. The
     * asynchronous queries answer later through callbacks that capture this settings object. All
     * BLE work sits inside the client and connection null check.
     */
    private void syncDeviceInfo() {
        HyLog.e(Tag + "onGetMessage Date设备 已连接 mMoyBleClient = " + mMoyBleClient + ",mKavDatebleConnection = " + mMoyBleConnection);
        DeviceSettings settings = DeviceSettUtil.getDeviceSettings(context);
        // With no stored settings, a fresh default object is used so that the getters below never
        // act on null.
        if (settings == null) {
            settings = new DeviceSettings();
        }
        // The default period start is today. The formatted date is split on "-" and read as year,
        // month and day, so the format must give at least three dash-separated numbers in that
        // order.
        if (settings.getPhysical() == null) {
            Physical phy = new Physical();
            String[] strings = SystemContant.timeFormat2a.format(new Date()).split("-");
            phy.setYear(Integer.parseInt(strings[0]));
            phy.setMonth(Integer.parseInt(strings[1]));
            phy.setDayOfMonth(Integer.parseInt(strings[2]));
            settings.setPhysical(phy);
        }
        if (mMoyBleClient != null && mMoyBleConnection != null) {
            //同步时间
            mMoyBleConnection.syncTime();
            //同步个人信息
            int age = 20;
            int weight = HyUserUtils.getLoginUser().getUser_weight();
            int height = HyUserUtils.getLoginUser().getUser_height();
            String[] split = HyUserUtils.getLoginUser().getUser_birthday().split("-");

            int year = 0, month = 0, day = 0;
            if (split != null && split.length >= 3) {
                year = Integer.valueOf(split[0]);
                month = Integer.valueOf(split[1]);
                day = Integer.valueOf(split[2]);
                age = Calendar.getInstance().get(Calendar.YEAR) - year;
            }
            // The watch profile uses the opposite code: a stored sex of 1 is sent as 0, and any
            // other value is sent as 1.
            int sex;
            if (HyUserUtils.getLoginUser().getUser_sex() == 1) {
                sex = 0;
            } else {
                sex = 1;
            }
            //体重，身高，性别，年龄
            CRPUserInfo userInfo = new CRPUserInfo(weight, height, sex, age);
            mMoyBleConnection.sendUserInfo(userInfo);
            // Period data is sent only when Utils.isSupportPhysiologicalPeriod allows it.
            if (Utils.isSupportPhysiologicalPeriod()) {
                Physical physical = settings.getPhysical();
                if (physical != null) {
                    boolean isRemind = physical.isOpen();
                    // The boolean switch is written back to the same object as the int flag 1 or
                    // 0.
                    physical.setIsOpen(isRemind ? 1 : 0);
                    // Month and day pass through Utils.zeroStr before the string is parsed back
                    // with the pattern yyyy-MM-dd into the start date.
                    String date = physical.getYear() + "-" + Utils.zeroStr(physical.getMonth()) + "-" +
                            Utils.zeroStr(physical.getDayOfMonth());
                    CRPPhysiologcalPeriodInfo info = new CRPPhysiologcalPeriodInfo();

                    // The reminder time is fixed at 10:00, and all four reminder flags follow the
                    // single open switch.
                    info.setReminderHour(10);
                    info.setReminderMinute(0);
                    info.setStartDate(DesayTimeUtil.strToDate(date, "yyyy-MM-dd"));

                    info.setMenstrualPeriod(physical.getMenstrual());
                    info.setPhysiologcalPeriod(physical.getCycle());

                    info.setOvulationEndReminder(isRemind);
                    info.setMenstrualReminder(isRemind);
                    info.setOvulationReminder(isRemind);
                    info.setOvulationDayReminder(isRemind);
                    mMoyBleConnection.sendPhysiologcalPeriod(info);
                }

            }

            //同步语言
            if (settings.isLanFollowSys()) {
                // The default locale string, such as "en_US", goes to Utils.setDeviceLanguage,
                // which is handed the connection. The first element returned is parsed as the
                // language position and saved into the settings.
                String str = Locale.getDefault().toString();
                String[] strings = Utils.setDeviceLanguage(context, str, null, mMoyBleConnection, null);
                if (strings != null && strings.length > 0) {
                    int i = Integer.valueOf(strings[0]);
                    Utils.saveDevSettCustomInfo(context, settings, i);
                }

            } else {
                // When the language does not follow the system, the saved position indexes the
                // language table. The int entry is narrowed to a byte before sending, and that
                // same position is saved again.
                int[] moyLanguageByte = Utils.getLanguageByte(context);
                if (moyLanguageByte != null && moyLanguageByte.length > 0) {
                    int lanPosition = settings.getCustomMOYLanguagePosition();
                    mMoyBleConnection.sendDeviceLanguage((byte) moyLanguageByte[lanPosition]);
                    Utils.saveDevSettCustomInfo(context, settings, lanPosition);
                }
            }
            //设置心率提醒
            setHeartRemind(settings.getHeartWarnSetting());
            //通知开关
            NotifyConfig notifyConfig = settings.getNotifyConfig();
            // Adjusts and saves only the stored notification config; no BLE message is sent.
            setNotify(settings, notifyConfig);
            //时间制式
            setTimeFormat(settings);
            // Any count report posts ActionMsg 900; the count itself is not examined.
            mMoyBleConnection.queryElectronicCardCount(new CRPElectronicCardCountCallback() {
                @Override
                public void onElectronicCardCount(CRPElectronicCardCountInfo count) {
                    EventBus.getDefault().post(new ActionMsg(900));
                    HyLog.e("Kavvo Date 是否支持电子二维码：true");
                }
            });
            // The SOS switch is sent only when Productor.isCaptainOneDevice() is true.
            if (Productor.isCaptainOneDevice()) {
                mMoyBleConnection.enableSos(settings.isSOSEnable());
            }

            //发送每日目标
            GoalSettings goalSettings = SharePreferencesUtil.getSharedPreferences(context).getGoalSettings();
            // With no stored goals, defaults of 10000 steps, 2000 distance and 200 calories are
            // built and saved under the logged-in account before use.
            if (goalSettings == null) {
                goalSettings = new GoalSettings();
                goalSettings.setGoalStep(10000);
                goalSettings.setGoalDis(2000);
                goalSettings.setGoalCal(200);
                SharePreferencesUtil.getSharedPreferences(context).saveGoalSettings(HyUserUtils.getLoginUser().getUser_account(), goalSettings);
            }

            // The step goal goes out twice: once alone and once inside the daily-goals bean, which
            // also carries a training time of 24 * 60 = 1440.
            mMoyBleConnection.sendGoalSteps(goalSettings.getGoalStep());
            CRPDailyGoalsInfo crpDailyGoalsInfo = new CRPDailyGoalsInfo();
            crpDailyGoalsInfo.setSteps(goalSettings.getGoalStep());
            crpDailyGoalsInfo.setCalories(goalSettings.getGoalCal());
            crpDailyGoalsInfo.setTrainingTime(24 * 60);
            mMoyBleConnection.sendDailyGoals(crpDailyGoalsInfo);

            // settings is reassigned above, so the anonymous callback needs this effectively final
            // copy to capture it.
            DeviceSettings finalDeviceSettings = settings;
            mMoyBleConnection.queryFrimwareVersion(new CRPDeviceFirmwareVersionCallback() {

                @Override
                public void onDeviceFirmwareVersion(String firmwareVersion) {
                    //存储到本地
                    finalDeviceSettings.setName(bleDevice.getName());
                    finalDeviceSettings.setAddress(bleDevice.getMacAddress());
                    finalDeviceSettings.setVersion(firmwareVersion);
                    // The version code is the text after the last "-" with dots removed. For
                    // example, "X-1.2.3" gives "1.2.3", then "123", then 123. With no "-",
                    // lastIndexOf returns -1 and the whole string is used. Non-digit text makes
                    // parseInt throw NumberFormatException inside the callback.
                    String versionCode = firmwareVersion.substring(firmwareVersion.lastIndexOf("-") + 1, firmwareVersion.length()).replaceAll("\\.", "");
                    int vcode = Integer.parseInt(versionCode);
                    finalDeviceSettings.setVersionCode(vcode);
                    DeviceSettUtil.updateDeviceSettings(context, finalDeviceSettings);
                    // Asks about a newer firmware using the reported version and 0. A newer one
                    // posts ActionMsg 924 with true, and the latest version is only logged.
                    mMoyBleConnection.checkFirmwareVersion(new CRPDeviceNewFirmwareVersionCallback() {
                        @Override
                        public void onNewFirmwareVersion(CRPFirmwareVersionInfo crpFirmwareVersionInfo) {
                            HyLog.e("crpFirmwareVersionInfo : " + crpFirmwareVersionInfo);
                            EventBus.getDefault().post(new ActionMsg(924, true));
                        }

                        @Override
                        public void onLatestVersion() {
                            HyLog.e("crpFirmwareVersionInfo : " + "已是最新版");
                        }
                    }, firmwareVersion, 0);
                    HyLog.e("versionCode MOY:" + vcode);
                    // Posted once the version is saved. It does not wait for the asynchronous
                    // update check above.
                    EventBus.getDefault().post(new ActionMsg(918));
                }
            });

            mMoyBleConnection.sendOtherMessageState(settings.isNotifyEnable());
            // The one-element arrays let the anonymous listeners and the worker change shared
            // flags. isFindPhone debounces both find-phone callbacks, isRing is true while the
            // phone rings, and ringId counts rings so that an old stop worker can see it is stale.
            RxTimer findPhoneTimer = new RxTimer();
            boolean[] isFindPhone = {false};
            final boolean[] isRing = {false};
            final int[] ringId = {0};
            //阻止重复响铃
            mMoyBleConnection.setFindPhoneListener(new CRPFindPhoneListener() {
                @Override
                public void onFindPhone() {
                    //收到 查找手机
                    if (isRing[0]) {
                        return;
                    } else {
                        // Requests during a ring are dropped by isRing. Requests just after one
                        // are dropped by isFindPhone until the timer below clears it. The players
                        // are stopped before play so that each ring starts from the beginning.
                        if (!isFindPhone[0]) {
                            isFindPhone[0] = true;
                            mMoyBleConnection.startFindPhone();
                            HyLog.e("收到 查找手机 ");
                            try {
                                MusicPlayer.getInstance().stop();
                                VibratorPlayer.getInstance().stop();
                                MusicPlayer.getInstance().play();
                                VibratorPlayer.getInstance().play();
                                isRing[0] = true;
                                // Pre-increment gives each ring a new id, which the worker
                                // captures in ring.
                                final int ring = ++ringId[0];
                                // The worker sleeps 10 * 1000 ms, then, unless a newer ring has
                                // started, stops sound and vibration
                                // and tells the watch to stop. A ring therefore lasts about 10
                                // seconds unless onFindPhoneComplete ends it sooner. An
                                // interrupted sleep still falls through to the stop calls.
                                ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                                    @Override
                                    public void handle() {
                                        try {
                                            Thread.sleep(10 * 1000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                        if (ringId[0] != ring) {
                                            return;
                                        }
                                        isRing[0] = false;
                                        MusicPlayer.getInstance().stop();
                                        VibratorPlayer.getInstance().stop();
                                        mMoyBleConnection.stopFindPhone();

                                    }
                                });
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            // The debounce flag is cleared on the first timer tick, and the timer
                            // is then cancelled, so it fires once per request. The tick length
                            // comes from RxTimer.
                            findPhoneTimer.interval(1, new RxTimer.RxAction() {
                                @Override
                                public void action(long number) {
                                    isFindPhone[0] = false;
                                    if (findPhoneTimer != null) {
                                        findPhoneTimer.cancel();
                                    }
                                }
                            });

                        }

                    }
                }


                @Override
                public void onFindPhoneComplete() {
                    if (!isFindPhone[0]) {
                        isFindPhone[0] = true;
                        HyLog.e("收到 停止查找手机 ");
                        try {
                            isRing[0] = false;
                            MusicPlayer.getInstance().stop();
                            VibratorPlayer.getInstance().stop();
                            mMoyBleConnection.stopFindPhone();
                        } catch (Exception e) {
                            e.printStackTrace();
                            // isRing is cleared on failure as well, so a failed stop does not
                            // block later find-phone requests.
                            isRing[0] = false;
                        }
                        findPhoneTimer.interval(1, new RxTimer.RxAction() {
                            @Override
                            public void action(long number) {
                                isFindPhone[0] = false;
                                if (findPhoneTimer != null) {
                                    findPhoneTimer.cancel();
                                }
                            }
                        });
                    }

                }
            });
            //同步音量
            mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The watch gets the music stream's maximum and current volume. The current level is
            // also stored in MyApplication.
            int streamMaxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            mMoyBleConnection.sendMaxVolume(streamMaxVolume);
            HyLog.e("收到 音量最大值：" + streamMaxVolume);
            int streamVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            MyApplication.getInstance().setCurrentVolume(streamVolume);
            mMoyBleConnection.sendCurrentVolume(streamVolume);
            HyLog.e("收到 当前音量：" + streamVolume);

            // One timer and flag serve both raise and lower, so at most one volume step is applied
            // per timer tick. Presses in between are dropped.
            RxTimer timer = new RxTimer();
            boolean[] isSetVolume = {false};

            //手机音频控制
            mMoyBleConnection.setPhoneOperationListener(new CRPPhoneOperationListener() {
                @Override
                public void onOperationChange(int operation) {
                    // Operation codes: 0 toggles play and pause based on whether music is active,
                    // 1 and 2 skip back and forward, 3 hangs up and posts ActionMsg 300, 4 and 5
                    // step the volume, and 6 and 7 report the play state to the watch before
                    // sending play or pause. Other codes are ignored.
                    switch (operation) {
                        case 0:
                            HyLog.e("收到 音乐控制");
                            // A fresh AudioManager is fetched here, while the volume cases use the
                            // field.
                            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                            HyLog.e("music control isMusicActive : " + audioManager.isMusicActive());
                            if (audioManager.isMusicActive()) {
                                sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
                            } else {
                                sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
                            }
                            break;
                        case 1:
                            HyLog.e("收到 上一曲");
                            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                            break;
                        case 2:
                            HyLog.e("收到 下一曲");
                            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
                            break;
                        case 3:
                            HyLog.e("收到 挂断电话");
                            mMoyBleConnection.sendCall0ffHook();
                            EventBus.getDefault().post(new ActionMsg(300));
                            break;
                        case 4:
                            if (mAudioManager != null) {
                                if (!isSetVolume[0]) {
                                    isSetVolume[0] = true;
                                    HyLog.e("收到 加大音量");
                                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
                                    timer.interval(1, new RxTimer.RxAction() {
                                        @Override
                                        public void action(long number) {
                                            isSetVolume[0] = false;
                                            if (timer != null) {
                                                timer.cancel();
                                            }
                                        }
                                    });
                                }
                            }
                            break;
                        case 5:
                            if (mAudioManager != null) {
                                if (!isSetVolume[0]) {
                                    isSetVolume[0] = true;
                                    HyLog.e("收到 降低音量");
                                    mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
                                    timer.interval(1, new RxTimer.RxAction() {
                                        @Override
                                        public void action(long number) {
                                            isSetVolume[0] = false;
                                            if (timer != null) {
                                                timer.cancel();
                                            }
                                        }
                                    });
                                }
                            }
                            break;
                        case 6:
                            HyLog.e("收到 音乐控制播放");
                            mMoyBleConnection.setMusicPlayerState((byte) 1);
                            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
                            break;
                        case 7:
                            HyLog.e("收到 音乐控制停止");
                            mMoyBleConnection.setMusicPlayerState((byte) 0);
                            sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
                            break;
                        default:
                            break;
                    }
                }
            });
            //天气
            if (WeatherInfo.getInstance().getWeatherNow() != null && WeatherInfo.getInstance().getWeatherForecasts().size() >= 3) {
                HyWeather weather = WeatherInfo.getInstance().getWeather();
                setWeather(weather);
                mMoyBleConnection.setWeatherChangeListener(new CRPWeatherChangeListener() {

                    @Override
                    public void onTempUnitChange(int tempUnit) {
                        // A unit of 0 is logged as metric and any other value as imperial. Only
                        // the log reflects it.
                        HyLog.e("当前温度单位：" + (tempUnit == 0 ? "公制" : "英制"));
                    }

                    @Override
                    public void onUpdateWeather() {
                        // Each update request from the watch reads the cached WeatherInfo again
                        // rather than the weather captured at sync time.
                        setWeather(WeatherInfo.getInstance().getWeather());
                    }

                });
            }

            //反馈同步完毕
            EventBus.getDefault().post(new ActionMsg(400));
        }
    }

    //音乐信息:音乐播放状态改变回调
    public void setCurrentMusicInfo(MusicInfo musicInfo) {
        // A null MusicInfo or a missing connection makes this a no-op, and isPlayMusic then keeps
        // its old value.
        if (musicInfo == null || mMoyBleConnection == null) {
            return;
        }
        isPlayMusic = musicInfo.isMusicState();
        // The state is sent as byte 1 for playing and 0 for paused, before the title.
        mMoyBleConnection.setMusicPlayerState((byte) (isPlayMusic ? 1 : 0));
        mMoyBleConnection.sendSongTitle(musicInfo.getTitle());
    }

    /**
     * 设置同步天气信息
     */
    public void setWeather(HyWeather weather) {
        if (mMoyBleConnection == null) {
            return;
        }
        // A true flag means Celsius and is sent as unit byte 0. False sends 1, and every
        // temperature below is then converted with Utils.ssdToHsd.
        boolean userTemperatureUnitChange = SharePreferencesUtil.getSharedPreferences(context)
                .getUserTemperatureUnitChange(HyUserUtils.getLoginUser().getUser_account());//true 该单位为摄氏度
        //天气，0 摄氏度，1 华氏度
        mMoyBleConnection.sendTempUnit((byte) (userTemperatureUnitChange ? 0 : 1));
        // 20 is sent as the current temperature when no current reading exists.
        int tmp = 20;
        if (weather.getWeatherNow() != null) {
            tmp = Integer.parseInt(weather.getWeatherNow().getTmp());
            if (!userTemperatureUnitChange) {
                tmp = Utils.ssdToHsd(tmp);
            }
        }

        if (weather.getWeatherForecast() != null && weather.getWeatherForecast().size() > 0) {
            Integer.parseInt(weather.getWeatherForecast().get(0).getTmp_min());
            Integer.parseInt(weather.getWeatherForecast().get(0).getTmp_max());
        }
        // The city is the parent city of the location, or "" when no city data is present.
        String city = "";
        if (weather.getCityBasic() != null) {
            city = weather.getCityBasic().getParent_city();
        }
        CRPTodayWeatherInfo crpTodayWeatherInfo = new CRPTodayWeatherInfo();
        int weatherIcon = WeatherUtils.getMOYWeatherCode(Integer.parseInt(weather.getWeatherNow().getCond_code()));
        crpTodayWeatherInfo.setCity(city);
        // Lunar and festival fields get a single space.
        crpTodayWeatherInfo.setLunar(" ");
        crpTodayWeatherInfo.setFestival(" ");
        crpTodayWeatherInfo.setPm25(Integer.parseInt(weather.getAirNow().getPm25()));
        crpTodayWeatherInfo.setTemp(tmp);
        crpTodayWeatherInfo.setWeatherId(weatherIcon);
        // Today's forecast entry is found by comparing its date with today formatted by
        // timeFormat2a. Sunrise and sunset are read as "H:M" text, so "06:15" gives hour 6 and
        // minute 15. Empty values leave those fields unset.
        String format = SystemContant.timeFormat2a.format(new Date());
        if (!Utils.isEmptyList(weather.getWeatherForecast())) {
            List<HyWeather.WeatherForecast> weatherForecast = weather.getWeatherForecast();

            for (int i = 0; i < weatherForecast.size(); i++) {
                HyWeather.WeatherForecast item = weatherForecast.get(i);
                if (format.equals(item.getDate())) {
                    String sunrise = item.getSr();
                    String sunset = item.getSs();
                    if (!TextUtils.isEmpty(sunrise)) {
                        String[] split = sunrise.split(":");
                        crpTodayWeatherInfo.setSunriseHour(Integer.parseInt(split[0]));
                        crpTodayWeatherInfo.setSunriseMinute(Integer.parseInt(split[1]));
                    }
                    if (!TextUtils.isEmpty(sunset)) {
                        String[] split = sunset.split(":");
                        crpTodayWeatherInfo.setSunsetHour(Integer.parseInt(split[0]));
                        crpTodayWeatherInfo.setSunsetMinute(Integer.parseInt(split[1]));
                    }
                    // Only the first entry that matches today is used.
                    break;
                }
            }
        }

        //当前天气
        mMoyBleConnection.sendTodayWeather(crpTodayWeatherInfo);
        // Every forecast entry, including today's, becomes one future item in list order, with
        // highs and lows converted the same way as the current temperature.
        if (!Utils.isEmptyList(weather.getWeatherForecast())) {
            CRPFutureWeatherInfo crpFutureWeatherInfo = new CRPFutureWeatherInfo();
            List<HyWeather.WeatherForecast> weatherForecast = weather.getWeatherForecast();
            List<CRPFutureWeatherInfo.FutureBean> futures = new ArrayList<>();
            for (int i = 0; i < weatherForecast.size(); i++) {
                HyWeather.WeatherForecast forecast = weatherForecast.get(i);
                int moyWeatherCode = WeatherUtils.getMOYWeatherCode(Integer.parseInt(forecast.getCond_code_d()));
                CRPFutureWeatherInfo.FutureBean futureBean = new CRPFutureWeatherInfo.FutureBean();
                futureBean.setWeatherId(moyWeatherCode);
                int high = Integer.parseInt(forecast.getTmp_max());
                int low = Integer.parseInt(forecast.getTmp_min());
                if (!userTemperatureUnitChange) {
                    high = Utils.ssdToHsd(high);
                    low = Utils.ssdToHsd(low);
                }
                futureBean.setHighTemperature(high);//设置最高气温
                futureBean.setLowTemperature(low);     //设置最低气温
                futures.add(futureBean);
            }
            crpFutureWeatherInfo.setFuture(futures);
            if (mMoyBleConnection != null) {
                mMoyBleConnection.sendFutureWeather(crpFutureWeatherInfo);
            }
        }

    }

    /**
     * The queried maximum is only logged. The dynamic value is then cast to byte, which keeps its
     * low 8 bits, so 180 is sent as -76 (0xB4) together with the enable flag.
     */
    public void setHeartRemind(HeartWarnSetting heartWarn) {
        if (mMoyBleConnection == null) {
            return;
        }
        mMoyBleConnection.queryMaxHeartRate(new CRPDeviceMaxHeartRateCallback() {
            @Override
            public void onHeartRate(int heartRate, boolean isEnable) {
                HyLog.e("set Kavvo Date SET_HEART_RATE_WARNING success==" + isEnable + " HeartRate:" + heartRate);
            }
        });
        mMoyBleConnection.setMaxHeartRate((byte) heartWarn.getDynamicValue(), heartWarn.isDynamicEnable());
    }

    //同步久坐设置
    public void setSedentaryRemind(LongSitSetting longSitSetting) {
        if (mMoyBleConnection == null) {
            return;
        }
        mMoyBleConnection.querySedentaryReminder(new CRPDeviceSedentaryReminderCallback() {
            @Override
            public void onSedentaryReminder(boolean isEnable) {
                if (isEnable) {
                    HyLog.e("set Kavvo Date SEDENTARY_REMIND success");
                } else {
                    HyLog.e("set Kavvo Date SEDENTARY_REMIND close");
                }

            }
        });
        mMoyBleConnection.querySedentaryReminderPeriod(new CRPDeviceSedentaryReminderPeriodCallback() {
            @Override
            public void onSedentaryReminderPeriod(CRPSedentaryReminderPeriodInfo info) {

                if (info != null) {
                    HyLog.e("set Kavvo Date SEDENTARY_REMIND info=" + info);
                }

            }
        });
        mMoyBleConnection.sendSedentaryReminder(longSitSetting.isEnable());
    }

    //同步喝水提醒设置
    public void setDrinkRemind(DrinkWaterSetting drinkWater) {
        if (mMoyBleConnection == null) {
            return;
        }
        String startTime = DataUtils.getTime(drinkWater.getStartTime());
        DataUtils.getTime(drinkWater.getEndTime());

        int startHour = Integer.valueOf(startTime.split(":")[0]);
        int startMinute = Integer.valueOf(startTime.split(":")[1]);

        CRPDrinkWaterPeriodInfo periodInfo = new CRPDrinkWaterPeriodInfo();
        periodInfo.setEnable(drinkWater.isEnable());
        periodInfo.setStartHour(startHour);          //开始时间
        periodInfo.setStartMinute(startMinute);        //开始分钟
        periodInfo.setCount(8);                 //提醒总次数
        periodInfo.setPeriod(drinkWater.getInterval());                //提醒周期
        mMoyBleConnection.sendDrinkWaterReminder(periodInfo);
    }

    //同步通知设置
    public void setNotify(DeviceSettings deviceSettings, NotifyConfig notifyConfig) {
        if (Productor.isMOYDevice() && !deviceSettings.isSettKavvoDateNotify()) {
            notifyConfig.setFLAG_SMS(true);
            notifyConfig.setFLAG_QQ(false);
            notifyConfig.setFLAG_WECHAT(false);
            notifyConfig.setFLAG_FACEBOOK(false);
            notifyConfig.setFLAG_TWITTER(false);
            notifyConfig.setFLAG_LINKEDIN(false);
            notifyConfig.setFLAG_INSTAGRAM(false);
            notifyConfig.setFLAG_PINTEREST(false);
            notifyConfig.setFLAG_WHATSAPP(false);
            notifyConfig.setFLAG_LINE(false);
            notifyConfig.setFLAG_FACEBOOK_MESSENGER(false);
            notifyConfig.setFLAG_KAKAO(false);
            notifyConfig.setFLAG_SKYPE(false);
            notifyConfig.setFLAG_EMAIL(false);
            notifyConfig.setFLAG_TELEGRAM(false);
            notifyConfig.setFLAG_VIBER(false);
            notifyConfig.setFLAG_CALENDAR(false);
            notifyConfig.setFLAG_SNAPCHAT(false);
            notifyConfig.setFLAG_HIKE(false);
            notifyConfig.setFLAG_YOUTUBE(false);
            notifyConfig.setFLAG_APPLE_MUSIC(false);
            notifyConfig.setFLAG_ZOOM(false);
            notifyConfig.setFLAG_TIKTOK(false);
            notifyConfig.setFLAG_OTHERS_APP(false);
            deviceSettings.setSettKavvoDateNotify(true);
            deviceSettings.setNotifyConfig(notifyConfig);
            DeviceSettUtil.updateDeviceSettings(context, deviceSettings);
        }

    }

    //同步时间制式设置
    private void setTimeFormat(DeviceSettings settings) {
        if (mMoyBleConnection == null) {
            return;
        }
        if (settings != null) {
            int currentTimeFormat = settings.getTimeFormat();
            mMoyBleConnection.sendTimeSystem(currentTimeFormat == 0 ? (byte) 0 : (byte) 1);
            mMoyBleConnection.queryTimeSystem(new CRPDeviceTimeSystemCallback() {
                @Override
                public void onTimeSystem(int unit) {
                    HyLog.e("set Kavvo Date DEVICE_UNIT_HOUR_FORMATE: " + (unit == 0 ? "12小时制" : "24小时制"));

                }
            });
        }
    }

    /**
     * Set by setMOYbleDevice, cleared by closeGatt, and read in the firmware callback.
     */
    private CRPBleDevice bleDevice;

    /**
     * The key code travels as ActionMsg 301 on EventBus; this class does not dispatch the media
     * key itself.
     */
    private void sendMusicKeyEvent(int keyCode) {
        EventBus.getDefault().post(new ActionMsg(301, keyCode));
    }

}
