/*
 * Runs the connected main screen with a stored place, so it downloads weather, then checks that
 * the watch receives the parent city and today's top temperature. It then cuts the forecast to
 * three days and resends through the toolkit, expecting today's weather but no seven-day weather.
 */
package com.oblator.kavvo;

import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.ui.bean.HyWeather;
import com.oblator.kavvo.ui.bean.WeatherInfo;
import com.oblator.kavvo.ui.home.model.Location;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class WeatherToWatchTest {
    private final ConnectedMain main = new ConnectedMain();

    @After
    public void tearDown() throws Exception {
        main.stop();
    }

    @Test
    public void weatherFetchedForTheStoredPlaceReachesTheWatch() throws Exception {
        // The place is saved before start, since start waits for the weather download only when a
        // place is stored.
        SharePreferencesUtil.getSharedPreferences(main.app).saveLocation(new Location(114.06, 22.54));
        main.start();
        assertTrue(ConnectedMain.await(() -> main.watch.sevenDayWeather != null));
        HyWeather fetched = WeatherInfo.getInstance().getWeather();
        // The watch gets the parent city of the fetched place as its city name.
        assertEquals(fetched.getCityBasic().getParent_city(), main.watch.weather.getCityName());
        // The forecast holds the temperature as a string, so it is parsed before comparing it with
        // the watch's int.
        assertEquals(Integer.parseInt(fetched.getWeatherForecast().get(0).getTmp_max()), main.watch.weather.getTodayTmpMax());

        // a forecast of three days still brings today's weather, and no seven-day weather
        fetched.getWeatherForecast().subList(3, fetched.getWeatherForecast().size()).clear();
        // These are cleared so the checks below see only what the direct resend delivers; the
        // checks run without waiting.
        main.watch.weather = null;
        main.watch.sevenDayWeather = null;
        BleDeviceManagerImpl.getInstance(main.app).getUteToolKit().setDeviceWeatherInfo();
        assertEquals(fetched.getCityBasic().getParent_city(), main.watch.weather.getCityName());
        assertNull(main.watch.sevenDayWeather);
    }
}
