package com.oblator.kavvo.ui.home;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.bean.MoodPressureItem;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.PressureMoodMsg;
import com.yc.utesdk.bean.MoodPressureFatigueInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Pressure and mood: the synced readings show in the histories, a measurement's result is shown and stored, and the
 * automatic measuring setting is kept.
 */
@RunWith(RobolectricTestRunner.class)
public class MoodPressureTest extends HomeScreenTest {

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
        reading(at(0, 0), 20, 2);
        reading(at(0, 1), 60, 1);
        PressureHistoryActivity screen = open(PressureHistoryActivity.class);
        assertEquals("60", text(screen, "tv_hr_cur_value"));
        assertEquals("40", text(screen, "tv_avg_value"));
        assertEquals("20", text(screen, "tv_min_value"));
        click(screen, "tv_week");
        assertEquals("60", text(screen, "tv_hr_max_value"));
    }

    @Test
    public void moodHistorySharesTheDaysMoods() {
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
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).getBindDeviceDao().deleteByMac(MAC);
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).getBindDeviceDao().insert(new BindDevice(ACCOUNT, "HOP Mini", MAC, "1.0", true));
        Productor.setCurrentDeviceMode("HOP Mini");
        PressureMoodMeasureActivity pressure = open(PressureMoodMeasureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PressureMoodMeasureActivity.class).putExtra("KEY", 1));
        EventBus.getDefault().post(new PressureMoodMsg(true, 100, null));
        idle();
        assertEquals(View.VISIBLE, view(pressure, "tvTips").getVisibility());
        EventBus.getDefault().post(new PressureMoodMsg(false, 1, new MoodPressureFatigueInfo("", 35, 2, 0)));
        idle();
        assertTrue(text(pressure, "tvState"), text(pressure, "tvState").length() > 0);
        assertEquals(View.VISIBLE, view(pressure, "linBar").getVisibility());
        List<MoodPressureItem> stored = dao.queryMoodPressure(MAC, new Date());
        assertEquals(35, stored.get(0).getPressure());

        MoodMeasureActivity mood = open(MoodMeasureActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MoodMeasureActivity.class).putExtra("KEY", 2));
        EventBus.getDefault().post(new PressureMoodMsg(false, 241, null));
        idle();
        assertEquals(mood.getString(com.oblator.kavvo.R.string.test_fail), text(mood, "tvState"));
    }

    @Test
    public void autoMeasuringSettingIsKept() {
        PressureMoodSettActivity screen = open(PressureMoodSettActivity.class);
        CompoundButton enable = (CompoundButton) view(screen, "sb_enable");
        boolean was = enable.isChecked();
        enable.setChecked(!was);
        click(screen, "iv_back");
        assertEquals(!was, DeviceSettUtil.getDeviceSettings(screen).getPreMoodSetting().isEnable());
        assertEquals(!was, ((CompoundButton) view(open(PressureMoodSettActivity.class), "sb_enable")).isChecked());
    }
}
