/*
 * Holds shared date and time formatters and pattern strings, all built with Locale.ENGLISH, so
 * only MMM and EEEE fields produce English month and day names. Letters outside A–Z and a–z, such
 * as 年 and 月, are copied literally. initSystemTimeFormat swaps some of the fields for 12-hour
 * versions, so any code that reads those fields after that call gets the device's clock style.
 */
package com.oblator.kavvo.hyUtils;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Locale;

//系统常量工具类
public class SystemContant {

    /**
     * 86400 × 1000 = 86,400,000, the length of one day in milliseconds, which still fits in an int
     * before it is widened to long.
     */
    public static final long onedaySecond=86400*1000;
	/**
	 * ThreadScheduledPool uses this as its repeat period, in seconds.
	 */
	public static final int heartRateSample = 15;

	/**
	 * timeFormat0 and timeFormat0s start with the same 24-hour pattern, but initSystemTimeFormat
	 * gives them different 12-hour patterns.
	 */
	public static SimpleDateFormat timeFormat0= new SimpleDateFormat("HH:mm",Locale.ENGLISH);
	public static SimpleDateFormat timeFormat0s= new SimpleDateFormat("HH:mm",Locale.ENGLISH);

	/** SimpleDateFormat("yyyy-MM-dd HH:mm:ss") */
	public static SimpleDateFormat timeFormat1= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
	/**
	 * The E-suffixed copies keep their 24-hour pattern, because initSystemTimeFormat never
	 * reassigns them, while timeFormat1 may be replaced.
	 */
	public static SimpleDateFormat timeFormat1E= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss",Locale.ENGLISH);
	/** SimpleDateFormat("yyyy-MM-dd") */
	public static SimpleDateFormat timeFormat2a= new SimpleDateFormat("yyyy-MM-dd",Locale.ENGLISH);
    /** SimpleDateFormat("yyyy年MM月dd日") */
    public static SimpleDateFormat timeFormat2b = new SimpleDateFormat("yyyy年MM月dd日",Locale.ENGLISH);

	public static SimpleDateFormat timeFormat3= new SimpleDateFormat("MM-dd HH:mm",Locale.ENGLISH);
	/** SimpleDateFormat("M月d日") */
	public static SimpleDateFormat timeFormat4= new SimpleDateFormat("M月d日",Locale.ENGLISH);

	/** SimpleDateFormat("yyyyMMdd") */
	public static SimpleDateFormat timeFormat6= new SimpleDateFormat("yyyyMMdd",Locale.ENGLISH);
	/** SimpleDateFormat("yyyyMMddHHmm") */
	public static SimpleDateFormat timeFormat7= new SimpleDateFormat("yyyyMMddHHmm",Locale.ENGLISH);
	public static SimpleDateFormat timeFormat7E= new SimpleDateFormat("yyyyMMddHHmm",Locale.ENGLISH);

	/** SimpleDateFormat("yyyyMMddHHmmss") */
	public static SimpleDateFormat timeFormat9= new SimpleDateFormat("yyyyMMddHHmmss",Locale.ENGLISH);
	public static SimpleDateFormat timeFormat9E= new SimpleDateFormat("yyyyMMddHHmmss",Locale.ENGLISH);

	/**
	 * MMM gives an abbreviated English month name after the day number.
	 */
	public static SimpleDateFormat timeFormat10 = new SimpleDateFormat("dd/MMM",Locale.ENGLISH);

