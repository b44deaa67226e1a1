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
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/** Firmware update of a UTE watch: offered by the server on connecting, sent through the Realtek DFU link. */
@RunWith(RobolectricTestRunner.class)
public class UteOtaActivityTest {
    private final ConnectedMain main = new ConnectedMain();

    @After
    public void tearDown() throws Exception {
        main.stop();
    }

    @Test
    public void anUpdateRunsToItsEndAndTheWatchReportsTheNewVersion() throws Exception {
        main.start();
        // connecting asked the server for the firmware of the watch's model and fetched the file
        assertTrue(await(() -> {
            OtaInfo offered = SharePreferencesUtil.getSharedPreferences(main.app).getOtaInfo(main.watch.name);
            File file = offered == null ? null : new File(SdCardUtil.getSdCardPath(2) + offered.getUpgradeName());
            return file != null && file.exists() && offered.getMd5().equalsIgnoreCase(Utils.getFileMD5(file));
        }));
        String offered = SharePreferencesUtil.getSharedPreferences(main.app).getOtaInfo(main.watch.name).getVersion();

        Activity ota = Robolectric.buildActivity(OtaActivity.class).setup().get();
        ConnectedMain.idle(100);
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
    }
}
