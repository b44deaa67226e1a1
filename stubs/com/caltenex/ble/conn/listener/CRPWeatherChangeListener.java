// Stand-in for the CRP watch SDK's CRPWeatherChangeListener (com.caltenex.ble.conn.listener), written from its callers.
package com.caltenex.ble.conn.listener;

public interface CRPWeatherChangeListener {
    void onTempUnitChange(int tempUnit);
    void onUpdateWeather();
}
