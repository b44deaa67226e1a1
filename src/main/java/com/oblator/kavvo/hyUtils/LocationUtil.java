/*
 * Keeps one shared location session for the app. start() picks the best enabled provider,
 * registers locationListener for live updates, and right away pushes the most accurate last-known
 * fix through updateWithNewLocation. Every fix goes through MapFixUtil.transform before it is
 * stored in latitude, longitude and accuracy and handed to each registered HyLocationListener.
 * Handlers are added with addLocationHandler and removed through stop(), which tears down the
 * platform registrations only when the last handler is gone. A non-null locationManager marks a
 * running session, so stop() must clear it before start() can register again.
 */
package com.oblator.kavvo.hyUtils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Criteria;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.oblator.kavvo.log.HyLog;

import java.util.ArrayList;
import java.util.List;

public class LocationUtil {
    private static LocationUtil locationService;

    /**
     * Non-null while a session is active. start() returns early when it is set, and stop() or a
     * missing permission resets it to null.
     */
    private LocationManager locationManager;

    /**
     * Kept so stop() can unregister the same callback; it is only set on API level N and above.
     */
    private GnssStatus.Callback gnssStatusCallback;

    private static final String LOG_TAG = "google_map_debug";
    /**
     * Receivers of every fix. Duplicates are allowed, so adding the same handler twice delivers
     * each fix to it twice.
     */
    private List<HyLocationListener> locationHandlers = new ArrayList<HyLocationListener>();
    /**
     * Last fix after transform, with accuracy in metres. These stay 0 until the first fix arrives,
     * and each new fix overwrites them.
     */
    double latitude;
    double longitude;
    float accuracy;

    private LocationUtil() {
    }

    /**
     * 单例模式
     */
    public static LocationUtil getInstance() {
        // Created on the first call only; later calls return the same object, so all callers share
        // one handler list and one set of coordinates.
        if (locationService == null) {
            locationService = new LocationUtil();
        }
        return locationService;
    }

