/*
 * Manages dial file downloads and the local paths where dial files are kept. One instance, bound
 * to the application context from the first getInstance call, tracks running downloads in a map
 * keyed by dial number, so each dial downloads only once at a time. Each download's listener
 * removes its map entry when it finishes, fails or is cancelled, and forwards progress to the one
 * registered ProgressListener. Paths are built from DefaultFilePathGenerator's directory and file
 * name, with the dial number as a prefix for dial files.
 */
package com.oblator.kavvo.ui.device.dial;

import android.content.Context;

import com.oblator.kavvo.database.bean.DialInfo;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.device.dial.file.DefaultFilePathGenerator;
import com.oblator.kavvo.ui.device.dial.file.SimpleFileDownloader;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class DialFileHelper {
    private static volatile DialFileHelper instance;

    private String TAG = "DataRequestHelper";
    private Context mContext;

    private DefaultFilePathGenerator PATH_GENERATOR;

    private ProgressListener progressListener;

    /**
     * Running downloads by dial number; an entry exists from start until a completion, error or
     * cancel callback.
     */
    private Map<Integer, MySimpleFileDownloader> fileDownloaderMap = new HashMap<>();

    private DialFileHelper() {
        this.PATH_GENERATOR = new DefaultFilePathGenerator();
    }

    private DialFileHelper(Context context) {
        this.PATH_GENERATOR = new DefaultFilePathGenerator();
        this.mContext = context;
    }


    private String generatorFileNameByUrl(Context context, String url) {
        // url must not be null; an empty url gives null, which getNormalFileByUrl treats as no
        // file.
        if (url.isEmpty()) {
            return null;
        }

        return PATH_GENERATOR.getFileName(context, url);
    }

    /**
     * Later calls return the same instance whatever context they pass, since only the first call's
     * application context is kept.
     */
    public static DialFileHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (DataRequestHelper.class) {
                if (instance == null) {
                    instance = new DialFileHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private File getRootDir(Context context) {
        return PATH_GENERATOR.getFileDir(context);
    }

    public void downloadWithProgress(String url, DialInfo dialInfo, int position) {
        int dialNum = dialInfo.getDialNum();
        HyLog.e("downloadWithProgress,dialNum : " +dialNum);
        // A second request for a dial that is already downloading is dropped, even with a
        // different url or position.
        if (fileDownloaderMap.containsKey(dialNum)){
            HyLog.e("任务已存在，return ");
            return;
        }
        MySimpleFileDownloader dialDownloader = new MySimpleFileDownloader(mContext, dialNum);
        SimpleFileDownloader.Listener listener = new SimpleFileDownloader.Listener() {

            @Override
            public void onCanceled() {
                HyLog.e("dial down onCanceled , num : " + dialDownloader.dialNum);
                fileDownloaderMap.remove(dialDownloader.dialNum);
            }

            @Override
            public void onCompleted(String filePath) {
                HyLog.e("dial down onCompleted filePath : " + filePath + " , num : " + dialDownloader.dialNum);
                fileDownloaderMap.remove(dialDownloader.dialNum);
            }

            @Override
            public void onError(int code) {
                HyLog.e("dial down onError , num : " + dialDownloader.dialNum + " , errorCode : " + code);
                fileDownloaderMap.remove(dialDownloader.dialNum);
            }

            @Override
            public void onProgress(int progress) {
                if (progressListener != null) {
                    // position is passed back unchanged from the call that started this download.
                    progressListener.onProgress(progress, dialNum, position);
                }
            }
        };

        dialDownloader.setListener(listener);
        // Stored before start so that repeat calls during the download are rejected and the
        // callbacks' remove finds this entry.
        fileDownloaderMap.put(dialNum, dialDownloader);
        HyLog.e("添加下载任务 dialNum : " + dialNum + " , size : " + fileDownloaderMap.size());
        dialDownloader.start(url, dialInfo);
    }


    public String getCustomFilePath(int dialNum, String url) {
        File dir = new DefaultFilePathGenerator().getFileDir(mContext);
        // The name is the dial number, a dash, then the generated name; for example, dial 12 gives
        // 12-<name> in the generator's directory.
        File binFile = new File(dir, dialNum + "-" + new DefaultFilePathGenerator().getFileName(mContext, url));
        return binFile.getAbsolutePath();
    }

    public String getFilePath(DialInfo dialInfo) {
        File dir = new DefaultFilePathGenerator().getFileDir(mContext);
        // Gives the same path as getCustomFilePath(dialInfo.getDialNum(), dialInfo.getBinUrl()).
        File binFile = new File(dir, dialInfo.getDialNum() + "-" + new DefaultFilePathGenerator().getFileName(mContext, dialInfo.getBinUrl()));
        return binFile.getAbsolutePath();
    }

    /**
     * Unlike the dial paths, the name has no dial-number prefix; returns null if the directory is
     * null or no name can be generated.
     */
    public File getNormalFileByUrl(Context context, String url) {
        File result = null;
        File dir = getRootDir(context);
        if (dir != null) {
            String name = generatorFileNameByUrl(context, url);
            if (name != null && !name.isEmpty()) {
                result = new File(dir, name);
            }

        }
        return result;
    }


    /**
     * 自定义文件下载器
     */
    private class MySimpleFileDownloader extends SimpleFileDownloader {
        /**
         * Key under which this downloader sits in fileDownloaderMap; stays -1 for the constructors
         * that do not take it.
         */
        private int dialNum = -1;

        public MySimpleFileDownloader(Context context) {
            super(context);
        }

        public MySimpleFileDownloader(Context context, boolean encodeUrl) {
            super(context, encodeUrl);
        }

        public MySimpleFileDownloader(Context context, int dialNum) {
            super(context);
            this.dialNum = dialNum;
        }
    }


    interface ProgressListener {
        void onProgress(int progress, int dialNum, int position);
    }

    /**
     * Replaces any earlier listener; this one listener receives progress for every download.
     */
    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }


}
