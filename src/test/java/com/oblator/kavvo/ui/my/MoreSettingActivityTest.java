/*
 * Exercises MoreSettingActivity and AboutActivity for a user whom the @Before step registers on
 * the local server and signs in on the phone. The delete tests go through the dialog in
 * deleteWith. They then check the server account, the stored user in AppDataBase, the toast, and
 * whether the screen finished and moved on to LoginActivity.
 */
package com.oblator.kavvo.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** More settings of a signed-in user: the about page, and deleting the account on the server. */
@RunWith(RobolectricTestRunner.class)
public class MoreSettingActivityTest extends AccountScreenTest {
    private static final String ACCOUNT = "ann@mail.example";

    @Before
    public void signIn() throws Exception {
        registered(ACCOUNT, "secret1");
        signedIn(ACCOUNT);
    }

    /**
     * Clicks ll_destroy, takes the latest dialog shown (the one that click opened), types the
     * password and presses tv_confirm.
     */
    private static void deleteWith(MoreSettingActivity settings, String password) {
        click(settings, R.id.ll_destroy);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.privacy_delete_et)).setText(password);
        dialog.findViewById(R.id.tv_confirm).performClick();
    }

    @Test
    public void aboutShowsTheAppVersion() {
        click(open(MoreSettingActivity.class), R.id.ll_about);

        // Under Robolectric the about click only records an intent, so AboutActivity is opened
        // directly.
        AboutActivity about = open(AboutActivity.class);

        String version = ((TextView) about.findViewById(R.id.version)).getText().toString();
        // The version text must start with the app name, followed by a line break, then V and the
        // version.
        assertTrue(version, version.startsWith(about.getString(R.string.app_name)) && version.contains("\nV"));
    }

    @Test
    public void deleteAccountRemovesItFromServerAndPhone() throws Exception {
        MoreSettingActivity settings = open(MoreSettingActivity.class);

        deleteWith(settings, "secret1");

        // Deletion waits for the server, so isFinishing is awaited before the account and the
        // local user are checked.
        assertTrue(await(settings::isFinishing));
        assertFalse(server.hasAccount(ACCOUNT));
        assertNull(AppDataBase.getInstance(settings).getUserDao().getAll());
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deleteAccountRefusesAWrongOrEmptyPassword() throws Exception {
        MoreSettingActivity settings = open(MoreSettingActivity.class);

        deleteWith(settings, "");
        // The empty password is refused on the phone, so its toast is there at once; the wrong one
        // needs the server's password error.
        assertEquals(settings.getString(R.string.toast_password_null), ShadowToast.getTextOfLatestToast());
        deleteWith(settings, "secret2");

        // String.valueOf turns a missing toast into the text null instead of throwing while await
        // runs the check.
        assertTrue(await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("password error")));
        // A refused deletion leaves the server account, the stored user and the open screen as
        // they were.
        assertTrue(server.hasAccount(ACCOUNT));
        assertNotNull(AppDataBase.getInstance(settings).getUserDao().getAll());
        assertFalse(settings.isFinishing());
    }
}
