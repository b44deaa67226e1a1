/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: today's weather sent to the wristband (temperatures in degrees Celsius). */
package com.htsmart.wristband2.bean;

import com.htsmart.wristband2.internal.Payload;

public class WeatherToday {
    private int weatherType;
    private int currentTemperature;
    private int lowTemperature;
    private int highTemperature;

    public void setWeatherType(int weatherType) {
        this.weatherType = weatherType;
    }

    public void setCurrentTemperature(int currentTemperature) {
        this.currentTemperature = currentTemperature;
    }

    public void setLowTemperature(int lowTemperature) {
        this.lowTemperature = lowTemperature;
    }

    public void setHighTemperature(int highTemperature) {
        this.highTemperature = highTemperature;
    }

    public void writeTo(Payload payload) {
        payload.put(weatherType, 1).put(currentTemperature, 1).put(lowTemperature, 1).put(highTemperature, 1);
    }
}
