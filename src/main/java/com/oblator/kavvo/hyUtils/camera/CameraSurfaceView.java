/*
 * Shows a portrait camera preview and saves captured photos. The constructor registers the view as
 * its own surface callback, so surfaceCreated opens the camera for cameraId and surfaceDestroyed
 * releases it. The camera field is null whenever no camera is open, and tackPicture and
 * releaseCamera check it before acting. tackPicture hands the JPEG bytes to savePhoto, which reads
 * the current cameraId for orientation and facing, then restarts the preview and posts the saved
 * File on EventBus.
 */
package com.oblator.kavvo.hyUtils.camera;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.hyUtils.MyConstant;
import com.oblator.kavvo.hyUtils.ToastUtil;
import com.oblator.kavvo.log.HyLog;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Portrait camera preview for the remote-shutter screen. tackPicture saves the photo upright as a
 * JPEG in MyConstant.PhotoDir and posts the File on EventBus; switchCameraById moves the preview
 * to another camera (0 back, 1 front).
 */
@SuppressWarnings("deprecation")
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private int cameraId;
    private Camera camera;

    public CameraSurfaceView(Context context, int cameraId) {
        super(context);
        this.cameraId = cameraId;
        // The camera is opened only from surfaceCreated, because setPreviewDisplay needs the
        // holder's surface to exist.
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        openCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    public void switchCameraById(int id) {
        cameraId = id;
        // Releasing first means the field never overwrites a camera that is still held before the
        // new id is opened.
        releaseCamera();
        openCamera();
    }

    public void tackPicture() {
        // The camera is null before the surface exists, after it is destroyed, or after a failed
        // open, so the call does nothing then.
        if (camera == null) return;
        // Only the third callback is given, so just the JPEG bytes arrive; the shutter and raw
        // callbacks are null.
        camera.takePicture(null, null, (data, cam) -> {
            File file = savePhoto(data);
            // taking a picture stops the preview
            cam.startPreview();
            if (file != null) {
                ToastUtil.showToast(getContext().getString(R.string.photo_take_success));
                EventBus.getDefault().post(file);
            }
        });
    }

    private void openCamera() {
        try {
            camera = Camera.open(cameraId);
            // Rotates the landscape sensor preview by 90 degrees to show it upright in portrait.
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            HyLog.e("open camera " + cameraId + " failed : " + e);
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Nulling the field makes a second release harmless and tells tackPicture there is no
            // camera.
            camera = null;
        }
    }

    /**
     * Turns the sensor's image upright (and un-mirrors the front camera) and writes it out.
     */
    private File savePhoto(byte[] data) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        Matrix matrix = new Matrix();
        // With a sensor orientation of 90, a 4000x3000 landscape capture becomes a 3000x4000
        // upright bitmap.
        matrix.postRotate(info.orientation);
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // The mirror is applied after the rotation, so it flips the already upright image left
            // to right.
            matrix.postScale(-1, 1);
        }
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        File dir = new File(MyConstant.PhotoDir);
        dir.mkdirs();
        // The millisecond timestamp gives each capture its own file name.
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            upright.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            HyLog.e("save photo failed : " + e);
            // A null result makes the picture callback skip the toast and the EventBus post.
            return null;
        }
        return file;
    }
}
