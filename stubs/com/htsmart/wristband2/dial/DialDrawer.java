/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: draws a custom dial from a photo and a dial style. */
package com.htsmart.wristband2.dial;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class DialDrawer {
    private DialDrawer() {
    }

    /**
     * Where the style (the clock) sits on the photo.
     */
    public enum Position {
        TOP, LEFT, RIGHT, BOTTOM
    }

    public enum ScaleType {
        CENTER_CROP
    }

    /**
     * The wristband's screen size in pixels.
     */
    public static class Shape {
        private final int width;
        private final int height;

        private Shape(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public static Shape create(int width, int height) {
            return new Shape(width, height);
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        @Override
        public String toString() {
            return width + "x" + height;
        }
    }

    /**
     * The photo scaled to cover the screen and cropped around its centre.
     */
    public static Bitmap createBackground(Bitmap photo, Shape shape, ScaleType scaleType) {
        return crop(photo, shape.getWidth(), shape.getHeight());
    }

    /**
     * The photo, cropped to width x height, with the style drawn over it at position; the style
     * was drawn for a screen styleBaseOnWidth wide and is scaled by width / styleBaseOnWidth.
     */
    public static Bitmap createDial(Bitmap photo, Bitmap style, Shape shape, ScaleType scaleType, Position position,
                                    int styleBaseOnWidth, int width, int height) {
        Bitmap dial = crop(photo, width, height);
        float scale = (float) width / styleBaseOnWidth;
        int styleWidth = Math.round(style.getWidth() * scale);
        int styleHeight = Math.round(style.getHeight() * scale);
        float left = (width - styleWidth) / 2f;
        float top = (height - styleHeight) / 2f;
        if (position == Position.TOP) {
            top = 0;
        } else if (position == Position.BOTTOM) {
            top = height - styleHeight;
        } else if (position == Position.LEFT) {
            left = 0;
        } else {
            left = width - styleWidth;
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate(left, top);
        new Canvas(dial).drawBitmap(style, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return dial;
    }

    private static Bitmap crop(Bitmap photo, int width, int height) {
        float scale = Math.max((float) width / photo.getWidth(), (float) height / photo.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - photo.getWidth() * scale) / 2f, (height - photo.getHeight() * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(photo, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
