/*
 * Base screen class that subclasses extend with their own view-binding type. onCreate logs the
 * concrete class name, locks the screen to portrait and turns on a transparent status bar with
 * dark icons through ImmersionBar. A saved-state flag is set in onSaveInstanceState and cleared in
 * onResume, and isStateSave exposes it. One loading dialog per activity is created on demand by
 * showLoadingPop and dismissed in onDestroy. Toasts appear only while MyApplication reports the
 * app in the foreground.
 */
package com.oblator.kavvo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.htsmart.wristband2.WristbandApplication;
import com.htsmart.wristband2.WristbandManager;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hystatusbar.StatusBarCompat;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.view.LoadingDialog;
import androidx.viewbinding.ViewBinding;

public abstract class BaseActivity<T extends ViewBinding> extends FragmentActivity {
    /**
     * Never assigned in this class; each subclass is expected to inflate and store its binding
     * here.
     */
    public T binding;

    /**
     * Built lazily by showLoadingPop and set back to null after a dismissal and in onDestroy, so
     * the next show builds a fresh dialog.
     */
    private LoadingDialog loadingPop;

    /**
     * True from onSaveInstanceState until the next onResume, and false otherwise.
     */
    private boolean stateSaved = false;

    /**
     * Returns the manager held by WristbandApplication, which MyApplication.onCreate initialises
     * before any activity is created.
     */
    public WristbandManager getWristBandManger() {
        return WristbandApplication.getWristbandManager();
    }

    /**
     * Reports false when no dialog has been created yet or the last one was discarded.
     */
    public boolean isLoadPopShowing() {
        if (loadingPop != null)
            return loadingPop.isShowing();
        return false;
    }

    public boolean isStateSave() {
        return stateSaved;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HyLog.d("当前运行Activity:" + getClass().getSimpleName());
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImmersionBar.with(this)
                .transparentStatusBar()
                .statusBarDarkFont(true)
                .init();
    }

    @Override
    protected void onDestroy() {
        // The dialog is closed before the activity is torn down, so Android does not report a
        // leaked dialog window.
        if (loadingPop != null && loadingPop.isShowing()) {
            loadingPop.dismiss();
        }
        loadingPop = null;
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        stateSaved = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        stateSaved = true;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * colorId is a colour resource id; it is resolved to an ARGB value before it is handed to
     * StatusBarCompat.
     */
    public void setStatusColor(int colorId) {
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(colorId));
    }

    @SuppressLint("SuspiciousIndentation")
    public void showCommonPop(String title, String content, View.OnClickListener listener) {
        // Inflated without a parent, so the size of the popup comes from the window attributes set
        // below.
        View popup = getLayoutInflater().inflate(R.layout.pop_common, null);

        Dialog dialog = new Dialog(this, R.style.BaseDialog);

        TextView tvTitle = popup.findViewById(R.id.tv_title);
        TextView tvContent = popup.findViewById(R.id.tv_content);
        TextView tvCancel = popup.findViewById(R.id.tv_cancel);
        TextView tvConfirm = popup.findViewById(R.id.tv_confirm);
        tvTitle.setText(title);
        tvContent.setText(content);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancel only closes the dialog; the caller's listener is not invoked.
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the listener runs, and a null listener just
                // closes it.
                dialog.dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        dialog.setContentView(popup);
        // Back press or a touch outside also closes the dialog without calling the listener.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);


        Window dialogWindow = dialog.getWindow();
        // Adds 16 dp of padding, converted by DrawUtil.dp2px, around the decor view, which insets
        // the full-width content from the screen edges.
        int padding = DrawUtil.dp2px(this, 16f);
        dialogWindow.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        // Skips showing while the activity is finishing, since a dialog attached to a finishing
        // activity's window can fail to show.
        if (!isFinishing() && !dialog.isShowing())
            dialog.show();
    }

    /**
     * isShow true shows the dialog if it is not already visible; false dismisses a visible dialog
     * and drops it. A hide call when no dialog exists still creates one, which stays hidden and is
     * reused by the next show.
     */
    public void showLoadingPop(String loadingText, boolean isShow) {
        try {
            if (loadingPop == null) {
                loadingPop = new LoadingDialog(this);
            }
            if (isShow) {
                if (loadingPop != null && !loadingPop.isShowing()) {
                    loadingPop.show();
                }
            } else {
                if (loadingPop != null && loadingPop.isShowing()) {
                    loadingPop.dismiss();
                    loadingPop = null;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            HyLog.e("loadingPop error msg:" + ex.getMessage());
        }
    }

    public void showToast(String msgContent) {
        // Uses the foreground flag kept by the lifecycle callbacks in MyApplication, so toasts are
        // suppressed while the app is in the background.
        if (MyApplication.getInstance().isCurrentApp()) {
            Toast.makeText(this, msgContent, Toast.LENGTH_SHORT).show();
        }
    }
}
