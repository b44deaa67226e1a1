/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: writes a custom dial file: the dial file with the background and the preview added. */
package com.htsmart.wristband2.dial;

import android.graphics.Bitmap;

import com.htsmart.wristband2.internal.Payload;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.zip.DeflaterOutputStream;

/**
 * The output is the dial file followed by two image sections ("BKGD" background, "PRVW" preview):
 * tag, position, compressed flag, width, height and the pixels as RGB565, deflated when compress
 * is set. The preview is scaled to half the background's width when autoScalePreview is set.
 */
public class DialWriter {
    private final File binFile;
    private final Bitmap background;
    private final Bitmap preview;
    private final DialDrawer.Position position;
    private final boolean autoScalePreview;
    private File outputFile;
    private boolean compress;

    public DialWriter(File binFile, Bitmap background, Bitmap preview, DialDrawer.Position position, boolean autoScalePreview) {
        this.binFile = binFile;
        this.background = background;
        this.preview = preview;
        this.position = position;
        this.autoScalePreview = autoScalePreview;
    }

    public void setOutputFile(File outputFile) {
        this.outputFile = outputFile;
    }

    public void setCompress(boolean compress) {
        this.compress = compress;
    }

    public File execute() throws DialWriterException {
        if (outputFile == null) {
            throw new DialWriterException("no output file");
        }
        try {
            byte[] dial = Files.readAllBytes(binFile.toPath());
            if (dial.length == 0) {
                throw new DialWriterException("empty dial file " + binFile);
            }
            Bitmap scaledPreview = preview;
            if (autoScalePreview) {
                int width = background.getWidth() / 2;
                scaledPreview = Bitmap.createScaledBitmap(preview, width, Math.max(1, preview.getHeight() * width / preview.getWidth()), true);
            }
            try (FileOutputStream out = new FileOutputStream(outputFile)) {
                out.write(dial);
                out.write(section("BKGD", background));
                out.write(section("PRVW", scaledPreview));
            }
            return outputFile;
        } catch (IOException e) {
            throw new DialWriterException(e.toString());
        }
    }

    private byte[] section(String tag, Bitmap bitmap) throws IOException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Payload rgb565 = new Payload();
        for (int pixel : pixels) {
            rgb565.put(((pixel >> 8) & 0xF800) | ((pixel >> 5) & 0x07E0) | ((pixel >> 3) & 0x001F), 2);
        }
        byte[] data = rgb565.toBytes();
        if (compress) {
            java.io.ByteArrayOutputStream deflated = new java.io.ByteArrayOutputStream();
            try (DeflaterOutputStream out = new DeflaterOutputStream(deflated)) {
                out.write(data);
            }
            data = deflated.toByteArray();
        }
        Payload header = new Payload().put(tag).put(position.ordinal(), 1).put(compress).put(width, 2).put(height, 2).put(data.length, 4);
        byte[] head = header.toBytes();
        byte[] result = new byte[head.length + data.length];
        System.arraycopy(head, 0, result, 0, head.length);
        System.arraycopy(data, 0, result, head.length, data.length);
        return result;
    }

    public static class DialWriterException extends Exception {
        public DialWriterException(String message) {
            super(message);
        }
    }
}
