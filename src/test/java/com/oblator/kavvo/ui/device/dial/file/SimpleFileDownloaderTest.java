/*
 * Downloads files from a KavvoServer that each test starts, with DesayNetWork pointed at it
 * through a system property. fetch reads the served bytes with plain URL streams to get a
 * reference copy, and MD5 sums from Utils.getFileMD5 show whether the app's copy matches it.
 * download turns the SimpleFileDownloader listener into a CompletableFuture whose value is the
 * file path on success, the error code on failure or "canceled". HttpUtilsTest.answer reads that
 * value for the assertions.
 */
package com.oblator.kavvo.ui.device.dial.file;

import static com.oblator.kavvo.http.HttpUtilsTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.SdCardUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.stub.server.KavvoServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.concurrent.CompletableFuture;

/**
 * Downloading firmware and dial files from the replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class SimpleFileDownloaderTest {
    private KavvoServer server;

    @Before
    public void setUp() throws Exception {
        server = KavvoServer.start();
        // Set before any request so the app's code sends to this server.
        System.setProperty(DesayNetWork.SERVER_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty(DesayNetWork.SERVER_PROPERTY);
        server.stop();
    }

    /** The served file, fetched without the app, to compare against. */
    private File fetch(String path) throws Exception {
        File file = File.createTempFile("served", ".bin");
        // try-with-resources closes both streams even if the copy fails.
        try (InputStream in = new URL(server.url() + path).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
        return file;
    }

    @Test
    public void newFirmwareIsDownloadedIntoTheUpdateFolder() throws Exception {
        File served = fetch("/files/ota/HOP_V1.2.0.bin");
        // The name is appended straight to the folder path SdCardUtil gives for 2, with no
        // separator added.
        File local = new File(SdCardUtil.getSdCardPath(2) + "HOP_V1.2.0.bin");
        // Removed first, so a file found later can only come from this request.
        local.delete();

        // Asks with the older V1.0.0, so the served V1.2.0 file is fetched into the folder.
        DataRequestHelper.getInstance(RuntimeEnvironment.getApplication()).getOtaInfo("HOP", "V1.0.0");

        String expected = Utils.getFileMD5(served);
        // Up to 100 rounds of 100 ms, about ten seconds; it stops early once the file exists and
        // its MD5 matches the served one.
        for (int i = 0; i < 100 && !(local.exists() && expected.equals(Utils.getFileMD5(local))); i++) {
            Thread.sleep(100);
            // the server's answer comes back on the main thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again after the loop, so a timeout fails here with both sums shown.
        assertEquals(expected, Utils.getFileMD5(local));
    }

    private CompletableFuture<Object> download(String path, File target, String md5) {
        CompletableFuture<Object> result = new CompletableFuture<>();
        // A new downloader for each call, so the listeners of different downloads never mix.
        SimpleFileDownloader downloader = new SimpleFileDownloader(RuntimeEnvironment.getApplication());
        downloader.setListener(new SimpleFileDownloader.Listener() {
            @Override
            public void onCanceled() {
                result.complete("canceled");
            }

            @Override
            public void onCompleted(String filePath) {
                result.complete(filePath);
            }

            @Override
            public void onError(int errorCode) {
                result.complete(errorCode);
            }

            // Progress is ignored; only the final outcome completes the future.
            @Override
            public void onProgress(int progress) {
            }
        });
        // The last argument is the expected MD5; null is passed when no check is wanted.
        downloader.start3(server.url() + path, target.getPath(), md5);
        return result;
    }

    @Test
    public void refusedOrCorruptDownloadsReportAnErrorAndLeaveNoFile() throws Exception {
        File dir = RuntimeEnvironment.getApplication().getCacheDir();
        File served = fetch("/files/ota/HOP_V1.2.0.bin");

        File good = new File(dir, "good.bin");
        // On success the listener reports the absolute path of the target.
        assertEquals(good.getAbsolutePath(), answer(download("/files/ota/HOP_V1.2.0.bin", good, Utils.getFileMD5(served))));
        assertEquals(Utils.getFileMD5(served), Utils.getFileMD5(good));

        File missing = new File(dir, "missing.bin");
        // The server's 404 is reported as the error code, and no file is left behind.
        assertEquals(404, answer(download("/files/ota/none.bin", missing, null)));
        assertFalse(missing.exists());

        File corrupt = new File(dir, "corrupt.bin");
        // When the expected MD5 differs from the served file's, the download must fail.
        Object result = answer(download("/files/ota/HOP_V1.2.0.bin", corrupt, "00000000000000000000000000000000"));
        // A negative code marks a failed check, unlike the HTTP status above; the message shows
        // any other result.
        assertTrue("an error code, not " + result, result instanceof Integer && (Integer) result < 0);
        assertFalse(corrupt.exists());
    }
}
