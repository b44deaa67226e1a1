/*
 * Drives the shadow TelephonyManager's call state and checks what the simulated watch shows: a
 * ringing call puts the number on the watch and going off-hook clears it, while with the telephone
 * alert switched off in the guest's device settings a ringing call shows nothing.
 */
package com.oblator.kavvo.remind;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.oblator.kavvo.ConnectedMain;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.hyUtils.HyUserUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TelephonyServerTest {
    private final ConnectedMain main = new ConnectedMain();
    private ShadowTelephonyManager phone;

    @Before
    public void setUp() throws Exception {
        main.start();
        // The shadow lets the test set the call state and number, and it notifies the listeners
        // the app registered of each change.
        phone = shadowOf((TelephonyManager) main.app.getSystemService(Context.TELEPHONY_SERVICE));
    }

    @After
    public void tearDown() throws Exception {
        main.stop();
    }

    @Test
    public void incomingCallRingsOnTheWatchUntilAnswered() {
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        ConnectedMain.idle(100);
        // The expected text holds the number twice, separated by a space.
        assertEquals("5550100 5550100", main.watch.incomingCall);
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "5550100");
        ConnectedMain.idle(100);
        // Going off-hook, as when the call is answered, clears the watch's incoming call.
        assertNull(main.watch.incomingCall);
    }

    @Test
    public void callAlertSwitchedOffTellsTheWatchNothing() {
        DeviceSettings settings = SharePreferencesUtil.getSharedPreferences(main.app).getDeviceSettings(HyUserUtils.GUEST_ACCOUNT);
        settings.getNotifyConfig().setFLAG_TELEPHONE(false);
        // Saved before the call rings, so the switched-off setting is in storage when the call
        // state changes.
        SharePreferencesUtil.getSharedPreferences(main.app).saveDeviceSettings(HyUserUtils.GUEST_ACCOUNT, settings);
        phone.setCallState(TelephonyManager.CALL_STATE_RINGING, "5550100");
        ConnectedMain.idle(100);
        assertNull(main.watch.incomingCall);
    }
}
