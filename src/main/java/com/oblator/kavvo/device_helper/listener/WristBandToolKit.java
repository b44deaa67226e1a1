/*
 * Pushes the phone's saved settings to a connected wristband and reacts to the message codes the
 * band sends back, through one shared helper. On connection, stateConnected hands syncDeviceInfo
 * to a pool thread. That method reads the band's current config and pushes notification, language,
 * heart-rate, time-format and health settings. It copies unit and firmware data into the stored
 * DeviceSettings, then requests dial info (handled after a 1000 ms delay), sends weather, and
 * sends contacts 5000 ms later. oysterUInfoListener turns each incoming code into sound, vibration
 * or EventBus posts. Most methods fetch the manager from WristbandApplication, but setTimeFormat
 * uses the field set by setmWristbandManager, so refreshTBInfo sets that field before starting the
 * sync.
 */
package com.oblator.kavvo.device_helper.listener;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.htsmart.wristband2.WristbandApplication;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.DrinkWaterSetting;
import com.oblator.kavvo.database.bean.HeartWarnSetting;
import com.oblator.kavvo.database.bean.LongSitSetting;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.eventbus.TakePhoto;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.MusicPlayer;
import com.oblator.kavvo.hyUtils.RxTimer;
import com.oblator.kavvo.hyUtils.ThreadPool;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.hyUtils.VibratorPlayer;
import com.oblator.kavvo.hyUtils.WeatherUtils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.Contact;
import com.oblator.kavvo.ui.bean.HyWeather;
import com.oblator.kavvo.ui.bean.WeatherInfo;
import com.oblator.kavvo.ui.device.dial.DialConstant;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.SingleObserver;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import com.htsmart.wristband2.WristbandManager;

import com.htsmart.wristband2.bean.DialBinInfo;
import com.htsmart.wristband2.bean.DialSubBinInfo;
import com.htsmart.wristband2.bean.DialUiInfo;
import com.htsmart.wristband2.bean.WristbandConfig;
import com.htsmart.wristband2.bean.WristbandContacts;
import com.htsmart.wristband2.bean.WristbandVersion;

import com.htsmart.wristband2.bean.config.DrinkWaterConfig;
import com.htsmart.wristband2.bean.config.FunctionConfig;
import com.htsmart.wristband2.bean.config.HealthyConfig;
import com.htsmart.wristband2.bean.config.NotDisturbConfig;
import com.htsmart.wristband2.bean.config.NotificationConfig;
import com.htsmart.wristband2.bean.config.SedentaryConfig;
import com.htsmart.wristband2.bean.config.TurnWristLightingConfig;
import com.htsmart.wristband2.bean.config.WarnHeartRateConfig;

import com.htsmart.wristband2.bean.WeatherToday;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Meant to be reached through getInstance. The public constructor still allows extra instances,
 * and each of those would keep its own messageDisposable and ringGeneration, so they would not
 * cancel each other's listeners or ring timers.
 */
public class WristBandToolKit {
    /**
     * Class.toString yields "class " followed by the full class name, and that text is prefixed to
     * several log lines.
     */
    private String Tag = WristBandToolKit.class.toString();
    private WristbandManager mWristbandManager;

    /**
     * Static flag that is read and written only through the two accessors below; no method in this
     * class reads it.
     */
    public static boolean isInstallDial = false;

    /**
     * Created lazily by syncDeviceInfo. It delays dial-info handling by 1000 ms and is cancelled
     * once that work has run, so the next sync can reuse it.
     */
    private RxTimer rxDelayTimer;

    public Context context;

    /**
     * Holds the shared instance. It is public and non-final, so code outside this class can
     * replace or clear it.
     */
    public static WristBandToolKit mTbToolKit;

    /**
     * Not used by any method in this class.
     */
    public RxTimer rxTimer;

