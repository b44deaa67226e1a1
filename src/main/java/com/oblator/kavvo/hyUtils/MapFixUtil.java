/*
 * Shifts a latitude/longitude pair by offsets computed from polynomial and sine terms of its
 * distance from latitude 35, longitude 105. The offsets are scaled into degrees with a
 * latitude-dependent factor built from a and ee. Pairs outside a fixed rectangle are returned
 * unchanged. LocationUtil runs every fix through transform before storing it.
 */
package com.oblator.kavvo.hyUtils;

public class MapFixUtil {
    static final double pi = 3.14159265358979324;
    static final double a = 6378245.0;
    static final double ee = 0.00669342162296594323;

    public static double[] transform(double wgLat, double wgLon) {
        final double[] res = new double[2];
        // Example: latitude 48.85, longitude 2.35 has a longitude below 72.004, so outOfChina is
        // true and the same pair is returned in a new array.
        if (outOfChina(wgLat, wgLon)) {
            res[0] = wgLat;
            res[1] = wgLon;
            return res;
        }
        // Both helpers receive the longitude offset as x and the latitude offset as y, in the same
        // argument order.
        double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
        double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
        double radLat = wgLat / 180.0 * pi;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);
        // Converts the two offsets into changes in degrees. Dividing by cos(radLat) makes the
        // longitude shift grow as latitude rises.
        dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
        res[0] = wgLat + dLat;
        res[1] = wgLon + dLon;
        return res;
    }

    private static double transformLon(double x, double y) {
        double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
        ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
        return ret;
    }

    private static double transformLat(double x, double y) {
        double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
        ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
        ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
        ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
        return ret;
    }

    /**
     * The rectangle spans longitude 72.004 to 137.8347 and latitude 0.8293 to 55.8271, and values
     * exactly on an edge count as inside.
     */
    private static boolean outOfChina(double lat, double lon) {
        if (lon < 72.004 || lon > 137.8347)
            return true;
        if (lat < 0.8293 || lat > 55.8271)
            return true;
        return false;
    }
}
