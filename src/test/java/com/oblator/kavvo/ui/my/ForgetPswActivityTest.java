/*
 * Drives the forgotten-password screen against the local server from AccountScreenTest, after
 * registering an account through the app's request code. The screen moves from the e-mail section
 * to the code section to the new-password section, one press of tv_continue at a time. Each step
 * waits with await, since the server's answers come on OkHttp threads. The first test ends by
 * logging in with the new password; the second checks the toasts and sections shown for an unknown
 * account and for a wrong code.
 */
package com.oblator.kavvo.ui.my;

import android.view.View;

import com.oblator.kavvo.R;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.patterns.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The forgotten-password screen: e-mail, the mailed code, a new password; and the wrong code or account. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPswActivityTest extends AccountScreenTest {
    private static final String ACCOUNT = "ann@mail.example";

    /**
     * True only for VISIBLE; GONE and INVISIBLE both count as hidden.
     */
    private static boolean shown(ForgetPswActivity screen, int section) {
        return screen.findViewById(section).getVisibility() == View.VISIBLE;
    }

    @Test
    public void mailedCodeSetsANewPassword() throws Exception {
        registered(ACCOUNT, "secret1");
        ForgetPswActivity screen = open(ForgetPswActivity.class);
        type(screen, R.id.et_account, ACCOUNT);

        click(screen, R.id.tv_continue);
        assertTrue(await(() -> shown(screen, R.id.ll_code)));
        // The server reports the pin it mailed for this account, so the test can type the right
        // code.
        type(screen, R.id.mCodeInputView, server.mailedPin(ACCOUNT));
        click(screen, R.id.tv_continue);
        assertTrue(await(() -> shown(screen, R.id.ll_set_psw)));
        type(screen, R.id.et_new_psw, "secret2");
        type(screen, R.id.et_re_new_psw, "secret2");
        click(screen, R.id.tv_continue);

        // The screen finishing means the reset went through. Logging in with "secret2" afterwards
        // shows the server holds the new password.
        assertTrue(await(screen::isFinishing));
        UserInfo user = first(DataRequestHelper.getInstance(RuntimeEnvironment.getApplication()).login(ACCOUNT, "secret2"));
        assertEquals(ACCOUNT, user.getUser_account());
    }

    @Test
    public void unknownAccountAndWrongCodeGoNoFurther() throws Exception {
        registered(ACCOUNT, "secret1");
        ForgetPswActivity screen = open(ForgetPswActivity.class);
        type(screen, R.id.et_account, "bob@mail.example");
        click(screen, R.id.tv_continue);
        // An unknown account gets the server's "user not exist" toast, and the screen stays on the
        // e-mail section.
        assertTrue(await(() -> "user not exist".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(shown(screen, R.id.ll_email));

        type(screen, R.id.et_account, ACCOUNT);
        click(screen, R.id.tv_continue);
        assertTrue(await(() -> shown(screen, R.id.ll_code)));
        // The typed code is "000000" unless that happens to be the mailed pin, in which case it is
        // "111111", so it never matches.
        type(screen, R.id.mCodeInputView, "000000".equals(server.mailedPin(ACCOUNT)) ? "111111" : "000000");
        click(screen, R.id.tv_continue);

        // A wrong pin shows the code tip and the "pin error" toast, and the new-password section
        // stays hidden.
        assertTrue(await(() -> shown(screen, R.id.tv_code_tip)));
        assertEquals("pin error", ShadowToast.getTextOfLatestToast());
        assertFalse(shown(screen, R.id.ll_set_psw));
    }
}
