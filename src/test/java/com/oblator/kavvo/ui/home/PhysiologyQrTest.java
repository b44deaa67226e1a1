/*
 * Covers two home tab features. The first test writes a Physical into the device settings through
 * DeviceSettUtil and checks that the cycle screen shows its start date, period and cycle. The
 * second hosts FragmentHome in a bare activity and feeds it scan results through onActivityResult
 * with the zxing request code. A code without a MAC starts nothing; a code with one starts the
 * connect screen.
 */
package com.oblator.kavvo.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.client.android.Intents;
import com.google.zxing.integration.android.IntentIntegrator;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.ui.bean.Physical;
import com.oblator.kavvo.ui.view.PhysicView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cycle calendar shows the stored period, and a scanned watch code on the home tab opens the connect screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PhysiologyQrTest extends HomeScreenTest {

    @Test
    public void physiologyShowsTheStoredCycle() {
        // The settings are read, changed and written back, so the other stored settings are kept.
        DeviceSettings settings = DeviceSettUtil.getDeviceSettings(RuntimeEnvironment.getApplication());
        Physical physical = new Physical();
        physical.year = 2024;
        physical.month = 3;
        physical.dayOfMonth = 5;
        physical.menstrual = 6;
        physical.cycle = 30;
        settings.setPhysical(physical);
        DeviceSettUtil.updateDeviceSettings(RuntimeEnvironment.getApplication(), settings);
        PhysiologyActivity screen = open(PhysiologyActivity.class);
        // Year 2024, month 3 and day 5 show as "2024-03-05", with the month and day padded to two
        // digits.
        assertEquals("2024-03-05", text(screen, "physical_tv_start"));
        assertEquals("6", text(screen, "tv_period"));
        assertEquals("30", text(screen, "tv_cycle"));

        // the cycle bar made in code draws too
        PhysicView bar = new PhysicView(screen);
        bar.setData(physical);
        bar.layout(0, 0, 300, 300);
        bar.draw(new Canvas(Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void scannedWatchCodeOpensConnectAndOtherCodesAreIgnored() {
        // The scan screen is opened only to check that it starts without error.
        open(QrScanActivity.class);
        AppCompatActivity host = open(AppCompatActivity.class);
        FragmentHome home = new FragmentHome();
        // commitNow attaches the fragment at once, so onActivityResult can be called on it right
        // away.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        idle();
        // Clears whatever the host started during setup, so the checks below see only what the
        // scan results start.
        shadowOf(host).clearNextStartedActivities();
        home.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "https://example.org/x"));
        assertNull(shadowOf(host).getNextStartedActivity());
        // This code's MAC comes out upper-cased in the address extra, and the name extra is "KAVVO
        // Macaron".
        home.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK,
                new Intent().putExtra(Intents.Scan.RESULT, "https://example.org/b?MAC=aa:bb:cc:dd:ee:01&provider=MOY&SN=SN1"));
        Intent connect = shadowOf(host).getNextStartedActivity();
        assertEquals("AA:BB:CC:DD:EE:01", connect.getStringExtra("address"));
        assertEquals("KAVVO Macaron", connect.getStringExtra("name"));
    }
}
