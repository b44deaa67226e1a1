/*
 * Saves dial files in the app's primary external Downloads directory, naming each file with the
 * MD5 of its whole URL plus the extension from the URL's last path segment. For example, a URL
 * ending in "/face.bin" yields md5(url) + ".bin", while a last segment with no dot gives no
 * extension.
 */
package com.oblator.kavvo.ui.device.dial.file;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.oblator.kavvo.hyUtils.Utils;

import java.io.File;

public class DefaultFilePathGenerator implements FilePathGenerator {
    @Override
    public File getFileDir(Context context) {
        File[] files = ContextCompat.getExternalFilesDirs(context, Environment.DIRECTORY_DOWNLOADS);
        // Returns null when no external storage directory is available.
        if (files != null && files.length > 0 && files[0] != null) {
            return files[0];
        }
        return null;
    }

    @Override
    public String getFileName(Context context, String url) {
        // A null or empty URL throws instead of producing a name.
        if (TextUtils.isEmpty(url)) {
            throw new IllegalArgumentException("url can\'t be empty");
        }
        String name = url.substring(url.lastIndexOf("/") + 1, url.length());
        int lastDotIndex = name.lastIndexOf(".");
        String fileSuffix = "";
        if (lastDotIndex != -1) {
            fileSuffix = name.substring(lastDotIndex, name.length());
        }
        return Utils.toMD5(url) + fileSuffix;
    }
}
