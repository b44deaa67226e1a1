/*
 * Listens for Bluetooth adapter state broadcasts. Any broadcast that arrives within one second of
 * the last accepted one is dropped. Turning on or on posts ActionMsg(915) to the default EventBus
 * after three seconds; turning off or off posts ActionMsg(910) at once.
 */
package com.oblator.kavvo.receiver;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.log.HyLog;

import org.greenrobot.eventbus.EventBus;

/**
 * 监听系统的蓝牙打开和关闭广播
 */
public class BluetoothMonitorReceiver extends BroadcastReceiver {
    /**
     * Time of the last accepted state change. It lives only as long as this receiver object.
     */
    private long lastStateChangeTime = 0;

    @SuppressLint("CheckResult")
    @Override
    public void onReceive(Context context, Intent intent) {

        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            switch (action) {
                case BluetoothAdapter.ACTION_STATE_CHANGED:
                    // Dropped events do not move the timestamp. Changes at 5000, 5600 and 6200 ms
                    // give accept, drop (600 ms apart) and accept (1200 ms after 5000). Because of
                    // this, an ON that follows TURNING_ON within a second is dropped.
                    if (System.currentTimeMillis() - lastStateChangeTime > 1000) {
                        lastStateChangeTime = System.currentTimeMillis();
                    } else {
                        return;
                    }
                    // A missing extra gives 0, which matches no case below, so nothing is posted.
                    int bluetoothState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                    HyLog.e("收到 蓝牙状态发生改变" + bluetoothState);
                    switch (bluetoothState) {
                        case BluetoothAdapter.STATE_TURNING_ON:
                        case BluetoothAdapter.STATE_ON:

                            // new Handler() uses the Looper of the current thread, which for
                            // onReceive is the main thread. The event is therefore posted there
                            // 3000 ms later.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    EventBus.getDefault().post(new ActionMsg(915));
                                }
                            }, 3000);
                            break;
                        case BluetoothAdapter.STATE_TURNING_OFF:
                        case BluetoothAdapter.STATE_OFF:
                            HyLog.e("收到 蓝牙状态 关闭");
                            // Unlike the on path, this is posted immediately with no delay.
                            EventBus.getDefault().post(new ActionMsg(910));
                            break;
                    }
                    break;

                default:
                    break;
            }
        }
    }


}
