package com.oblator.kavvo.hyUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.oblator.kavvo.R;
import com.oblator.kavvo.log.HyLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * Getting a picture from the camera or the album and cropping it. The steps come back to the
 * caller's onActivityResult as 5001 (camera), 5002 (album) and 5003 (crop); a permission request
 * made here comes back as 2000. Every file lives in MyConstant.PhotoDir and is shared with the
 * camera and crop apps through the app's FileProvider.
 */
public class ImageUtils {
    private static final int REQUEST_CAMERA = 5001;
    private static final int REQUEST_ALBUM = 5002;
    private static final int REQUEST_CROP = 5003;
    private static final int REQUEST_PERMISSIONS = 2000;

    /** Where the camera writes the photo it takes. */
    public static Uri imageUriFromCamera;
    /** The copy of the picture chosen in the album, or null when copying failed. */
    public static Uri imageUriFromALBUM;
    /** The path of that copy; empty until a copy was made. */
    public static String copyPath = "";
    /** The uri made last: the camera's photo, then the crop's result. */
    private static Uri currentUri;

    public static Uri getCurrentUri() {
        return currentUri;
    }

    public static void showImagePickDialog(Activity activity) {
        showPickDialog(activity, () -> activity.startActivityForResult(cameraIntent(activity), REQUEST_CAMERA),
                () -> pickImageFromAlbum(activity));
    }

    public static void showImagePickDialog2(Fragment fragment) {
        Activity activity = fragment.requireActivity();
        showPickDialog(activity, () -> fragment.startActivityForResult(cameraIntent(activity), REQUEST_CAMERA),
                () -> fragment.startActivityForResult(albumIntent(), REQUEST_ALBUM));
    }

    private static void showPickDialog(Activity activity, Runnable camera, Runnable album) {
        String[] items = {activity.getString(R.string.take_photo), activity.getString(R.string.choose_local)};
        new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> {
                    if (which == 0) {
                        camera.run();
                    } else {
                        album.run();
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public static void pickImageFromAlbum(Activity activity) {
        activity.startActivityForResult(albumIntent(), REQUEST_ALBUM);
    }

    public static void requestMultiplePermissions(Activity activity) {
        List<String> permissions = Utils.getCamerPermissions(activity);
        ActivityCompat.requestPermissions(activity, permissions.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    private static Intent albumIntent() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        return intent;
    }

    private static Intent cameraIntent(Context context) {
        imageUriFromCamera = newImageUri(context, "camera_");
        currentUri = imageUriFromCamera;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera);
        grant(intent, imageUriFromCamera);
        return intent;
    }

    public static void cropImageUri(Activity activity, Uri uri, int outputX, int outputY) {
        activity.startActivityForResult(cropIntent(activity, uri, outputX, outputY), REQUEST_CROP);
    }

    public static void cropImageUri2(Fragment fragment, Uri uri, int outputX, int outputY) {
        fragment.startActivityForResult(cropIntent(fragment.requireContext(), uri, outputX, outputY), REQUEST_CROP);
    }

    private static Intent cropIntent(Context context, Uri uri, int outputX, int outputY) {
        currentUri = newImageUri(context, "crop_");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", outputX);
        intent.putExtra("aspectY", outputY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, currentUri);
        grant(intent, currentUri);
        intent.getClipData().addItem(new ClipData.Item(uri));
        return intent;
    }

    private static void grant(Intent intent, Uri uri) {
        intent.setClipData(ClipData.newRawUri("output", uri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    }

    private static Uri newImageUri(Context context, String prefix) {
        File dir = new File(MyConstant.PhotoDir);
        dir.mkdirs();
        File file = new File(dir, prefix + System.currentTimeMillis() + ".jpg");
        return FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", file);
    }

    /**
     * Copies the picture at uri into PhotoDir, so the crop works on a file the app owns. Sets
     * copyPath and imageUriFromALBUM, or leaves imageUriFromALBUM null when the copy fails.
     */
    public static void copyImageUri(Context context, Uri uri) {
        imageUriFromALBUM = null;
        File dir = new File(MyConstant.PhotoDir);
        dir.mkdirs();
        File copy = new File(dir, "copy_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | SecurityException e) {
            HyLog.e("copyImageUri failed : " + uri + " , " + e);
            copy.delete();
            return;
        }
        copyPath = copy.getAbsolutePath();
        imageUriFromALBUM = FileProvider.getUriForFile(context, context.getPackageName() + ".fileProvider", copy);
    }

    /**
     * Removes the file behind a uri made here, e.g. the camera's when the capture was cancelled.
     */
    public static void deleteImageUri(Context context, Uri uri) {
        if (uri == null) return;
        int count = context.getContentResolver().delete(uri, null, null);
        HyLog.e("deleteImageUri " + uri + " : " + count);
    }

    public static void saveBitmap(String path, Bitmap bitmap) {
        File file = new File(path);
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            HyLog.e("saveBitmap failed : " + path + " , " + e);
        }
    }
}
