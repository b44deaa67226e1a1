/*
 * Holds the endpoint constants for the watch-face and app services, plus one shared instance
 * created lazily by getInstance. Creating that instance stores the Context and the first callback
 * listener in static fields. getServerChannel picks the release or debug base address from the
 * static RELEASE flag, and host then lets the kavvo.server system property replace its scheme and
 * host. Result listeners are kept in a plain list that callers add to and remove from.
 */
package com.oblator.kavvo.network;

import android.content.Context;

import com.oblator.kavvo.log.HyLog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Response;

/**
 * 网络接口
 */
public class DesayNetWork {
    private Object netWorkLock = new Object();
    /**
     * Static, and written only by the constructor, so it keeps the Context that was passed when
     * the shared instance was created.
     */
    private static Context context;

    private OnResultListener onResultListener;

    /**
     * 接口调试用
     */
    public static final String NetWorkDebugTAG = "net_work_debug";

    /**
     * Filled and emptied only through addOnResultListener and removeOnResultListener.
     */
    private List<OnResultListener> onResultListeners = new ArrayList<>();

    /**
     * 使用哪个APPLICATION的接口集合
     */
    public static final int APPLICATION_LENOVO = 6002;

    /**
     * 具体项目
     */
    public static final String PROJECT_NAME = "/kavvo";

    /**
     * 公共地址
     */
    public static final String BASE_URL = "http://dial.watchface-host.example";

    /**
     * 表盘相关
     */
    public static final String URL_DIAL_CUSTOM = BASE_URL + "/public/dial/custom";
    /**
     * Like URL_DIAL_CUSTOM, these are full URLs built on BASE_URL, unlike the
     * PROJECT_NAME-relative paths below.
     */
    public static final String URL_DIAL_CUSTOM_GUI = BASE_URL + "/public/dial/customgui";
    public static final String URL_DIAL_GET = BASE_URL + "/public/dial/get";
    public static final String URL_DIAL_LIST = BASE_URL + "/public/dial/list";

    /**
     * 运动文件列表
     */
    public static final String URL_SPORT_BIN_LIST = BASE_URL + "/public/sportbin/list";

    /**
     * 注册
     */
    public static final String UMIDIGI_REGISTER = PROJECT_NAME + "/userinfoDatas/register";

    /**
     * These paths carry no host and begin with PROJECT_NAME; for example, KAVVO_GET_CODE is
     * "/kavvo/userinfoDatas/getpin".
     */
    public static final String KAVVO_GET_CODE = PROJECT_NAME + "/userinfoDatas/getpin";
    public static final String KAVVO_CHECK_CODE = PROJECT_NAME + "/userinfoDatas/checkpin";
    public static final String KAVVO_CHANGE_PSW = PROJECT_NAME + "/userinfoDatas/modifypasswd";


    /**
     * 登录：用户登录
     */
    public static final String KAVVO_LOGIN = PROJECT_NAME + "/userinfoDatas/login";
    public static final String KAVVO_LOGIN_ALL = PROJECT_NAME + "/userinfoDatas/loginAll";


    /**
     * 个人信息
     */
    public static final String KAVVO_COMMIT_USERINFO = PROJECT_NAME + "/userinfoDatas/info";

    public static final String KAVVO_BIND_MAC = PROJECT_NAME + "/setDatas/uploadMAC";
    public static final String KAVVO_UN_BIND_MAC = PROJECT_NAME + "/setDatas/unbindMAC";


    /**
     * 注销账号
     */
    public static final String KAVVO_DESTROY_ACCOUNT = PROJECT_NAME + "/userinfoDatas/deluser";

    /**
     * 计步相关部分开始
     */
    public static final String KAVVO_UPLOAD_STEP = PROJECT_NAME + "/step/upload";
    public static final String KAVVO_DOWNLOAD_STEP_DETAIL = PROJECT_NAME + "/step/downloadDetail";
    public static final String KAVVO_UPLOAD_STEP_DETAIL = PROJECT_NAME + "/step/uploadDetail";
    /**
     * 计步相关部分结束
     */


    /**
     * 心率数据相关的部分
     */
    public static final String KAVVO_UPLOAD_HEART = PROJECT_NAME + "/heartrate/upload";
    public static final String KAVVO_DOWNLOAD_HEART_RATE = PROJECT_NAME + "/heartrate/download";
    /**
     * 心率数据相关的部分结束
     */

    /**
     * 血压相关的部分
     */
    public static final String KAVVO_UPLOAD_BLOOD_PRESSURE = PROJECT_NAME + "/bloodPressure/upload";
    public static final String KAVVO_DOWNLOAD_BLOOD_PRESSURE = PROJECT_NAME + "/bloodPressure/download";
    /**
     * 血压相关的部分结束
     */

    /**
     * 血氧相关的部分
     */
    public static final String KAVVO_UPLOAD_BLOOD_OXYGEN = PROJECT_NAME + "/bloodOxygen/upload";
    public static final String KAVVO_DOWNLOAD_BLOOD_OXYGEN = PROJECT_NAME + "/bloodOxygen/download";
    /**
     * 血氧相关的部分结束
     */

    /**
     * 睡眠数据
     */
    public static final String KAVVO_UPLOAD_SLEEP = PROJECT_NAME + "/sleep/upload";
    public static final String KAVVO_DOWNLOAD_SLEEP_DETAIL = PROJECT_NAME + "/sleep/download";
    /**
     * 睡眠数据结束
     */

