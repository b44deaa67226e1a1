/*
 * Changes the weight, temperature and length units and the custom language on their screens. It
 * then checks the simulated HOP Mini's records and the texts shown. setUp connects the watch after
 * reset. choose confirms a row in the latest dialog. tap sends a real down and up touch through a
 * dialog's window, so a label's own touch handling is exercised rather than performClick.
 */
package com.oblator.kavvo.ui.device;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import com.oblator.kavvo.R;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.yc.utesdk.ble.open.SimulatedWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.ArrayList;

import static com.oblator.kavvo.ui.device.DeviceScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Units and the watch language, on a HOP Mini (UTE kind). */
@RunWith(RobolectricTestRunner.class)
public class UnitLanguageTest {
    private static final String HOP_MINI = "C4:7A:3D:10:21:6B";
    private final TestScheduler timers = new TestScheduler();
    private final SimulatedWatch watch = SimulatedWatch.find(HOP_MINI);

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        bluetoothOn();
        signIn(null, "units@mail.example");
        watch.reset();
        connected("HOP Mini", HOP_MINI, timers);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        forget();
    }

    @Test
    public void imperialUnitsAndFahrenheitReachTheWatch() throws Exception {
        // Both records come from connecting. hourFormat is saved so the test can show that the
        // unit change leaves it as it was.
        assertTrue(waitFor(() -> watch.unitHourFormat != null && watch.parameters != null));
        int hourFormat = watch.unitHourFormat.getDeviceHourFormat();
        UnitActivity units = open(UnitActivity.class, null);
        click(units, "ll_weight");
        choose(R.id.ll_imperial);
        assertTrue(waitFor(() -> watch.unitHourFormat.getDeviceUnit() == 0));
        assertEquals(hourFormat, watch.unitHourFormat.getDeviceHourFormat());
        assertEquals(units.getString(R.string.unit_imperial), text(units, "tv_weight"));

        click(units, "ll_temperature");
        choose(R.id.ll_imperial);
        assertTrue(waitFor(() -> watch.parameters.getCelsiusFahrenheitValue() == 0));
        // Temperature travels in the same parameters record as body height, which the test expects
        // to be 175 afterwards.
        assertEquals(175, watch.parameters.getBodyHeight());
        assertEquals(units.getString(R.string.temp_unit_fahrenheit), text(units, "tv_temperature"));
    }

    @Test
    public void lengthChoiceIsShownAndKept() throws Exception {
        UnitActivity units = open(UnitActivity.class, null);
        click(units, "ll_length");
        choose(R.id.ll_imperial);
        assertEquals(units.getString(R.string.unit_imperial), text(units, "tv_length"));
        click(units, "iv_back");
        assertEquals(units.getString(R.string.unit_imperial), text(open(UnitActivity.class, null), "tv_length"));
    }

    @Test
    public void chosenLanguageReachesTheWatch() throws Exception {
        LanguageActivity language = open(LanguageActivity.class, null);
        ((CompoundButton) view(language, "sb_sys")).setChecked(false);
        click(language, "ll_custom");
        Intent toCustom = shadowOf(language).getNextStartedActivity();
        LanguageCustomActivity custom = open(toCustom);
        // Row 2 is chosen. codes[2] must differ from codes[0] so that the watch check below can
        // tell the chosen language from the first entry.
        clickRow(custom, "rv_lan", 2);
        int[] codes = custom.getResources().getIntArray(R.array.array_smart_language_bytes);
        assertNotEquals(codes[0], codes[2]);
        // a new install's pairs (list position, watch code) name the language the watch is given
        DeviceSettings fresh = new DeviceSettings();
        // For a new install, the default position must point at the default code in each array:
        // the UTE array here and the custom array on the next line.
        assertEquals(fresh.getCustomUTELanguage(), codes[fresh.getCustomUTELanguagePosition()]);
        assertEquals(fresh.getCustomLanguage(), custom.getResources().getIntArray(R.array.array_custom_language_bytes)[fresh.getCustomLanguagePosition()]);
        assertEquals(codes[2], watch.language);

        String[] names = custom.getResources().getStringArray(R.array.array_smart_language);
        LanguageActivity back = open(LanguageActivity.class, null);
        assertTrue(waitFor(() -> names[2].equals(text(back, "tv_custom"))));
    }

    @Test
    public void temperaturePicksFahrenheitByTappingItsName() {
        UnitActivity units = open(UnitActivity.class, null);
        click(units, "ll_temperature");
        Dialog dialog = ShadowDialog.getLatestDialog();
        String fahrenheit = units.getString(R.string.temp_unit_fahrenheit);
        ArrayList<View> named = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the Fahrenheit label. Exactly one
        // must match so the tap has a single target.
        dialog.getWindow().getDecorView().findViewsWithText(named, fahrenheit, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, named.size());
        // Tapping the label rather than the radio button checks that touching the name picks
        // imperial.
        tap(dialog, named.get(0));

        RadioButton celsius = dialog.findViewById(R.id.rb_metric);
        RadioButton imperial = dialog.findViewById(R.id.rb_imperial);
        assertTrue(imperial.isChecked());
        assertFalse(celsius.isChecked());
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle();
        assertEquals(fahrenheit, text(units, "tv_temperature"));
        assertFalse(SharePreferencesUtil.getSharedPreferences(units).getUserTemperatureUnitChange("units@mail.example"));
    }

    /** A finger put down and lifted on the middle of the view, through the dialog's window. */
    private static void tap(Dialog dialog, View target) {
        View window = dialog.getWindow().getDecorView();
        int[] at = new int[2];
        // getLocationInWindow gives the view's top-left corner in the window's coordinates, the
        // same space the decor view's dispatchTouchEvent uses.
        target.getLocationInWindow(at);
        // A width of 0 would mean the view was never laid out, and the tap would land on its
        // corner.
        assertTrue(target.getWidth() > 0);
        // Aims at the middle of the view: for example, left 40 and width 200 give x = 140.
        float x = at[0] + target.getWidth() / 2f;
        float y = at[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            window.dispatchTouchEvent(event);
            event.recycle();
        }
        // Lets posted work run before the caller checks, such as the click a view posts on
        // ACTION_UP.
        idle();
    }

    /**
     * Picks a row by id in the most recent dialog and confirms it; the caller must have opened
     * that dialog first.
     */
    private static void choose(int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(row).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();
        idle();
    }
}
