/*
 * Hosts FragmentHome in a bare AppCompatActivity and reads its rv_health cards as the joined text
 * of each card's TextViews. The tests seed today's records, reorder the cards through
 * EditItemActivity's drag callbacks, remove the bound watch, or sync a simulated watch through
 * KavvoServer. They then check card texts, the intents a click records and the visibility of
 * iv_add. The sync test wipes the database afterwards, keeps only the binding, downloads all data
 * through HealthDataRequestHelper and expects the same card texts, so the uploaded records must
 * come back unchanged.
 */
package com.oblator.kavvo.ui.home;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.bean.DayTotalData;
import com.oblator.kavvo.database.bean.HeartRateItem;
import com.oblator.kavvo.database.bean.OxygenItem;
import com.oblator.kavvo.database.bean.StepItem;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.http.HealthDataRequestHelper;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.stub.server.KavvoServer;
import com.oblator.kavvo.ui.device.DeviceScreens;
import com.oblator.kavvo.ui.home.model.EditItem;
import com.yc.utesdk.ble.open.SimulatedWatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.observers.TestObserver;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: today's records from the database show in its cards, in the order the card editor saves, and a
 * card opens its history screen; what a sync stores goes up under the bound watch, also when the tab was opened
 * before the watch was bound, and shows again after a fresh log-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FragmentHomeTest extends HomeScreenTest {

    /**
     * Both are set by showHome and later read for intents and view lookups; each call replaces
     * them.
     */
    private AppCompatActivity host;
    private FragmentHome home;

    /**
     * Returns only after the adapter is attached and at least one card view exists.
     */
    private RecyclerView showHome() throws InterruptedException {
        host = open(AppCompatActivity.class);
        home = new FragmentHome();
        // commitNow adds the fragment at once, so its views can be found right after.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        RecyclerView cards = (RecyclerView) view(host, "rv_health");
        waitFor(() -> cards.getAdapter() != null && cards.getChildCount() > 0);
        return cards;
    }

    /**
     * Walks the view tree depth first and appends each TextView's text followed by '|', so
     * "72|bpm" means a "72" text with a "bpm" text right after it.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView) {
            all.append(((TextView) view).getText()).append('|');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    @Test
    public void cardsShowTodaysSyncedRecords() throws Exception {
        dao.insert(new DayTotalData(ACCOUNT, MAC, at(0, 0).getTime(), 4321, 3000, 45300, 0, 0, 0, 0, 0, 0, 8000, 200));
        StepItem step = new StepItem();
        step.setAccount(ACCOUNT);
        step.setAddress(MAC);
        step.setTime(at(0, 8));
        step.setStep(4321);
        dao.insert(step);
        HeartRateItem heart = new HeartRateItem();
        heart.setAccount(ACCOUNT);
        heart.setAddress(MAC);
        heart.setTime(at(0, 9));
        heart.setHeartRate(72);
        dao.insert(heart);
        OxygenItem oxygen = new OxygenItem();
        oxygen.setAccount(ACCOUNT);
        oxygen.setAddress(MAC);
        oxygen.setTime(at(0, 9));
        oxygen.setOxygen(97);
        dao.insert(oxygen);

        RecyclerView cards = showHome();

        // Six cards, whatever records exist.
        assertEquals(6, cards.getAdapter().getItemCount());
        // In the default order, steps are on card 0, heart rate on card 1 and oxygen on card 3.
        assertTrue(texts(cards.getChildAt(0)), texts(cards.getChildAt(0)).contains("4321|"));
        assertTrue(texts(cards.getChildAt(1)), texts(cards.getChildAt(1)).contains("72|bpm"));
        assertTrue(texts(cards.getChildAt(3)), texts(cards.getChildAt(3)).contains("97%"));
        // With a bound watch the add button is hidden.
        assertEquals(View.GONE, view(host, "iv_add").getVisibility());
    }

    @Test
    public void cardOrderFollowsTheEditorsDragAndCardsOpenTheirHistory() throws Exception {
        EditItemActivity editor = open(EditItemActivity.class);
        RecyclerView list = (RecyclerView) view(editor, "rv_edit");
        EditItemActivity.EditAdapter adapter = (EditItemActivity.EditAdapter) list.getAdapter();
        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        // Drag start, move onto position 1 and end, the same calls a real drag makes; the saved
        // order is read right after.
        adapter.onItemDragStart(first);
        adapter.onItemDragMoving(first, list.findViewHolderForAdapterPosition(1));
        adapter.onItemDragEnd(first);
        List<EditItem> saved = SharePreferencesUtil.getSharedPreferences(editor).getEditItemList();
        // The items at positions 0 and 1 swapped: the list now begins with type 3, then type 1.
        assertEquals(3, saved.get(0).getType());
        assertEquals(1, saved.get(1).getType());

        RecyclerView cards = showHome();
        // After the swap the first card opens the heart rate history.
        cards.getChildAt(0).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(HeartRateHistoryActivity.class.getName(), next.getComponent().getClassName());
        cards.scrollToPosition(cards.getAdapter().getItemCount() - 1);
        // The scroll takes effect only after the main looper runs, so the last card is laid out
        // before it is clicked.
        idle();
        // The last card opens the card editor.
        cards.getChildAt(cards.getChildCount() - 1).performClick();
        assertEquals(EditItemActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutBoundWatchCardsShowNoDataAndTheAddButton() throws Exception {
        // Removing every binding leaves the tab with no watch.
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).getBindDeviceDao().deleteAll();
        RecyclerView cards = showHome();
        assertTrue(texts(cards.getChildAt(0)), texts(cards.getChildAt(0)).contains("No data"));
        assertEquals(View.VISIBLE, view(host, "iv_add").getVisibility());
    }

    @Test
    public void syncedRecordsGoUpUnderTheBoundWatchAndShowAfterAFreshLogIn() throws Exception {
        KavvoServer server = KavvoServer.start();
        System.setProperty(DesayNetWork.SERVER_PROPERTY, server.url());
        SimulatedWatch watch = SimulatedWatch.inRange().get(0);
        AppDataBase db = AppDataBase.getInstance(RuntimeEnvironment.getApplication());
        try {
            TestObserver<Boolean> registered = DataRequestHelper.getInstance(RuntimeEnvironment.getApplication())
                    .register(ACCOUNT, "secret1", DataRequestHelper.LOGIN_TYPE_EMAIL).test();
            waitFor(() -> !registered.values().isEmpty());
            // Bindings are removed after registering, so the tab opens with no watch bound.
            db.getBindDeviceDao().deleteAll();
            RecyclerView cards = showHome(); // the Health tab, opened before the watch is bound
            DeviceScreens.bluetoothOn();
            // The TestScheduler is never advanced here.
            DeviceScreens.connected(watch.name, watch.address, new TestScheduler());
            // the tab syncs the newly bound watch, as the main screen has it do, and the sync's end uploads what it stored
            home.homeDataRefresh(true);
            // The wait ends only when the unsynced-row queries show the expected states and a
            // heart value is on screen.
            waitFor(() -> !dao.queryUnSyncSleep(true).isEmpty() && dao.queryUnSyncSleep(false).isEmpty()
                    && dao.queryUnSyncStep().isEmpty() && dao.queryUnSyncHeart(false).isEmpty() && texts(cards).contains("|bpm"));
            // The synced card texts are kept to compare with what the download shows.
            String synced = texts(cards);
            assertTrue(synced, synced.contains("|bpm"));

            // a fresh log-in: the phone keeps nothing but the watch the server lists, and downloads the records
            db.clearAllTables();
            db.getBindDeviceDao().insert(new BindDevice(ACCOUNT, watch.name, watch.address, "", true));
            HealthDataRequestHelper health = HealthDataRequestHelper.getInstance(RuntimeEnvironment.getApplication());
            // A one-slot array, because the lambda can only capture final variables.
            int[] progress = {0};
            health.setProgressListener(done -> progress[0] = done);
            health.DownLoadAllData(ACCOUNT);
            waitFor(() -> progress[0] >= 100);
            // Checked again after the wait, so a timeout fails with the last progress value.
            assertTrue(String.valueOf(progress[0]), progress[0] >= 100);
            // A new home tab must show exactly the texts seen after the sync.
            assertEquals(synced, texts(showHome()));
        } finally {
            // Runs even when an assertion fails, so the binding, server property and server never
            // reach the next test.
            DeviceScreens.forget();
            System.clearProperty(DesayNetWork.SERVER_PROPERTY);
            server.stop();
        }
    }
}
