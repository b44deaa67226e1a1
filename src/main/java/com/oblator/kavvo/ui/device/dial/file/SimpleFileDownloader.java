package com.oblator.kavvo.ui.device.dial.file;

import android.content.Context;
import android.net.Uri;

import com.oblator.kavvo.database.bean.DialInfo;
import com.oblator.kavvo.http.callback.BaseCallback;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.device.dial.DialFileHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads one url into a file with okhttp and reports progress, the finished path or an error
 * code to its listener, on the main thread. Error codes are the HTTP status for a refused
 * request, ERROR_IO when the transfer or the file write fails, and ERROR_MD5 when the file does
 * not match the expected md5.
 */
public class SimpleFileDownloader {
    private static final int ERROR_IO = -1;
    private static final int ERROR_MD5 = -2;

    private static OkHttpClient client;

    private final Context mContext;
    private final boolean encodeUrl;
    private Listener listener;

    public interface Listener {
        void onCanceled();

        void onCompleted(String filePath);

        void onError(int errorCode);

        void onProgress(int progress);
    }

    public SimpleFileDownloader(Context context) {
        this(context, false);
    }

    public SimpleFileDownloader(Context context, boolean encodeUrl) {
        this.mContext = context.getApplicationContext();
        this.encodeUrl = encodeUrl;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * A market dial: saved where DialFileHelper.getFilePath looks for it.
     */
    public void start(String url, DialInfo dialInfo) {
        download(url, new File(DialFileHelper.getInstance(mContext).getFilePath(dialInfo)), null);
    }

    /**
     * The dial being upgraded; the same file as start.
     */
    public void start2(String url, DialInfo dialInfo) {
        start(url, dialInfo);
    }

    /**
     * The custom dial bin: saved where DialFileHelper.getCustomFilePath looks for it. binSize is
     * what the caller compares the file against before it asks again; it is only logged here.
     */
    public void start2(String url, int dialNum, long binSize) {
        HyLog.e("download custom dial " + dialNum + " , size : " + binSize);
        download(url, new File(DialFileHelper.getInstance(mContext).getCustomFilePath(dialNum, url)), null);
    }

    /**
     * A firmware file saved at path; it must match md5 or it is deleted and reported as an error.
     */
    public void start3(String url, String path, String md5) {
        download(url, new File(path), md5);
    }

    private void download(String url, File target, String md5) {
        String requestUrl = encodeUrl ? Uri.encode(url, ":/?&=%#@+,;~") : url;
        Request request = new Request.Builder().url(requestUrl).build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                HyLog.e("download failed : " + url + " , " + e);
                if (listener == null) return;
                if (call.isCanceled()) {
                    BaseCallback.onMain(listener::onCanceled);
                } else {
                    BaseCallback.onMain(() -> listener.onError(ERROR_IO));
                }
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        HyLog.e("download refused : " + url + " , code : " + response.code());
                        if (listener != null) BaseCallback.onMain(() -> listener.onError(response.code()));
                        return;
                    }
                    int code = save(body, target);
                    if (code == 0 && md5 != null && !md5.equalsIgnoreCase(Utils.getFileMD5(target))) {
                        target.delete();
                        code = ERROR_MD5;
                    }
                    if (listener == null) return;
                    int error = code;
                    BaseCallback.onMain(() -> {
                        if (error == 0) {
                            listener.onCompleted(target.getAbsolutePath());
                        } else {
                            listener.onError(error);
                        }
                    });
                }
            }
        });
    }

    /**
     * Writes the body to a temporary file beside target and renames it when complete, so a broken
     * transfer never leaves a partial file under the final name. Returns 0 or an error code.
     */
    private int save(ResponseBody body, File target) {
        File parent = target.getParentFile();
        if (parent != null) parent.mkdirs();
        File part = new File(target.getPath() + ".part");
        long total = body.contentLength();
        long done = 0;
        int lastProgress = -1;
        byte[] buffer = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                done += n;
                if (total > 0 && listener != null) {
                    int progress = (int) (done * 100 / total);
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        BaseCallback.onMain(() -> listener.onProgress(progress));
                    }
                }
            }
        } catch (IOException e) {
            HyLog.e("download write failed : " + target + " , " + e);
            part.delete();
            return ERROR_IO;
        }
        if (target.exists()) target.delete();
        if (!part.renameTo(target)) {
            part.delete();
            return ERROR_IO;
        }
        return 0;
    }

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }
}
