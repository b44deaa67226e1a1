/*
 * Builds per-purpose folder paths under a shared root, creates them on demand, and reports whether
 * external storage is mounted.
 */
package com.oblator.kavvo.hyUtils;

import android.os.Environment;

import java.io.File;

public class SdCardUtil {
    /**
     * Must be assigned before getSdCardPath; if it is null, the path starts with the text null.
     */
    public static String filePath;

    public static final int SAVE_PATH_LOG = 0; //日志路径
    public static final int SAVE_PATH_PICTURE = 1; //图片保存路径
    public static final int SAVE_PATH_OTA = 2;
    /**
     * Has no case in getSdCardPath, so it maps to the default folder.
     */
    public static final int SAVE_PATH_FOOD = 3;
    public static final int SAVE_PATH_HW31_OTA = 4;

    public static boolean ExistSDCard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }

    public static String getSdCardPath(int pathType) {
        String folderName = "";
        switch (pathType) {
            case SAVE_PATH_LOG:
                folderName = "log";
                break;
            case SAVE_PATH_PICTURE:
                folderName = "picture";
                break;
            case SAVE_PATH_OTA:
                folderName = "update";
                break;
            case SAVE_PATH_HW31_OTA:
                folderName = "hw31update";
                break;
            default:
                folderName = "default";
                break;
        }
        // E.g. filePath /root with SAVE_PATH_OTA gives /root/kavvo/update/. The result of mkdirs
        // is ignored, so the path is returned even if creation failed.
        String path = filePath + "/kavvo" + "/" + folderName + "/";
        File dir = new File(path);
        dir.mkdirs();
        return path;
    }
}
