/*
 * Static helpers that convert between ints and 4-byte arrays in both byte orders, render bytes as
 * hex or UTF-8 text, round floats to fixed decimals, and compare strings.
 */
package com.oblator.kavvo.hyUtils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;

public class MathUtils {

    /**
     * Reads bytes 0 to 3 as big-endian. Null or empty returns 0, while a non-empty array shorter
     * than four bytes throws ArrayIndexOutOfBoundsException. Example: {0, 0, 1, 2} gives 258.
     */
    public static int byteArrayToIntBig(byte[] intBytes) {
        int value = 0;
        if (intBytes != null && intBytes.length != 0) {
            for (int i = 0; i < 4; ++i) {
                int shift = (4 - 1 - i) * 8;
                value |= (intBytes[i] & 0x000000FF) << shift;
            }
        }
        return value;
    }

    /**
     * The same four bytes read little-endian, so {0, 0, 1, 2} gives 33619968 (0x02010000).
     */
    public static int byteArrayToIntSmall(byte[] intBytes) {
        int value = 0;
        if (intBytes != null && intBytes.length != 0) {
            for (int i = 0; i < 4; ++i) {
                int shift = i * 8;
                value |= (intBytes[i] & 0x000000FF) << shift;
            }
        }
        return value;
    }

    /**
     * Each byte becomes two uppercase hex digits, with negatives shown as their unsigned value, so
     * {0x0A, (byte) 0xFF} gives "0AFF". A null array throws NullPointerException.
     */
    public static String bytesString(byte[] intBytes) {
        StringBuilder buf = new StringBuilder(intBytes.length);
        for (byte cur : intBytes) {
            buf.append(String.format("%02X", cur));
        }
        return buf.toString();
    }

    public static String bytesToString(byte[] intBytes) {
        String string = null;
        try {
            string = new String(intBytes, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return string;
    }

    public static String float2Decimal(float val) {
        // new BigDecimal(float) uses the exact binary value, so 1.005f, stored slightly below
        // 1.005, rounds to "1.00" rather than "1.01".
        BigDecimal b = new BigDecimal(val);
        b = b.setScale(2, BigDecimal.ROUND_HALF_UP);
        return b.toString();
    }

    public static float floatHalfAdjust(float val, int scale) {
        BigDecimal b = new BigDecimal(val);
        b = b.setScale(scale, BigDecimal.ROUND_HALF_UP);
        return b.floatValue();
    }

    public static String floatToStr(float val) {
        // Uses the default locale, so the decimal separator can be a comma.
        return String.format("%.2f", val);
    }

    //保留两位小数，直接舍去
    public static String saveTwoDown(float val) {
        // Float.toString gives the shortest decimal form first, so 1.239f becomes "1.239" and is
        // cut to "1.23". ROUND_DOWN truncates toward zero, so -1.239f gives "-1.23".
        BigDecimal b = new BigDecimal(Float.toString(val));
        b = b.setScale(2, BigDecimal.ROUND_DOWN);
        return b.toString();
    }

    public static boolean strcompareTo(String str1, String str2) {
        // True only when both strings are non-empty and str1 sorts after str2 by char values.
        // ("b", "a") is true, while ("a", "a") or any null or empty argument gives false.
        if (!TextUtils.isEmpty(str1) && !TextUtils.isEmpty(str2)) {
            if (str1.compareTo(str2) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Inverse of byteArrayToIntBig: 258 gives {0, 0, 1, 2}, while intToByteArraySmall gives {2, 1,
     * 0, 0}.
     */
    public static byte[] intToByteArrayBig(int a) {
        return new byte[]{
                (byte) ((a >> 24) & 0xFF),
                (byte) ((a >> 16) & 0xFF),
                (byte) ((a >> 8) & 0xFF),
                (byte) (a & 0xFF)
        };
    }

    public static byte[] intToByteArraySmall(int a) {
        byte[] ret = new byte[4];
        ret[3] = (byte) ((a >> 24) & 0xFF);
        ret[2] = (byte) ((a >> 16) & 0xFF);
        ret[1] = (byte) ((a >> 8) & 0xFF);
        ret[0] = (byte) (a & 0xFF);
        return ret;
    }
}
