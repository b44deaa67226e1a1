/*
 * Stand-in for the UTE watch SDK's bean SevenDayWeatherInfo (no registry serves that SDK):
 * today's weather and the next six days as shown on the watch.
 */
package com.yc.utesdk.bean;

/**
 * Plain holder for a city name, today's weather code, temperatures, AQI, PM2.5, humidity and UV,
 * and a weather code, maximum and minimum for each of six later days. The setters store values as
 * given, without checks. Only the city, today's fields and humidity have getters, so UV and the
 * later days can be written here but not read back from this class. Ints left unset read 0 and the
 * city reads null.
 */
public class SevenDayWeatherInfo {
    private String cityName;
    private int todayWeatherCode;
    private int todayTmpCurrent;
    private int todayTmpMax;
    private int todayTmpMin;
    private int todayAqi;
    private int todayPm25;
    private int hum;
    private int uv;
    private int secondDayWeatherCode;
    private int secondDayTmpMax;
    private int secondDayTmpMin;
    private int thirdDayWeatherCode;
    private int thirdDayTmpMax;
    private int thirdDayTmpMin;
    private int fourthDayWeatherCode;
    private int fourthDayTmpMax;
    private int fourthDayTmpMin;
    private int fifthDayWeatherCode;
    private int fifthDayTmpMax;
    private int fifthDayTmpMin;
    private int sixthDayWeatherCode;
    private int sixthDayTmpMax;
    private int sixthDayTmpMin;
    private int seventhDayWeatherCode;
    private int seventhDayTmpMax;
    private int seventhDayTmpMin;

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public int getTodayWeatherCode() {
        return todayWeatherCode;
    }

    public void setTodayWeatherCode(int todayWeatherCode) {
        this.todayWeatherCode = todayWeatherCode;
    }

    public int getTodayTmpCurrent() {
        return todayTmpCurrent;
    }

    public void setTodayTmpCurrent(int todayTmpCurrent) {
        this.todayTmpCurrent = todayTmpCurrent;
    }

    public int getTodayTmpMax() {
        return todayTmpMax;
    }

    public void setTodayTmpMax(int todayTmpMax) {
        this.todayTmpMax = todayTmpMax;
    }

    public int getTodayTmpMin() {
        return todayTmpMin;
    }

    public void setTodayTmpMin(int todayTmpMin) {
        this.todayTmpMin = todayTmpMin;
    }

    public int getTodayAqi() {
        return todayAqi;
    }

    public void setTodayAqi(int todayAqi) {
        this.todayAqi = todayAqi;
    }

    public int getTodayPm25() {
        return todayPm25;
    }

    public void setTodayPm25(int todayPm25) {
        this.todayPm25 = todayPm25;
    }

    public int getHum() {
        return hum;
    }

    public void setHum(int hum) {
        this.hum = hum;
    }

    public void setUv(int uv) {
        this.uv = uv;
    }

    public void setSecondDayWeatherCode(int secondDayWeatherCode) {
        this.secondDayWeatherCode = secondDayWeatherCode;
    }

    public void setSecondDayTmpMax(int secondDayTmpMax) {
        this.secondDayTmpMax = secondDayTmpMax;
    }

    public void setSecondDayTmpMin(int secondDayTmpMin) {
        this.secondDayTmpMin = secondDayTmpMin;
    }

    public void setThirdDayWeatherCode(int thirdDayWeatherCode) {
        this.thirdDayWeatherCode = thirdDayWeatherCode;
    }

    public void setThirdDayTmpMax(int thirdDayTmpMax) {
        this.thirdDayTmpMax = thirdDayTmpMax;
    }

    public void setThirdDayTmpMin(int thirdDayTmpMin) {
        this.thirdDayTmpMin = thirdDayTmpMin;
    }

    public void setFourthDayWeatherCode(int fourthDayWeatherCode) {
        this.fourthDayWeatherCode = fourthDayWeatherCode;
    }

    public void setFourthDayTmpMax(int fourthDayTmpMax) {
        this.fourthDayTmpMax = fourthDayTmpMax;
    }

    public void setFourthDayTmpMin(int fourthDayTmpMin) {
        this.fourthDayTmpMin = fourthDayTmpMin;
    }

    public void setFifthDayWeatherCode(int fifthDayWeatherCode) {
        this.fifthDayWeatherCode = fifthDayWeatherCode;
    }

    public void setFifthDayTmpMax(int fifthDayTmpMax) {
        this.fifthDayTmpMax = fifthDayTmpMax;
    }

    public void setFifthDayTmpMin(int fifthDayTmpMin) {
        this.fifthDayTmpMin = fifthDayTmpMin;
    }

    public void setSixthDayWeatherCode(int sixthDayWeatherCode) {
        this.sixthDayWeatherCode = sixthDayWeatherCode;
    }

    public void setSixthDayTmpMax(int sixthDayTmpMax) {
        this.sixthDayTmpMax = sixthDayTmpMax;
    }

    public void setSixthDayTmpMin(int sixthDayTmpMin) {
        this.sixthDayTmpMin = sixthDayTmpMin;
    }

    public void setSeventhDayWeatherCode(int seventhDayWeatherCode) {
        this.seventhDayWeatherCode = seventhDayWeatherCode;
    }

    public void setSeventhDayTmpMax(int seventhDayTmpMax) {
        this.seventhDayTmpMax = seventhDayTmpMax;
    }

    public void setSeventhDayTmpMin(int seventhDayTmpMin) {
        this.seventhDayTmpMin = seventhDayTmpMin;
    }
}
