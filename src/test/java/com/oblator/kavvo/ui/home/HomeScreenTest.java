package com.oblator.kavvo.ui.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.dao.SyncDataDao;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.patterns.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the home tab's screen tests share: a signed-in account with one bound watch, an empty database and card
 * list, the records the watch sync stores, and driving a screen by its view ids.
 */
abstract class HomeScreenTest {
    static final String ACCOUNT = "alice@example.org";
    static final String MAC = "AA:BB:CC:DD:EE:FF";
    SyncDataDao dao;

    @Before
    public void signInWithBoundWatch() {
        // the framework's clock (DateUtils.isToday) runs from the real time, as the app's own dates do
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        UserInfo user = new UserInfo();
        user.setUser_account(ACCOUNT);
        HyUserUtils.setLoginUser(user);
        Productor.setCurrentDeviceMode("");
        AppDataBase db = AppDataBase.getInstance(RuntimeEnvironment.getApplication());
        db.clearAllTables();
        db.getBindDeviceDao().insert(new BindDevice(ACCOUNT, "W1", MAC, "1.0", true));
        SharePreferencesUtil.getSharedPreferences(RuntimeEnvironment.getApplication()).setEditItemList(new ArrayList<>());
        dao = db.getSyncDataDao();
    }

    @After
    public void signOut() {
        HyUserUtils.setLoginUser(null);
    }

    /** The given hour of the day that lies daysAgo days before today. */
    static Date at(int daysAgo, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, -daysAgo);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static <T extends Activity> T open(Class<T> screen) {
        return open(screen, new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Lets background work (the home tab loads on a thread pool) finish, for at most a few seconds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 150 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }

    static View view(Activity activity, String id) {
        return activity.findViewById(activity.getResources().getIdentifier(id, "id", activity.getPackageName()));
    }

    static String text(Activity activity, String id) {
        return ((TextView) view(activity, id)).getText().toString();
    }

    static void click(Activity activity, String id) {
        view(activity, id).performClick();
        idle();
    }
}
