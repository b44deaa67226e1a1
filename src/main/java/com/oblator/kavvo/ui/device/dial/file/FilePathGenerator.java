/*
 * Supplies the directory and file name used to save a download from a URL.
 */
package com.oblator.kavvo.ui.device.dial.file;

import android.content.Context;

import java.io.File;

public interface FilePathGenerator {
    File getFileDir(Context context);

    String getFileName(Context context, String url);
}
