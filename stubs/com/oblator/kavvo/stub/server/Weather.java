package com.oblator.kavvo.stub.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Stands in for the weather service behind /kavvo/weather/download: works out a 7-day forecast for a place
 * from its coordinates and the date (sunrise and sunset from the sun's position, the moon phase from the
 * synodic month, temperatures from latitude and season), in the fields the app reads
 * (cityBasic, weatherNow, weatherForecast, airNow).
 */
class Weather {
    private static final double SYNODIC_MONTH = 29.530588853;

    static JSONObject forecast(double lon, double lat, long now) {
        // the place's own time zone, one hour per 15 degrees of longitude
        TimeZone zone = TimeZone.getTimeZone(String.format(Locale.ENGLISH, "GMT%+03d:00", Math.round(lon / 15)));
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        dateFormat.setTimeZone(zone);
        Calendar day = Calendar.getInstance(zone);
        day.setTimeInMillis(now);
        int hour = day.get(Calendar.HOUR_OF_DAY);

        JSONArray forecasts = new JSONArray();
        for (int i = 0; i < 7; i++) {
            int dayOfYear = day.get(Calendar.DAY_OF_YEAR);
            double mean = meanTemperature(lat, dayOfYear);
            int humidity = humidity(lon, lat, dayOfYear);
            JSONObject forecast = new JSONObject();
            forecast.put("date", dateFormat.format(day.getTime()));
            forecast.put("tmp_max", String.valueOf(Math.round(mean + 4)));
            forecast.put("tmp_min", String.valueOf(Math.round(mean - 4)));
            forecast.put("cond_code_d", condition(humidity, mean));
            forecast.put("cond_code_n", condition(humidity - 5, mean - 4));
            forecast.put("hum", String.valueOf(humidity));
            forecast.put("uv_index", String.valueOf(uvIndex(lat, dayOfYear, humidity)));
            double[] sun = sunriseSunset(lon, lat, dayOfYear, zone.getRawOffset() / 3600000.0);
            forecast.put("sr", sun == null ? "" : clock(sun[0]));
            forecast.put("ss", sun == null ? "" : clock(sun[1]));
            forecast.put("moonPhaseIcon", "80" + moonPhase(day.getTimeInMillis()));
            forecasts.add(forecast);
            day.add(Calendar.DAY_OF_YEAR, 1);
        }

        JSONObject today = forecasts.getJSONObject(0);
        JSONObject now0 = new JSONObject();
        // coolest at 3 o'clock, warmest at 15 o'clock
        double mean = (today.getIntValue("tmp_max") + today.getIntValue("tmp_min")) / 2.0;
        now0.put("tmp", String.valueOf(Math.round(mean - 4 * Math.cos((hour - 3) * Math.PI / 12))));
        now0.put("cond_code", today.getString("cond_code_d"));
        now0.put("hum", today.getString("hum"));

        JSONObject air = new JSONObject();
        int aqi = 20 + (int) Math.abs(Math.round(Math.sin(Math.toRadians(lat * 3 + lon)) * 60));
        air.put("aqi", String.valueOf(aqi));
        air.put("pm25", String.valueOf(aqi * 3 / 4));

        JSONObject city = new JSONObject();
        String place = String.format(Locale.ENGLISH, "%.2f,%.2f", lon, lat);
        city.put("location", place);
        city.put("parent_city", place);
        city.put("lon", String.valueOf(lon));
        city.put("lat", String.valueOf(lat));
        city.put("tz", zone.getID());

        JSONObject weather = new JSONObject();
        weather.put("cityBasic", city);
        weather.put("weatherNow", now0);
        weather.put("weatherForecast", forecasts);
        weather.put("airNow", air);
        return weather;
    }

    /** Warmer at the equator, with a season swing that grows with latitude and turns over south of it. */
    static double meanTemperature(double lat, int dayOfYear) {
        double season = Math.cos(2 * Math.PI * (dayOfYear - 200) / 365.0) * Math.signum(lat);
        return 28 - 0.4 * Math.abs(lat) + 0.15 * Math.abs(lat) * season;
    }

    private static int humidity(double lon, double lat, int dayOfYear) {
        return 60 + (int) Math.round(30 * Math.sin(Math.toRadians(lat * 7 + lon * 3 + dayOfYear * 50)));
    }

    /** Condition codes as the app maps them: 100 sunny, 101 cloudy, 104 overcast, 305 rain, 400 snow. */
    private static String condition(int humidity, double temperature) {
        return humidity > 82 ? (temperature < 1 ? "400" : "305") : humidity > 70 ? "104" : humidity > 55 ? "101" : "100";
    }

    /** Local sunrise and sunset in hours, or null during polar day or night. */
    static double[] sunriseSunset(double lon, double lat, int dayOfYear, double zoneHours) {
        double declination = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + dayOfYear) / 365.0);
        double phi = Math.toRadians(lat);
        // the sun's upper edge at the horizon, with refraction: -0.833 degrees
        double cos = (Math.sin(Math.toRadians(-0.833)) - Math.sin(phi) * Math.sin(declination)) / (Math.cos(phi) * Math.cos(declination));
        if (cos < -1 || cos > 1) {
            return null;
        }
        double b = 2 * Math.PI * (dayOfYear - 81) / 364.0;
        double equationOfTime = 9.87 * Math.sin(2 * b) - 7.53 * Math.cos(b) - 1.5 * Math.sin(b);
        double noon = 12 - lon / 15 - equationOfTime / 60 + zoneHours;
        double halfDay = Math.toDegrees(Math.acos(cos)) / 15;
        return new double[]{noon - halfDay, noon + halfDay};
    }

    /** UV index at noon: from the sun's height, lowered by cloud (humid days are the cloudy ones). */
    static int uvIndex(double lat, int dayOfYear, int humidity) {
        double declination = 23.44 * Math.sin(2 * Math.PI * (284 + dayOfYear) / 365.0);
        double height = Math.max(0, 90 - Math.abs(lat - declination));
        double clear = 12.5 * Math.pow(Math.sin(Math.toRadians(height)), 2.5);
        return (int) Math.round(humidity > 82 ? clear * 0.3 : humidity > 70 ? clear * 0.6 : clear);
    }

    /** 0 new moon ... 4 full moon ... 7 waning crescent. */
    static int moonPhase(long millis) {
        double days = (millis - 947182440000L) / 86400000.0; // a new moon: 2000-01-06 18:14 UTC
        double age = ((days % SYNODIC_MONTH) + SYNODIC_MONTH) % SYNODIC_MONTH;
        return (int) Math.round(age / SYNODIC_MONTH * 8) % 8;
    }

    private static String clock(double hours) {
        int minutes = (int) Math.round(((hours % 24) + 24) % 24 * 60);
        return String.format(Locale.ENGLISH, "%02d:%02d", minutes / 60 % 24, minutes % 60);
    }
}
