/*
 * Tests the Me tab of MainActivity for a user that signedIn has put in the database and in
 * HyUserUtils. meTab finds the tab's fragment so its views can be searched. The log-out test
 * confirms the dialog and then checks that the log-in screen starts and that no user is left in
 * memory or in the database. The feedback tests check what the server receives, and that nothing
 * is sent when the content is empty.
 */
package com.oblator.kavvo.ui.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.oblator.kavvo.MainActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.hyUtils.HyUserUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Me tab of a signed-in user: its header, log out, and the feedback it opens. */
@RunWith(RobolectricTestRunner.class)
public class FragmentMeTest extends AccountScreenTest {
    private static final String ACCOUNT = "ann@mail.example";

    /**
     * The tab's views belong to the FragmentMe view, so they are found there. If that fragment is
     * not among the activity's fragments, the test fails with "no Me tab".
     */
    private static View meTab(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentMe) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no Me tab");
    }

    @Test
    public void meTabShowsTheUserAndLogsOut() {
        signedIn(ACCOUNT);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.me);
        View me = meTab(main);
        // "Ann" is the nickname that signedIn stores.
        assertEquals("Ann", ((TextView) me.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(View.VISIBLE, me.findViewById(R.id.ctl_logout).getVisibility());

        // a tap on the "Exit" text goes to the first view under it that listens to clicks
        View exit = me.findViewById(R.id.tv_exit);
        assertEquals(main.getString(R.string.exit), ((TextView) exit).getText().toString());
        while (!exit.isClickable()) exit = (View) exit.getParent();
        exit.performClick();
        // The log-out only takes effect once the dialog's confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertNull(HyUserUtils.getLoginUser());
        // After log-out the user table is empty, and getAll then returns null.
        assertNull(AppDataBase.getInstance(main).getUserDao().getAll());
    }

    @Test
    public void feedbackIsKeptByTheServer() throws Exception {
        signedIn(ACCOUNT);
        MainActivity main = open(MainActivity.class);
        click(main, R.id.me);
        meTab(main).findViewById(R.id.ctl_feedback).performClick();
        // Tapping feedback only records a start request, so the test opens FeedBackActivity
        // itself.
        assertEquals(FeedBackActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        FeedBackActivity feedback = open(FeedBackActivity.class);

        type(feedback, R.id.et_content, "Steps stop counting at night");
        type(feedback, R.id.et_contact, "ann@mail.example");
        click(feedback, R.id.tv_feedback);

        // The screen finishes as soon as it sends, before the server has answered, so the server
        // check below has to wait.
        assertTrue(feedback.isFinishing());
        assertTrue(await(() -> !server.feedback().isEmpty()));
        // The server stores the content as "assessment" and the signed-in account as "username",
        // not the typed contact.
        assertEquals("Steps stop counting at night", server.feedback().get(0).getString("assessment"));
        assertEquals(ACCOUNT, server.feedback().get(0).getString("username"));
    }

    @Test
    public void emptyFeedbackIsNotSent() throws Exception {
        signedIn(ACCOUNT);
        FeedBackActivity feedback = open(FeedBackActivity.class);

        type(feedback, R.id.et_contact, "ann@mail.example");
        click(feedback, R.id.tv_feedback);

        // With no content, the screen shows the problem_hint toast, stays open, and sends nothing
        // to the server.
        assertEquals(feedback.getString(R.string.problem_hint), ShadowToast.getTextOfLatestToast());
        assertTrue(!feedback.isFinishing() && server.feedback().isEmpty());
    }
}
