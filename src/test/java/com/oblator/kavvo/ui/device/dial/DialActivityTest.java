/*
 * Drives the watch-face screens end to end under Robolectric against a ConnectedWristband, which
 * each test builds after wiping the app database and closes afterwards. A test opens DialActivity
 * and waits for its market or custom tab to fill. It then clicks a row and builds
 * DialUpgradeActivity from the intent that click recorded. Results are checked against what the
 * wristband manager reports as the watch's dial list, the lengths of files on disk and the rows of
 * the DialInfo table. The helpers seed stored faces, force a layout so RecyclerView rows exist,
 * and feed picture results to the custom tab; pickPicture is package-visible and DialStoreTest
 * reuses it.
 */
package com.oblator.kavvo.ui.device.dial;

import static org.junit.Assert.assertEquals;
import static com.oblator.kavvo.ui.device.ConnectedWristband.waitFor;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.htsmart.wristband2.WristbandApplication;
import com.htsmart.wristband2.bean.DialBinInfo;
import com.htsmart.wristband2.bean.DialSubBinInfo;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.bean.DialInfo;
import com.oblator.kavvo.hyUtils.ImageUtils;
import com.oblator.kavvo.hyUtils.MyConstant;
import com.oblator.kavvo.ui.device.ConnectedWristband;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import javax.imageio.ImageIO;

/**
 * Watch faces on a wristband: a face of the market and one made from a picture pushed to the watch, a market face
 * fetched from its row, a stored face opened again, and a push that cannot be made.
 */
@RunWith(RobolectricTestRunner.class)
public class DialActivityTest {
    /**
     * Replaced in every test; its server hosts the dial files the rows point at, and its manager's
     * context is used to build paths and open the database.
     */
    private ConnectedWristband wristband;

    @Before
    public void setUp() throws Exception {
        // Wiped before the wristband is built, so the DialInfo query at index 0 and the My faces
        // list see only rows written by this test.
        AppDataBase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables();
        // Closed again in tearDown, so no test starts on a connection an earlier one left open.
        wristband = new ConnectedWristband("C4:00:00:00:11:01");
    }

    @After
    public void tearDown() {
        wristband.close();
    }

    @Test
    public void aMarketFacePushedEndsInTheWatchsDialList() throws Exception {
        DialActivity dials = Robolectric.buildActivity(DialActivity.class).setup().get();
        RecyclerView market = dials.findViewById(R.id.rv_market);
        // The market list is filled asynchronously, so the test polls instead of reading the
        // adapter right away.
        waitFor(() -> market.getAdapter().getItemCount() > 0);
        // A RecyclerView that was never measured and laid out has no child views, so getChildAt(0)
        // would be null without laidOut.
        laidOut(market).getChildAt(0).performClick();
        // Under Robolectric the click only records the intent; the push screen runs when the test
        // builds it from that intent below.
        Intent upgrade = shadowOf(dials).getNextStartedActivity();
        DialInfo face = upgrade.getParcelableExtra("dialInfo");

        Activity push = Robolectric.buildActivity(DialUpgradeActivity.class, upgrade).setup().get();
        // the screen asks the watch for its dial slot and project first
        waitFor(() -> ReflectionHelpers.<DialInfo>getField(push, "dialInfo").getProjectNum() != null);
        // The start button is pressed only once the project number is known, because the push
        // depends on what the watch reported.
        push.findViewById(R.id.tv_start).performClick();
        // The push screen finishes itself when the transfer ends, which is the signal that the
        // watch holds the face.
        waitFor(push::isFinishing);
        wristband.restarted();

        // blockingGet waits for the watch's answer, so the slot list is complete before it is
        // read.
        DialBinInfo onWatch = WristbandApplication.getWristbandManager().requestDialBinInfo().blockingGet();
        // A market push is expected in slot 0, while the custom test below reads slot 1.
        DialSubBinInfo slot = onWatch.getDialStyleList().get(0);
        assertEquals(face.getDialNum(), slot.getDialNum());
        assertEquals(face.getBinSize(), slot.getBinSize());
        // Because setUp emptied every table, the face this push saved is the only DialInfo row,
        // hence get(0).
        assertEquals(face.getDialNum(), AppDataBase.getInstance(push).getDialDao().query().get(0).getDialNum());
    }

