/*
 * Drives SignUpActivity against the local test server. The filled helper opens the screen, ticks
 * the agreement and fills the three fields; a click on tv_sign_up then either registers the
 * account and closes the screen, or shows a toast. Empty and mismatched inputs are refused on the
 * phone without await; only a taken account needs the server's answer.
 */
package com.oblator.kavvo.ui.my;

import android.widget.CheckBox;

import com.oblator.kavvo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The sign-up screen: an e-mail account registered on the server, and the inputs it refuses. */
@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest extends AccountScreenTest {

    private static SignUpActivity filled(String account, String password, String confirm) {
        SignUpActivity signUp = open(SignUpActivity.class);
        ((CheckBox) signUp.findViewById(R.id.cb_agree)).setChecked(true);
        type(signUp, R.id.et_account, account);
        type(signUp, R.id.et_psw, password);
        type(signUp, R.id.et_psw_confirm, confirm);
        return signUp;
    }

    @Test
    public void signUpRegistersTheAccountAndCloses() throws Exception {
        SignUpActivity signUp = filled("ann@mail.example", "secret1", "secret1");

        click(signUp, R.id.tv_sign_up);

        assertTrue(await(signUp::isFinishing));
        assertTrue(server.hasAccount("ann@mail.example"));
        assertEquals(signUp.getString(R.string.register_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void signUpRefusesEmptyAndMismatchedFieldsAndATakenAccount() throws Exception {
        SignUpActivity signUp = filled("", "secret1", "secret1");
        click(signUp, R.id.tv_sign_up);
        // Checked without await: the empty account is refused before any request.
        assertEquals(signUp.getString(R.string.toast_email_null), ShadowToast.getTextOfLatestToast());

        type(signUp, R.id.et_account, "ann@mail.example");
        type(signUp, R.id.et_psw_confirm, "secret2");
        click(signUp, R.id.tv_sign_up);
        // The account is filled now, but the confirmation differs; the screen still refuses
        // locally, and the server has no account afterwards.
        assertEquals(signUp.getString(R.string.toast_password_same), ShadowToast.getTextOfLatestToast());
        assertFalse(server.hasAccount("ann@mail.example"));

        // Registering the same account on the server first, then matching the passwords again,
        // lets the third click reach the server and receive its user already exists message.
        registered("ann@mail.example", "other1");
        type(signUp, R.id.et_psw_confirm, "secret1");
        click(signUp, R.id.tv_sign_up);
        assertTrue(await(() -> "user already exists".equals(ShadowToast.getTextOfLatestToast())));
        // A refused sign-up keeps the screen open.
        assertFalse(signUp.isFinishing());
    }
}
