/*
 * Writes one user and one main bound device through the DAOs of the app's database instance, then
 * reads them back in the start-up order: the user from the user table, then that user's devices by
 * account.
 */
package com.oblator.kavvo.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.oblator.kavvo.patterns.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * The start-up job of GuideActivity: the signed-in user and the watch bound to it come back from
 * the app's database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppDataBaseTest {

    @Test
    public void storesUserAndBoundDevice() {
        AppDataBase db = AppDataBase.getInstance(RuntimeEnvironment.getApplication());
        UserInfo user = new UserInfo();
        user.setUser_account("alice@example.org");
        user.setUser_nike_name("Alice");
        user.setLogin_state(1);
        db.getUserDao().insert(user);
        BindDevice device = new BindDevice();
        device.setUserId("alice@example.org");
        device.setName("KAVVO Date");
        device.setAddress("AA:BB:CC:DD:EE:FF");
        device.setMain(true);
        db.getBindDeviceDao().insert(device);

        // getAll on the user DAO returns a single user, not a list.
        UserInfo loginUser = db.getUserDao().getAll();
        assertEquals("alice@example.org", loginUser.getUser_account());
        assertEquals("Alice", loginUser.getUser_nike_name());
        // Devices are looked up by the account string that setUserId stored.
        List<BindDevice> devices = db.getBindDeviceDao().getAll(loginUser.getUser_account());
        assertEquals(1, devices.size());
        assertEquals("AA:BB:CC:DD:EE:FF", devices.get(0).getAddress());
        assertEquals("KAVVO Date", devices.get(0).getName());
        assertTrue(devices.get(0).isMain());
        // An account with no bound device gets an empty list, not null.
        assertTrue(db.getBindDeviceDao().getAll("bob@example.org").isEmpty());
    }
}