    @Test
    public void aMarketRowsDownloadButtonFetchesTheFace() throws Exception {
        DialActivity dials = Robolectric.buildActivity(DialActivity.class).setup().get();
        RecyclerView market = dials.findViewById(R.id.rv_market);
        waitFor(() -> market.getAdapter().getItemCount() > 0);
        // The last row is used; its file is removed next, so the row has to download it.
        int last = market.getAdapter().getItemCount() - 1;
        // The fragment's private list is read to learn which DialInfo the last row shows, so the
        // file path and size can be compared.
        DialInfo face = ReflectionHelpers.<List<DialMarketFragment.DialInfoModel>>getField(
                dials.fragmentCardList.get(0), "dialInfoList").get(last).dialInfo;
        File file = new File(DialFileHelper.getInstance(dials).getFilePath(face));
        // Deleting first means the file on disk after the click can only come from this download.
        file.delete();

        laidOut(market).getChildAt(last).findViewById(R.id.tv_down).performClick();
        // The row is laid out again on every poll so the label read is the current one; the test
        // waits until it reads the complete string.
        waitFor(() -> dials.getString(R.string.complete).equals(
                ((TextView) laidOut(market).getChildAt(last).findViewById(R.id.tv_down)).getText().toString()));
        // A file length equal to binSize shows the whole face arrived.
        assertEquals(face.getBinSize(), file.length());
    }

    @Test
    public void aStoredFaceWithItsFileOpensItsPush() throws Exception {
        // Face 1 gets a 3-byte file and face 2 gets none; both rows are saved in that order.
        DialInfo kept = stored(1, true);
        stored(2, false);
        DialActivity dials = Robolectric.buildActivity(DialActivity.class).setup().get();
        RecyclerView mine = laidOut(dials.findViewById(R.id.rv_local));
        // Both stored faces get a row whether or not their file exists.
        assertEquals(2, mine.getAdapter().getItemCount());

        // the face whose file is gone opens nothing; the other opens its push to the watch
        mine.getChildAt(1).performClick();
        assertNull(shadowOf(dials).getNextStartedActivity());
        // Row 0 is face 1, the one with its file, so its click must start the push screen with the
        // same dial number.
        mine.getChildAt(0).performClick();
        DialInfo opened = shadowOf(dials).getNextStartedActivity().getParcelableExtra("dialInfo");
        assertEquals(kept.getDialNum(), opened.getDialNum());
    }

    @Test
    public void aCustomFaceMadeFromAPictureIsPushed() throws Exception {
        DialActivity dials = Robolectric.buildActivity(DialActivity.class).setup().get();
        // Index 1 of fragmentCardList is the custom tab.
        DialCustomFragment custom = (DialCustomFragment) dials.fragmentCardList.get(1);
        // binUrl is set once the custom tab has the template it will draw on; picking a picture
        // before then would leave nothing to install.
        waitFor(() -> ReflectionHelpers.getField(custom, "binUrl") != null);

        pickPicture(dials);
        dials.findViewById(R.id.tv_install).performClick();
        waitFor(dials::isFinishing);
        wristband.restarted();

        // A custom face is expected in slot 1 of the watch's dial list.
        DialSubBinInfo slot = WristbandApplication.getWristbandManager().requestDialBinInfo().blockingGet().getDialStyleList().get(1);
        int dialNum = ReflectionHelpers.getField(custom, "dialNum");
        // binSize is the size of the template as served, before the picture is added.
        long served = ReflectionHelpers.getField(custom, "binSize");
        assertEquals(dialNum, slot.getDialNum());
        File pushed = new File(DialFileHelper.getInstance(dials).getCustomFilePath(dialNum, ReflectionHelpers.getField(custom, "binUrl")));
        // The face actually pushed is the temp_ copy next to the custom file, the one holding the
        // picture.
        pushed = new File(pushed.getParent(), "temp_" + pushed.getName());
        assertEquals(pushed.length(), slot.getBinSize());
        // For example, a served template of N bytes must come back from the watch as more than N
        // bytes once the picture is in.
        assertTrue("the picture was added to the face", slot.getBinSize() > served);
    }

