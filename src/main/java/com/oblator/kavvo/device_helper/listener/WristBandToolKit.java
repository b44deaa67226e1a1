package com.oblator.kavvo.device_helper.listener;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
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

import p0.a_2;

import u0.d_2;
import u0.f_2;
import u0.k_2;
import u0.l_2;
import u0.n_2;

import v0.g_2;
import v0.h_2;
import v0.m_2;
import v0.o_2;

import x0.b_2;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Consumer;

public class WristBandToolKit {
    private String Tag = WristBandToolKit.class.toString();
    private a_2 mWristbandManager;

    public static boolean isInstallDial = false;

    private RxTimer rxDelayTimer;

    public Context context;

    public static WristBandToolKit mTbToolKit;

    public RxTimer rxTimer;

    /**
     * Lazy singleton. Null is returned only when the first call passes a null context. After that,
     * the context argument is ignored.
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

    public void setmWristbandManager(a_2 wristbandManager) {
        this.mWristbandManager = wristbandManager;
    }

    public void stateDisconnected() {
        HyLog.e(Tag + "onGetMessage Oyster 拓步设备 未连接");
    }

    public void stateConnected() {
        // The sync runs on a pool thread rather than on the caller's thread.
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

    private int count = 0;

    private void syncDeviceInfo() {
        // The sync does nothing without a manager. Every later step needs it.
        final a_2 wristbandManager = WristbandApplication.e();
        if (wristbandManager == null) {
            return;
        }
        // One timer is created lazily and reused across syncs.
        if (rxDelayTimer == null) {
            rxDelayTimer = new RxTimer();
        }
        final k_2 config = wristbandManager.u();
        DeviceSettings deviceSettings = DeviceSettUtil.getDeviceSettings(context);
        if (deviceSettings == null) {
            deviceSettings = new DeviceSettings();
        }
        HyLog.e("deviceSettings : " + deviceSettings);
        if (config != null) {
            // The device's current notify config is changed in place and written back, so only the
            // flags set below change.
            h_2 notifyConfig = config.e();
            openAllNotify(notifyConfig);
            wristbandManager.l(notifyConfig)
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
                String language = Locale.getDefault().toString();
                String[] languageSettings = Utils.setDeviceLanguage(context, language, null, null, wristbandManager);
                if (languageSettings != null && languageSettings.length > 0) {
                    // The first element must be a decimal integer string. Otherwise
                    // Integer.valueOf throws before anything is saved.
                    int sysLanguage = Integer.valueOf(languageSettings[0]);
                    Utils.saveDevSettCustomInfo(context, deviceSettings, sysLanguage);
                }
            } else {
                // 更新指定语言
                int[] languages = Utils.getLanguageByte(context);
                if (languages != null && languages.length > 0) {
                    int currentLangIndex = deviceSettings.getCustomLanguagePosition();
                    // The saved custom position indexes the language table. The (byte) cast keeps
                    // only the low 8 bits of the entry.
                    byte language = (byte) languages[currentLangIndex];
                    Utils.setWristBanLaguage(wristbandManager, language);
                    Utils.saveDevSettCustomInfo(context, deviceSettings, currentLangIndex);
                }
            }
            // 心率报警设置
            setHeartRemind(deviceSettings.getHeartWarnSetting());

            // This pushes the saved time format to the device before flags 2 and 3 are read back
            // into deviceSettings further down. Changing the order changes which side wins.
            setTimeFormat(deviceSettings);

            oysterUInfoListener();

            // 同步 长度单位 时间格式信息 (3: 长度单位, 2: 时间格式)
            v0.d_2 functionConfig = config.b();
            HyLog.e("functionConfig : " + functionConfig);
            if (functionConfig != null) {
                HyLog.e("functionConfig length unit : " + functionConfig.f(3) + " , time unit " + functionConfig.f(2));
                // The device flags and the stored values are inverse. Flag 3 set gives length unit
                // 0, and clear gives 1. Flag 2 maps to the time format the same way. For example,
                // flag 2 true is stored as time format 0.
                deviceSettings.setLengthUnit(!functionConfig.f(3) ? 1 : 0);
                deviceSettings.setTimeFormat(!functionConfig.f(2) ? 1 : 0);
            }


            // 同步 MAC 地址 和 固件信息
            n_2 versionInfo = config.g();
            if (versionInfo != null) {
                String wristbandVersion = versionInfo.b();
                HyLog.e("wristbandVersion : " + versionInfo);
                HyLog.e("project : " + wristbandVersion + " , isExtDialCustom: " + versionInfo.k());
                HyLog.e("RawVersion : " + versionInfo.d());
                deviceSettings.setAddress(wristbandManager.o());
                deviceSettings.setVersion(wristbandVersion);
                deviceSettings.setRawVersion(versionInfo.d());
                deviceSettings.setProjectNum(versionInfo.c());
                // The OTA lookup uses a fixed device name plus the firmware version just read.
                DataRequestHelper.getInstance(context).getOtaInfo("Oyster U", wristbandVersion);

            } else {
                HyLog.e("wristbandVersion = null");
            }
            // This is posted before the updated settings are saved on the next line.
            EventBus.getDefault().post(new ActionMsg(918));

            DeviceSettUtil.updateDeviceSettings(context, deviceSettings);

            // 点亮
            m_2 turnWristLightingConfig = config.f();
            if (turnWristLightingConfig != null) {
                HyLog.e("turnWristLightingConfig : " + turnWristLightingConfig.i() + " , " +
                        turnWristLightingConfig.h() + " , " + turnWristLightingConfig.g());
            }

            // 勿扰模式
            g_2 notDisturbConfig = config.d();
            if (notDisturbConfig != null) {
                HyLog.e("notDisturbConfig : " + notDisturbConfig.i() + " , " +
                        notDisturbConfig.j() + " , " + notDisturbConfig.h() + " , " + notDisturbConfig.g());
            }

            // Health
            v0.f_2 healthyConfig = config.c();
            if (healthyConfig != null) {
                HyLog.e("HealthyConfig : " + healthyConfig.j() + " , " +
                        healthyConfig.h() + " , " + healthyConfig.i() + " , " + healthyConfig.g());
            } else {
                healthyConfig = new v0.f_2();
            }
            // The write is skipped when the health config is already on and covers minute 0 to
            // minute 1439. This avoids resending an unchanged config on every connect.
            if (healthyConfig.j() && healthyConfig.i() == 0 && healthyConfig.g() == 1439) {
                HyLog.e("setHealthyConfig already open" + healthyConfig.h());
            } else {
                // 开启, 时间范围 0 - 1439
                healthyConfig.k(true);
                // Minutes of the day: 0 is 00:00 and 1439 is 23*60+59, which is 23:59. Together
                // they cover the whole day.
                healthyConfig.n(0);
                healthyConfig.l(1439);
                wristbandManager.v(healthyConfig)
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

        wristbandManager.p().subscribe(new SingleObserver<d_2>() {
            @Override
            public void onSubscribe(Disposable d) {
                HyLog.e("onSubscribe dialBinInfo");
            }

            @Override
            public void onSuccess(final d_2 dialBinInfo) {
                HyLog.e("onSuccess dialBinInfo");
                // The dial info is handled 1000 ms after it arrives, on a pool thread. The shared
                // rxDelayTimer is cancelled once the work is done.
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

        wristbandManager.D().subscribe(new SingleObserver<u0.g_2>() {
            @Override
            public void onSubscribe(Disposable d) {
                HyLog.e("onSubscribe dialUiInfo");
            }

            @Override
            public void onSuccess(u0.g_2 dialUiInfo) {
                HyLog.e("onSuccess dialUiInfo  UiNum:"
                        + dialUiInfo.b() + " , UiSerial:" + dialUiInfo.c() +
                        " , StyleIndex:" + dialUiInfo.a());
            }

            @Override
            public void onError(Throwable e) {
                HyLog.e("onError dialUiInfo : " + e);
            }
        });

        // Weather is sent only when a current reading exists and there are at least three
        // forecasts.
        if (WeatherInfo.getInstance().getWeatherNow() != null && WeatherInfo.getInstance().getWeatherForecasts().size() >= 3) {
            HyWeather weather = WeatherInfo.getInstance().getWeather();
            if (weather != null) {
                // These defaults stay in place for any value the weather data does not supply.
                int current = 20;
                int low = 25;
                int high = 30;
                // A failed number parse or any other exception in this block skips the weather
                // push and is only logged.
                try {
                    if (weather.getWeatherNow() != null) {
                        current = Integer.parseInt(weather.getWeatherNow().getTmp());
                    }
                    // Low and high come from the first forecast entry only.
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

                    b_2 now = new b_2();
                    now.f(WeatherUtils.getWeatherType(Integer.parseInt(weather.getWeatherNow().getCond_code())));
                    now.k(current);
                    now.e(low);
                    now.d(high);
                    HyLog.e("setWeather current:" + current + " , low : " + low + " , high : " + high + " , city : " + city);
                    wristbandManager.c(weather.getCityBasic().getParent_city(), System.currentTimeMillis(), now, null)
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

        // Contacts are pushed 5000 ms later. They are read under the same value that is saved as
        // the device address.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                SharePreferencesUtil util = SharePreferencesUtil.getSharedPreferences(context);
                List<Contact> contactList = util.getContactList(wristbandManager.o());
                if (!Utils.isEmptyList(contactList)) {
                    List<l_2> list = new ArrayList<>();
                    for (int i = 0; i < contactList.size(); i++) {
                        Contact contact = contactList.get(i);
                        list.add(new l_2(contact.getName(), contact.getNumber()));
                    }

                    wristbandManager.b(list).subscribe(new Action() {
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
        // This is posted right after the delayed and asynchronous pushes are started, not when
        // they finish.
        EventBus.getDefault().post(new ActionMsg(400));
    }

    private void  setTimeFormat(DeviceSettings deviceSettings) {
        if (deviceSettings != null) {
            // This uses the mWristbandManager field, not WristbandApplication.e(). The field must
            // have been set through setmWristbandManager or refreshTBInfo before syncDeviceInfo
            // runs.
            v0.d_2 functionConfig = mWristbandManager.u().b();
            int timeFormat = deviceSettings.getTimeFormat();
            if (functionConfig != null) {
                // 2: 时间格式
                functionConfig.g(2, timeFormat == 0);
                HyLog.e("setFunctionConfig  , " + (timeFormat == 0));
                mWristbandManager.s(functionConfig)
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
     * Notification flags 0 to 23 and flag 31 are switched on. Flags 24 to 30 keep whatever the
     * device reported.
     */
    private void openAllNotify(h_2 notifyConfig) {
        notifyConfig.f(0, true);
        notifyConfig.f(1, true);
        notifyConfig.f(2, true);
        notifyConfig.f(3, true);
        notifyConfig.f(4, true);
        notifyConfig.f(5, true);
        notifyConfig.f(6, true);
        notifyConfig.f(7, true);
        notifyConfig.f(8, true);
        notifyConfig.f(9, true);
        notifyConfig.f(10, true);
        notifyConfig.f(11, true);
        notifyConfig.f(12, true);
        notifyConfig.f(13, true);
        notifyConfig.f(14, true);
        notifyConfig.f(15, true);
        notifyConfig.f(16, true);
        notifyConfig.f(17, true);
        notifyConfig.f(18, true);
        notifyConfig.f(19, true);
        notifyConfig.f(20, true);
        notifyConfig.f(21, true);
        notifyConfig.f(22, true);
        notifyConfig.f(23, true);
        notifyConfig.f(31, true);
    }

