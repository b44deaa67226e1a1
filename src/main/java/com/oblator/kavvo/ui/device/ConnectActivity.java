/*
 * Pairs the phone with a device whose name and address arrive as intent extras, then records the
 * binding locally and on the server. initData either scans for the address first (isScan) or goes
 * straight to checkConnect. checkConnect selects the device model from the name, initialises the
 * matching SDK, loads the device settings and calls connectDevice. Connection callbacks move
 * mState between DISCONNECTED, CONNECTING and CONNECTED, and updateUI redraws the screen on the UI
 * thread. The tv_over button then reconnects or, once connected, runs initDevice to save the
 * binding and close; the back key is refused unless disconnected.
 */
package com.oblator.kavvo.ui.device;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.htsmart.wristband2.bean.ConnectionState;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivityConnectBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.bean.DeviceErrorType;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.interfaces.BleDeviceConnectState;
import com.oblator.kavvo.device_helper.interfaces.BleScanDeviceCallBack;
import com.oblator.kavvo.device_helper.listener.MOYToolKit;
import com.oblator.kavvo.device_helper.listener.UTEToolKit;
import com.oblator.kavvo.device_helper.listener.WristBandToolKit;
import com.oblator.kavvo.device_helper.scan.BleDevInfo;
import com.oblator.kavvo.device_helper.util.BleScanUtil;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.RxTimer;
import com.oblator.kavvo.hyUtils.ToastUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;

import java.util.Timer;
import java.util.TimerTask;

public class ConnectActivity extends BaseActivity implements View.OnClickListener {

   private ActivityConnectBinding binding;
   /**
    * Drives onClick, exitPage and updateUI; it starts as DISCONNECTED, so the first tv_over press
    * connects.
    */
   private ConnectionState mState = ConnectionState.DISCONNECTED;
   private BleDeviceManagerImpl bleManagerImp;
   //设备的名称 和MAC
   private String name = "";
   private String address = "";
   private DeviceSettings deviceSettings;
   private long timeOut = 30;
   private boolean isConnect = false;
   private boolean isScan = false;
   /**
    * True while a BleScanUtil scan started here is active; it blocks a second scanConnect and
    * tells onDestroy and cancelDeviceConnect to stop the scan.
    */
   private boolean scaning =false;

   private RxTimer rxTimer;

