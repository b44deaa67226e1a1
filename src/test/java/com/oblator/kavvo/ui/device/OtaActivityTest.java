package com.oblator.kavvo.ui.device;

import static com.oblator.kavvo.ui.device.ConnectedWristband.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.OtaInfo;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.hyUtils.SdCardUtil;
import com.oblator.kavvo.hyUtils.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;

/**
 * Firmware update of a wristband: the app learns of the new version on connecting, fetches it, and the update screen
 * sends it to the watch.
 */
@RunWith(RobolectricTestRunner.class)
public class OtaActivityTest {
    private ConnectedWristband wristband;

    @After
    public void tearDown() {
        wristband.close();
    }

    /** Connecting asked the server for the firmware and fetched the file. */
    private void waitForTheOfferedFile() throws Exception {
        waitFor(() -> {
            OtaInfo offered = SharePreferencesUtil.getSharedPreferences(wristband.manager.context).getOtaInfo("Oyster U");
            File file = offered == null ? null : new File(SdCardUtil.getSdCardPath(2) + offered.getUpgradeName());
            return file != null && file.exists() && offered.getMd5().equalsIgnoreCase(Utils.getFileMD5(file));
        });
    }

    @Test
    public void anUpdateRunsToItsEndAndTheWatchReportsTheNewVersion() throws Exception {
        wristband = new ConnectedWristband("C4:00:00:00:22:01");
        waitForTheOfferedFile();
        String offered = SharePreferencesUtil.getSharedPreferences(wristband.manager.context).getOtaInfo("Oyster U").getVersion();

        Activity ota = Robolectric.buildActivity(OtaActivity.class).setup().get();
        TextView action = ota.findViewById(R.id.tv_action);
        assertEquals(ota.getString(R.string.ota_start), action.getText().toString());
        action.performClick();
        waitFor(() -> ota.getString(R.string.complete).equals(action.getText().toString()));

        // the watch restarts with the new firmware; the app reads its version on connecting again
        wristband.restarted();
        waitFor(() -> offered.equals(DeviceSettUtil.getDeviceSettings(ota).getVersion()));

        Activity again = Robolectric.buildActivity(OtaActivity.class).setup().get();
        again.findViewById(R.id.tv_action).performClick();
        assertEquals(again.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anUpdateNeedsTheWatchConnected() throws Exception {
        // a watch of its own: the update above leaves its watch on the newest version
        wristband = new ConnectedWristband("C4:00:00:00:22:02");
        waitForTheOfferedFile();
        Activity ota = Robolectric.buildActivity(OtaActivity.class).setup().get();
        wristband.manager.disconnect();
        ota.findViewById(R.id.tv_action).performClick();
        assertEquals(ota.getString(R.string.disconnect), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFirmwareFileThatDoesNotMatchTheOfferIsNotOffered() throws Exception {
        wristband = new ConnectedWristband("C4:00:00:00:22:03");
        waitForTheOfferedFile();
        OtaInfo offered = SharePreferencesUtil.getSharedPreferences(wristband.manager.context).getOtaInfo("Oyster U");
        // the fetched file is broken afterwards: its MD5 is no longer the server's
        Files.write(Paths.get(SdCardUtil.getSdCardPath(2) + offered.getUpgradeName()), new byte[]{0}, StandardOpenOption.APPEND);

        Activity ota = Robolectric.buildActivity(OtaActivity.class).setup().get();
        ota.findViewById(R.id.tv_action).performClick();
        assertEquals(ota.getString(R.string.latest_version), ShadowToast.getTextOfLatestToast());
    }
}
