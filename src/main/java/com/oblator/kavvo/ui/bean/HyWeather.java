package com.oblator.kavvo.ui.bean;

import java.util.List;

/**
 * The weather the app server returns for the phone's location, read from its JSON: the city, the
 * weather now, the air now and the daily forecast (today first). Numbers come as text.
 */
public class HyWeather {
    public CityBasic cityBasic;
    public WeatherNow weatherNow;
    public AirNow airNow;
    public List<WeatherForecast> weatherForecast;

    public CityBasic getCityBasic() {
        return cityBasic;
    }

    public WeatherNow getWeatherNow() {
        return weatherNow;
    }

    public AirNow getAirNow() {
        return airNow;
    }

    public List<WeatherForecast> getWeatherForecast() {
        return weatherForecast;
    }

    public static class CityBasic {
        public String parent_city;

        public String getParent_city() {
            return parent_city;
        }
    }

    /** cond_code is the weather type code; tmp in degrees Celsius; hum in percent. */
    public static class WeatherNow {
        public String cond_code;
        public String cond_txt;
        public String tmp;
        public String hum;

        public String getCond_code() {
            return cond_code;
        }

        public String getCond_txt() {
            return cond_txt;
        }

        public String getTmp() {
            return tmp;
        }

        public String getHum() {
            return hum;
        }
    }

    public static class AirNow {
        public String aqi;
        public String pm25;

        public String getAqi() {
            return aqi;
        }

        public String getPm25() {
            return pm25;
        }
    }

    /** date as yyyy-MM-dd; cond_code_d the day's weather code; sr and ss sunrise and sunset as HH:mm. */
    public static class WeatherForecast {
        public String date;
        public String cond_code_d;
        public String tmp_max;
        public String tmp_min;
        public String uv_index;
        public String sr;
        public String ss;
        public String moonPhaseIcon;

        public String getDate() {
            return date;
        }

        public String getCond_code_d() {
            return cond_code_d;
        }

        public String getTmp_max() {
            return tmp_max;
        }

        public String getTmp_min() {
            return tmp_min;
        }

        public String getUv_index() {
            return uv_index;
        }

        public String getSr() {
            return sr;
        }

        public String getSs() {
            return ss;
        }

        public String getMoonPhaseIcon() {
            return moonPhaseIcon;
        }
    }
}
