/*
 * Reads and drives the device's active media sessions. Sessions come from
 * MediaSessionManager.getActiveSessions, using the notification listener component the caller
 * passes, and each is wrapped as a MediaControllerCompat. getMusicInfo turns the sessions into
 * MusicInfo objects and returns the first, while musicControl sends play, pause, previous or next
 * to every session. Commands go out as media button key down/up pairs, with a fallback to
 * TransportControls when either dispatch is not accepted. Callers supply the session manager and
 * the component on each call.
 */
package com.oblator.kavvo.hyUtils;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.os.Handler;
import android.os.RemoteException;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.google.gson.Gson;
import com.oblator.kavvo.R;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.MusicInfo;

import java.util.ArrayList;
import java.util.List;

public class MusicControlUtil {
    private static final String TAG = "MusicInfo";
    /**
     * Command codes for musicControl: PLAY_MUSIC 1, PAUSE_MUSIC 2, LAST_MUSIC 3, NEXT_MUSIC 4. Any
     * other value sends nothing, because neither the key path nor the fallback matches it.
     */
    public static final int PLAY_MUSIC = 1;
    public static final int PAUSE_MUSIC = PLAY_MUSIC + 1;
    public static final int LAST_MUSIC = PAUSE_MUSIC + 1;
    public static final int NEXT_MUSIC = LAST_MUSIC + 1;
    /**
     * Read only for logging in getMusicInfo.
     */
    private static String currentMusicTitle = "";
    private static boolean lastMusicState = false;

    /**
     * Returns an empty list when either argument is null or when getActiveSessions throws, for
     * example a SecurityException when the component is not an enabled notification listener.
     * Controllers built before an exception stay in the list.
     */
    public static List<MediaControllerCompat> findMediaControl(Context context, MediaSessionManager mediaSessionManager, ComponentName mNotifyReceiveService) {
        List<MediaControllerCompat> list = new ArrayList<>();
        if (mediaSessionManager != null && mNotifyReceiveService != null) {
            try {
                for (MediaController mediaController : mediaSessionManager.getActiveSessions(mNotifyReceiveService)) {
                    MediaControllerCompat mc = new MediaControllerCompat(context, MediaSessionCompat.Token.fromToken(mediaController.getSessionToken()));
                    list.add(mc);
                }
            } catch (Exception e) {
                e.printStackTrace();
                HyLog.e("MusicControlUtil", "findMediaControl:" + e.getMessage());
            }
        }
        return list;
    }


    /**
     * Returns null when either argument is null, when isMusicPkg is false, when no session is
     * active, or when any session's controller or application info cannot be obtained. One bad
     * session therefore discards all the others. Otherwise every session becomes a MusicInfo and
     * the first one is returned.
     */
    public static MusicInfo getMusicInfo(Context context, MediaSessionManager mediaSessionManager, ComponentName mNotifyReceiveService, boolean isMusicPkg) {
        MusicInfo musicInfo = null;
        if (mediaSessionManager != null && mNotifyReceiveService != null) {
            if (!isMusicPkg) {
                return musicInfo;
            }
            // This call is outside any try block, so an exception from getActiveSessions reaches
            // the caller, unlike in findMediaControl.
            List<MediaController> mediaControllers = mediaSessionManager.getActiveSessions(mNotifyReceiveService);
            HyLog.e(TAG, "mediaControllers:" + mediaControllers.size());
            if (mediaControllers.size() > 0) {
                List<MusicInfo> musicInfos = new ArrayList<>();
                for (MediaController mediaController : mediaControllers) {
                    MediaControllerCompat mediaControllerCompat = null;
                    try {
                        mediaControllerCompat = new MediaControllerCompat(context, MediaSessionCompat.Token.fromToken(mediaController.getSessionToken()));
                    } catch (RemoteException e) {
                        e.printStackTrace();
                        HyLog.e(TAG, "RemoteException:" + e.getMessage());
                    }
                    if (mediaControllerCompat == null) {
                        HyLog.e(TAG, "MediaControllerCompat= null");
                        return null;
                    }
                    MusicInfo info = new MusicInfo();
                    String pkgName = mediaControllerCompat.getPackageName();
                    ApplicationInfo applicationInfo = null;
                    try {
                        applicationInfo = context.getPackageManager().getApplicationInfo(pkgName, 0);
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        HyLog.e(TAG, "PackageManager:" + e.getMessage());
                    }
                    if (applicationInfo != null) {
                        info.setAppName(applicationInfo.loadLabel(context.getPackageManager()).toString());
                        info.setPkgName(pkgName);
                    } else {
                        HyLog.e(TAG, "applicationInfo= null");
                        return null;
                    }
                    PlaybackStateCompat playbackStateCompat = mediaControllerCompat.getPlaybackState();
                    // The session counts as playing only when the playback state exists and
                    // getState() returns STATE_PLAYING.
                    boolean isPlaying = playbackStateCompat != null && playbackStateCompat.getState() == PlaybackStateCompat.STATE_PLAYING;
                    info.setMusicState(isPlaying);
                    // The title starts as an empty string and is replaced only by a non-empty
                    // metadata title, so the returned title is never null.
                    info.setTitle("");
                    MediaMetadataCompat mediaMetadataCompat = mediaControllerCompat.getMetadata();
                    if (mediaMetadataCompat != null) {
                        MediaDescriptionCompat mediaDescriptionCompat = mediaMetadataCompat.getDescription();
                        if (mediaDescriptionCompat != null) {
                            CharSequence charSequence = mediaDescriptionCompat.getTitle();
                            if (!TextUtils.isEmpty(charSequence)) {
                                info.setTitle(charSequence.toString());
                            }
                        }
                    }
                    musicInfos.add(info);
                }
                HyLog.e(TAG, "musicInfos:" + new Gson().toJson(musicInfos));
                // musicInfos holds one entry per session here, so index 0 is the first session in
                // the order getActiveSessions returned.
                if (!Utils.isEmptyList(musicInfos)) {
                    Utils.printHylog("loadMusicControlAdapter currentMusicTitle:" + currentMusicTitle + " ,musicInfos:", musicInfos);
                    musicInfo = musicInfos.get(0);
                    HyLog.e(TAG, "getTitle:" + musicInfo.getTitle());
                }
            }
        } else {
            HyLog.e(TAG, "mediaSessionManager:" + mediaSessionManager + ",mNotifyReceiveService = " + mNotifyReceiveService);
        }
        return musicInfo;
    }


