/*
 * Walks the product-choice screens. The series menu leads to the model menu, and a model row
 * starts ScanActivity with the model name as an extra. The scan tip screen closes on back. The
 * detail page shows the version and address the connected watch reports. Each started activity is
 * read as an intent from Robolectric and then opened by the test.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;

import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.hyUtils.HyJumpUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import static com.oblator.kavvo.ui.device.DeviceScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Choosing a product through the two menus, the scan tip, and the product's detail page. */
@RunWith(RobolectricTestRunner.class)
public class ProductTest {
    private final TestScheduler timers = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        bluetoothOn();
        signIn(null, "product@mail.example");
        // CurrentJump is a static field, so it is set to 0 before each test rather than keeping a
        // value from an earlier one.
        HyJumpUtil.CurrentJump = 0;
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        forget();
    }

    @Test
    public void seriesThenModelOpensItsScanWithTheTip() throws Exception {
        SelectDeviceOneMenuAty series = open(SelectDeviceOneMenuAty.class, null);
        clickRow(series, "rv_type", 1);
        // Robolectric records a started activity instead of launching it. getNextStartedActivity
        // takes that intent off the queue, and open builds the screen from it.
        SelectDeviceTwoMenuAty models = open(shadowOf(series).getNextStartedActivity());
        assertTrue(texts(view(models, "rv_list")).contains("Oyster Urban"));
        clickRow(models, "rv_list", 1);
        Intent toScan = shadowOf(models).getNextStartedActivity();
        assertEquals("Oyster U", toScan.getStringExtra("name"));

        ScanActivity scan = open(toScan);
        click(scan, "tv_scan_tip");
        ScanTipActivity tip = open(shadowOf(scan).getNextStartedActivity());
        click(tip, "iv_back");
        assertTrue(tip.isFinishing());
    }

    @Test
    public void modelNotYetOnSaleOpensNoScan() throws Exception {
        SelectDeviceTwoMenuAty models = open(SelectDeviceTwoMenuAty.class, null);
        clickRow(models, "rv_list", 3);
        // getNextStartedActivity returns null when nothing was started, so row 3 started no scan.
        // Row 6's intent then comes next, so nothing earlier was left in the queue.
        assertNull(shadowOf(models).getNextStartedActivity());
        clickRow(models, "rv_list", 6);
        assertEquals("KAVVO Date", shadowOf(models).getNextStartedActivity().getStringExtra("name"));
    }

    @Test
    public void detailShowsWhatTheWatchAnswers() throws Exception {
        connected("KAVVO Date", "C4:7E:5A:10:22:01", timers);
        // The version is read from stored device settings, so the test waits until the connected
        // watch's answer is saved before opening the detail page.
        assertTrue(waitFor(() -> "KD01-1.0.6".equals(DeviceSettUtil.getDeviceSettings(RuntimeEnvironment.getApplication()).getVersion())));
        ProductDetailActivity detail = open(ProductDetailActivity.class, null);
        assertEquals("KD01-1.0.6", text(detail, "tv_version"));
        assertEquals("C4:7E:5A:10:22:01", text(detail, "tv_mac"));
        click(detail, "ll_settings");
        assertEquals(DeviceSettingActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
