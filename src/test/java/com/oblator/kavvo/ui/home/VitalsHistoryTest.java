/*
 * Tests the heart rate, blood oxygen and blood pressure screens against rows inserted through the
 * shared dao before each screen opens. Each test reads the day's summary values by view id, then
 * switches the range with the range and step controls and checks the maximum again. The blood
 * pressure test goes on to the record list opened from the history, selects every record in edit
 * mode, confirms the delete dialog, and checks that both the list and the database are empty.
 */
package com.oblator.kavvo.ui.home;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.database.bean.BloodPressureItem;
import com.oblator.kavvo.database.bean.HeartRateItem;
import com.oblator.kavvo.database.bean.OxygenItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Heart rate, blood oxygen and blood pressure history: the synced readings of the chosen day and range show in the
 * values; the pressure records can be picked and deleted.
 */
@RunWith(RobolectricTestRunner.class)
public class VitalsHistoryTest extends HomeScreenTest {

    /**
     * Writes one heart rate row under the shared account and watch address.
     */
    private void heart(Date time, int bpm) {
        HeartRateItem item = new HeartRateItem();
        item.setAccount(ACCOUNT);
        item.setAddress(MAC);
        item.setTime(time);
        item.setHeartRate(bpm);
        dao.insert(item);
    }

    /**
     * Writes one blood pressure row holding systolic and diastolic values.
     */
    private void pressure(Date time, int sbp, int dbp) {
        BloodPressureItem item = new BloodPressureItem();
        item.setAccount(ACCOUNT);
        item.setAddress(MAC);
        item.setTime(time);
        item.setSbp(sbp);
        item.setDbp(dbp);
        dao.insert(item);
    }

    @Test
    public void heartRateHistoryShowsTheDayAndTheYear() {
        // For 60, 90 and 75, the mean is (60 + 90 + 75) / 3 = 75, the maximum 90 and the minimum
        // 60.
        heart(at(0, 0), 60);
        heart(at(0, 1), 90);
        heart(at(0, 2), 75);
        HeartRateHistoryActivity screen = open(HeartRateHistoryActivity.class);
        assertEquals("75", text(screen, "tv_avg_value"));
        assertEquals("90", text(screen, "tv_hr_max_value"));
        assertEquals("60", text(screen, "tv_min_value"));

        // After ll_pre the maximum reads 0, since no reading lies in that range. The year range
        // then shown includes today's readings again.
        click(screen, "ll_pre");
        assertEquals("0", text(screen, "tv_hr_max_value"));
        click(screen, "tv_year");
        assertEquals("90", text(screen, "tv_hr_max_value"));
        assertEquals("60", text(screen, "tv_min_value"));
    }

    @Test
    public void bloodOxygenHistoryShowsTheDayAndTheMonth() {
        // Each pair is {hour today, oxygen}, so 95 at 00:00 and 99 at 01:00 give a mean of (95 +
        // 99) / 2 = 97.
        for (int[] reading : new int[][]{{0, 95}, {1, 99}}) {
            OxygenItem item = new OxygenItem();
            item.setAccount(ACCOUNT);
            item.setAddress(MAC);
            item.setTime(at(0, reading[0]));
            item.setOxygen(reading[1]);
            dao.insert(item);
        }
        BloodOxygenActivity screen = open(BloodOxygenActivity.class);
        assertEquals("97", text(screen, "tv_avg_value"));
        assertEquals("99", text(screen, "tv_hr_max_value"));
        assertEquals("95", text(screen, "tv_min_value"));

        // The month range still holds both readings. Stepping back one month finds none, so the
        // maximum reads 0.
        click(screen, "tv_mon");
        assertEquals("99", text(screen, "tv_hr_max_value"));
        click(screen, "ll_pre");
        assertEquals("0", text(screen, "tv_hr_max_value"));
    }

    @Test
    public void bloodPressureHistoryAndItsRecordsWhichCanBeDeleted() {
        pressure(at(0, 0), 118, 76);
        pressure(at(0, 1), 150, 95);
        BloodPressureHistoryActivity history = open(BloodPressureHistoryActivity.class);
        // Each range runs from the lowest to the highest value of the day: systolic 118 to 150,
        // diastolic 76 to 95.
        assertEquals("118-150", text(history, "range_sbp"));
        assertEquals("76-95", text(history, "range_dbp"));

        click(history, "tv_all");
        // The started intent is reused to open the record screen, so any extras the history put on
        // it carry over.
        Intent records = shadowOf(history).getNextStartedActivity();
        assertEquals(BloodPressureRecordActivity.class.getName(), records.getComponent().getClassName());
        BloodPressureRecordActivity screen = open(BloodPressureRecordActivity.class, records);
        RecyclerView list = (RecyclerView) view(screen, "rv_record");
        assertEquals(2, list.getAdapter().getItemCount());

        click(screen, "iv_edit");
        assertEquals(View.VISIBLE, view(screen, "ll_delete").getVisibility());
        // In edit mode tv_all selects every record before the delete.
        click(screen, "tv_all");
        click(screen, "ll_delete");
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm button is looked up by name in the dialog's own views, not in the
        // activity's.
        confirm.findViewById(screen.getResources().getIdentifier("tv_confirm", "id", screen.getPackageName())).performClick();
        idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(0, dao.queryBloodPressureDay(MAC, new Date()).size());
        assertEquals(View.GONE, view(screen, "ll_delete").getVisibility());
    }
}
