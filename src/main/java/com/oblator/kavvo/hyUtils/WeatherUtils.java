package com.oblator.kavvo.hyUtils;

public class WeatherUtils {


    public static final int HY_WEATHER_SUNNY = 1;
    public static final int HY_WEATHER_CLOUDY = 3;
    public static final int HY_WEATHER_RAINY = 4;
    public static final int HY_WEATHER_SNOW = 9;

    /**
     * 负温度编码为 128 + 绝对值
     */
    public static int getWeatherTem(int weatherCode) {
        // Example: -5 becomes 133 and 20 stays 20. A positive value of 128 or more would read the
        // same as a negative one.
        if (weatherCode < 0) {
            return 128 + Math.abs(weatherCode);
        }
        return weatherCode;
    }

    /**
     * Codes outside every listed range, e.g. 105 or 600, get 2, a value no branch returns. The
     * three mappers share the same ranges, so a range change must be made in all of them.
     */
    public static int getMOYWeatherCode(int code) {
        int weatherIcon = 2;//cloudy 其他
        if (code == 104//阴天
                || code >= 205 && code <= 213//风
                || code >= 500 && code <= 515//雾、霾
                || code >= 900 && code <= 901//热、冷
                || code == 999//未知
        ) {
            weatherIcon = 0;
        } else if (code >= 100 && code <= 103//晴天
                || code >= 200 && code <= 204//晴天
        ) {
            weatherIcon = 5;
        } else if (code >= 300 && code <= 318//阵雨
                || code == 399) {
            weatherIcon = 3;
        } else if (code >= 400 && code <= 410//雪
                || code == 499) {
            weatherIcon = 4;
        }
        return weatherIcon;
    }

    public static int getUTEWeatherCode(int code) {
        // Unmatched codes get 1, the same value as the sunny branch.
        int weatherIcon = 1;//cloudy 其他
        if (code == 104//阴天
                || code >= 205 && code <= 213//风
                || code >= 500 && code <= 515//雾、霾
                || code >= 900 && code <= 901//热、冷
                || code == 999//未知
        ) {
            weatherIcon = 2;//阴天
        } else if (code >= 100 && code <= 103//晴天
                || code >= 200 && code <= 204//晴天
        ) {
            weatherIcon = 1;//晴天
        } else if (code >= 300 && code <= 318//阵雨
                || code == 399) {
            weatherIcon = 8;//雨
        } else if (code >= 400 && code <= 410//雪
                || code == 499) {
            weatherIcon = 9;//雪
        }
        return weatherIcon;
    }

    /**
     *
     * @param code
     * @return
     *          1 晴天
     *          3 阴天
     *          4 雨天
     *          9 雪天
     */
    public static int getWeatherType(int code) {
        // Returns one of the HY_WEATHER_* constants. Any code outside the listed ranges yields
        // HY_WEATHER_SUNNY.
        int weatherType = HY_WEATHER_SUNNY;//晴天
        if (code == 104//阴天
                || code >= 205 && code <= 213//风
                || code >= 500 && code <= 515//雾、霾
                || code >= 900 && code <= 901//热、冷
                || code == 999//未知
        ) {
            weatherType = HY_WEATHER_CLOUDY;//阴天
        } else if (code >= 100 && code <= 103//晴天
                || code >= 200 && code <= 204//晴天
        ) {
            weatherType = HY_WEATHER_SUNNY;//晴天
        } else if (code >= 300 && code <= 318//阵雨
                || code == 399) {
            weatherType = HY_WEATHER_RAINY;//雨
        } else if (code >= 400 && code <= 410//雪
                || code == 499) {
            weatherType = HY_WEATHER_SNOW;//雪
        }
        return weatherType;
    }
}
