/*
 * Groups app-wide constants: type codes, string keys, a length limit of 30, sleep-stage codes and
 * a photo directory path.
 */
package com.oblator.kavvo.hyUtils;

/***
 * 常量
 */
public class MyConstant {
    public static final int PRE_VALUE = 1;
    public static final int MOOD_VALUE = 2;
    public static final String PRE_MOOD_KEY = "KEY";
    public static final String PRE_MOOD_DATE = "DATE";
    public static final String PRE_MOOD_DATE_TYPE = "TYPE";

    /**
     * Not final and not initialised here, so it is null until some code assigns it.
     */
    public static String PhotoDir;

    public static final int MAX_LENGTH = 30;

    //深睡
    public static int SLEEP_DEEP = 1;
    //浅睡
    public static int SLEEP_LIGHT = 2;
    //快速眼动期
    public static int SLEEP_REM = 4;
    //清醒
    public static int SLEEP_WAKE = 3;
}
