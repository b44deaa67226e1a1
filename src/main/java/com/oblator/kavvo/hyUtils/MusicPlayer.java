/*
 * Holds one shared MediaPlayer that loops a bundled alarm sound on the alarm stream. initMusic
 * must run before play() or stop(), since both use mMediaPlayer directly. stop() re-prepares the
 * player so the next play() starts from the beginning.
 */
package com.oblator.kavvo.hyUtils;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.oblator.kavvo.R;

import java.io.IOException;

public class MusicPlayer {
    /**
     * Absolute alarm-stream volume index that initMusic sets on the device, which changes the
     * alarm volume for the whole system, not just this player.
     */
    private static final int RING_TONE_VOLUMN = 10;

    private static MusicPlayer musicPlayer;

    private MediaPlayer mMediaPlayer;

    private AssetFileDescriptor mRingtoneDescriptor = null;

    public static MusicPlayer getInstance() {
        if (musicPlayer == null) {
            musicPlayer = new MusicPlayer();
        }
        return musicPlayer;
    }

   public void initMusic(Context context){
       mMediaPlayer = new MediaPlayer();
       AssetFileDescriptor ringtoneDescriptor = context.getResources().openRawResourceFd(R.raw.alarm_beep_02);
       try {
           mMediaPlayer.setDataSource(ringtoneDescriptor.getFileDescriptor(),
                   ringtoneDescriptor.getStartOffset(), ringtoneDescriptor.getLength());
           AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
           audioManager.setStreamVolume(AudioManager.STREAM_ALARM, RING_TONE_VOLUMN, 0);
           mMediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
           mMediaPlayer.prepare();
           ringtoneDescriptor.close();
       } catch (Exception e) {
           e.printStackTrace();
       }
       // 0.4 is relative to the alarm stream volume set above. These two calls run even if setup
       // threw and the exception was only printed.
       mMediaPlayer.setVolume(0.4f, 0.4f);
       mMediaPlayer.setLooping(true);
   }

   public void play() {
       mMediaPlayer.start();
   }

   /**
    * A stopped MediaPlayer cannot start again until it is prepared, so prepare() and seekTo(0)
    * return it to the start for the next play().
    */
   public void stop() {
       mMediaPlayer.stop();
       try {
           mMediaPlayer.prepare();
       } catch (IOException e) {
           e.printStackTrace();
       }
       mMediaPlayer.seekTo(0);
   }
}