    @Test
    public void aPushTellsWhenTheFileCannotBeHadOrTheWatchIsGone() throws Exception {
        DialInfo missing = new DialInfo();
        // Dial 999 has no file on the server, so its download is expected to fail with 404.
        missing.setDialNum(999);
        missing.setBinUrl(wristband.server.url() + "/files/dial/999.bin");
        missing.setImgUrl(wristband.server.url() + "/files/dial/999.png");
        Activity push = Robolectric.buildActivity(DialUpgradeActivity.class,
                new Intent().putExtra("dialInfo", missing)).setup().get();
        // As in the market test, the button only works once the screen knows the project number.
        waitFor(() -> ReflectionHelpers.<DialInfo>getField(push, "dialInfo").getProjectNum() != null);
        push.findViewById(R.id.tv_start).performClick();
        waitFor(() -> "download error , errorCode : 404".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed push, slot 0 still reports dial 1.
        assertEquals(1, WristbandApplication.getWristbandManager().requestDialBinInfo().blockingGet().getDialStyleList().get(0).getDialNum());

        // With the watch disconnected, the same button must refuse at once.
        wristband.manager.disconnect();
        push.findViewById(R.id.tv_start).performClick();
        // No waitFor here, so the disconnect toast has to be shown during the click itself.
        assertEquals(push.getString(R.string.device_disconnect), ShadowToast.getTextOfLatestToast());
    }

    /** A face in the DialInfo table, with a file of its size in place (or none). */
    private DialInfo stored(int dialNum, boolean withFile) throws Exception {
        DialInfo face = new DialInfo();
        // A fixed project number and name are enough for a row in My faces.
        face.setProjectNum("P1");
        face.setDialNum(dialNum);
        face.setName("Face " + dialNum);
        face.setBinUrl(wristband.server.url() + "/files/dial/" + dialNum + ".bin");
        // The file written below is exactly binSize bytes (3), so a row with its file passes a
        // size check.
        face.setBinSize(3);
        File file = new File(DialFileHelper.getInstance(wristband.manager.context).getFilePath(face));
        // Any file an earlier test left is removed, so a face saved with withFile false really has
        // none.
        file.delete();
        if (withFile) {
            file.getParentFile().mkdirs();
            // Zero-filled bytes of the stored size; the cast to int fits because the size is 3.
            Files.write(file.toPath(), new byte[(int) face.getBinSize()]);
        }
        // The row is saved through the same DAO the screen reads.
        AppDataBase.getInstance(wristband.manager.context).getDialDao().save(face);
        return face;
    }

    /**
     * measure(0, 0) passes unspecified size specs, and layout then gives a 1080 by 2000 area,
     * enough for the RecyclerView to bind and attach its first rows.
     */
    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    /** The custom tab gets a picture from the album, has it cut and shows its preview. */
    static void pickPicture(DialActivity dials) throws Exception {
        DialCustomFragment custom = (DialCustomFragment) dials.fragmentCardList.get(1);
        // FileProvider keeps the roots it read (an earlier test's files folder) in a static cache
        ReflectionHelpers.<Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
        // the album hands over a picture, the crop app writes its cut where the app asked
        File picture = jpeg(new File(dials.getCacheDir(), "beach.jpg"), 800, 600, Color.ORANGE);
        // The first result hands the fragment a file Uri of an 800 by 600 orange picture.
        custom.onActivityResult(5002, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The cut is written as a 360 by 360 image at the file name ImageUtils.getCurrentUri
        // gives, inside MyConstant.PhotoDir, so it is there before the second result is delivered.
        jpeg(new File(MyConstant.PhotoDir, ImageUtils.getCurrentUri().getLastPathSegment()), 360, 360, Color.ORANGE);
        // The second result carries no data; the fragment has to read the cut from the path it
        // chose.
        custom.onActivityResult(5003, Activity.RESULT_OK, null);
        ImageView preview = dials.findViewById(R.id.iv_bg);
        // A drawable in the preview shows the cut was loaded, which the install button depends on.
        waitFor(() -> preview.getDrawable() != null);
    }

    /**
     * Draws a solid image of the given size, creates the parent folders and writes it as JPEG;
     * returns the same file so calls can be chained.
     */
    private static File jpeg(File file, int width, int height, Color color) throws Exception {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(color);
        g.fillRect(0, 0, width, height);
        g.dispose();
        file.getParentFile().mkdirs();
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
