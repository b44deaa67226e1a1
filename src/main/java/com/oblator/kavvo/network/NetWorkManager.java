/*
 * Defines server callback codes, network error codes and login type values. Each NetWorkManager
 * stores its Context and makes sure the one static HandlerThread, shared by all instances, is
 * running.
 */
package com.oblator.kavvo.network;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

/**
 * 网络管理
 */
public class NetWorkManager {

    private static final String gattThreadName = "desay_gatt_thread";

    /**
     * Static, so every NetWorkManager shares this single thread.
     */
    private static HandlerThread netWorkThread = new HandlerThread(gattThreadName);

    /**
     * 网络相关的回调
     */
    public static final int SERVER_CALLBACK_FAIL = 0;
    public static final int SERVER_CALLBACK_SUCCESS = 1;

    /**
     * 直接拒绝连接
     */
    public final static int NETWORK_ERROR_UNREACHABLE = -1000;
    /**
     * 网络断开
     */
    public final static int NETWORK_ERROR_NETWORK_DOWN = -1001;


    public static int LOGIN_TYPE_EMAIL = 901;
    public static int LOGIN_TYPE_THIRD_PART = 902;


    private Context mContext;

    private Handler mHandler;

    public NetWorkManager(Context context) {
        mContext = context;


        // The isAlive check keeps a second construction from calling start again on a thread that
        // is already running, which would throw IllegalThreadStateException.
        if (!netWorkThread.isAlive()) {
            netWorkThread.start();
        }
    }


}