   @Override
   protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      setStatusColor(R.color.white);
      binding = ActivityConnectBinding.inflate(getLayoutInflater());
      setContentView(binding.getRoot());
      initView();
      initData();
   }

   protected void initView() {
      binding.ivBack.setOnClickListener(this);
      binding.tvOver.setOnClickListener(this);
   }

   protected void initData() {
      if (getIntent() != null) {
         name = getIntent().getStringExtra("name");
         address = getIntent().getStringExtra("address");
         isScan = getIntent().getBooleanExtra("isScan", false);
      }
      bleManagerImp = BleDeviceManagerImpl.getInstance(getBaseContext());

      // With a missing name or address, the method only logs; no scan or connect starts and mState
      // stays DISCONNECTED.
      if (TextUtils.isEmpty(name) || TextUtils.isEmpty(address)) {
         HyLog.e("ConnectActivity initData() 连接时地址或者设备名为空 UTE name:" + name + ", address:" + address + ", isScan:" + isScan);
      } else {
         HyLog.e("UTE name:" + name + ", address:" + address + ", isScan:" + isScan);
         if (isScan) {
            scanConnect();
         } else
            checkConnect();
      }

   }

   @Override
   public void onClick(View v) {
      int id = v.getId();
      if (id == R.id.iv_back) {
         exitPage();
      } else if (id == R.id.tv_over) {

         HyLog.e("ConnectActivity ConnectionState:" + mState);
         // While CONNECTING, neither branch matches, so a press is ignored even though the button
         // reads cancel.
         if (mState == ConnectionState.DISCONNECTED) {
            connectDevice();
         } else if (mState == ConnectionState.CONNECTED) {
            initDevice();
         }
      }
   }

   private void connectDevice() {
      // Runs before every attempt, including reconnects started from tv_over.
      bleManagerImp.recoveryRes();
      binding.tvState.setText(getString(R.string.pairing));
      binding.tvOver.setText(getString(R.string.cancel));
      startConnectingAnimate();
      if (!TextUtils.isEmpty(address)) {
         // Stored back into the field, so initDevice later saves and sends the upper-cased
         // address.
         address = address.toUpperCase();
      }
      // Set before connect so that the back key and tv_over are blocked until a callback reports
      // the outcome.
      mState = ConnectionState.CONNECTING;
      bleManagerImp.connect(address, new BleDeviceConnectState() {
         @Override
         public void Connecting(ConnectionState connectionState) {

         }

         @Override
         public void BandClickConfirm() {
            // Only the status text changes; mState stays CONNECTING.
            binding.tvState.setText(getString(R.string.pls_check_device_btn));
         }

         @Override
         public void Success(ConnectionState connectionState) {
            // updateUI posts its view changes to the UI thread, so these callbacks can safely
            // arrive on any thread.
            mState = ConnectionState.CONNECTED;
            isConnect = true;
            updateUI(connectionState, null);
         }

         @Override
         public void Fail(DeviceErrorType errorType) {
            mState = ConnectionState.DISCONNECTED;
            isConnect = false;
            updateUI(mState, errorType);
         }

         @Override
         public void getConnectionState(ConnectionState connectionState) {

         }
      });
   }

   private void initDevice() {
      BindDevice row = null;
      if (HyUserUtils.getLoginUser() != null)
         row = new BindDevice(HyUserUtils.getLoginUser().getUser_account(),
               name, address, "", true);
      // Without a logged-in user, the page closes with nothing saved.
      if (row == null) {
         finish();
         return;
      }

      //本地保存绑定信息
      AppDataBase.getInstance(this).getBindDeviceDao().insert(row);
      HyUserUtils.setBindDevice(row);
      Productor.setCurrentDeviceMode(row.getName());
      HyLog.i("save device : " + row);

      //地址保存到服务器 绑定手机号-地址-设备型号
      HyJumpUtil.CurrentJump = 801;
      // deviceSettings was loaded by checkConnect, which runs before the first connect attempt.
      deviceSettings.setName(name);
      deviceSettings.setAddress(address);

      // Productor picks the branch from the name set in checkConnect. Each branch hands the
      // connected SDK client to its toolkit, then posts the account and address to the server. The
      // UTE and MOY branches send the SDK's device name, while the wristband branch sends a fixed
      // model label.
      if (Productor.isUTEDevice()) {
         UTEToolKit toolKit = UTEToolKit.getInstance(getBaseContext());
         if (toolKit != null)
            toolKit.refreshUteInfo(bleManagerImp.getUteBleClient(), bleManagerImp.getUteBleConnection());
         DataRequestHelper.getInstance(this).bindMac(HyUserUtils.getLoginUser().getUser_account(), address, bleManagerImp.getDeviceName());
      } else if (Productor.isWristDevice()) {

         WristBandToolKit toolKit = WristBandToolKit.getInstance(getBaseContext());
         if (toolKit != null) {
            toolKit.refreshTBInfo(bleManagerImp.getTBManager());
         }
         DataRequestHelper.getInstance(this).bindMac(HyUserUtils.getLoginUser().getUser_account(), address, "Oyster U");
      } else if (Productor.isMOYDevice()) {
         MOYToolKit toolKit = MOYToolKit.getInstance(getBaseContext());
         if (toolKit != null)
            toolKit.refreshMOYInfo(bleManagerImp.getMoyBleClient(), bleManagerImp.getMOYBleConnection());

         DataRequestHelper.getInstance(this).bindMac(HyUserUtils.getLoginUser().getUser_account(), address, bleManagerImp.getDeviceName());
      }
      // Runs whichever branch matched, or none, after the name and address have been written into
      // the settings.
      DeviceSettUtil.updateDeviceSettings(this, deviceSettings);
      finish();
   }

   @Override
   public boolean onKeyDown(int keyCode, KeyEvent event) {
      switch (keyCode) {
         case KeyEvent.KEYCODE_BACK:
            HyLog.e("KEYCODE_BACK currentState :" + mState);
            // exitPage returns true to consume the key while a connection is in progress or
            // established.
            return exitPage();
      }
      return super.onKeyDown(keyCode, event);
   }


   @Override
   protected void onDestroy() {
      super.onDestroy();
      timeOut = 30;
      if (rxTimer != null) {
         rxTimer.cancel();
         rxTimer = null;
      }
      // Stops a scan that is still running when the page is destroyed.
      if (scaning) {
         BleScanUtil.getInstance().stopScanning();
      }
   }

   private boolean exitPage() {
      // Only DISCONNECTED lets the page close; the other states show a toast and stay.
      if (mState == ConnectionState.CONNECTING) {          //正在连接
         showToast(getResources().getString(R.string.connecting));
         return true;
      } else if (mState == ConnectionState.CONNECTED) {    //已连接
         showToast(getResources().getString(R.string.connected));
         return true;
      } else {
         cancelDeviceConnect();
         return false;
      }
   }

   private void cancelDeviceConnect() {
      if(scaning){
         BleScanUtil.getInstance().stopScanning();
         scaning  = false;
      }
      HyJumpUtil.CurrentJump = 807;
      finish();
   }

   /**
    * Frame index for the connecting animation, cycling through 0, 1, 2.
    */
   int currentIndex = 0;
   int[] images = {R.drawable.connecting_1, R.drawable.connecting_2, R.drawable.connecting_3};
   Timer timer = new Timer();

   private void startConnectingAnimate() {

      // Each attempt creates a new Timer, and stopConnectingAnimate cancels only the most recent
      // one.
      timer = new Timer();
      timer.schedule(new TimerTask() {
         @Override
         public void run() {

            // The index is advanced before drawing, so the first tick at 0 ms shows images[1],
            // then images[2] and images[0], one every 400 ms.
            if (currentIndex < 2) {
               currentIndex++;
            } else {
               currentIndex = 0;
            }
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  binding.ivState.setImageResource(images[currentIndex]);
               }
            });

         }
      }, 0, 400);
   }

   private void stopConnectingAnimate() {
      timer.cancel();

   }

   private void scanConnect() {
      // Re-entry guard while a scan is already running.
      if (scaning) return;
      scaning =true;
      // Looks only for this address and gives up after 30000 ms, which triggers scanTimeOut.
      BleScanUtil.getInstance().startScan(this, address, 30000L, new BleScanDeviceCallBack() {
         @Override
         public void scanData(BleDevInfo bleDevInfo) {
            Utils.printHylog("BleScanUtil", bleDevInfo);
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  // Every result, including null, hides the loading popup.
                  showLoadingPop("", false);
               }
            });
            if (bleDevInfo == null) {
               return;
            }
            HyLog.e("BleScanUtil scanDate scanResult name:" + bleDevInfo.getDevName() + "  address:" + bleDevInfo.getAddress());

            // The advertised name replaces the extra, so checkConnect chooses the model from what
            // the device reports.
            name = bleDevInfo.getDevName();
            BleScanUtil.getInstance().stopScanning();
            checkConnect();
         }

         @Override
         public void scanTimeOut() {
            HyLog.e("BleScanUtil scanTimeOut");
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  showLoadingPop("", false);
                  mState = ConnectionState.DISCONNECTED;
                  // Error code 20 makes updateUI show the time-out text.
                  updateUI(ConnectionState.DISCONNECTED, new DeviceErrorType(20));
                  ToastUtil.showToast(getString(R.string.connect_device_time_out));
               }
            });

         }

         @Override
         public void scaning() {
            runOnUiThread(new Runnable() {
               @Override
               public void run() {
                  HyLog.e("BleScanUtil scaning");
                  showLoadingPop("", true);
               }
            });
         }
      });
   }

   private void checkConnect() {
      Productor.setCurrentDeviceMode(name);
      bleManagerImp.initBleDeviceSDK(name);
      deviceSettings = DeviceSettUtil.getDeviceSettings(ConnectActivity.this);
      HyLog.e("connect :" + name + " , " + address);
      connectDevice();
   }

   private void updateUI(ConnectionState connectionState, DeviceErrorType errorType) {
      runOnUiThread(new Runnable() {
         @Override
         public void run() {
            // On failure tv_over is shown for reconnecting. A null error or code 10 shows
            // pair_failed, code 20 shows the time-out text, and any other code leaves the previous
            // text.
            if (connectionState == ConnectionState.DISCONNECTED) {
               binding.tvOver.setVisibility(View.VISIBLE);
               HyLog.e("updateUI 连接失败");
               stopConnectingAnimate();
               binding.ivState.setImageResource(R.drawable.connect_fail);
               binding.tvOver.setText(getString(R.string.re_connect));
               if (errorType != null) {
                  if (errorType.getErrorType() == 10) {
                     binding.tvState.setText(getString(R.string.pair_failed));
                  } else if (errorType.getErrorType() == 20) {
                     binding.tvState.setText(getString(R.string.connect_device_time_out));
                  }
               } else {
                  binding.tvState.setText(getString(R.string.pair_failed));
               }

            } else if (connectionState == ConnectionState.CONNECTED) {
               HyLog.e("updateUI 连接成功");
               binding.tvOver.setVisibility(View.VISIBLE);
               // The stored dial info list is cleared on every successful connection; the log line
               // then shows the emptied list.
               SharePreferencesUtil.getSharedPreferences(ConnectActivity.this).cleanDiaInfoList();
               HyLog.e("ConnectActivity " + "表盘数量：" + SharePreferencesUtil.getSharedPreferences(ConnectActivity.this).getDialInfoList());
               stopConnectingAnimate();

               binding.tvState.setText(getString(R.string.connected));
               binding.tvOver.setText(getString(R.string.complete));
               // The success image appears 500 ms after the text changes.
               new Handler().postDelayed(new Runnable() {
                  @Override
                  public void run() {
                     binding.ivState.setImageResource(R.drawable.connect_success);
                  }
               }, 500);

            } else {
               // In any other state tv_over is hidden, so it cannot be pressed during connecting.
               HyLog.e("updateUI 正在连接");
               binding.tvOver.setVisibility(View.GONE);
            }
         }
      });
   }
}
