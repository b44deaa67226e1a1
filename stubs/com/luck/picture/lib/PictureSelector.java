// Stand-in for PictureSelector 2.x's com.luck.picture.lib.PictureSelector (PictureSelector, not served by Maven
// Central): opens the system's document picker for images in place of the library's own gallery screen, and turns
// the picker's result Intent into LocalMedia. With isAndroidQTransform(true), content Uris are copied into the app's
// cache so each LocalMedia has a real file path.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    /** Context and copy choice of the last request, read back when its result arrives. */
    static Context appContext;
    static boolean copyToCache;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(activity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        if (data == null) {
            return result;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clip = data.getClipData();
        if (clip != null) {
            for (int i = 0; i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            result.add(new LocalMedia(realPath(uri)));
        }
        return result;
    }

    private static String realPath(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (!copyToCache || appContext == null) {
            return null;
        }
        try {
            File dir = new File(appContext.getCacheDir(), "picture_selector");
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
            File copy = new File(dir, System.currentTimeMillis() + "_" + uri.getLastPathSegment());
            InputStream in = appContext.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            OutputStream out = new FileOutputStream(copy);
            try {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                in.close();
                out.close();
            }
            return copy.getPath();
        } catch (IOException e) {
            return null;
        }
    }
}
