/*
 * Process-wide holder for the current weather data: a whole weather object, the current
 * conditions, the air reading and a forecast list. getInstance hands every caller the same object,
 * so values set by one caller are seen by all others.
 */
package com.oblator.kavvo.ui.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：WeatherInfo
 */
public class WeatherInfo {
    private static WeatherInfo weatherInfo;

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static WeatherInfo getInstance() {
        if (null == weatherInfo) {
            weatherInfo = new WeatherInfo();
        }
        return weatherInfo;
    }

    /**
     * This field, weather and weatherNow start null until their setters run, so readers must
     * handle null before the first update.
     */
    public HyWeather.AirNow airNow;
    /**
     * Starts as an empty list, so getWeatherForecasts never returns null unless null is passed to
     * the setter.
     */
    public List<HyWeather.WeatherForecast> weatherForecasts = new ArrayList<>();
    public HyWeather weather;
    public HyWeather.WeatherNow weatherNow;

    public HyWeather.AirNow getAirNow() {
        return airNow;
    }

    public HyWeather getWeather() {
        return weather;
    }

    public List<HyWeather.WeatherForecast> getWeatherForecasts() {
        return weatherForecasts;
    }

    public HyWeather.WeatherNow getWeatherNow() {
        return weatherNow;
    }

    public void setAirNow(HyWeather.AirNow airNow) {
        this.airNow = airNow;
    }

    public void setWeather(HyWeather weather) {
        this.weather = weather;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through the
     * shared instance.
     */
    public void setWeatherForecasts(List<HyWeather.WeatherForecast> weatherForecasts) {
        this.weatherForecasts = weatherForecasts;
    }

    public void setWeatherNow(HyWeather.WeatherNow weatherNow) {
        this.weatherNow = weatherNow;
    }
}
