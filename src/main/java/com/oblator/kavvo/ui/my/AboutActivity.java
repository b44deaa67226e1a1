/*
 * Shows the app name and version and closes when the back icon is tapped. Five taps on the logo
 * open a file chooser rooted at a storage path, and a picked file that exists is sent through the
 * system share sheet. The tap counter is shared across logo taps and goes back to zero each time
 * the chooser opens.
 */
package com.oblator.kavvo.ui.my;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivityAboutBinding;
import com.oblator.kavvo.hyUtils.FileChooser;
import com.oblator.kavvo.hyUtils.SdCardUtil;
import com.oblator.kavvo.log.HyLog;

import java.io.File;

public class AboutActivity extends BaseActivity implements View.OnClickListener {

    private ActivityAboutBinding binding;

    /**
     * Looks up the installed package's version name. If the package is not found, the exception is
     * swallowed and the empty string is returned, so the screen then shows only "V".
     */
    public String getVerName(Context context) {
        String verName = "";
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            verName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        return verName;
    }

    /**
     * Counts logo taps since the chooser last opened; only the exact value five triggers it.
     */
    private int clickTimes = 0;

    protected void initData() {
        // Example: a version name of 1.2 shows the app name, a blank line, then "V1.2".
        binding.version.setText(getString(R.string.app_name) + "\n\nV" + getVerName(this));
    }

    protected void initView() {
        binding.ivBack.setOnClickListener(this);
        // Tapping the logo five times opens a file chooser to share a log file
        binding.ivLogo.setOnClickListener(v -> {
            clickTimes++;
            if (clickTimes == 5) {
                FileChooser fileChooser = new FileChooser(this).setFileListener(new FileChooser.FileSelectedListener() {
                    @Override
                    public void fileSelected(File file) {
                        // A picked path that no longer exists gets a toast instead of a share
                        // attempt.
                        if (file.exists()) {
                            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                            StrictMode.setVmPolicy(builder.build());
                            builder.detectFileUriExposure();
                            HyLog.e("file : " + file.getAbsolutePath());

                            shareLog(file);
                        } else {
                            Toast.makeText(AboutActivity.this, "log file not exists ", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                // The chooser is filled from the first path SdCardUtil returns before it is shown.
                // The counter then resets, so five more taps are needed to open it again.
                fileChooser.refresh(new File(SdCardUtil.getSdCardPath(0)));
                fileChooser.showDialog();
                clickTimes = 0;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initData run, because both read its views.
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }


    public void shareLog(File file) {
        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            // On Android 7.0 and later the file is exposed as a FileProvider content URI with read
            // and write grants. The URI is also set as ClipData so the grants reach the receiving
            // app. Older versions pass a plain file URI instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // getUriForFile throws if the authority or the file's location is not configured
                // for the provider; the catch below logs the error instead of crashing.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                ClipData clipData = ClipData.newRawUri("output", uri);
                shareIntent.setClipData(clipData);
            } else {
                Uri uri = Uri.fromFile(file);
                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            }
            // Any MIME type is allowed, so every app that accepts a stream can be offered.
            shareIntent.setType("*/*");
            Intent chooserIntent = Intent.createChooser(shareIntent, "share");
            // The chooser is started only when some activity resolves the send intent; otherwise
            // nothing visible happens.
            if (shareIntent.resolveActivity(getPackageManager()) != null) {
                startActivity(chooserIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            HyLog.e("shareLog error : " + e);
        }
    }
}
