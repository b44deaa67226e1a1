package com.oblator.kavvo.ui.device;

import static com.oblator.kavvo.ConnectedMain.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.oblator.kavvo.ConnectedMain;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.OtaInfo;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.hyUtils.SdCardUtil;
import com.oblator.kavvo.hyUtils.Utils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** Firmware update of a UTE watch: offered by the server on connecting, sent through the Realtek DFU link. */
@RunWith(RobolectricTestRunner.class)
public class UteOtaActivityTest {
    private final ConnectedMain main = new ConnectedMain();

    @Before
    public void setUp() {
        // the watch keeps its state for the whole run: it starts each test on its older firmware
        main.watch.firmwareVersion = "V006090";
    }

    @After
    public void tearDown() throws Exception {
        main.stop();
    }

    private OtaInfo offered() {
        return SharePreferencesUtil.getSharedPreferences(main.app).getOtaInfo(main.watch.name);
    }

    /** Connecting asked the server for the firmware of the watch's model and fetched the file. */
    private void waitForTheOfferedFile() throws Exception {
        assertTrue(await(() -> {
            File file = new File(SdCardUtil.getSdCardPath(2) + offered().getUpgradeName());
            return file.exists() && offered().getMd5().equalsIgnoreCase(Utils.getFileMD5(file));
        }));
    }

    private Activity otaScreen() {
        Activity ota = Robolectric.buildActivity(OtaActivity.class).setup().get();
        ConnectedMain.idle(100);
        return ota;
    }

    @Test
    public void anUpdateRunsToItsEndAndTheWatchReportsTheNewVersion() throws Exception {
        main.start();
        waitForTheOfferedFile();
        String offered = offered().getVersion();

        Activity ota = otaScreen();
        TextView action = ota.findViewById(R.id.tv_action);
        assertEquals(ota.getString(R.string.ota_start), action.getText().toString());
        action.performClick();
        assertTrue(await(() -> ota.getString(R.string.complete).equals(action.getText().toString())));

        // the watch restarts with the new firmware; the app reads its version on connecting again
        BleDeviceManagerImpl manager = BleDeviceManagerImpl.getInstance(main.app);
        manager.disconnect();
        ConnectedMain.idle(100);
        manager.connect(main.watch.address, null);
        assertTrue(await(() -> offered.equals(DeviceSettUtil.getDeviceSettings(ota).getVersion())));

        // now on the server's version: nothing is offered
        Activity again = otaScreen();
        again.findViewById(R.id.tv_action).performClick();
        assertEquals(again.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUpdateNeedsTheDfuLinkOfAConnectedWatch() throws Exception {
        main.start();
        waitForTheOfferedFile();
        BleDeviceManagerImpl.getInstance(main.app).disconnect();
        ConnectedMain.idle(100);

        Activity ota = otaScreen();
        ota.findViewById(R.id.tv_action).performClick();
        assertEquals(ota.getString(R.string.ota_initing), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anOfferWhoseFileCouldNotBeFetchedSaysItIsDownloading() throws Exception {
        // the phone cannot store the file: the update folder's name is taken by a file
        File folder = new File(SdCardUtil.getSdCardPath(2));
        assertTrue(folder.delete() && folder.createNewFile());
        main.start();
        assertTrue(await(() -> offered().getVersion() != null));

        Activity ota = otaScreen();
        TextView action = ota.findViewById(R.id.tv_action);
        assertEquals(ota.getString(R.string.ota_start), action.getText().toString());
        action.performClick();
        assertEquals(ota.getString(R.string.ota_file_downloading), ShadowToast.getTextOfLatestToast());
    }
}