    public void setDrinkRemind(DrinkWaterSetting drinkWaterSetting) {
        a_2 wristbandManager = WristbandApplication.e();
        // Nothing is sent and no error is raised when there is no manager or the band is not
        // connected.
        if (wristbandManager == null || !wristbandManager.isConnected()) return;
        v0.c_2 drinkWaterConfig = new v0.c_2();
        drinkWaterConfig.m(drinkWaterSetting.getStartTime());
        drinkWaterConfig.k(drinkWaterSetting.getEndTime());
        drinkWaterConfig.j(drinkWaterSetting.isEnable());
        HyLog.e("setDrinkWaterConfig drinkWaterSetting : " + drinkWaterSetting);
        wristbandManager.t(drinkWaterConfig)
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

    public void setHeartRemind(HeartWarnSetting heartWarnSetting) {
        a_2 wristbandManager = WristbandApplication.e();
        // Like the other reminder setters, this returns silently when disconnected. It reads every
        // value from heartWarnSetting, so that argument must be non-null.
        if (wristbandManager == null || !wristbandManager.isConnected()) return;
        HyLog.e("version.isExtWarnHeartRate() : " + wristbandManager.u().g().t());
        o_2 heartWarnConfig = new o_2();
        heartWarnConfig.f(heartWarnSetting.isDynamicEnable());
        heartWarnConfig.h(heartWarnSetting.isStaticEnable());
        heartWarnConfig.g(heartWarnSetting.getDynamicValue());
        heartWarnConfig.i(heartWarnSetting.getStaticValue());
        HyLog.e("setWarnHeartRateConfig heartWarnSetting : " + heartWarnSetting);
        wristbandManager.A(heartWarnConfig)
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

    public void setSedentaryRemind(LongSitSetting longSitSetting) {
        a_2 wristbandManager = WristbandApplication.e();
        if (wristbandManager == null || !wristbandManager.isConnected()) return;
        v0.l_2 sedentaryConfig = new v0.l_2();
        sedentaryConfig.n(longSitSetting.getStartTime());
        sedentaryConfig.k(longSitSetting.getEndTime());
        // This flag is always sent as false, whatever the saved sedentary setting holds.
        sedentaryConfig.m(false);
        sedentaryConfig.j(longSitSetting.isEnable());
        HyLog.e("setSedentaryConfig longSitSetting : " + longSitSetting);
        wristbandManager.h(sedentaryConfig)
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

    private void setDeviceDialInfo(d_2 dialBinInfo) {
        if (dialBinInfo == null) {
            return;
        }
        // The static dial info is set before the settings lookup, so it is updated even when no
        // saved settings exist.
        DialConstant.dialBinInfo = dialBinInfo;
        DeviceSettings deviceSettings = DeviceSettUtil.getDeviceSettings(context);
        if (deviceSettings != null) {
            deviceSettings.setLcd(dialBinInfo.d());
            deviceSettings.setToolVersion(dialBinInfo.g());
        }
        HyLog.e("onSuccess DialNum:" + dialBinInfo.b() + " , UiNum:" + dialBinInfo.h() +
                " , bindVersion : " + dialBinInfo.a() +
                " , DialPosition : " + dialBinInfo.c() +
                " ,ToolVersion: " + dialBinInfo.g() +
                " , Shape:" + dialBinInfo.e() +
                " , ShapeWidth:" + dialBinInfo.e().l() +
                " , SubBinList: " + dialBinInfo.f() +
                " , UiSerial:" + dialBinInfo.i() +
                " , lcd:" + dialBinInfo.d());

        List<f_2> dialSubBinInfos = dialBinInfo.f();
        if (dialSubBinInfos != null) {
            HyLog.e("dialSubBinInfos size :" + dialSubBinInfos.size());
            for (int i = 0; i < dialSubBinInfos.size(); i++) {
                f_2 dialSubBinInfo = dialSubBinInfos.get(i);
                if (deviceSettings != null) {
                    // The bin flag is overwritten for each sub-bin, so the last entry in the list
                    // decides the saved value. An empty list leaves it unchanged.
                    deviceSettings.setBinFlag(dialSubBinInfo.a());
                }
                HyLog.e("dialSubBinInfo : " + dialSubBinInfo.d() + " , " +
                        dialSubBinInfo.b() + " , " + dialSubBinInfo.e() + " , " + dialSubBinInfo.a() +
                        " , " + dialSubBinInfo.f() + " , " + Arrays.toString(dialSubBinInfo.c()));
            }
        }
        // Saving is attempted whether or not saved settings were found.
        DeviceSettUtil.updateDeviceSettings(context, deviceSettings);
    }

    /**
     * The manager is stored first so that setTimeFormat, inside the sync started here, uses it.
     */
    public void refreshTBInfo(a_2 wristbandManager) {
        setmWristbandManager(wristbandManager);
        stateConnected();
    }

    // OysterU信息 监听
    public void oysterUInfoListener() {
        final a_2 wristbandManager = WristbandApplication.e();
        if (wristbandManager == null) {
            return;
        }
        wristbandManager.f().observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                HyLog.e("onSubscribe ： ");
            }

            @Override
            public void onNext(Integer integer) {
                HyLog.e("onSubscribe onNext " + integer);
                HyLog.e("手表上报信息 ： " + integer);

                // Codes handled: 0 weather request (only logged), 1 find phone, 2 hang up, 3 take
                // photo, 5 leave photo, 6 stop find phone, 11 play or pause, 12 next, 13 previous,
                // 14 and 15 volume, and 22 alarm change (only logged). Any other code is ignored.
                if (integer == 0) {
                    HyLog.e("收到 请求天气");
                } else if (integer == 1) {
                    HyLog.i("收到 查找手机 ");
                    try {
                        // Stopping before playing means a repeated find request restarts the sound
                        // and vibration rather than stacking them.
                        MusicPlayer.getInstance().stop();
                        VibratorPlayer.getInstance().stop();
                        MusicPlayer.getInstance().play();
                        VibratorPlayer.getInstance().play();
                        ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
                            @Override
                            public void handle() {
                                try {
                                    // Sound and vibration stop by themselves after 10000 ms. The
                                    // sleep runs on a pool thread so the callback is not blocked.
                                    Thread.sleep(10000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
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
                    // 2 asks to take a photo and 1 asks to leave photo mode. Both reach the
                    // handler through EventBus.
                    EventBus.getDefault().post(new TakePhoto(2));
                } else if (integer == 5) {
                    HyLog.i("收到 退出拍照 ");
                    EventBus.getDefault().post(new TakePhoto(1));
                } else if (integer == 6) {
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
                    AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
                    HyLog.e("music control isMusicActive : " + audioManager.isMusicActive());
                    // The same code toggles playback: pause when music is playing, play when it is
                    // not.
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
        // 302 carries 1 for louder and 0 for quieter. The volume change itself is done by the
        // EventBus subscriber.
        EventBus.getDefault().post(new ActionMsg(302, isAddVolume ? 1 : 0));
    }

    /**
     * 发送 音乐播放/暂停/上一曲/下一曲 事件
     *
     * @param keyCode Media_Play ; PAUSE ; NEXT ; PREVIOUS
     * @see KeyEvent
     */
    private void sendMusicKeyEvent(int keyCode) {
        // 301 carries the KeyEvent key code as is. The subscriber sends the media key.
        EventBus.getDefault().post(new ActionMsg(301, keyCode));

    }
}
