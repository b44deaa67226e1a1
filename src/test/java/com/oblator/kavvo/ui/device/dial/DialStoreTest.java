/*
 * Pushes watch faces from the server replacement's catalogue to two simulated watches, one from
 * the utesdk simulator and one from the caltenex one, and checks what each watch holds afterwards.
 * connect does the shared setup: it starts KavvoServer, points DesayNetWork at it through a system
 * property, logs a guest in and connects through DeviceScreens with a TestScheduler standing in
 * for the computation scheduler. pushFirstMarketFace and pushCustomFace then drive DialActivity
 * and DialUpgradeActivity the way a user would. tearDown undoes connect's global state (device
 * screens, the sticky ActionMsg, the server property and the server), so every test calls connect
 * first.
 */
package com.oblator.kavvo.ui.device.dial;

import static com.oblator.kavvo.ui.device.ConnectedWristband.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltenex.ble.conn.bean.CRPJieliSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPSifliSupportWatchFaceInfo;
import com.caltenex.ble.conn.bean.CRPSupportWatchFaceInfo;
import com.caltenex.ble.conn.callback.CRPDeviceSupportWatchFaceCallback;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DialInfo;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.patterns.UserInfo;
import com.oblator.kavvo.stub.server.KavvoServer;
import com.oblator.kavvo.ui.device.DeviceScreens;
import com.yc.utesdk.ble.open.SimulatedWatch;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.TestScheduler;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.imageio.ImageIO;

/** Watch faces of the UTE and CRP kinds' stores (the server replacement's catalogue) pushed to the watch. */
@RunWith(RobolectricTestRunner.class)
public class DialStoreTest {
    /**
     * Installed as the computation scheduler only while connect runs and handed to
     * DeviceScreens.connected; a TestScheduler runs its tasks only when the test advances it.
     */
    private final TestScheduler timers = new TestScheduler();
    private KavvoServer server;
    private BleDeviceManagerImpl manager;

