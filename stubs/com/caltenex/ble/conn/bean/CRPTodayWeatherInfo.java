// Stand-in for the CRP watch SDK's CRPTodayWeatherInfo (com.caltenex.ble.conn.bean), written from its callers.
package com.caltenex.ble.conn.bean;

public class CRPTodayWeatherInfo {
    private String city;
    private String lunar;
    private String festival;
    private int pm25;
    private int temp;
    private int weatherId;
    private int sunriseHour;
    private int sunriseMinute;
    private int sunsetHour;
    private int sunsetMinute;

    public String getCity() {
        return city;
    }

    public int getPm25() {
        return pm25;
    }

    public int getTemp() {
        return temp;
    }

    public int getWeatherId() {
        return weatherId;
    }

    public int getSunriseHour() {
        return sunriseHour;
    }

    public int getSunriseMinute() {
        return sunriseMinute;
    }

    public int getSunsetHour() {
        return sunsetHour;
    }

    public int getSunsetMinute() {
        return sunsetMinute;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLunar(String lunar) {
        this.lunar = lunar;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public void setTemp(int temp) {
        this.temp = temp;
    }

    public void setWeatherId(int weatherId) {
        this.weatherId = weatherId;
    }

    public void setSunriseHour(int sunriseHour) {
        this.sunriseHour = sunriseHour;
    }

    public void setSunriseMinute(int sunriseMinute) {
        this.sunriseMinute = sunriseMinute;
    }

    public void setSunsetHour(int sunsetHour) {
        this.sunsetHour = sunsetHour;
    }

    public void setSunsetMinute(int sunsetMinute) {
        this.sunsetMinute = sunsetMinute;
    }

    @Override
    public String toString() {
        return "CRPTodayWeatherInfo{" + "city=" + city + ", " + "lunar=" + lunar + ", " + "festival=" + festival + ", " + "pm25=" + pm25 + ", " + "temp=" + temp + ", " + "weatherId=" + weatherId + ", " + "sunriseHour=" + sunriseHour + ", " + "sunriseMinute=" + sunriseMinute + ", " + "sunsetHour=" + sunsetHour + ", " + "sunsetMinute=" + sunsetMinute + "}";
    }
}