    /**
     * 情绪压力数据
     */
    public static final String KAVVO_DOWNLOAD_MOOD_PRE = PROJECT_NAME + "/mood/download";
    public static final String KAVVO_UPLOAD_MOOD_PRE = PROJECT_NAME + "/mood/upload";
    /**
     * 情绪压力数据结束
     */


    /**
     * 设备信息
     */
    public static final String KAVVO_GET_VERSION = PROJECT_NAME + "/devicever/download";
    /**
     * Resolves to the same path as KAVVO_GET_VERSION.
     */
    public static final String KAVVO_GET_OTA_INFO = PROJECT_NAME + "/devicever/download";

    /**
     * 反馈部分
     */
    public static final String KAVVO_FEED_BACK = PROJECT_NAME + "/feedback/upload";
    public static final String KAVVO_DOWN_WEATHER = PROJECT_NAME + "/weather/download";
    /**
     * 反馈部分结束
     */

    /**
     * 服务器请求地址
     */
    public static final String BASE_ADDRESS_RELEASE = "http://app.service-host.example/";
    /**
     * getServerChannel chooses between this address and BASE_ADDRESS_RELEASE according to RELEASE.
     */
    public static final String BASE_ADDRESS_DEBUG = "http://app.service-host.example/";

    /**
     * 用户协议地址
     */
    public static final String URL_USER_AGREEMENT = "http://app.service-host.example/kavvo-help/userAgreement?lang=";

    /**
     * 隐私政策地址
     */
    public static final String URL_PRIVACY_POLOCY = "http://app.service-host.example/kavvo-help/privacyPolicy?lang=";


    /**
     * 获取数据时候使用哪个服务器
     */
    public static boolean RELEASE = true;

    /**
     * Name of the system property that host reads. An unset or empty value leaves URLs unchanged.
     */
    public static final String SERVER_PROPERTY = "kavvo.server";

    /**
     * Created on the first getInstance call and never cleared.
     */
    private static DesayNetWork Instance;

    /**
     * Within this class it is only logged by getServerChannel.
     */
    public static String LANGUAGE = "en";

    /**
     * The first call builds the instance and registers the listener. Every later call returns that
     * same instance and ignores both arguments.
     */
    public static DesayNetWork getInstance(Context context, OnNetWorkCallBackListener listener) {
        if (null == Instance) {
            Instance = new DesayNetWork(context);
            setOnNetWorkCallBackListener(listener);

        }

        return Instance;
    }


    /**
     * Set at most once, through setOnNetWorkCallBackListener.
     */
    private static OnNetWorkCallBackListener mOnNetWorkCallBackListener;


    private DesayNetWork(Context mContext) {
        context = mContext;
    }


    /**
     * The error callback has two overloads: one takes an int app ID and the other takes an okhttp
     * Response.
     */
    public interface OnNetWorkCallBackListener {
        void OnNetworkEventCallBack(int type, ResponseEntity responseBean);

        void OnNetworkErrorCallBack(int type, int appID);

        void OnNetworkErrorCallBack(int type, Response response);


    }

    public static String getServerChannel() {

        if (LANGUAGE != null) {
            HyLog.e(" language = " + LANGUAGE);
        }

        if (RELEASE) {
            return host(BASE_ADDRESS_RELEASE);

        } else {
            return host(BASE_ADDRESS_DEBUG);
        }
    }

    /**
     * 系统属性 kavvo.server（如 http://127.0.0.1:8080）设置时，地址的协议和主机换成它；未设置时原样返回
     */
    public static String host(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        // The pattern ^\w+://[^/]+ matches the scheme plus the host and port, up to the first
        // slash, so the path is kept. The property value is used as a replaceFirst replacement
        // string, so any '$' or '\' in it is treated specially.
        return server == null || server.isEmpty() ? url : url.replaceFirst("^\\w+://[^/]+", server);
    }


    /**
     * 异步回调，请及时的removeOnResultListener，不然界面存在就接收数据
     */
    public interface OnResultListener {

        void onResult(String responseBean);
    }

    /**
     * 异步回调，请及时的removeOnResultListener，不然界面存在就接收数据
     *
     * @param onResultListener 回调接口
     */
    public void addOnResultListener(OnResultListener onResultListener) {
        // Duplicates are not checked: a listener added twice stays in the list until it is removed
        // twice.
        onResultListeners.add(onResultListener);
    }

    /**
     * 异步回调，请及时的removeOnResultListener，不然界面存在就接收数据
     *
     * @param onResultListener 回调接口
     */
    public void removeOnResultListener(OnResultListener onResultListener) {
        // List.remove drops only the first matching entry. Removing a listener that is not present
        // does nothing.
        onResultListeners.remove(onResultListener);
    }

    /**
     * Changes the static flag, which affects every later getServerChannel call across the process.
     */
    public static void setNetWorkServerRelease(final boolean release) {
        RELEASE = release;
        HyLog.e(NetWorkDebugTAG, "setNetWorkServerRelease RELEASE = " + RELEASE);
    }

    /**
     * 赋给接口
     *
     * @param onNetWorkCallBackListener 回调接口
     */
    private static void setOnNetWorkCallBackListener(OnNetWorkCallBackListener onNetWorkCallBackListener) {
        // Keeps the first non-null listener. Once one is set, this method never replaces it.
        if (mOnNetWorkCallBackListener == null) {
            mOnNetWorkCallBackListener = onNetWorkCallBackListener;

        }

    }


}
