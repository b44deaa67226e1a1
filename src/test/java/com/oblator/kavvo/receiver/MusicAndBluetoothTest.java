/*
 * Runs the started app under Robolectric through ConnectedMain and checks the phone side of the
 * watch link: a fake music player's session receives the watch's play key, recreating the main
 * screen leaves the player's callback count unchanged, a music volume change reaches the watch as
 * a percentage, and Bluetooth switched off and on drops and restores the connection. Each test
 * gets its own ConnectedMain, started before it and stopped after it.
 */
package com.oblator.kavvo.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.os.Binder;
import android.os.Process;

import com.oblator.kavvo.ConnectedMain;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaController;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MusicAndBluetoothTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets a fresh ConnectedMain.
     */
    private final ConnectedMain main = new ConnectedMain();

    @Before
    public void setUp() throws Exception {
        main.start();
    }

    @After
    public void tearDown() throws Exception {
        main.stop();
    }

    /**
     * A music player on the phone: its media session records the commands sent to it, as media keys where it takes
     * them and as transport controls otherwise.
     */
    private List<String> startPlayer() {
        List<String> commands = new ArrayList<>();
        // A dynamic proxy takes the place of the session binder: the four transport calls are
        // recorded by name, asBinder, hashCode and equals get working answers, and other calls get
        // a default by return type so the controller can query the session without throwing.
        ISessionController session = (ISessionController) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{ISessionController.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "play":
                        case "pause":
                        case "next":
                        case "previous":
                            commands.add(method.getName());
                            return null;
                        case "asBinder":
                            return new Binder();
                        case "hashCode":
                            // Identity hash and reference equality keep the proxy consistent when
                            // it is compared or stored.
                            return System.identityHashCode(proxy);
                        case "equals":
                            return proxy == args[0];
                        default:
                            if (method.getReturnType() == boolean.class) {
                                return false;
                            }
                            // long and int calls get a boxed zero, because a null returned for a
                            // primitive return type would throw on unboxing; other types get null.
                            return method.getReturnType() == long.class ? (Object) 0L : method.getReturnType() == int.class ? (Object) 0 : null;
                    }
                });
        // The token pairs this process's uid with the proxy, and registering the controller with
        // the shadow session manager lets the app find it as an active session.
        MediaController controller = new MediaController(main.app, new MediaSession.Token(Process.myUid(), session));
        shadowOf((MediaSessionManager) main.app.getSystemService(Context.MEDIA_SESSION_SERVICE)).addController(controller);
        return commands;
    }

    @Test
    public void watchPlayKeyPlaysThePlayerAndShowsPlayingOnTheWatch() {
        List<String> player = startPlayer();
        // The test expects key 2 to act as play, and the watch then to show play status 1.
        main.watch.musicKey(2);
        ConnectedMain.idle(100);
        assertEquals(Collections.singletonList("play"), player);
        assertEquals(1, main.watch.musicPlayStatus);
    }

    /** Keeps every media controller made, the ones the app wraps the player's session in included. */
    @Implements(MediaController.class)
    public static class ShadowTrackedMediaController extends ShadowMediaController {
        /**
         * Static, so it gathers controllers made anywhere, the app's own included; nothing here
         * clears it.
         */
        static final List<ShadowMediaController> made = new ArrayList<>();

        @Override
        @Implementation
        protected void __constructor__(Context context, MediaSession.Token token) {
            super.__constructor__(context, token);
            made.add(this);
        }
    }

    private static int playerCallbacks() {
        int callbacks = 0;
        for (ShadowMediaController controller : ShadowTrackedMediaController.made) {
            // Sums the registered callbacks across every controller made.
            callbacks += controller.getCallbacks().size();
        }
        return callbacks;
    }

    @Test
    @Config(shadows = ShadowTrackedMediaController.class)
    public void aClosedMainScreenLeavesNoCallbackOnThePlayer() {
        startPlayer();
        ConnectedMain.idle(100);
        int callbacks = playerCallbacks();
        // The app must have registered at least one callback, or the comparison after recreate
        // would prove nothing.
        assertTrue(callbacks > 0);
        // Recreating destroys the old main screen and builds a new one; the total stays equal only
        // if the old screen's callback is removed when the new one registers its own.
        main.controller.recreate();
        ConnectedMain.idle(1000);
        assertEquals(callbacks, playerCallbacks());
    }

    @Test
    public void phoneVolumeChangeReachesTheWatch() {
        AudioManager audio = (AudioManager) main.app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 9, 0);
        // The volume broadcast is sent explicitly after the level is set, so the receiver reads
        // the new level.
        main.app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        ConnectedMain.idle(100);
        // 9 of the 15 steps, as a percentage
        assertEquals(60, main.watch.volume);
    }

    @Test
    public void bluetoothOffDropsTheConnectionAndOnReconnectsTheWatch() throws Exception {
        BleDeviceManagerImpl manager = BleDeviceManagerImpl.getInstance(main.app);
        main.controller.pause().stop();
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        // Disabling the shadow adapter only changes its state, so the client link is dropped
        // explicitly, as a real power-off would.
        manager.getUteBleClient().disconnect();
        main.app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        ConnectedMain.idle(1500);
        assertEquals(200, manager.getDeviceConnectState());
        assertFalse(manager.isConnected());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        main.app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        // The wait for the manager to report a connection again has no fixed length, so await is
        // used instead of one idle call.
        assertTrue(ConnectedMain.await(manager::isConnected));
    }
}
