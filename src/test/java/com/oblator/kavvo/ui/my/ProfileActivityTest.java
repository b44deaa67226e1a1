/*
 * Checks ProfileActivity, SelLocalIconActivity and GoalActivity for a user signed in by @Before.
 * The first two tests change the profile on the phone and expect the server record, read through
 * server.userInfo, to change only once ProfileActivity is left with iv_back. The goal test reads
 * back what GoalActivity wrote through SharePreferencesUtil.
 */
package com.oblator.kavvo.ui.my;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.GoalSettings;
import com.oblator.kavvo.hyUtils.HyUserUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The profile screens of a signed-in user: the profile reaches the server, a built-in picture, the goals. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest extends AccountScreenTest {
    private static final String ACCOUNT = "ann@mail.example";

    @Before
    public void signIn() throws Exception {
        registered(ACCOUNT, "secret1");
        signedIn(ACCOUNT);
    }

    @Test
    public void changedNameReachesTheServerOnLeaving() throws Exception {
        ProfileActivity profile = open(ProfileActivity.class);

        click(profile, R.id.ll_name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText("Annie");
        dialog.findViewById(R.id.tv_confirm).performClick();
        // The name is set in the dialog, but the server only sees it after leaving with iv_back,
        // which is why the check below waits for the nickname key.
        click(profile, R.id.iv_back);

        assertTrue(await(() -> server.userInfo(ACCOUNT).containsKey("nickname")));
        assertEquals("Annie", server.userInfo(ACCOUNT).getString("nickname"));
        // Height was never edited here, yet the server must hold 170, so leaving the screen sends
        // the profile's other fields along with the name.
        assertEquals("170", server.userInfo(ACCOUNT).getString("height"));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void pickedPictureBecomesThePortraitTheServerServes() throws Exception {
        SelLocalIconActivity icons = open(SelLocalIconActivity.class);
        RecyclerView men = icons.findViewById(R.id.rv_man);

        // Tapping the first picture in the men's list must select it and close the picker straight
        // away.
        men.getChildAt(0).performClick();

        assertTrue(icons.isFinishing());
        assertTrue(HyUserUtils.getLoginUser().getUser_portrait_url().endsWith("userIcon.png"));
        // Opening the profile and leaving it is what uploads the picture; the server then serves
        // it under /files/portrait/ of its own URL.
        click(open(ProfileActivity.class), R.id.iv_back);
        assertTrue(await(() -> server.userInfo(ACCOUNT).containsKey("portraitUrl")));
        assertTrue(server.userInfo(ACCOUNT).getString("portraitUrl").startsWith(server.url() + "/files/portrait/"));
    }

    @Test
    public void confirmedGoalsAreStored() {
        GoalActivity goals = open(GoalActivity.class);

        ((SeekBar) goals.findViewById(R.id.sb_step)).setProgress(14);
        click(goals, R.id.tv_confirm);

        // Bar progress 14 must be stored as a goal of 15000 steps, while the untouched distance
        // goal stays at 2000.
        GoalSettings stored = SharePreferencesUtil.getSharedPreferences(goals).getGoalSettings();
        assertEquals(15000, stored.getGoalStep());
        assertEquals(2000, stored.getGoalDis());
        assertTrue(goals.isFinishing());
    }
}