    /**
     * 重写onLocationChanged事件监听
     */
    private LocationListener locationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location currentLocation) {
            // The raw coordinates are overwritten by the transformed ones, so neither the fields
            // nor the handlers see the provider's original values.
            latitude = currentLocation.getLatitude();
            longitude = currentLocation.getLongitude();
            double[] transformed = MapFixUtil.transform(latitude, longitude);
            latitude = transformed[0];
            longitude = transformed[1];
            accuracy = currentLocation.getAccuracy();
            HyLog.e(LOG_TAG, "onLocationChanged locationHandlers.size = " + locationHandlers.size());
            HyLog.e(LOG_TAG, "手机定位结果   latitude : " + latitude + "  , longitude : " + longitude + " , accuracy : " + accuracy + " ，海拔：" + currentLocation.getAltitude());
            // Handlers are called only while HyUserUtils.getLoginUser() returns a user. The try
            // sits inside the loop, so a handler that throws is logged and the remaining handlers
            // still run.
            for (int i = 0; i < locationHandlers.size(); i++) {
                try {
                    if (HyUserUtils.getLoginUser() != null) {
                        locationHandlers.get(i).getListener().handle(latitude, longitude, accuracy, (float) currentLocation.getAltitude());
                    }
                } catch (Exception e) {
                    HyLog.e(LOG_TAG, "onLocationChanged e = " + e);
                }

            }
        }

        @Override
        public void onProviderDisabled(String s) {
            HyLog.e(LOG_TAG, "手机定位   onProviderDisabled : " + s);

        }

        @Override
        public void onProviderEnabled(String s) {
            HyLog.e(LOG_TAG, "手机定位   onProviderEnabled : " + s);

        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {
            HyLog.e(LOG_TAG, "手机定位   onStatusChanged : " + s + "  , status : " + i);
        }
    };

    /**
     * 用新的位置信息更新经纬度并通知定位回调
     */
    private void updateWithNewLocation(Location location) {
        // A null location, which start() passes when no provider has a last-known fix, is ignored
        // and the stored fields keep their values.
        if (location != null) {
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            float colAltitude = (float) location.getAltitude();
            accuracy = location.getAccuracy();
            double[] transformed = MapFixUtil.transform(latitude, longitude);
            latitude = transformed[0];
            longitude = transformed[1];
            StringBuffer sb = new StringBuffer(256);
            sb.append("  latitude : ").append(latitude)
                    .append("  longitude : ").append(longitude)
                    .append("  朝向 : ").append("")
                    .append("  高度 : ").append(colAltitude)
                    .append("  精度 : ").append(accuracy);
            HyLog.e(LOG_TAG, "updateWithNewLocation " + sb.toString() + "  ,  locationHandlers.size() :" + locationHandlers.size());
            // Unlike onLocationChanged, the try wraps the whole loop and there is no login check,
            // so the first handler that throws stops delivery to the handlers after it.
            try {
                for (int i = 0; i < locationHandlers.size(); i++) {
                    locationHandlers.get(i).getListener().handle(latitude,
                            longitude, accuracy, (float)location.getAltitude());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * 添加定位回调
     *
     * @param locationHandler 定位回调
     */
    public void addLocationHandler(HyLocationListener locationHandler) {
        HyLog.e(LOG_TAG, "addLocationHandler locationHandler.id = " + locationHandler.getListenerID());
        locationHandlers.add(locationHandler);
    }

    /**
     * 接口定义
     */
    public interface LocationHandler {
        /**
         * Callback shape reached through HyLocationListener.getListener(). lat and lon are already
         * transformed, accuracy is the fix's accuracy radius in metres, and altitude is the fix's
         * altitude cast to float.
         */
        void handle(double lat, double lon, float accuracy, float altitude);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /**
     * Returns the accuracy of the last fix in metres, the same value passed to handlers as
     * accuracy.
     */
    public float getRadius() {
        return accuracy;
    }

    public void removeLocationHandler(HyLocationListener locationHandler) {
        HyLog.e(LOG_TAG, "removeLocationHandler locationHandler.id = " + locationHandler.getListenerID());
        for (int i = 0; i < locationHandlers.size(); i++) {
            // Matches by getListenerID(), not by object, so every entry with that ID is removed.
            // i-- re-checks the same index because the list shifts left after a removal. Example:
            // removing ID 1 from IDs [1, 1, 2] removes index 0, steps i back to 0, removes the
            // second 1 and leaves [2].
            if (locationHandler.getListenerID() == locationHandlers.get(i).getListenerID()) {
                locationHandlers.remove(i);
                i--;
            }
        }
    }


    public void start(Context context) {
        HyLog.e(LOG_TAG, "LocationUtil  start = " + locationManager);
        try {
            // Already started, so repeated calls do not register a second listener. This also
            // holds after a start that found no provider, since locationManager stays set until
            // stop().
            if (locationManager != null) {
                return;
            }

            locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                Criteria criteria = new Criteria();
                //获得较好的精度
                criteria.setAccuracy(Criteria.ACCURACY_FINE);
                //获得海拔
                criteria.setAltitudeRequired(true);
                criteria.setCostAllowed(true);
                //获得最好的可用的位置提供者
                String bestProvider = locationManager.getBestProvider(criteria, true);
                HyLog.e(LOG_TAG, "最佳定位提供者getBestProvider = " + bestProvider);
                // getBestProvider(criteria, true) returns only an enabled provider, or null. With
                // null, nothing is registered and no fix is delivered.
                if (bestProvider != null) {
                    HyLog.e(LOG_TAG, "locationListener = " + locationListener);
                    // locationListener is a field initializer, so it is set by the time start()
                    // runs. Updates are then requested with a minimum interval of 2000 ms and a
                    // minimum distance of 2 m, provided fine or coarse location permission is
                    // held.
                    if (locationListener != null) {
                        //检查权限
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                            //开始定位
                            locationManager.requestLocationUpdates(bestProvider, 2000, 2, locationListener);
                        } else {
                            // Without either location permission nothing is registered and no last
                            // known fix is delivered. locationManager is cleared so a later start()
                            // call can try again.
                            locationManager = null;
                            return;
                        }

                        // 判断是否支持卫星状态变化事件监听
                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                            // Each override only calls super, so this callback adds no behaviour
                            // of its own. It is stored in gnssStatusCallback so stop() can
                            // unregister it.
                            gnssStatusCallback = new GnssStatus.Callback() {
                                @Override
                                public void onStarted() {
                                    super.onStarted();
                                }

                                @Override
                                public void onStopped() {
                                    super.onStopped();
                                }

                                @Override
                                public void onFirstFix(int ttffMillis) {
                                    super.onFirstFix(ttffMillis);
                                }

                                @Override
                                public void onSatelliteStatusChanged(GnssStatus status) {
                                    super.onSatelliteStatusChanged(status);
                                }

                            };
                            locationManager.registerGnssStatusCallback(gnssStatusCallback);
                        }
                    }
                    // Starts from the chosen provider's last fix, then scans all providers,
                    // including disabled ones, and keeps the fix with the smallest accuracy
                    // radius. Example: gps at 25 m and network at 40 m keeps the gps fix. A null
                    // from any provider is skipped.
                    Location location = locationManager.getLastKnownLocation(bestProvider);
                    for (String provider : locationManager.getAllProviders()) {
                        Location lastKnown = locationManager.getLastKnownLocation(provider);
                        if (lastKnown == null) {
                            continue;
                        }
                        if (location == null || lastKnown.getAccuracy() < location.getAccuracy()) {
                            //当新的位置信息的精度信息较好的时候
                            location = lastKnown;
                        }
                    }
                    HyLog.e(LOG_TAG, "定位 location = " + location);
                    if (location != null) {
                        HyLog.e(LOG_TAG, "最佳定位 location = " + location + "，精度：" + location.getAccuracy());
                    }
                    // Delivers this cached fix at once, so handlers get a position before the
                    // first live update.
                    updateWithNewLocation(location);
                }
            }

        } catch (Exception e) {
            // Any exception from the location calls is only logged. locationManager may stay set,
            // so further start() calls return early until stop().
            HyLog.e(LOG_TAG, "location start e = " + e);
            e.printStackTrace();
        }
    }

    /**
     * 移除定位监听
     */
    public void stop(HyLocationListener locationHandler) {
        // A null handler skips removal, which lets a caller attempt teardown without removing
        // anything.
        if (locationHandler != null) {
            removeLocationHandler(locationHandler);
        }
        // Platform updates stay active while any handler remains. Only the last removal
        // unregisters the listener and the GNSS callback and nulls locationManager, so start() can
        // register again.
        if (locationHandlers.size() == 0) {
            if (locationManager != null) {
                //移除监听器
                locationManager.removeUpdates(locationListener);
                if (gnssStatusCallback != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    locationManager.unregisterGnssStatusCallback(gnssStatusCallback);
                    gnssStatusCallback = null;
                }
                locationManager = null;
                HyLog.e(LOG_TAG, "经纬度获取结束，关闭位置监听 locationManager = " + locationManager);
            }
        }
    }
}
