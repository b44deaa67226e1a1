/*
 * Lists nearby Bluetooth LE devices whose advertised name contains the model name passed in the
 * "name" extra, and opens ConnectActivity for the one the user taps. onCreate builds the list
 * adapter in initView, then calls checkBluetoothState. If PermissionUtils reports Bluetooth off, a
 * bottom dialog offers the system enable screen, and onActivityResult retries startScanning 500 ms
 * later. startScanning checks location and runtime permissions, clears the list and starts a
 * 30-second scan. Results are filtered, deduplicated by address and sorted strongest signal first.
 * The isScanning flag decides whether the action button stops the scan or starts a new one.
 */
package com.oblator.kavvo.ui.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivityScanBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.interfaces.BleScanDeviceCallBack;
import com.oblator.kavvo.device_helper.scan.BleDevInfo;
import com.oblator.kavvo.device_helper.util.BleScanUtil;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.PermissionUtils;
import com.oblator.kavvo.hyUtils.ToastUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;
import com.oblator.kavvo.ui.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

public class ScanActivity extends BaseActivity implements View.OnClickListener {
    private ActivityScanBinding binding;

    /**
     * Request code for the system Bluetooth-enable screen; onActivityResult matches it to restart
     * scanning.
     */
    private final int REQ_CODE_BLUE = 1001;
    private BaseRecyclerAdapter<BleDevInfo> adapter;
    /**
     * Same list the adapter is built on; the item click handler also reads it by position, so it
     * must only be changed on the UI thread and followed by notifyDataSetChanged.
     */
    private List<BleDevInfo> rxBleDeviceList = new ArrayList<>();
    /**
     * Set true only after permissions are granted in startScanning, and cleared in stopScanning.
     */
    private boolean isScanning = false; // 扫描标志
    /**
     * Filled from the "name" extra; advertised names must contain it, and it is also handed to
     * Productor.setCurrentDeviceMode.
     */
    private String deviceName = "";
    private String nikeName = "";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);

        binding = ActivityScanBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initView must run first, because a granted permission request in startScanning calls
        // adapter.notifyDataSetChanged.
        initView();

        checkBluetoothState();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the singleton scanner only when this screen started a scan that is still running.
        if (isScanning) {
            stopScanning();
        }

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Passing false is the counterpart of the true call made when a device is tapped.
                showLoadingPop("", false);
                binding.content.f();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {      //如果是返回键
            // Stops the scan before the default back handling closes the screen.
            stopScanning();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // HyJumpUtil.CurrentJump is static state set elsewhere; a value of 801 or 807 makes this
        // screen close itself whenever it comes back to the front.
        switch (HyJumpUtil.CurrentJump) {
            case 801:
            case 807:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clears the loading popup shown by an item tap, because ConnectActivity covers this
        // screen.
        showLoadingPop("", false);
    }

    private void checkBluetoothState() {
        if (!PermissionUtils.checkBluetoothState()) {
            ToastUtil.showToast(getString(R.string.open_ble));
            // On Android 12 and later, BLUETOOTH_CONNECT is requested before the enable dialog; if
            // it is denied nothing else happens and no scan starts.
            if (Utils.isAndroid_12()) {
                PermissionX.init(this).permissions(Manifest.permission.BLUETOOTH_CONNECT).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> granted, List<String> denied) {
                        if (allGranted) {
                            openBlueTooth();
                        }
                    }
                });
            } else {
                openBlueTooth();
            }
        } else {
            // Bluetooth already reported on, so the scan starts directly.
            startScanning();
        }
    }

    @SuppressLint("MissingPermission")
    private void openBlueTooth() {
        View view = getLayoutInflater().inflate(R.layout.pop_exit, null);
        Dialog exitPop = new Dialog(this, R.style.BaseDialog);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvContent = view.findViewById(R.id.tv_content);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);

        tvTitle.setText(getResources().getString(R.string.other));
        tvContent.setText(getResources().getString(R.string.open_ble));

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPop.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitPop.dismiss();

                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                // The result comes back to onActivityResult under REQ_CODE_BLUE.
                startActivityForResult(intent, REQ_CODE_BLUE);
            }
        });

        exitPop.setContentView(view);
        exitPop.setCancelable(true);
        exitPop.setCanceledOnTouchOutside(true);

        Window dialogWindow = exitPop.getWindow();

        int spaceWidth = DrawUtil.dp2px(this, 16.f);
        // 16 dp of padding on the decor view keeps the full-width sheet off the screen edges.
        dialogWindow.getDecorView().setPadding(spaceWidth, spaceWidth, spaceWidth, spaceWidth);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);

        // Showing a dialog for a finishing activity can fail with a bad window token, so it is
        // skipped then.
        if (!isFinishing() && !exitPop.isShowing()) {
            exitPop.show();
        }
    }

    protected void initView() {
        if (getIntent() != null) {
            // Extras come from SelectDeviceActivity's model click: "name" drives filtering and
            // "nikeName" is the display name.
            deviceName = getIntent().getStringExtra("name");
            nikeName = getIntent().getStringExtra("nikeName");
            Productor.setCurrentDeviceMode(deviceName);
        }

        binding.ivBack.setOnClickListener(this);

        binding.tvAction.setOnClickListener(this);

        binding.tvScanTip.setOnClickListener(this);

        initAdapter();
    }


    private void scanBleDev() {
        // The timeout is 30 * 1000 = 30000 ms; when it expires, scanTimeOut calls stopScanning.
        BleScanUtil.getInstance().startScan(this, "", 30 * 1000, new BleScanDeviceCallBack() {
            @Override
            public void scanData(final BleDevInfo bleDevInfo) {
                // All list work is posted to the UI thread so it never races the adapter reading
                // the same list.
                ScanActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Entries without a name can't be matched against deviceName, so they are
                        // dropped.
                        if (bleDevInfo == null || TextUtils.isEmpty(bleDevInfo.getDevName())) {
                            return;
                        }
                        String name = bleDevInfo.getDevName();
                        // Any name that Productor.limitHopMiniDevice accepts is excluded from the
                        // list.
                        if (Productor.limitHopMiniDevice(name)) {
                            return;
                        }
                        // Case-sensitive substring test: with deviceName "ABC", "ABC 12" is kept
                        // but "abc 12" is not.
                        if (name.contains(deviceName)) {
                            boolean isExist = false;
                            // Duplicates are found by address, ignoring case; a device seen again
                            // keeps its first RSSI and position.
                            for (int k = 0; k < rxBleDeviceList.size(); k++) {
                                if (bleDevInfo.getAddress().equalsIgnoreCase(rxBleDeviceList.get(k).getAddress())) {
                                    isExist = true;
                                }
                            }
                            if (!isExist) {
                                HyLog.e("scan device : " + bleDevInfo.getDevName() + " , " + bleDevInfo.getAddress());
                                rxBleDeviceList.add(bleDevInfo);
                                // Each new device re-sorts the whole list and refreshes the view.
                                updateDeviceList();
                            }
                        }
                    }
                });
            }

            @Override
            public void scaning() {

            }

            @Override
            public void scanTimeOut() {
                stopScanning();
            }
        });
    }

    private void updateDeviceList() {
        if (rxBleDeviceList != null) {
            // With the order comparator, RSSI -40 sorts before -70 because compare returns -70 -
            // (-40) = -30.
            Collections.sort(rxBleDeviceList, new order());
        }
        // Called from the UI thread here, so runOnUiThread runs the refresh at once.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        });
    }

    private void startScanning() {
        // A second start while scanning only shows a toast.
        if (isScanning) {
            ToastUtil.showToast(getString(R.string.scanning));
            return;
        }
        // 检查定位
        if (PermissionUtils.checkGps(this)) {
            // Both location permissions are always requested; on API 31 and above, BLUETOOTH_SCAN
            // and BLUETOOTH_CONNECT are added.
            List<String> per = new ArrayList<>();
            per.add(Manifest.permission.ACCESS_FINE_LOCATION);
            per.add(Manifest.permission.ACCESS_COARSE_LOCATION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                per.add(Manifest.permission.BLUETOOTH_SCAN);
                per.add(Manifest.permission.BLUETOOTH_CONNECT);
            }
            PermissionX.init(this).permissions(per).request(new RequestCallback() {
                @Override
                public void onResult(boolean allGranted, List<String> granted, List<String> denied) {
                    HyLog.e("permission initPermission onResult : " + allGranted);
                    for (int a = 0; a < denied.size(); a++) {
                        HyLog.e("permission initPermission denied :" + denied.get(a));
                    }
                    if (allGranted) {
                        // The flag is set and the list emptied before scanBleDev, so stale rows
                        // vanish and the duplicate check starts from nothing.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                HyLog.e("has permission");
                                binding.tvAction.setText(getString(R.string.scanning));
                                isScanning = true;
                                rxBleDeviceList.clear();
                                adapter.notifyDataSetChanged();
                                binding.content.e();
                                scanBleDev();
                            }
                        });
                    } else {
                        // Without every permission the flag stays false, so the action button
                        // keeps offering a new start.
                        showToast(getString(R.string.permission_tip));
                        HyLog.e("not permission");
                    }
                }
            });
        } else {
            ToastUtil.showToast(getString(R.string.open_gps));
        }
    }

    private void stopScanning() {
        // Cleared first so the next tap on tv_action goes through checkBluetoothState again.
        isScanning = false;
        BleScanUtil.getInstance().stopScanning();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.tvAction.setText(getString(R.string.refresh));
            }
        });
    }

    protected void initAdapter() {
        adapter = new BaseRecyclerAdapter<BleDevInfo>(this, R.layout.item_scan_device, rxBleDeviceList) {
            @Override
            public void convert(BaseViewHolder holder, BleDevInfo itemData, int i) {
                // Each row shows "name(address)" with the RSSI beside it.
                holder.setText(R.id.tv_name, itemData.getDevName() + "(" + itemData.getAddress() + ")")
                        .setText(R.id.tv_rssi, itemData.getRssi() + "");

            }
        };
        binding.rvScan.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvScan.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View itemView, int position) {
                // Order: show loading, stop the scan, then pass the tapped device's name and
                // address to ConnectActivity.
                showLoadingPop("", true);
                stopScanning();
                Intent intent = new Intent(ScanActivity.this, ConnectActivity.class);
                intent.putExtra("name", rxBleDeviceList.get(position).getDevName());
                intent.putExtra("address", rxBleDeviceList.get(position).getAddress());
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is ignored, so scanning is retried 500 ms later whether or not the user
        // enabled Bluetooth.
        switch (requestCode) {
            case REQ_CODE_BLUE:
                // A no-argument Handler uses the current thread's looper, here the main thread.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        startScanning();
                    }
                }, 500);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                stopScanning();
                finish();
                break;
            case R.id.tv_action:
                // tv_action toggles: it stops a running scan, otherwise it reruns the full
                // Bluetooth and permission check.
                if (isScanning) {
                    stopScanning();
                } else {
                    checkBluetoothState();
                }
                break;
            case R.id.tv_scan_tip:
                Intent intent = new Intent(this, ScanTipActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Orders devices by descending RSSI, strongest signal first, using the difference cast to int.
     */
    public class order implements Comparator<BleDevInfo> {

        @Override
        public int compare(BleDevInfo o1, BleDevInfo o2) {
            return (int) (o2.getRssi() - o1.getRssi());
        }
    }

}