    @After
    public void tearDown() {
        // Cleanup runs in the reverse order of connect's setup, and the server stops last.
        DeviceScreens.forget();
        // The sticky battery message would otherwise be delivered to screens in later tests.
        EventBus.getDefault().removeStickyEvent(ActionMsg.class);
        System.clearProperty(DesayNetWork.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void aUteStoreFacePushedEndsOnTheWatch() throws Exception {
        SimulatedWatch watch = SimulatedWatch.inRange().get(0);
        // Clears what an earlier test left on this shared simulated watch, so watchFace reflects
        // only this push.
        watch.reset();
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables(); // no faces an earlier test kept
        connect(watch.name, watch.address);
        // the UTE market asks its store only with a network up
        ConnectivityManager network = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // The internet capability is tied to the active network, the one the market checks before
        // asking its store.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), internet);
        DialInfo face = pushFirstMarketFace();
        // The UTE watch records the name of the file it received, which must match the name the
        // app stored the face under.
        assertEquals(new File(DialFileHelper.getInstance(RuntimeEnvironment.getApplication()).getFilePath(face)).getName(), watch.watchFace);

        // kept under the store's name in My faces, where it opens its push again
        DialActivity dials = Robolectric.buildActivity(DialActivity.class).setup().get();
        RecyclerView mine = dials.findViewById(R.id.rv_local);
        // Rows exist only after a measure and layout pass.
        mine.measure(0, 0);
        mine.layout(0, 0, 1080, 2000);
        // The row shows the catalogue's name for the face, here "Classic".
        assertEquals("Classic", ((TextView) mine.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        mine.getChildAt(0).performClick();
        // Clicking the stored face starts a push carrying the same dial number.
        assertEquals(face.getDialNum(), shadowOf(dials).getNextStartedActivity().<DialInfo>getParcelableExtra("dialInfo").getDialNum());
    }

    @Test
    public void aCrpStoreFacePushedEndsOnTheWatch() throws Exception {
        // Written fully qualified because the utesdk simulator class of the same name is imported.
        com.caltenex.ble.sim.SimulatedWatch watch = com.caltenex.ble.sim.SimulatedWatch.NEARBY.get(0);
        connect(watch.getName(), watch.getAddress());
        EventBus.getDefault().postSticky(new ActionMsg(600, 80)); // the battery level the device tab passes on
        DialInfo face = pushFirstMarketFace();
        List<Integer> onWatch = new ArrayList<>();
        // The face list comes back through the Sifli callback; the other callbacks record nothing,
        // so only that answer can end the wait.
        manager.getMOYBleConnection().querySupportWatchFace(new CRPDeviceSupportWatchFaceCallback() {
            @Override
            public void onSifliSupportWatchFace(CRPSifliSupportWatchFaceInfo info) {
                info.getList().forEach(f -> onWatch.add(f.getId()));
            }

            @Override
            public void onJieliSupportWatchFace(CRPJieliSupportWatchFaceInfo info) {
            }

            @Override
            public void onJieliDownloadWatchFaceList(List<Integer> list) {
            }

            @Override
            public void onSupportWatchFace(CRPSupportWatchFaceInfo info) {
            }
        });
        // The callback arrives asynchronously, so the list is polled until it has entries.
        waitFor(() -> !onWatch.isEmpty());
        // The watch must list exactly one face, the one just pushed.
        assertEquals(Collections.singletonList(face.getDialNum()), onWatch);
    }

    @Test
    public void aUteCustomFaceMadeFromAPictureEndsOnTheWatch() throws Exception {
        SimulatedWatch watch = SimulatedWatch.inRange().get(0);
        watch.reset();
        connect(watch.name, watch.address);
        pushCustomFace();
        // A custom face is stored on the UTE watch under the name "custom".
        assertEquals("custom", watch.watchFace);
        // The pushed bytes must decode to an image exactly the watch's width by height.
        assertImage(watch.width, watch.height, watch.watchFaceData);
    }

    @Test
    public void aCrpCustomFaceMadeFromAPictureEndsOnTheWatch() throws Exception {
        com.caltenex.ble.sim.SimulatedWatch watch = com.caltenex.ble.sim.SimulatedWatch.NEARBY.get(0);
        connect(watch.getName(), watch.getAddress());
        EventBus.getDefault().postSticky(new ActionMsg(600, 80)); // the battery level the device tab passes on
        pushCustomFace();
        // the picture cut to the watch's face layout (the pixels need native graphics)
        assertImage(240, 280, watch.getBackground());
    }

    /** A guest's bound watch connected through the device manager, with the server replacement up. */
    private void connect(String name, String address) throws Exception {
        // Each test that connects gets its own server, which tearDown stops.
        server = KavvoServer.start();
        System.setProperty(DesayNetWork.SERVER_PROPERTY, server.url());
        DeviceScreens.bluetoothOn();
        // Clearing the cached singleton makes the next access load a new instance.
        ReflectionHelpers.setStaticField(SharePreferencesUtil.class, "spUtil", null); // no market list an earlier app kept
        UserInfo guest = new UserInfo();
        guest.setUser_account(HyUserUtils.GUEST_ACCOUNT);
        HyUserUtils.setLoginUser(guest);
        // the manager connects on an Rx timer
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> timers);
        manager = DeviceScreens.connected(name, address, timers);
        // Resetting right after means later Rx work in the test uses the default schedulers again.
        RxJavaPlugins.reset();
    }

    /** Taps the market's first face and starts its push; returns the face once the push screen is done. */
    private static DialInfo pushFirstMarketFace() throws Exception {
        DialActivity dials = Robolectric.buildActivity(DialActivity.class).setup().get();
        RecyclerView market = dials.findViewById(R.id.rv_market);
        // The adapter itself is attached after the screen opens, so a null adapter is checked
        // before its count.
        waitFor(() -> market.getAdapter() != null && market.getAdapter().getItemCount() > 0);
        market.measure(0, 0);
        market.layout(0, 0, 1080, 2000);
        market.getChildAt(0).performClick();
        Intent upgrade = shadowOf(dials).getNextStartedActivity();
        // The push screen is built from the intent the row click recorded.
        Activity push = Robolectric.buildActivity(DialUpgradeActivity.class, upgrade).setup().get();
        push.findViewById(R.id.tv_start).performClick();
        waitFor(push::isFinishing);
        // The face is read back from the intent, the same object the push screen was given.
        return upgrade.getParcelableExtra("dialInfo");
    }

    /** Makes a custom face from a picture and installs it; returns once the screen is done. */
    private static void pushCustomFace() throws Exception {
        DialActivity dials = Robolectric.buildActivity(DialActivity.class).setup().get();
        // Reuses the picture steps from DialActivityTest so both watch kinds get the same 360 by
        // 360 cut.
        DialActivityTest.pickPicture(dials);
        dials.findViewById(R.id.tv_install).performClick();
        // The screen finishes itself after the install, which ends the wait.
        waitFor(dials::isFinishing);
    }

    private static void assertImage(int width, int height, byte[] data) throws Exception {
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(data));
        // Width and height are compared as one string, so a failure shows both sizes at once.
        assertEquals(width + "x" + height, image.getWidth() + "x" + image.getHeight());
    }
}