    public static void musicControl(Context context, int type, MediaSessionManager mediaSessionManager, ComponentName mNotifyReceiveService) {
        if (mediaSessionManager != null && mNotifyReceiveService != null) {
            List<MediaControllerCompat> mediaControl = findMediaControl(context, mediaSessionManager, mNotifyReceiveService);
            if (mediaControl.size() == 0) {
                // new Handler() binds to the calling thread's Looper, so this method needs a
                // thread that has one, such as the main thread. The toast asks the user to open a
                // player, and the loop below then has nothing to send to.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast(context.getString(R.string.open_music_player));
                    }
                });
            }
            // The command is sent to every active session, not just one.
            for (MediaControllerCompat mediaController : mediaControl) {
                if (mediaController != null) {
                    HyLog.e(TAG, "nextMusic->pkgName:" + mediaController.getPackageName());
                    // Each command is a key-down followed by a key-up event. Both dispatches must
                    // return true for the key path to count as delivered.
                    boolean sendDown = false;
                    boolean sendUp = false;
                    if (type == NEXT_MUSIC) {
                        sendDown = mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.ACTION_DOWN));// 发送下一首系统按键
                        sendUp = mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.ACTION_UP));// 发送下一首系统按键
                    } else if (type == LAST_MUSIC) {
                        sendDown = mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.ACTION_DOWN));// 发送上一首系统按键
                        sendUp = mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.KEYCODE_MEDIA_PREVIOUS, KeyEvent.ACTION_UP));// 发送上一首系统按键
                    } else if (type == PLAY_MUSIC) {
                        sendDown = mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.ACTION_DOWN));// 发送播放系统按键
                        sendUp = mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.ACTION_UP));// 发送播放系统按键
                    } else if (type == PAUSE_MUSIC) {
                        sendDown = mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.ACTION_DOWN));// 发送暂停系统按键
                        sendUp = mediaController.dispatchMediaButtonEvent(new KeyEvent(KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.ACTION_UP));// 发送暂停系统按键
                    }
                    if (!sendDown || !sendUp) {//如果没有发送成功
                        MediaControllerCompat.TransportControls controls = mediaController.getTransportControls();//借助系统的音乐播放控制器，使用系统固定的方法切歌
                        if (controls != null) {
                            if (type == NEXT_MUSIC) {
                                controls.skipToNext();
                            } else if (type == LAST_MUSIC) {
                                controls.skipToPrevious();
                            } else if (type == PLAY_MUSIC) {
                                controls.play();// 播放音乐
                            } else if (type == PAUSE_MUSIC) {
                                controls.pause();// 暂停音乐
                            }
                        }
                    }
                }
            }
        }
    }
}