    /**
     * Creates the instance on the first call only. A null context on that first call logs an error
     * and returns null, leaving the instance unset. After the first call the context argument is
     * ignored, even if it is null. The method is synchronized so two threads cannot both create an
     * instance.
     */
    public static synchronized WristBandToolKit getInstance(Context context) {
        if (mTbToolKit == null) {
            if (context == null) {
                HyLog.e("The provided context must not be null!");
                return null;
            }
            mTbToolKit = new WristBandToolKit(context);
        }
        return mTbToolKit;
    }

    public WristBandToolKit(Context context) {
        this.context = context;
    }

    public static boolean isIsInstallDial() {
        return isInstallDial;
    }

    public static void setIsInstallDial(boolean value) {
        isInstallDial = value;
    }

    /**
     * This field must be set before syncDeviceInfo reaches setTimeFormat, because that method
     * calls through this field and not through WristbandApplication.
     */
    public void setmWristbandManager(WristbandManager wristbandManager) {
        this.mWristbandManager = wristbandManager;
    }

    public void stateDisconnected() {
        HyLog.e(Tag + "onGetMessage Oyster 拓步设备 未连接");
    }

    /**
     * Runs the whole sync on a pool thread, so its SDK reads and subscriptions start off the
     * caller's thread.
     */
    public void stateConnected() {
        ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
            @Override
            public void handle() {
                syncDeviceInfo();
            }
        });
    }

    public void stateConnecting() {
        HyLog.e(Tag + "onGetMessage Oyster U设备 连接中");
    }

    /**
     * Not used by any method in this class.
     */
    private int count = 0;

    /**
     * Pushes phone settings to the band and pulls band data into storage. With no manager it
     * returns at once. With a null band config it skips every config-based step, but still
     * requests dial info, sends weather and contacts, and posts the final event.
     */
    private void syncDeviceInfo() {
        final WristbandManager wristbandManager = WristbandApplication.getWristbandManager();
        if (wristbandManager == null) {
            return;
        }
        // Created only once and then reused across syncs.
        if (rxDelayTimer == null) {
            rxDelayTimer = new RxTimer();
        }
        final WristbandConfig config = wristbandManager.getWristbandConfig();
        // With nothing stored, a default DeviceSettings is used instead, so the steps below can
        // still fill it and save it.
        DeviceSettings deviceSettings = DeviceSettUtil.getDeviceSettings(context);
        if (deviceSettings == null) {
            deviceSettings = new DeviceSettings();
        }
        HyLog.e("deviceSettings : " + deviceSettings);
        if (config != null) {
            NotificationConfig notifyConfig = config.getNotificationConfig();
            // Mutates the band's own NotificationConfig in place, then sends it straight back.
            openAllNotify(notifyConfig);
            wristbandManager.setNotificationConfig(notifyConfig)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action() {
                        @Override
                        public void run() {
                            HyLog.e("set notify success");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            HyLog.e("set notify err " + e);
                        }
                    });
            // 跟随系统
            if (deviceSettings.isLanFollowSys()) {
                // Locale.toString gives forms such as "en_US". The helper is passed that string,
                // and the first element it returns is stored as the language value.
                String language = Locale.getDefault().toString();
                String[] languageSettings = Utils.setDeviceLanguage(context, language, null, null, wristbandManager);
                if (languageSettings != null && languageSettings.length > 0) {
                    // Integer.valueOf parses the first returned element. That number is saved as
                    // the custom language position.
                    int sysLanguage = Integer.valueOf(languageSettings[0]);
                    Utils.saveDevSettCustomInfo(context, deviceSettings, sysLanguage);
                }
            } else {
                // 更新指定语言
                int[] languages = Utils.getLanguageByte(context);
                if (languages != null && languages.length > 0) {
                    // The saved position indexes the language array. For example, with an array of
                    // three values and position 1, the second value is cast to a byte and sent.
                    int currentLangIndex = deviceSettings.getCustomLanguagePosition();
                    byte language = (byte) languages[currentLangIndex];
                    Utils.setWristBanLaguage(wristbandManager, language);
                    Utils.saveDevSettCustomInfo(context, deviceSettings, currentLangIndex);
                }
            }
            // 心率报警设置
            setHeartRemind(deviceSettings.getHeartWarnSetting());

            setTimeFormat(deviceSettings);

            // Re-subscribes to band messages on every sync. The listener disposes the older
            // subscription, so only one stays active.
            oysterUInfoListener();

            // 同步 长度单位 时间格式信息 (3: 长度单位, 2: 时间格式)
            FunctionConfig functionConfig = config.getFunctionConfig();
            HyLog.e("functionConfig : " + functionConfig);
            if (functionConfig != null) {
                HyLog.e("functionConfig length unit : " + functionConfig.getValue(3) + " , time unit " + functionConfig.getValue(2));
                // Each band flag is inverted into a stored 0 or 1. For example, getValue(3) true
                // stores length unit 0, and false stores 1. The time format from flag 2 is mapped
                // the same way.
                deviceSettings.setLengthUnit(!functionConfig.getValue(3) ? 1 : 0);
                deviceSettings.setTimeFormat(!functionConfig.getValue(2) ? 1 : 0);
            }


            // 同步 MAC 地址 和 固件信息
            WristbandVersion versionInfo = config.getWristbandVersion();
            if (versionInfo != null) {
                String wristbandVersion = versionInfo.getVersion();
                HyLog.e("wristbandVersion : " + versionInfo);
                HyLog.e("project : " + wristbandVersion + " , isExtDialCustom: " + versionInfo.isExtDialCustom());
                HyLog.e("RawVersion : " + versionInfo.getRawVersion());
                // Address, version strings and project number are copied only when the band
                // reports version info; otherwise the stored values stay as they were.
                deviceSettings.setAddress(wristbandManager.getConnectedAddress());
                deviceSettings.setVersion(wristbandVersion);
                deviceSettings.setRawVersion(versionInfo.getRawVersion());
                deviceSettings.setProjectNum(versionInfo.getProjectNum());
                // Requests update information using the firmware version string just read.
                DataRequestHelper.getInstance(context).getOtaInfo("Oyster U", wristbandVersion);

            } else {
                HyLog.e("wristbandVersion = null");
            }
            // Posted after the version fields are filled but before deviceSettings is saved on the
            // next line.
            EventBus.getDefault().post(new ActionMsg(918));

            // Saves the language position, units and firmware fields gathered above in one write.
            DeviceSettUtil.updateDeviceSettings(context, deviceSettings);

            // 点亮
            TurnWristLightingConfig turnWristLightingConfig = config.getTurnWristLightingConfig();
            if (turnWristLightingConfig != null) {
                HyLog.e("turnWristLightingConfig : " + turnWristLightingConfig.isEnable() + " , " +
                        turnWristLightingConfig.getStart() + " , " + turnWristLightingConfig.getEnd());
            }

            // 勿扰模式
            NotDisturbConfig notDisturbConfig = config.getNotDisturbConfig();
            if (notDisturbConfig != null) {
                HyLog.e("notDisturbConfig : " + notDisturbConfig.isEnable() + " , " +
                        notDisturbConfig.isAllDay() + " , " + notDisturbConfig.getStart() + " , " + notDisturbConfig.getEnd());
            }

            // Health
            HealthyConfig healthyConfig = config.getHealthyConfig();
            if (healthyConfig != null) {
                HyLog.e("HealthyConfig : " + healthyConfig.isEnable() + " , " +
                        healthyConfig.getInterval() + " , " + healthyConfig.getStart() + " , " + healthyConfig.getEnd());
            } else {
                healthyConfig = new HealthyConfig();
            }
            // Writes to the band only when health monitoring is off or its window differs from
            // 0–1439. For example, an enabled config with start 480 is rewritten to 0–1439, while
            // the band's interval is sent back unchanged.
            if (healthyConfig.isEnable() && healthyConfig.getStart() == 0 && healthyConfig.getEnd() == 1439) {
                HyLog.e("setHealthyConfig already open" + healthyConfig.getInterval());
            } else {
                // 开启, 时间范围 0 - 1439
                healthyConfig.setEnable(true);
                healthyConfig.setStart(0);
                healthyConfig.setEnd(1439);
                wristbandManager.setHealthyConfig(healthyConfig)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() {
                                HyLog.e("setHealthyConfig success");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {
                                HyLog.e("setHealthyConfig fail " + e);
                            }
                        });
            }
        } else {
            HyLog.e("config = null");
        }

        // Unlike the setting calls, this request has no observeOn, so its callbacks run on
        // whatever thread the SDK emits on.
        wristbandManager.requestDialBinInfo().subscribe(new SingleObserver<DialBinInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                HyLog.e("onSubscribe dialBinInfo");
            }

            @Override
            public void onSuccess(final DialBinInfo dialBinInfo) {
                HyLog.e("onSuccess dialBinInfo");
                // The dial info is handled 1000 ms after it arrives, then on a pool thread, which
                // keeps the storage work off the emitting thread.
                rxDelayTimer.timer(1000, new RxTimer.RxAction() {
                    @Override
                    public void action(long number) {
                        ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                            @Override
                            public void handle() {
                                setDeviceDialInfo(dialBinInfo);
                                rxDelayTimer.cancel();
                            }
                        });
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                HyLog.e("onSuccess onError : " + e);
            }
        });

        wristbandManager.requestDialUiInfo().subscribe(new SingleObserver<DialUiInfo>() {
            @Override
            public void onSubscribe(Disposable d) {
                HyLog.e("onSubscribe dialUiInfo");
            }

            @Override
            public void onSuccess(DialUiInfo dialUiInfo) {
                HyLog.e("onSuccess dialUiInfo  UiNum:"
                        + dialUiInfo.getUiNum() + " , UiSerial:" + dialUiInfo.getUiSerial() +
                        " , StyleIndex:" + dialUiInfo.getStyleIndex());
            }

            @Override
            public void onError(Throwable e) {
                HyLog.e("onError dialUiInfo : " + e);
            }
        });

        // Requires current weather and at least three forecasts in the WeatherInfo singleton,
        // although only the first forecast is read below.
        if (WeatherInfo.getInstance().getWeatherNow() != null && WeatherInfo.getInstance().getWeatherForecasts().size() >= 3) {
            HyWeather weather = WeatherInfo.getInstance().getWeather();
            if (weather != null) {
                // These fallback values are sent when a field is missing. For example, with an
                // empty forecast list, low stays 25 and high stays 30, while current comes from
                // live data.
                int current = 20;
                int low = 25;
                int high = 30;
                try {
                    if (weather.getWeatherNow() != null) {
                        current = Integer.parseInt(weather.getWeatherNow().getTmp());
                    }
                    if (weather.getWeatherForecast() != null && weather.getWeatherForecast().size() > 0) {
                        low =
                                Integer.parseInt(weather.getWeatherForecast().get(0).getTmp_min());
                        high =
                                Integer.parseInt(weather.getWeatherForecast().get(0).getTmp_max());
                    }

                    String city = "";
                    if (weather.getCityBasic() != null) {
                        city = weather.getCityBasic().getParent_city();
                    }

                    WeatherToday now = new WeatherToday();
                    // Any parse failure here or above jumps to the catch, and then no weather is
                    // sent for this sync.
                    now.setWeatherType(WeatherUtils.getWeatherType(Integer.parseInt(weather.getWeatherNow().getCond_code())));
                    now.setCurrentTemperature(current);
                    now.setLowTemperature(low);
                    now.setHighTemperature(high);
                    HyLog.e("setWeather current:" + current + " , low : " + low + " , high : " + high + " , city : " + city);
                    // Only today's weather is sent; the forecast argument is null.
                    wristbandManager.setWeather(city, System.currentTimeMillis(), now, null)
                            .subscribe(new Action() {
                                @Override
                                public void run() {
                                    HyLog.e("setWeather success.");
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable e) {
                                    HyLog.e("setWeather err :" + e);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                    HyLog.e("set weather error  " + e);
                }
            }
        } else {
            HyLog.e("set weather info null");
        }

        // Contacts are sent 5000 ms later on the main looper. They are loaded from preferences
        // keyed by the connected address, so each band gets its own list. Nothing is sent when
        // that list is empty.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SharePreferencesUtil util = SharePreferencesUtil.getSharedPreferences(context);
                List<Contact> contactList = util.getContactList(wristbandManager.getConnectedAddress());
                if (!Utils.isEmptyList(contactList)) {
                    List<WristbandContacts> list = new ArrayList<>();
                    for (int i = 0; i < contactList.size(); i++) {
                        Contact contact = contactList.get(i);
                        list.add(new WristbandContacts(contact.getName(), contact.getNumber()));
                    }

                    wristbandManager.setContactsList(list).subscribe(new Action() {
                        @Override
                        public void run() {
                            HyLog.e("setContactsList success.");
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable e) {
                            HyLog.e("setContactsList err :" + e);
                        }
                    });
                }
            }
        }, 5 * 1000);
        // Posted as soon as the sync calls are issued, before any of the asynchronous results
        // above arrive.
        EventBus.getDefault().post(new ActionMsg(400));
    }

    /**
     * Writes function flag 2 from the stored format: timeFormat 0 sets it true, and any other
     * value sets it false. With a null deviceSettings, nothing is sent.
     */
    private void  setTimeFormat(DeviceSettings deviceSettings) {
        if (deviceSettings != null) {
            // This uses the mWristbandManager field, not WristbandApplication.getWristbandManager(). The field must
            // have been set through setmWristbandManager or refreshTBInfo before syncDeviceInfo
            // runs.
            FunctionConfig functionConfig = mWristbandManager.getWristbandConfig().getFunctionConfig();
            int timeFormat = deviceSettings.getTimeFormat();
            if (functionConfig != null) {
                // 2: 时间格式
                functionConfig.setValue(2, timeFormat == 0);
                HyLog.e("setFunctionConfig  , " + (timeFormat == 0));
                mWristbandManager.setFunctionConfig(functionConfig)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Action() {
                            @Override
                            public void run() {

                                HyLog.e("setFunctionConfig success");
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable e) {

                                HyLog.e("setFunctionConfig fail " + e);
                            }
                        });
            }
        }

    }

    /**
     * Turns on 25 notification flags, 0 through 23 plus 31. Flags 24 to 30 keep whatever the band
     * reported.
     */
    private void openAllNotify(NotificationConfig notifyConfig) {
        notifyConfig.setFlag(0, true);
        notifyConfig.setFlag(1, true);
        notifyConfig.setFlag(2, true);
        notifyConfig.setFlag(3, true);
        notifyConfig.setFlag(4, true);
        notifyConfig.setFlag(5, true);
        notifyConfig.setFlag(6, true);
        notifyConfig.setFlag(7, true);
        notifyConfig.setFlag(8, true);
        notifyConfig.setFlag(9, true);
        notifyConfig.setFlag(10, true);
        notifyConfig.setFlag(11, true);
        notifyConfig.setFlag(12, true);
        notifyConfig.setFlag(13, true);
        notifyConfig.setFlag(14, true);
        notifyConfig.setFlag(15, true);
        notifyConfig.setFlag(16, true);
        notifyConfig.setFlag(17, true);
        notifyConfig.setFlag(18, true);
        notifyConfig.setFlag(19, true);
        notifyConfig.setFlag(20, true);
        notifyConfig.setFlag(21, true);
        notifyConfig.setFlag(22, true);
        notifyConfig.setFlag(23, true);
        notifyConfig.setFlag(31, true);
    }

    /**
     * Silently does nothing unless a manager exists and is connected. Otherwise it builds a fresh
     * config from the saved start, end and enable values and sends it.
     */
    public void setDrinkRemind(DrinkWaterSetting drinkWaterSetting) {
        WristbandManager wristbandManager = WristbandApplication.getWristbandManager();
        if (wristbandManager == null || !wristbandManager.isConnected()) return;
        DrinkWaterConfig drinkWaterConfig = new DrinkWaterConfig();
        drinkWaterConfig.setStart(drinkWaterSetting.getStartTime());
        drinkWaterConfig.setEnd(drinkWaterSetting.getEndTime());
        drinkWaterConfig.setEnable(drinkWaterSetting.isEnable());
        HyLog.e("setDrinkWaterConfig drinkWaterSetting : " + drinkWaterSetting);
        wristbandManager.setDrinkWaterConfig(drinkWaterConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        HyLog.e("setDrinkWaterConfig success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        HyLog.e("setDrinkWaterConfig fail " + e);
                    }
                });
    }

    /**
     * Returns without sending when there is no connected manager. The four fields are copied one
     * to one from the saved setting into a new config.
     */
    public void setHeartRemind(HeartWarnSetting heartWarnSetting) {
        WristbandManager wristbandManager = WristbandApplication.getWristbandManager();
        if (wristbandManager == null || !wristbandManager.isConnected()) return;
        HyLog.e("version.isExtWarnHeartRate() : " + wristbandManager.getWristbandConfig().getWristbandVersion().isExtWarnHeartRate());
        WarnHeartRateConfig heartWarnConfig = new WarnHeartRateConfig();
        heartWarnConfig.setDynamicEnable(heartWarnSetting.isDynamicEnable());
        heartWarnConfig.setStaticEnable(heartWarnSetting.isStaticEnable());
        heartWarnConfig.setDynamicValue(heartWarnSetting.getDynamicValue());
        heartWarnConfig.setStaticValue(heartWarnSetting.getStaticValue());
        HyLog.e("setWarnHeartRateConfig heartWarnSetting : " + heartWarnSetting);
        wristbandManager.setWarnHeartRateConfig(heartWarnConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        HyLog.e("setWarnHeartRateConfig success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        HyLog.e("setWarnHeartRateConfig fail " + e);
                    }
                });
    }

    /**
     * Builds a fresh config from the saved setting. The not-disturb option is always sent as
     * disabled, whatever the band had before.
     */
    public void setSedentaryRemind(LongSitSetting longSitSetting) {
        WristbandManager wristbandManager = WristbandApplication.getWristbandManager();
        if (wristbandManager == null || !wristbandManager.isConnected()) return;
        SedentaryConfig sedentaryConfig = new SedentaryConfig();
        sedentaryConfig.setStart(longSitSetting.getStartTime());
        sedentaryConfig.setEnd(longSitSetting.getEndTime());
        sedentaryConfig.setNotDisturbEnable(false);
        sedentaryConfig.setEnable(longSitSetting.isEnable());
        HyLog.e("setSedentaryConfig longSitSetting : " + longSitSetting);
        wristbandManager.setSedentaryConfig(sedentaryConfig)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action() {
                    @Override
                    public void run() {
                        HyLog.e("setSedentaryConfig success");
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) {
                        HyLog.e("setSedentaryConfig fail " + e);
                    }
                });
    }

    /**
     * Records the band's dial details, both in a shared static and in the stored settings. A null
     * argument leaves both untouched.
     */
    private void setDeviceDialInfo(DialBinInfo dialBinInfo) {
        if (dialBinInfo == null) {
            return;
        }
        // Shared static that other dial code can read. It is overwritten on every successful sync.
        DialConstant.dialBinInfo = dialBinInfo;
        DeviceSettings deviceSettings = DeviceSettUtil.getDeviceSettings(context);
        if (deviceSettings != null) {
            deviceSettings.setLcd(dialBinInfo.getLcd());
            deviceSettings.setToolVersion(dialBinInfo.getToolVersion());
        }
        HyLog.e("onSuccess DialNum:" + dialBinInfo.getDialNum() + " , UiNum:" + dialBinInfo.getUiNum() +
                " , bindVersion : " + dialBinInfo.getBinVersion() +
                " , DialPosition : " + dialBinInfo.getDialPosition() +
                " ,ToolVersion: " + dialBinInfo.getToolVersion() +
                " , Shape:" + dialBinInfo.getShape() +
                " , ShapeWidth:" + dialBinInfo.getShape().getWidth() +
                " , SubBinList: " + dialBinInfo.getDialStyleList() +
                " , UiSerial:" + dialBinInfo.getUiSerial() +
                " , lcd:" + dialBinInfo.getLcd());

        List<DialSubBinInfo> dialSubBinInfos = dialBinInfo.getDialStyleList();
        if (dialSubBinInfos != null) {
            HyLog.e("dialSubBinInfos size :" + dialSubBinInfos.size());
            // Each pass overwrites the stored bin flag, so the last sub-bin wins. For example,
            // flags [1, 0] leave 0 saved.
            for (int i = 0; i < dialSubBinInfos.size(); i++) {
                DialSubBinInfo dialSubBinInfo = dialSubBinInfos.get(i);
                if (deviceSettings != null) {
                    deviceSettings.setBinFlag(dialSubBinInfo.getBinFlag());
                }
                HyLog.e("dialSubBinInfo : " + dialSubBinInfo.getDialType() + " , " +
                        dialSubBinInfo.getDialNum() + " , " + dialSubBinInfo.getBinSize() + " , " + dialSubBinInfo.getBinFlag() +
                        " , " + dialSubBinInfo.getBinVersion() + " , " + Arrays.toString(dialSubBinInfo.getStyleIndexes()));
            }
        }
        // Saves the lcd, tool version and bin flag collected above.
        DeviceSettUtil.updateDeviceSettings(context, deviceSettings);
    }

    /**
     * Sets the field that setTimeFormat depends on, then starts the sync. The order matters,
     * because the sync runs on another thread and may reach setTimeFormat soon after.
     */
    public void refreshTBInfo(WristbandManager wristbandManager) {
        setmWristbandManager(wristbandManager);
        stateConnected();
    }

    /**
     * Holds the current band-message subscription so a later subscribe can dispose it.
     */
    private Disposable messageDisposable;
    /**
     * Counts find-phone requests. A timed stop only acts if no newer request has arrived while it
     * waited.
     */
    private final AtomicInteger ringGeneration = new AtomicInteger();

    // OysterU信息 监听
    public void oysterUInfoListener() {
        final WristbandManager wristbandManager = WristbandApplication.getWristbandManager();
        if (wristbandManager == null) {
            return;
        }
        // Callbacks are moved to the main thread, which makes it safe for the branches below to
        // start players and post events from there.
        wristbandManager.observeWristbandMessage().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                HyLog.e("onSubscribe ： ");
                // Disposing the previous subscription prevents repeated syncs from stacking
                // listeners that would each react to the same code.
                if (messageDisposable != null) {
                    messageDisposable.dispose();
                }
                messageDisposable = d;
            }

            @Override
            public void onNext(Integer integer) {
                HyLog.e("onSubscribe onNext " + integer);
                HyLog.e("手表上报信息 ： " + integer);

                // Codes 0 and 22 are only logged; codes that match no branch are ignored.
                if (integer == 0) {
                    HyLog.e("收到 请求天气");
                } else if (integer == 1) {
                    HyLog.i("收到 查找手机 ");
                    try {
                        // Stopping first makes a repeated request restart playback rather than
                        // overlap it.
                        MusicPlayer.getInstance().stop();
                        VibratorPlayer.getInstance().stop();
                        MusicPlayer.getInstance().play();
                        VibratorPlayer.getInstance().play();
                        // For example, a request at 0 s gets generation 1 and another at 4 s gets
                        // generation 2. The first thread wakes at 10 s, sees 2, and returns, so
                        // playback stops at 14 s.
                        final int generation = ringGeneration.incrementAndGet();
                        ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                            @Override
                            public void handle() {
                                try {
                                    // Sound and vibration stop by themselves after 10000 ms,
                                    // unless a newer find request has restarted them. The sleep
                                    // runs on a pool thread so the callback is not blocked.
                                    Thread.sleep(10000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // Returning here leaves the newer request's own thread to do the
                                // stop.
                                if (generation != ringGeneration.get()) {
                                    return;
                                }
                                MusicPlayer.getInstance().stop();
                                VibratorPlayer.getInstance().stop();
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (integer == 3) {
                    HyLog.i("收到 拍照 ");
                    EventBus.getDefault().post(new TakePhoto(TakePhoto.ACTION_TAKE));
                } else if (integer == 5) {
                    HyLog.i("收到 退出拍照 ");
                    EventBus.getDefault().post(new TakePhoto(TakePhoto.ACTION_EXIT));
                } else if (integer == 6) {
                    // Stops at once without bumping the generation, so a pending timed stop still
                    // runs later and calls stop again.
                    HyLog.i("收到 停止查找手机 ");
                    try {
                        MusicPlayer.getInstance().stop();
                        VibratorPlayer.getInstance().stop();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (integer == 2) {
                    HyLog.e("收到 挂断电话");
                    EventBus.getDefault().post(new ActionMsg(300));
                } else if (integer == 11) {
                    HyLog.e("收到 音乐控制");
                    // Toggles playback: a pause key is sent while music is active, and a play key
                    // is sent otherwise.
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    HyLog.e("music control isMusicActive : " + audioManager.isMusicActive());
                    if (audioManager.isMusicActive()) {
                        // 暂停音乐
                        sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE);
                    } else {
                        // 继续播放
                        sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY);
                    }
                } else if (integer == 12) {
                    HyLog.e("收到 下一曲");
                    // 下一曲
                    sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT);
                } else if (integer == 13) {
                    HyLog.e("收到 上一曲");
                    // 上一曲
                    sendMusicKeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS);
                } else if (integer == 14) {
                    HyLog.e("收到 加大音量");
                    // 加大音量
                    volumeControl(true);
                } else if (integer == 15) {
                    HyLog.e("收到 降低音量");
                    // 降低音量
                    volumeControl(false);
                } else if (integer == 22) {
                    HyLog.e("收到 闹钟改变");
                }
            }

            @Override
            public void onError(Throwable e) {
                HyLog.e("onSubscribe onError " + e);
            }

            @Override
            public void onComplete() {
                HyLog.e("onSubscribe onComplete ");
            }
        });
    }

    /**
     * 控制音量
     *
     * @param isAddVolume True : 加大 ，False : 降低
     */
    private void volumeControl(boolean isAddVolume) {
        // Posts event code 302 with 1 for louder and 0 for quieter, for another component to
        // apply.
        EventBus.getDefault().post(new ActionMsg(302, isAddVolume ? 1 : 0));
    }

    /**
     * 发送 音乐播放/暂停/上一曲/下一曲 事件
     *
     * @param keyCode Media_Play ; PAUSE ; NEXT ; PREVIOUS
     * @see KeyEvent
     */
    private void sendMusicKeyEvent(int keyCode) {
        // Posts event code 301 carrying the key code, for another component to dispatch.
        EventBus.getDefault().post(new ActionMsg(301, keyCode));

    }
}
