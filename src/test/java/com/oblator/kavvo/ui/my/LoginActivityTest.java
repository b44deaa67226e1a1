/*
 * Drives LoginActivity under Robolectric against the local test server held in the inherited
 * server field. Each test seeds accounts or a bound watch on that server, opens the screen, acts
 * through the agreed, signIn and click helpers, and then checks what changed. It reads the outcome
 * from the next activity the screen started, the user and bind-device tables in AppDataBase, the
 * login state in HyUserUtils, and the latest toast. Checks that depend on a server answer go
 * through await, while refusals decided on the phone are asserted at once.
 */
package com.oblator.kavvo.ui.my;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.oblator.kavvo.MainActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.patterns.UserInfo;
import com.oblator.kavvo.ui.device.DeviceScreens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The log-in screen: password and Google log-in, the agreement pages, and what it refuses. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest extends AccountScreenTest {
    private static final String ACCOUNT = "ann@mail.example";
    private static final String WATCH = "C4:7A:3D:10:21:01";

    /**
     * Every flow that should succeed starts here: with cb_agree unticked, the screen only toasts
     * agree_tip, as the last test shows.
     */
    private static LoginActivity agreed() {
        LoginActivity login = open(LoginActivity.class);
        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(true);
        return login;
    }

    /**
     * Fills both fields before the click. The refusal test calls this again on the same screen, so
     * the values of each call are what tv_sign_in submits.
     */
    private static void signIn(LoginActivity login, String account, String password) {
        type(login, R.id.et_account, account);
        type(login, R.id.et_psw, password);
        click(login, R.id.tv_sign_in);
    }

    private static boolean opened(Activity activity, Class<?> screen) {
        // peekNextStartedActivity leaves the intent queued, so await can run this check many times
        // and later asserts still see the intent. The null checks turn an intent without a
        // component into false instead of a NullPointerException.
        Intent next = shadowOf(activity).peekNextStartedActivity();
        return next != null && next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName());
    }

    @Test
    public void logInWithoutAProfileStoresTheUserRestoresItsWatchAndOpensMain() throws Exception {
        registered(ACCOUNT, "secret1"); // signed up, the profile skipped
        // Binds the watch on the server before logging in. The asserts below can only pass if
        // logging in pulls that binding back into HyUserUtils.bindDevice and into this account's
        // bind-device table.
        DeviceScreens.post(server, "setDatas/uploadMAC", "{\"username\":\"" + ACCOUNT + "\",\"mac\":\"" + WATCH + "\",\"deviceModel\":\"HOP\"}");
        LoginActivity login = agreed();

        signIn(login, ACCOUNT, "secret1");

        assertTrue(await(() -> opened(login, MainActivity.class)));
        UserInfo stored = AppDataBase.getInstance(login).getUserDao().getAll();
        assertEquals(ACCOUNT, stored.getUser_account());
        assertEquals(1, stored.getLogin_state());
        assertTrue(HyUserUtils.isLogin());
        assertEquals(WATCH, HyUserUtils.bindDevice.getAddress());
        assertEquals(WATCH, AppDataBase.getInstance(login).getBindDeviceDao().getAll(ACCOUNT).get(0).getAddress());
    }

    @Test
    public void logInWithGoogleRegistersTheGoogleAccountAndOpensMain() throws Exception {
        LoginActivity login = agreed();

        click(login, R.id.iv_google);
        // The Google button starts an activity for result; feeding its intent back with RESULT_OK
        // and a GoogleSignInAccount delivers the sign-in to the screen without any Google screen
        // running.
        Intent signIn = shadowOf(login).getNextStartedActivityForResult().intent;
        shadowOf(login).receiveResult(signIn, Activity.RESULT_OK, new Intent().putExtra(GoogleSignIn.EXTRA_SIGN_IN_ACCOUNT,
                new GoogleSignInAccount("1077", "ann@gmail.example", "Ann G", "Ann", "G", "http://photos.example/ann.jpg")));

        assertTrue(await(() -> opened(login, MainActivity.class)));
        // The server account is keyed by the Google id 1077, not the e-mail, and the stored
        // nickname is the display name.
        assertTrue(server.hasAccount("1077"));
        assertEquals("Ann G", AppDataBase.getInstance(login).getUserDao().getAll().getUser_nike_name());
        // Signing out after the asserts leaves no Google account signed in for the tests that
        // follow.
        GoogleSignIn.getClient(login, null).signOut();
    }

    @Test
    public void agreementPagesOpenFromTheLocalServer() throws Exception {
        LoginActivity login = open(LoginActivity.class);

        click(login, R.id.tvPrivacyAgreement);
        Intent page = shadowOf(login).getNextStartedActivity();
        // Robolectric only records started activities, so WebActivity is built by hand from the
        // captured intent to see what it loads.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();

        String url = shadowOf((WebView) web.findViewById(R.id.wb)).getLastLoadedUrl();
        // The URL is also the failure message. It must point at the local server, and fetching it
        // must return an HTML page, which the \A delimiter reads as one whole token.
        assertTrue(url, url.startsWith(server.url() + "/"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next().contains("<html"));
        }
    }

    @Test
    public void guestLogInTakesTheGuestAccountNotAStoredOneHoldingItsDigits() {
        UserInfo stored = new UserInfo();
        stored.setUser_account("a000000000@mail.example");
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).getUserDao().insert(stored);
        LoginActivity login = agreed();

        click(login, R.id.iv_tourist);

        assertEquals("000000000", HyUserUtils.getLoginUser().getUser_account());
        // Guest login needs no server answer, so MainActivity must already have been started
        // without await.
        assertTrue(opened(login, MainActivity.class));
    }

    @Test
    public void logInRefusesWrongPasswordUnknownAccountAndEmptyFields() throws Exception {
        registered(ACCOUNT, "secret1");
        LoginActivity login = agreed();

        signIn(login, ACCOUNT, "secret2");
        // Both refusals pass the server's own message text into the toast.
        assertTrue(await(() -> "password error".equals(ShadowToast.getTextOfLatestToast())));

        signIn(login, "bob@mail.example", "secret2");
        assertTrue(await(() -> "user not exist".equals(ShadowToast.getTextOfLatestToast())));

        // An empty password is refused on the phone before any request, even for an unknown
        // account, so its string-resource toast is checked without waiting.
        signIn(login, "bob@mail.example", "");
        assertEquals(login.getString(R.string.toast_password_null), ShadowToast.getTextOfLatestToast());

        ((CheckBox) login.findViewById(R.id.cb_agree)).setChecked(false);
        // With the tick removed, even the guest button is refused with agree_tip.
        click(login, R.id.iv_tourist);
        assertEquals(login.getString(R.string.agree_tip), ShadowToast.getTextOfLatestToast());

        // After all these refusals, no activity was started and no user was stored.
        assertNull(shadowOf(login).peekNextStartedActivity());
        assertNull(AppDataBase.getInstance(RuntimeEnvironment.getApplication()).getUserDao().getAll());
    }
}
