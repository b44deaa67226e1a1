/*
 * Handles volume-change broadcasts at most once per second. It reads the music stream volume and,
 * only while the BLE device manager reports a connection, stores that value in the application and
 * sends it to the device.
 */
package com.oblator.kavvo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.log.HyLog;

/**
 * 广播接口：音量变化监听
 */
public class VolumeChangeReceiver extends BroadcastReceiver {
    private BleDeviceManagerImpl bleManagerImp;
    private long lastHandledTime = 0;

    /**
     * Returns 0 when AudioManager is unavailable, and that 0 is then sent just like a real zero
     * volume.
     */
    private int getSystemVolume(Context context) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audio != null) {
            return audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        }
        return 0;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("android.media.VOLUME_CHANGED_ACTION")) {
            long millis = System.currentTimeMillis();

            HyLog.e("UTE VolumeChangeReceiver currentTimeMillis:" + millis + " ,currentTime:"
                    + lastHandledTime + ", millis - currentTime:" + (millis - lastHandledTime));

            // Throttle: events less than 1000 ms after the last handled one are skipped, so their
            // volume is never sent. The timestamp updates even when no device is connected.
            if (millis - lastHandledTime > 1000) {

                lastHandledTime = millis;
                int current = getSystemVolume(context);
                HyLog.e("收到 " + "Current volume: " + current);
                bleManagerImp = BleDeviceManagerImpl.getInstance(context);
                // Both storing and sending happen only while a device is connected; otherwise the
                // new volume is only logged.
                if (bleManagerImp != null && bleManagerImp.isConnected()) {
                    MyApplication.getInstance().setCurrentVolume(current);
                    bleManagerImp.sendCurrentVolume(current);
                }
            }
        }
    }
}
