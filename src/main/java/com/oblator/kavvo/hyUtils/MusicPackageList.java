/*
 * Answers whether a package name is in a fixed list of 25 music player package names. The static
 * list is filled on first use and reused afterwards.
 */
package com.oblator.kavvo.hyUtils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class MusicPackageList {
    private static List<String> musicPkgList = new ArrayList<>();

    /**
     * 判断当前应用程序是否音乐应用app
     */
    public static boolean isHavePkg(String pkgName) {
        // A null or empty name returns false without filling the list.
        if (!TextUtils.isEmpty(pkgName)) {
            // Filled only while the list is empty, so the first call with a non-empty name
            // populates it once and later calls reuse it.
            if (Utils.isEmptyList(musicPkgList)) {
                musicPkgList.add("com.tencent.qqmusic");
                musicPkgList.add("com.netease.cloudmusic");
                musicPkgList.add("com.spotify.music");
                musicPkgList.add("com.apple.android.music");
                musicPkgList.add("com.kugou.android");
                musicPkgList.add("com.kugou.android.lite");
                musicPkgList.add("com.huawei.music");
                musicPkgList.add("com.huawei.mediacontroller");
                musicPkgList.add("cn.kuwo.player");
                musicPkgList.add("deezer.android.app");
                musicPkgList.add("com.google.android.music");
                musicPkgList.add("com.aspiro.tidal");
                musicPkgList.add("com.amazon.mp3");
                musicPkgList.add("com.jetappfactory.jetaudio");
                musicPkgList.add("com.maxmpz.audioplayer");
                musicPkgList.add("com.aimp.player");
                musicPkgList.add("com.rhmsoft.pulsar");
                musicPkgList.add("com.tbig.playerpro");
                musicPkgList.add("com.simplecity.amp_pro");
                musicPkgList.add("com.kodarkooperativet.blackplayerex");

                musicPkgList.add("com.heytap.music");//OPPO 音乐
                musicPkgList.add("com.miui.player");//小米 音乐
                musicPkgList.add("com.oppo.music");//OPPO 音乐
                musicPkgList.add("com.oneplus.music");//一加 音乐
                musicPkgList.add("com.vivo.music");//vivo 音乐
            }
            // An exact, case-sensitive match against the whole package name, so a prefix or a
            // differently cased name does not match.
            if (musicPkgList.contains(pkgName)) {
                return true;
            }
        }
        return false;
    }
}