	/** SimpleDateFormat("yyyy-MM-dd-HH-mm-ss") */
	public static SimpleDateFormat timeFormat11s = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss",Locale.ENGLISH);
    /** SimpleDateFormat("yyyy-MM-dd HH:mm")*/
    public static SimpleDateFormat timeFormat12 = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.ENGLISH);
	public static SimpleDateFormat timeFormat12E = new SimpleDateFormat("yyyy-MM-dd HH:mm",Locale.ENGLISH);
	/** SimpleDateFormat("MM-dd")*/
	public static SimpleDateFormat timeFormat13 = new SimpleDateFormat("MM-dd",Locale.ENGLISH);
	public static SimpleDateFormat timeFormat13c = new SimpleDateFormat("MM/dd",Locale.ENGLISH);

	/** SimpleDateFormat("yyyy-MMM")*/
	public static SimpleDateFormat timeFormat15 = new SimpleDateFormat("yyyy-MMM",Locale.ENGLISH);
	/** SimpleDateFormat("MMM dd")*/
	public static SimpleDateFormat timeFormat16 = new SimpleDateFormat("MMM dd",Locale.ENGLISH);

	/** SimpleDateFormat("yyyy/MM/dd HH:mm")*/
	public static SimpleDateFormat timeFormat17 = new SimpleDateFormat("yyyy/MM/dd HH:mm",Locale.ENGLISH);

	/** SimpleDateFormat("EEEE")*/
	public static SimpleDateFormat timeFormat18 = new SimpleDateFormat("EEEE",Locale.ENGLISH);
	/** SimpleDateFormat("yyyy/MM/dd")*/
	public static SimpleDateFormat timeFormat19 = new SimpleDateFormat("yyyy/MM/dd",Locale.ENGLISH);
	/** SimpleDateFormat("yyyy/MM")*/
	public static SimpleDateFormat timeFormat20 = new SimpleDateFormat("yyyy/MM",Locale.ENGLISH);
	/** SimpleDateFormat("MM/dd HH:mm")*/
	public static SimpleDateFormat timeFormat21 = new SimpleDateFormat("MM/dd HH:mm",Locale.ENGLISH);
	/** SimpleDateFormat("HH:mm")*/
	public static SimpleDateFormat timeFormat22 = new SimpleDateFormat("HH:mm",Locale.ENGLISH);
	/** SimpleDateFormat("yyyy/MM/dd HH:mm:ss")*/
	public static SimpleDateFormat timeFormat23 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss",Locale.ENGLISH);
	/** SimpleDateFormat("yyyy") */
    public static SimpleDateFormat timeFormat24 = new SimpleDateFormat("yyyy",Locale.ENGLISH);
    /** SimpleDateFormat("yyyy年MM月") */
    public static SimpleDateFormat timeFormat25 = new SimpleDateFormat("yyyy年MM月",Locale.ENGLISH);
    /** SimpleDateFormat("yyyy年") */
    public static SimpleDateFormat timeFormat26 = new SimpleDateFormat("yyyy年",Locale.ENGLISH);

	/** SimpleDateFormat("yyyy-MM-dd HH") 24时 */
	public static SimpleDateFormat timeFormat27 = new SimpleDateFormat("yyyy-MM-dd HH",Locale.ENGLISH);
	/** SimpleDateFormat("yyyy-MM") */
	public static SimpleDateFormat timeFormat28 = new SimpleDateFormat("yyyy-MM",Locale.ENGLISH);


    /**
     * These are pattern strings, not formatters, so callers build their own SimpleDateFormat from
     * them.
     */
    public static final String YYYYMMDD="yyyy-MM-dd";
    public static final String YYYYMMDD2="yyyyMMdd";
    public static final String YYYYMMDDEEEE="yyyy-MM-dd EEEE";
    public static final String YYYYMMDDHHMM="yyyy-MM-dd HH:mm";


    /**
     * Call this before formatting times. Any formatter object a caller already holds keeps its old
     * pattern, because the fields are reassigned rather than changed. Nothing here switches back
     * to 24-hour patterns if the device setting changes later.
     */
    public static void initSystemTimeFormat(Context context){
        if(!DateFormat.is24HourFormat(context)){//12小时制
            // With Locale.ENGLISH, 14:05 becomes "02:05 PM" here, and "02:05PM" in timeFormat0s,
            // which has no space.
            timeFormat0 = new SimpleDateFormat("hh:mm aa",Locale.ENGLISH);
            timeFormat0s = new SimpleDateFormat("hh:mmaa",Locale.ENGLISH);

            timeFormat1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss aa",Locale.ENGLISH);
            timeFormat3 = new SimpleDateFormat("MM-dd hh:mm aa",Locale.ENGLISH);
            timeFormat7 = new SimpleDateFormat("yyyyMMdd hhmm aa",Locale.ENGLISH);
            timeFormat9 = new SimpleDateFormat("yyyyMMdd hhmmss aa",Locale.ENGLISH);
            timeFormat12 = new SimpleDateFormat("yyyy-MM-dd hh:mm aa",Locale.ENGLISH);

            // Only these eight fields change; timeFormat22 and the E-suffixed fields keep HH
            // patterns.
            timeFormat17 = new SimpleDateFormat("yyyy/MM/dd hh:mm aa",Locale.ENGLISH);
        }
    }
}
