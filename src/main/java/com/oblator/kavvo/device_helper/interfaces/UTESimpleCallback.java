/*
 * Routes result callbacks from the UTE band connection by an int code. Most codes only log success
 * or failure. Code 8 starts phone ringing and vibration, tells the band the app is ringing, and
 * schedules a pool thread that stops both after ten seconds. Code 17 stops them at once. The
 * static generation counter ties each ring to its own timed stop, so an older timer cannot cut a
 * newer ring short.
 */
package com.oblator.kavvo.device_helper.interfaces;

import com.oblator.kavvo.hyUtils.MusicPlayer;
import com.oblator.kavvo.hyUtils.ThreadPool;
import com.oblator.kavvo.hyUtils.VibratorPlayer;
import com.oblator.kavvo.log.HyLog;
import com.yc.utesdk.ble.open.UteBleConnection;

import java.util.concurrent.atomic.AtomicInteger;

public class UTESimpleCallback {

    /**
     * Incremented by each successful code 8 and read later by the delayed stop task on a pool
     * thread, so it must be safe to share across threads.
     */
    private static final AtomicInteger sRingGeneration = new AtomicInteger();


    /**
     * Codes not listed in the switch are ignored. Only codes 8 and 17 use mUteBleConnection, so
     * the other cases still run when it is null.
     */
    public static void onSimpleCallback(UteBleConnection mUteBleConnection, boolean isSuccess, int code) {
        switch (code) {
            case 23: //月经周期
                if (isSuccess) {
                    HyLog.e("set UTE FEMALE_MENSTRUAL_CYCLE success");
                } else {
                    HyLog.e("set UTE FEMALE_MENSTRUAL_CYCLE fail");
                }
                break;
            case 19://喝水
                if (isSuccess) {
                    HyLog.e("set UTE DRINK_WATER_REMIND success");
                } else {
                    HyLog.e("set UTE DRINK_WATER_REMIND fail");
                }
                break;
            case 18://久坐

                if (isSuccess) {
                    HyLog.e("set UTE SEDENTARY_REMIND success");
                } else {
                    HyLog.e("set UTE SEDENTARY_REMIND fail");
                }

                break;

            case 8://查找手机
                // With no connection the band cannot be told the ring state, so the whole request
                // is dropped, including its log lines.
                if (mUteBleConnection == null) {
                    return;
                }

                if (isSuccess) {

                    HyLog.e("CALL_STATE_playSmartDeviceRing3333");
                    mUteBleConnection.setAppRingStatusToDevice(true);
                    HyLog.e("收到 查找手机 ");
                    try {
                        // Stopping both shared players before play resets any ring still running
                        // from an earlier request.
                        MusicPlayer.getInstance().stop();
                        VibratorPlayer.getInstance().stop();
                        MusicPlayer.getInstance().play();
                        VibratorPlayer.getInstance().play();
                        // Example: a first request sets generation 1, and a second one 4 s later
                        // sets 2. When the first timer wakes at 10 s it sees 1 != 2 and returns,
                        // so the second ring still runs its full 10 s.
                        final int generation = sRingGeneration.incrementAndGet();
                        ThreadPool.executeThread(new ThreadPool.ThreadHandler() {

                            @Override
                            public void handle() {

                                try {
                                    // The sleep happens on the pool thread, so the callback
                                    // returns at once. If the sleep is interrupted, the trace is
                                    // printed and the check below runs early.
                                    Thread.sleep(10000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                // Only the task of the latest ring may stop the players and report
                                // false to the band.
                                if (generation != sRingGeneration.get()) {
                                    return;
                                }
                                MusicPlayer.getInstance().stop();
                                VibratorPlayer.getInstance().stop();
                                HyLog.e("CALL_STATE_playSmartDeviceRing4444");
                                // The task captured this connection, so the stop is reported on
                                // the connection that started the ring.
                                mUteBleConnection.setAppRingStatusToDevice(false);
                            }
                        });

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            case 21://smart设备 一键拒接来电
                // Only logs the result; no call or ring state is changed here.
                HyLog.e("onGetMessage smart设备 一键拒接来电:" + isSuccess);
                break;


            case 17://停止查找手机
                if (mUteBleConnection == null) {
                    return;
                }
                if (isSuccess) {
                    HyLog.e("CALL_STATE_playSmartDeviceRing5555");
                    // A stop does not change the generation, so a pending 10 s timer still fires
                    // later, stopping the already stopped players and sending false again.
                    mUteBleConnection.setAppRingStatusToDevice(false);
                    try {
                        MusicPlayer.getInstance().stop();
                        VibratorPlayer.getInstance().stop();

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 13://同步设备参数
                if (isSuccess) {
                    HyLog.e("SYNC_DEVICE_PARAMETERS success");
                } else {
                    HyLog.e("SYNC_DEVICE_PARAMETERS fail");
                }
                break;
            case 24://天气
                if (isSuccess) {
                    HyLog.e("SET_DEVICE_WEATHER success");
                } else {
                    HyLog.e("SET_DEVICE_WEATHER fail");
                }
                break;
            case 22://单位与时间制式
                if (isSuccess) {
                    HyLog.e("set UTE DEVICE_UNIT_HOUR_FORMATE success");
                } else {
                    HyLog.e("set UTE DEVICE_UNIT_HOUR_FORMATE fail");
                }
                break;

            case 15://查找手机开关
                HyLog.e("查找手机开关设置:" + isSuccess);
                break;
        }

    }
}
