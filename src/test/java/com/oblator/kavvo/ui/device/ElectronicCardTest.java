/*
 * Tests electronic cards on a connected KAVVO Date (CRP kind). setUp connects the watch and stores
 * one card with id 3 in shared preferences, keyed by the watch's MAC. The test then checks three
 * steps. Opening the card screen sends that card to the watch. Editing its title keeps the watch
 * holding the same single id. Deleting it clears it from both the watch and preferences.
 * savedOnWatch reads the watch's own card list through the CRP connection after each step. The Rx
 * computation scheduler is swapped and reset as in the other device tests.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.caltenex.ble.conn.bean.CRPElectronicCardCountInfo;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.ui.bean.ElectCard;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import static com.oblator.kavvo.ui.device.DeviceScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Electronic cards on a KAVVO Date (CRP kind): kept cards go to the watch, are edited and deleted there. */
@RunWith(RobolectricTestRunner.class)
public class ElectronicCardTest {
    private static final String DATE = "C4:7E:5A:10:22:01";
    private final TestScheduler timers = new TestScheduler();
    private BleDeviceManagerImpl manager;

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        bluetoothOn();
        signIn(null, "cards@mail.example");
        manager = connected("KAVVO Date", DATE, timers);
        ElectCard card = new ElectCard();
        card.setId(3);
        card.setTitle("Library");
        card.setUrl("https://library.example/card/42");
        // The card is stored before the screen opens, so the list screen finds it when it starts.
        SharePreferencesUtil.getSharedPreferences(RuntimeEnvironment.getApplication()).saveElectCardList(DATE, Collections.singletonList(card));
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        forget();
    }

    @Test
    public void keptCardGoesToTheWatchIsEditedAndDeleted() throws Exception {
        ElectronicCardActivity cards = open(ElectronicCardActivity.class, null);
        // Nothing but opening the screen has run, so this shows the screen itself pushed the
        // stored card to the watch.
        assertEquals(Collections.singletonList(3), savedOnWatch().getSavedIdList());

        // Tapping linDetail in the first row starts the edit screen. open(Intent) builds that
        // screen from the class named in the started intent.
        clickRow(cards, "rv_contact", 0, "linDetail");
        Intent toEdit = shadowOf(cards).getNextStartedActivity();
        ElectronicCardEditActivity edit = open(toEdit);
        ((EditText) view(edit, "edTitle")).setText("   ");
        click(edit, "tv_submit");
        assertFalse(edit.isFinishing());
        ((EditText) view(edit, "edTitle")).setText("Gym");
        click(edit, "tv_submit");
        assertTrue(edit.isFinishing());
        // The list shows the new title without being reopened. The watch still holds exactly id 3,
        // so the edit replaced the card rather than adding one.
        assertTrue(texts(view(cards, "rv_contact")).contains("Gym"));
        assertEquals(Collections.singletonList(3), savedOnWatch().getSavedIdList());

        // iv_action in the row opens a confirm dialog, and confirming it deletes the card.
        clickRow(cards, "rv_contact", 0, "iv_action");
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(savedOnWatch().getSavedIdList().isEmpty());
        assertTrue(SharePreferencesUtil.getSharedPreferences(cards).getElectCardList(DATE).isEmpty());
    }

    /**
     * A fresh reference is used on every call, so an answer from an earlier query is never read
     * twice. It stays null until the watch replies, and waitFor fails the test if no reply arrives
     * within its limit.
     */
    private CRPElectronicCardCountInfo savedOnWatch() throws InterruptedException {
        AtomicReference<CRPElectronicCardCountInfo> answer = new AtomicReference<>();
        manager.getMOYBleConnection().queryElectronicCardCount(answer::set);
        assertTrue(waitFor(() -> answer.get() != null));
        return answer.get();
    }
}
