package com.oblator.kavvo.ui.view;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that crops the image to a circle. With a radius the circle is 2 * radius
 * pixels across (the watch's dial size); without one it fills the smaller side of the target.
 */
public class CropCircleTransformation extends BitmapTransformation {
    private static final String ID = "com.oblator.kavvo.ui.view.CropCircleTransformation";

    private final int radius;

    public CropCircleTransformation(Context context) {
        this(context, 0);
    }

    public CropCircleTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int size = radius > 0 ? radius * 2 : Math.min(outWidth, outHeight);
        return TransformationUtils.circleCrop(pool, toTransform, size, size);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CropCircleTransformation && ((CropCircleTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
