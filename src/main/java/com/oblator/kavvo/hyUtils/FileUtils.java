package com.oblator.kavvo.hyUtils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.OpenableColumns;

import com.oblator.kavvo.log.HyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Writes the drawable resId as a PNG named fileName in MyConstant.PhotoDir. Returns the file,
     * or null when the resource is no bitmap or the file can't be written.
     */
    public static File drawableToFile(Context context, int resId, String fileName) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap == null) {
            HyLog.e("drawableToFile no bitmap : " + resId);
            return null;
        }
        File dir = new File(MyConstant.PhotoDir);
        dir.mkdirs();
        File file = new File(dir, fileName);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            HyLog.e("drawableToFile failed : " + file + " , " + e);
            return null;
        }
        return file;
    }

    /**
     * A file path for a picked document: a file uri's own path; for a content uri the file the
     * provider names in its _data column, else a copy in the app's cache under the document's
     * name. Null when none of these can be had.
     */
    public static String getPathByUri(Context context, Uri uri) {
        if (uri == null) return null;
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int data = cursor.getColumnIndex("_data");
                if (data != -1 && cursor.getString(data) != null) {
                    return cursor.getString(data);
                }
                int display = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (display != -1) name = cursor.getString(display);
            }
        }
        if (name == null) name = uri.getLastPathSegment();
        File copy = new File(context.getCacheDir(), new File(name).getName());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            HyLog.e("getPathByUri copy failed : " + uri + " , " + e);
            copy.delete();
            return null;
        }
        return copy.getAbsolutePath();
    }
}
