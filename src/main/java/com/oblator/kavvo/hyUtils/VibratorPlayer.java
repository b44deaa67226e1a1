/*
 * Singleton that plays a repeating vibration pattern through the system Vibrator. initVibrator
 * must run first; until then, or when the device has no vibrator, play and stop do nothing.
 */
package com.oblator.kavvo.hyUtils;

import android.content.Context;
import android.os.Vibrator;

/**
 * <pre>
 *     desc   :振动提示
 * </pre>
 */

public class VibratorPlayer {
    private static VibratorPlayer vibratorPlayer;
    public static VibratorPlayer getInstance() {
        if(vibratorPlayer == null) vibratorPlayer = new VibratorPlayer();
        return vibratorPlayer;
    }

    private Vibrator mVibrator;

    /**
     * Timings in milliseconds, starting with a pause: wait 1000, vibrate 2000, wait 1000, vibrate
     * 3000.
     */
    private long[] pattern  = {1000L, 2000L, 1000L, 3000L};

    private boolean isHaveVibrator = false;

    public void initVibrator(Context context){
        mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (mVibrator !=null && mVibrator.hasVibrator()){
            isHaveVibrator = true;
        }
    }

    public void play(){
        if (mVibrator !=null && isHaveVibrator){
            // Repeat index 0 loops the whole pattern from the start until stop calls cancel.
            mVibrator.vibrate(pattern, 0);
        }
    }

    public void stop(){
        if (mVibrator !=null && isHaveVibrator){
        mVibrator.cancel();
      }
    }
}
