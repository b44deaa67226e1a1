/*
 * Application entry point that publishes itself and its context through static getters, which are
 * only valid once onCreate has run. onCreate picks storage paths for photos and files, sets up
 * crash reporting, and registers lifecycle callbacks. These callbacks count started activities to
 * keep the static foreground flag isCurrentApp up to date. It then initialises the wristband SDK
 * with debug logging and records the default SMS app's package name.
 */
package com.oblator.kavvo;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import com.htsmart.wristband2.WristbandApplication;
import com.oblator.kavvo.hyUtils.MyConstant;
import com.oblator.kavvo.hyUtils.SdCardUtil;
import com.oblator.kavvo.hyUtils.SmsUtils;
import com.oblator.kavvo.log.HyLog;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.util.Objects;

public class MyApplication extends Application {

    //0:调试包  1:外测包  2:真实版本包
    public static final int DEBUG_VISION = 0;
    public static final int DEBUG_RELEASE_VISION = 1;
    public static final int RELEASE_VISION = 2;

    //app版本标识
    public static int HY_HEALTHY_VISION = DEBUG_VISION;

    /**
     * Both statics stay null until onCreate assigns them.
     */
    private static Context mContext;

    private static MyApplication myApplication;

    /**
     * Only stored and returned through the accessors in this class.
     */
    private int currentVolume;

    /**
     * Number of activities between onActivityStarted and onActivityStopped; zero means no screen
     * is visible.
     */
    private int mActiveActivityCount = 0;

    public static Context getContext() {
        return mContext;
    }

    public static MyApplication getInstance() {
        return myApplication;
    }

    private void initPath() {
        HyLog.setContext(this);
        // External app-specific storage is used when it is mounted or cannot be removed; otherwise
        // both paths fall back to internal app storage.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) || !Environment.isExternalStorageRemovable()) {
            File dirFile = getExternalFilesDir(null);
            // Throws NullPointerException and aborts onCreate if external storage is unavailable
            // at this moment.
            Objects.requireNonNull(dirFile);
            MyConstant.PhotoDir = dirFile.getPath() + "/KAVVO/picture/";
            SdCardUtil.filePath = getExternalFilesDir(null).getAbsolutePath();
        } else {
            MyConstant.PhotoDir = getFilesDir().getPath() + "/KAVVO/picture/";
            SdCardUtil.filePath = getFilesDir().getAbsolutePath();
        }
    }

    private void initSmsName() {
        // Runs last in onCreate, after the wristband SDK is set up.
        SmsUtils.SMS_PACKAGE_NAME = SmsUtils.getDefaultSmsAppPackageName(this);
        HyLog.e("SmsUtils.SMS_PACKAGE_NAME = " + SmsUtils.SMS_PACKAGE_NAME);
    }

    public static boolean isCurrentApp() {
        return isCurrentApp;
    }

    private void registerLifecycle(Context application) {
        ((Application) application.getApplicationContext()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {
                // Only the change from zero to one counts as entering the foreground. For example,
                // opening screen A (0→1) sets the flag, but starting B over it (1→2) does not.
                if (mActiveActivityCount == 0) {
                    HyLog.e("后台切换到前台 ");
                    isCurrentApp = true;
                }
                mActiveActivityCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {

            }

            @Override
            public void onActivityPaused(Activity activity) {

            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Continuing that example, stopping A (2→1) keeps the app in the foreground, and
                // stopping B (1→0) clears the flag.
                mActiveActivityCount--;
                if (mActiveActivityCount == 0) {
                    HyLog.e("前台切换到后台 ");
                    isCurrentApp = false;
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }

            @Override
            public void onActivityDestroyed(Activity activity) {

            }
        });
    }

    /**
     * Starts as true, so the app counts as foreground before the first activity starts.
     * setCurrentApp can override it until the counter next reaches zero.
     */
    public static boolean isCurrentApp = true;

    public static void setCurrentApp(boolean isAppShow) {
        isCurrentApp = isAppShow;
    }

    private void setServerLanguage() {
        // Only logs the language of the current locale.
        HyLog.e(" app start current language = " + getResources().getConfiguration().locale.getLanguage());
    }

    private void initCrashExtraInfo() {
    }

    private void initServiceChannel() {
    }


    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    /**
     * 获取Cache路径
     */
    public String getCacheFile() {
        return getCacheDir().getAbsolutePath();
    }

    public int getCurrentVolume() {
        return currentVolume;
    }

    public boolean isBackground() {
        // Uses <= so that a count at or below zero counts as background.
        return mActiveActivityCount <= 0;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        HyLog.d("MyApplication onConfigurationChanged");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The statics are set first so that the init steps below, and anything they call, can
        // already use getContext and getInstance.
        mContext = getApplicationContext();
        myApplication = this;
        initPath();
        setServerLanguage();
        initServiceChannel();

        // Crash-report debug mode is on for every version flag except RELEASE_VISION.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", HY_HEALTHY_VISION == RELEASE_VISION ? false : true);
        initCrashExtraInfo();
        HyLog.e("手机型号:" + Build.MODEL + " , " + Build.BRAND + " , " + Build.VERSION.SDK_INT);
        // A failed package lookup is only printed; startup continues.
        try {
            HyLog.e("应用版本号:" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registered before the first activity starts, so the counter begins in step with the
        // visible screens.
        registerLifecycle(this);
        WristbandApplication.init(this);
        WristbandApplication.setDebugEnable(true);
        initSmsName();
    }

    @Override
    public void onLowMemory() {
        HyLog.d("MyApplication onLowMemory");
        super.onLowMemory();
    }

    @Override
    public void onTerminate() {
        HyLog.d("MyApplication onTerminate");
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        HyLog.d("MyApplication onTrimMemory 程序清理内存时执行 level = " + level);
        super.onTrimMemory(level);
    }

    public void setCurrentVolume(int currentVolume) {
        this.currentVolume = currentVolume;
    }
}
