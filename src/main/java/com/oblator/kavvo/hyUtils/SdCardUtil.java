package com.oblator.kavvo.hyUtils;

import android.os.Environment;

import java.io.File;

public class SdCardUtil {
    public static String filePath;

    public static final int SAVE_PATH_LOG = 0; //日志路径
    public static final int SAVE_PATH_PICTURE = 1; //图片保存路径
    public static final int SAVE_PATH_OTA = 2;
    public static final int SAVE_PATH_FOOD = 3;
    public static final int SAVE_PATH_HW31_OTA = 4;

    public static boolean ExistSDCard() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else
            return false;
    }

    public static String getSdCardPath(int File_PATH) {
        String FILE_PATH = "";
        switch (File_PATH) {
            case SAVE_PATH_LOG:
                FILE_PATH = "log";
                break;
            case SAVE_PATH_PICTURE:
                FILE_PATH = "picture";
                break;
            case SAVE_PATH_OTA:
                FILE_PATH = "update";
                break;
            case SAVE_PATH_HW31_OTA:
                FILE_PATH = "hw31update";
                break;
            default:
                FILE_PATH = "default";
                break;
        }
        String path = filePath + "/kavvo" + "/" + FILE_PATH + "/";
        File dir = new File(path);
        dir.mkdirs();
        return path;
    }
}
