/*
 * Adds an alarm through the alarm screens on a connected simulated wristband and checks the round
 * trip: a time picked in AlarmEditActivity, with one repeat box checked in
 * AlarmSelectRepeatActivity, shows in the list after submit. After the alarm list kept on the
 * phone is emptied, a freshly opened alarm screen lists the alarm again from the watch, with its
 * repeat cycle. RxJava's computation scheduler is swapped for a TestScheduler that is also handed
 * to the connection helper.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TimePicker;

import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.ui.bean.DesayAlarm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import static com.oblator.kavvo.ui.device.DeviceScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Alarms: adding one with its repeat days, on the simulated wristband (Oyster U), and reading them back. */
@RunWith(RobolectricTestRunner.class)
public class AlarmActivityTest {
    /**
     * Replaces the computation scheduler for the whole test; tearDown resets RxJava so later tests
     * get the real one.
     */
    private final TestScheduler timers = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        bluetoothOn();
        signIn(null, "alarm@mail.example");
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        forget();
    }

    @Test
    public void addedAlarmReachesTheWatchAndComesBack() throws Exception {
        connected("Oyster U", "D0:3A:55:10:21:7C", timers);
        AlarmActivity alarms = open(AlarmActivity.class, null);
        click(alarms, "ll_add");
        Intent toEdit = shadowOf(alarms).getNextStartedActivity();
        AlarmEditActivity edit = open(toEdit);
        TimePicker picker = (TimePicker) view(edit, "timePicker");
        picker.setHour(7);
        picker.setMinute(5);
        click(edit, "ll_setRepeat");
        Intent toRepeat = shadowOf(edit).getNextStartedActivity();
        AlarmSelectRepeatActivity repeat = open(toRepeat);
        ((CheckBox) view(repeat, "rb_6")).setChecked(true);
        click(repeat, "iv_back");
        // The repeat screen is finished before the edit screen submits, so its choice is part of
        // the saved alarm.
        returnTo(edit, toRepeat, repeat);
        click(edit, "iv_alarm_submit");
        returnTo(alarms, toEdit, edit);
        assertTrue(texts(view(alarms, "rv_alarm")).contains("07:05"));

        // What the phone kept is dropped: the screen now lists what the watch answers.
        DeviceSettings settings = DeviceSettUtil.getDeviceSettings(RuntimeEnvironment.getApplication());
        // With the stored list emptied, the next screen can show 07:05 only if it reads the alarm
        // back from the watch.
        settings.setAlarmList(new ArrayList<DesayAlarm>());
        DeviceSettUtil.updateDeviceSettings(RuntimeEnvironment.getApplication(), settings);
        AlarmActivity again = open(AlarmActivity.class, null);
        // Polled, because the watch's answer arrives asynchronously.
        assertTrue(waitFor(() -> texts(view(again, "rv_alarm")).contains("07:05")));
        // The repeat cycle is compared as a seven-character string of digits.
        assertEquals("0111111", DeviceSettUtil.getDeviceSettings(again).getAlarmList().get(0).getCycleTime());
    }
}
