/*
 * Picks phone contacts through ContactSelActivity on a connected simulated watch and checks what
 * reaches it: two frequent contacts, one with the spaces removed from its number, and a single SOS
 * contact, with the watch's SOS switch on once the SOS screen opens. The phone's contacts come
 * from a content provider registered under the contacts authority, with the read permission
 * granted. Each test resets the simulated watch before connecting to it.
 */
package com.oblator.kavvo.ui.device;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.yc.utesdk.ble.open.SimulatedWatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import static com.oblator.kavvo.ui.device.DeviceScreens.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Frequent contacts and the SOS contact, picked from the phone's contacts (PhonePeopleUtil), on a HOP Mini (UTE kind). */
@RunWith(RobolectricTestRunner.class)
public class ContactTest {
    private static final String HOP_MINI = "C4:7A:3D:10:21:6B";
    private final TestScheduler timers = new TestScheduler();
    /**
     * Found by the address the test connects to; setUp resets it before connecting, so contacts
     * from an earlier test do not count.
     */
    private final SimulatedWatch watch = SimulatedWatch.find(HOP_MINI);

    /** The phone's contacts: two people with a phone number each, one of them written with spaces. */
    public static class PhoneBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes the caller's projection; MatrixCursor ignores values added for
            // columns the projection does not name.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Both rows are returned whatever the uri, selection or order.
            addRow(cursor, 1, "Ada", "+44 20 7946 0018");
            addRow(cursor, 2, "Bob", "+4420794600");
            return cursor;
        }

        private static void addRow(MatrixCursor cursor, int id, String name, String number) {
            MatrixCursor.RowBuilder row = cursor.newRow();
            // Each row is a mobile phone data row carrying the contact id, name and number.
            row.add(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
            row.add(ContactsContract.Data.CONTACT_ID, id);
            row.add(ContactsContract.Data.DISPLAY_NAME, name);
            row.add(ContactsContract.CommonDataKinds.Phone.NUMBER, number);
            row.add(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE);
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Before
    public void setUp() throws Exception {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        bluetoothOn();
        // The permission is granted and the provider registered before any screen queries
        // contacts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        signIn(null, "contacts@mail.example");
        // Reset before connecting, so the watch's contact lists start empty for this test.
        watch.reset();
        connected("HOP Mini", HOP_MINI, timers);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        forget();
    }

    @Test
    public void pickedContactsReachTheWatch() throws Exception {
        ContactActivity contacts = open(ContactActivity.class, null);
        pick(contacts, 0, 1);
        // Two rows picked means two contacts on the watch; polled because the transfer runs in the
        // background.
        assertTrue(waitFor(() -> watch.contacts.size() == 2));
        // The number is expected with its spaces removed: +44 20 7946 0018 becomes +442079460018.
        assertTrue(watch.contacts.stream().anyMatch(c -> "Ada".equals(c.getName()) && "+442079460018".equals(c.getNumber())));
        assertTrue(texts(view(contacts, "rv_contact")).contains("Bob"));
    }

    @Test
    public void sosContactReachesTheWatch() throws Exception {
        SosContactActivity sos = open(SosContactActivity.class, null);
        // Checked without waiting: opening the SOS screen alone is expected to have switched the
        // watch's SOS on.
        assertTrue(watch.sosSwitch);
        // Row 1 is the provider's second contact.
        pick(sos, 1);
        assertTrue(waitFor(() -> watch.sosContacts.size() == 1));
        assertEquals("Bob", watch.sosContacts.get(0).getName());
    }

    /** Adds the given rows of the phone's contacts through ContactSelActivity. */
    private static void pick(Activity screen, int... rows) throws Exception {
        click(screen, "iv_add");
        Intent next = shadowOf(screen).getNextStartedActivity();
        ContactSelActivity select = open(next);
        // Waits until the provider's second row is listed, so both rows are present before any
        // click.
        assertTrue(waitFor(() -> texts(view(select, "rv_contact")).contains("Bob")));
        for (int row : rows) {
            clickRow(select, "rv_contact", row);
        }
        click(select, "tvAdd");
        // Adding finishes the picker, which returns to the screen that opened it.
        assertTrue(select.isFinishing());
    }
}
