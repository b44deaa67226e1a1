/*
 * Tests the pressure and mood screens against readings written straight into the sync tables
 * through the shared dao, so each screen loads them when it opens. Most tests insert rows with the
 * `reading` helper before opening a screen, then compare view texts. One test runs the whole phone
 * through ConnectedMain: it triggers a refresh on the home tab's health page and waits until the
 * watch's readings land in the database. The measuring tests post PressureMoodMsg events on the
 * default EventBus and check what the open screen shows and stores. The settings test toggles a
 * switch and checks both the stored settings and a reopened screen.
 */
package com.oblator.kavvo.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblator.kavvo.ConnectedMain;
import com.oblator.kavvo.MainActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.bean.MoodPressureItem;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.PressureMoodMsg;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.Utils;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import static com.oblator.kavvo.ui.device.DeviceScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/**
 * Pressure and mood: the synced readings show in the histories, a measurement's result is shown and stored, and the
 * automatic measuring setting is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class MoodPressureTest extends HomeScreenTest {

    /**
     * Each row carries the shared account and watch address, so queries keyed by MAC find it;
     * pressure and mood are stored in the same row.
     */
    private void reading(Date time, int pressure, int mood) {
        MoodPressureItem item = new MoodPressureItem();
        item.setAccount(ACCOUNT);
        item.setAddress(MAC);
        item.setTime(time);
        item.setPressure(pressure);
        item.setMood(mood);
        dao.insert(item);
    }

    @Test
    public void pressureHistoryShowsTheDayAndTheWeek() {
        // Readings of 20 and 60 today, at 00:00 and 01:00. The day shows the later value as
        // current (60), the mean (20 + 60) / 2 = 40 and the minimum 20.
        reading(at(0, 0), 20, 2);
        reading(at(0, 1), 60, 1);
        PressureHistoryActivity screen = open(PressureHistoryActivity.class);
        assertEquals("60", text(screen, "tv_hr_cur_value"));
        assertEquals("40", text(screen, "tv_avg_value"));
        assertEquals("20", text(screen, "tv_min_value"));
        // Both readings lie in the week that holds today, so the week range's maximum is still 60.
        click(screen, "tv_week");
        assertEquals("60", text(screen, "tv_hr_max_value"));
    }

    @Test
    public void moodHistorySharesTheDaysMoods() {
        // Moods 2, 2, 1 and 0 over four readings: the shares come out as 2/4 = 50% and 1/4 = 25%
        // twice.
        reading(at(0, 0), 20, 2);
        reading(at(0, 1), 30, 2);
        reading(at(0, 2), 40, 1);
        reading(at(0, 3), 50, 0);
        MoodHistoryActivity screen = open(MoodHistoryActivity.class);
        assertEquals("50%", text(screen, "tv_hr_cur_value"));
        assertEquals("25%", text(screen, "tv_avg_value"));
        assertEquals("25%", text(screen, "tv_hr_max_value"));
    }

    @Test
    public void moodsSyncedFromTheWatchShowInTheHistoryAndOnTheMoodCard() throws Exception {
        // a phone's day late enough that the watch's day holds all its readings (every two hours, 08:00 to 22:00)
        TimeZone zone = TimeZone.getDefault();
        // Picks a UTC offset that makes the local hour 22. For example, at 05:00 UTC the offset is
        // 22 - 5 = 17, which is over 14, so it wraps to 17 - 24 = -7 and the zone becomes
        // "GMT-07:00". The default zone was saved first and is restored in finally.
        int offset = 22 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", offset > 14 ? offset - 24 : offset)));
        ConnectedMain phone = new ConnectedMain();
        try {
            // the watch bound, as the guest's log-in leaves it
            AppDataBase.getInstance(phone.app).getBindDeviceDao().insert(new BindDevice(HyUserUtils.GUEST_ACCOUNT, phone.watch.name, phone.watch.address, "", true));
            MainActivity main = phone.start();
            main.findViewById(R.id.health).performClick();
            idle();
            SwipeRefreshLayout pull = (SwipeRefreshLayout) view(main, "swipe_refresh_layout");
            // The refresh listener is read from the layout's private field and called directly,
            // which is what a pull-down gesture triggers.
            ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(pull, "mListener").onRefresh();
            // Readings every two hours from 08:00 to 22:00 make eight rows. waitFor gives up after
            // 150 rounds without failing, so the asserts below are what catch a sync that never
            // finished.
            waitFor(() -> dao.queryMoodPressure(phone.watch.address, new Date()).size() == 8);
            RecyclerView cards = (RecyclerView) view(main, "rv_health");
            // The eighth row, in the order the query returns it, gives the mood whose text the
            // card must show.
            String mood = Utils.getMood(main, dao.queryMoodPressure(phone.watch.address, new Date()).get(7).getMood());
            ConnectedMain.await(() -> {
                // The list is measured and laid out in each round, 1080 wide and up to 9000 tall.
                // Without a layout pass the RecyclerView binds no item views, so there would be no
                // card texts to collect.
                cards.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.AT_MOST));
                cards.layout(0, 0, 1080, 9000);
                return texts(cards).contains(mood);
            });
            assertTrue(texts(cards), texts(cards).contains(mood));

            MoodHistoryActivity history = open(MoodHistoryActivity.class);
            // If all three percentages are "0%", the history found no synced moods.
            assertNotEquals("0%0%0%", text(history, "tv_hr_cur_value") + text(history, "tv_avg_value") + text(history, "tv_hr_max_value"));
        } finally {
            // Stopping the phone and restoring the zone happen even when an assert fails, so later
            // tests run in the original zone.
            phone.stop();
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void pressureMoodDetailListsTheDaysReadings() {
        reading(at(0, 0), 20, 2);
        reading(at(0, 1), 80, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PressureMoodHistoryActivity.class)
                .putExtra("KEY", 1).putExtra("TYPE", 0).putExtra("DATE", at(0, 0));
        PressureMoodHistoryActivity screen = open(PressureMoodHistoryActivity.class, intent);
        assertEquals(2, ((RecyclerView) view(screen, "ryList")).getAdapter().getItemCount());
    }

    @Test
    public void measuringShowsAndStoresTheResultOrTheFailure() {
        // The watch is rebound under the name "HOP Mini" and the device mode is set to match,
        // before the measuring screen opens and reads them.
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).getBindDeviceDao().deleteByMac(MAC);
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).getBindDeviceDao().insert(new BindDevice(ACCOUNT, "HOP Mini", MAC, "1.0", true));
        Productor.setCurrentDeviceMode("HOP Mini");
        PressureMoodMeasureActivity pressure = open(PressureMoodMeasureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PressureMoodMeasureActivity.class).putExtra("KEY", 1));
        // An event with the flag true and 100 makes the tips text visible.
        EventBus.getDefault().post(new PressureMoodMsg(true, 100, null));
        idle();
        assertEquals(View.VISIBLE, view(pressure, "tvTips").getVisibility());
        // An event carrying a MoodPressureFatigueInfo shows a state text and the bar, and stores a
        // row for today whose pressure is the 35 passed here.
        EventBus.getDefault().post(new PressureMoodMsg(false, 1, new MoodPressureFatigueInfo("", 35, 2, 0)));
        idle();
        assertTrue(text(pressure, "tvState"), text(pressure, "tvState").length() > 0);
        assertEquals(View.VISIBLE, view(pressure, "linBar").getVisibility());
        List<MoodPressureItem> stored = dao.queryMoodPressure(MAC, new Date());
        assertEquals(35, stored.get(0).getPressure());

        MoodMeasureActivity mood = open(MoodMeasureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoodMeasureActivity.class).putExtra("KEY", 2));
        // An event with 241 and no info shows the test_fail text on the mood screen.
        EventBus.getDefault().post(new PressureMoodMsg(false, 241, null));
        idle();
        assertEquals(mood.getString(com.oblator.kavvo.R.string.test_fail), text(mood, "tvState"));
    }

    @Test
    public void autoMeasuringSettingIsKept() {
        PressureMoodSettActivity screen = open(PressureMoodSettActivity.class);
        CompoundButton enable = (CompoundButton) view(screen, "sb_enable");
        // Flipping whatever the current state is keeps the test valid for either default.
        boolean was = enable.isChecked();
        enable.setChecked(!was);
        // Leaving through the back button stores the setting. The second check reopens the screen
        // to confirm it reads the stored value back.
        click(screen, "iv_back");
        assertEquals(!was, DeviceSettUtil.getDeviceSettings(screen).getPreMoodSetting().isEnable());
        assertEquals(!was, ((CompoundButton) view(open(PressureMoodSettActivity.class), "sb_enable")).isChecked());
    }
}
