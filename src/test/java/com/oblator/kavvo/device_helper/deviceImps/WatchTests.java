/*
 * Static helpers shared by the watch tests: signIn puts a user and the bound watch into
 * HyUserUtils and drops the manager singleton, signOut undoes that after disconnecting, and await
 * polls a condition while running the main looper. Tests call signIn before
 * BleDeviceManagerImpl.getInstance and signOut in teardown.
 */
package com.oblator.kavvo.device_helper.deviceImps;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.htsmart.wristband2.bean.ConnectionState;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.device_helper.bean.DeviceErrorType;
import com.oblator.kavvo.device_helper.interfaces.BleDeviceConnectState;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.patterns.UserInfo;

import java.util.concurrent.Callable;

/**
 * What the watch tests share: a signed-in user with a birthday and the watch bound to it, a connect listener that
 * ignores the callbacks, and a bounded wait that runs the main looper.
 */
final class WatchTests {
    /**
     * For tests that wait on isConnected instead of on the callbacks.
     */
    static final BleDeviceConnectState IGNORED = new BleDeviceConnectState() {
        @Override
        public void Connecting(ConnectionState info) {
        }

        @Override
        public void Success(ConnectionState info) {
        }

        @Override
        public void Fail(DeviceErrorType deviceErrorType) {
        }

        @Override
        public void getConnectionState(ConnectionState info) {
        }

        @Override
        public void BandClickConfirm() {
        }
    };

    private WatchTests() {
    }

    /**
     * Fixed profile values, so every watch test syncs against the same user apart from the
     * account.
     */
    static void signIn(String account, String watchName, String address) {
        UserInfo user = new UserInfo();
        user.setUser_account(account);
        user.setUser_birthday("1990-04-12");
        user.setUser_sex(1);
        user.setUser_height(172);
        user.setUser_weight(68);
        HyUserUtils.setLoginUser(user);
        HyUserUtils.setBindDevice(new BindDevice(account, watchName, address, "", true));
        // Dropping the singleton makes the next getInstance build a manager for this user and
        // watch instead of a previous test's.
        BleDeviceManagerImpl.bleDeviceManagerImpl = null;
    }

    static void signOut(BleDeviceManagerImpl manager) {
        manager.disconnect();
        // Runs the main-thread work the disconnect queued before the user and bound watch are
        // removed.
        shadowOf(Looper.getMainLooper()).idle();
        HyUserUtils.setBindDevice(null);
        HyUserUtils.setLoginUser(null);
    }

    static void await(Callable<Boolean> done) throws Exception {
        // At most 750 polls 20 ms apart, about 15 s plus the time the checks take; it stops early
        // once done returns true.
        for (int i = 0; i < 750 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // One more call, so a condition met on the last poll still passes and one never met fails
        // here.
        assertTrue(done.call());
    }
}
