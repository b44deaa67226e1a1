/*
 * Stand-in for the UTE watch SDK's WatchFaceUtil (no registry serves that SDK): builds a custom
 * watch face from a photo and a font colour at the watch's resolution and sends it to the watch.
 * The maker's online watch face store can't be had: the server replacement's dial catalogue
 * (com.oblator.kavvo.stub.server.DialStore) stands in for it, keyed by the resolution of the watch
 * connected; so does its list of custom faces.
 */
package com.yc.utesdk.watchface.open;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.oblator.kavvo.stub.server.DialStore;
import com.yc.utesdk.ble.open.SimulatedWatch;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.log.LogUtils;
import com.yc.utesdk.watchface.bean.WatchFaceCustomInfo;
import com.yc.utesdk.watchface.bean.WatchFaceOnlineInfo;
import com.yc.utesdk.watchface.bean.WatchFaceOnlineOneInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class WatchFaceUtil {
    private static final WatchFaceUtil INSTANCE = new WatchFaceUtil();
    private WatchFaceCustomInfo current;
    private int fontColor = -1;
    private int timeY;
    private byte[] customData;

    public static WatchFaceUtil getInstance() {
        return INSTANCE;
    }

    public Bitmap zoomBitmap(Bitmap bitmap, float scaleX, float scaleY) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** The preview: the photo at the watch's resolution with the time drawn in the font colour. */
    public Bitmap changeWatchFaceBackgroundAndColor(Bitmap photo, int color) {
        fontColor = color;
        Bitmap preview = Bitmap.createScaledBitmap(photo, width(), height(), true).copy(Bitmap.Config.ARGB_8888, true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(height() / 5f);
        new Canvas(preview).drawText("10:08", width() / 5f, height() / 3f + timeY, paint);
        return preview;
    }

    /** Makes the data to send; false when the watch's resolution is not known yet. */
    public boolean dealWithWatchFaceCustomData(Bitmap photo) {
        if (photo == null || width() <= 0 || height() <= 0) {
            return false;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        changeWatchFaceBackgroundAndColor(photo, fontColor).compress(Bitmap.CompressFormat.PNG, 100, out);
        customData = out.toByteArray();
        return true;
    }

    /** Sends the data made by dealWithWatchFaceCustomData to the connected watch. */
    public boolean syncCustomDialData() {
        if (customData == null) {
            return false;
        }
        return UteBleClient.initialize(null).getUteBleConnection().sendWatchFace("custom", customData);
    }

    public void resetWatchFaceBackgroundAndColor() {
        fontColor = -1;
    }

    public void resetCustomViewPosition() {
        timeY = 0;
    }

    /** The custom templates the SDK holds for the watch's resolution. */
    public List<WatchFaceCustomInfo> getLocalWatchFace() {
        List<WatchFaceCustomInfo> list = new ArrayList<>();
        if (width() > 0) {
            list.add(new WatchFaceCustomInfo("custom", width(), height()));
        }
        return list;
    }

    /** Of the app's templates, those made for the watch's resolution. */
    public List<WatchFaceCustomInfo> getAppLocalWatchFace(List<WatchFaceCustomInfo> list) {
        List<WatchFaceCustomInfo> fit = new ArrayList<>();
        if (list != null) {
            for (WatchFaceCustomInfo info : list) {
                if (info.getWidth() == width() && info.getHeight() == height()) {
                    fit.add(info);
                }
            }
        }
        return fit;
    }

    /** The catalogue's custom faces for the watch's screen; none when it can't be asked. */
    public List<WatchFaceCustomInfo> getServerWatchFace() {
        List<WatchFaceCustomInfo> list = new ArrayList<>();
        try {
            JSONArray faces = DialStore.custom(lcd());
            for (int i = 0; i < faces.size(); i++) {
                list.add(new WatchFaceCustomInfo(faces.getJSONObject(i).getString("name"), width(), height()));
            }
        } catch (Exception e) {
            LogUtils.i("custom watch face store: " + e);
        }
        return list;
    }

    public void setCurrentWatchFaceCustomInfo(WatchFaceCustomInfo info) {
        current = info;
    }

    public WatchFaceCustomInfo getCurrentWatchFaceCustomInfo() {
        return current;
    }

    /** Faces start to end (inclusive) of the store for the watch's screen; flag -1 when the store can't be asked. */
    public WatchFaceOnlineInfo getWatchFaceOnlineInformation(int start, int end, String language) {
        List<WatchFaceOnlineOneInfo> page = new ArrayList<>();
        try {
            JSONArray faces = DialStore.list(lcd(), null);
            for (int i = start; i <= end && i < faces.size(); i++) {
                JSONObject face = faces.getJSONObject(i);
                page.add(new WatchFaceOnlineOneInfo(face.getIntValue("dialNum"), face.getString("name"),
                        face.getString("previewImgUrl"), face.getString("binUrl"), face.getLongValue("binSize")));
            }
            return new WatchFaceOnlineInfo(page.isEmpty() ? 0 : 1, faces.size(), page);
        } catch (Exception e) {
            LogUtils.i("watch face store: " + e);
            return new WatchFaceOnlineInfo(-1, 0, page);
        }
    }

    /** The screen of the watch connected, as its link tells it; 0 without one. */
    private static int width() {
        SimulatedWatch watch = UteBleClient.initialize(null).getWatch();
        return watch == null ? 0 : watch.width;
    }

    private static int height() {
        SimulatedWatch watch = UteBleClient.initialize(null).getWatch();
        return watch == null ? 0 : watch.height;
    }

    /** The store's key of the screen; asking without a watch connected fails. */
    private static int lcd() throws IOException {
        if (width() <= 0) {
            throw new IOException("no watch connected");
        }
        return width() * 1000 + height();
    }
}
