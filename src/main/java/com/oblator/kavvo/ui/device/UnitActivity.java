/*
 * Lets the user pick units for weight and length (metric or imperial) and temperature (Celsius or
 * Fahrenheit) through three bottom dialogs, each built from the pop_unit layout. DeviceSettings
 * stores weight and length as 1 for metric and 0 for imperial. Temperature is a per-account
 * boolean in SharePreferencesUtil, with true meaning Celsius. Weight and length are not
 * independent: both dialogs take the choice from rb_weight_metric, write it to both units and send
 * it to the device through bleManagerImp. Leaving by the back arrow or the system back key runs
 * saveData, which rewrites all three units from the current radio states, posts ActionMsg 925 and
 * sends the temperature unit to the device.
 */
package com.oblator.kavvo.ui.device;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.callback.CRPDeviceMetricSystemCallback;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivityUnitBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.log.HyLog;

import org.greenrobot.eventbus.EventBus;

public class UnitActivity extends BaseActivity implements View.OnClickListener {

    private ActivityUnitBinding binding;

    private Dialog weightDialog;
    private Dialog tempDialog;
    private Dialog heightDialog;
    /**
     * Metric radio of the weight dialog. Saving from either the weight or the length dialog reads
     * this field, so it decides both units.
     */
    private RadioButton rb_weight_metric;
    /**
     * Checked means Celsius; the temperature dialog reuses the metric row of pop_unit for it.
     */
    private RadioButton rb_temp_metric;
    private CRPBleConnection mKavDatebleConnection;
    private BleDeviceManagerImpl bleManagerImp;
    private DeviceSettings deviceSettings;
    private SharePreferencesUtil sp;
    /**
     * Login account used as the key for the per-account unit preferences; read once in initData.
     */
    private String account;

    /**
     * Needs binding already inflated, so onCreate calls it after initView.
     */
    private void initData() {
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        if (bleManagerImp != null) {
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
        }
        sp = SharePreferencesUtil.getSharedPreferences(this);
        account = HyUserUtils.getLoginUser().getUser_account();
        deviceSettings = DeviceSettUtil.getDeviceSettings(UnitActivity.this);
        // Any stored value other than 1 is shown as imperial.
        binding.tvWeight.setText(deviceSettings.getWeightUnit() == 1 ?
                                         getString(R.string.unit_metric) :
                                         getString(R.string.unit_imperial));
        binding.tvLength.setText(deviceSettings.getLengthUnit() == 1 ?
                                         getString(R.string.unit_metric) :
                                         getString(R.string.unit_imperial));
        // A true preference means Celsius.
        binding.tvTemperature.setText(
                getString(sp.getUserTemperatureUnitChange(account) ? R.string.temp_unit_celsius : R.string.temp_unit_fahrenheit));
        // The dialogs are built last because they read deviceSettings, sp and account. Building
        // all three here also makes sure rb_weight_metric exists before the length dialog's save
        // handler reads it.
        initWeightDialog();
        initTempDialog();
        initHeightDialog();
    }

    private void initHeightDialog() {
        final View unitView = getLayoutInflater().inflate(R.layout.pop_unit, null);
        heightDialog = new Dialog(UnitActivity.this, R.style.BaseDialog);
        final TextView tv_cancel = (TextView) unitView.findViewById(R.id.tv_cancel);
        final TextView tv_save = (TextView) unitView.findViewById(R.id.tv_confirm);
        LinearLayout ll_metric = (LinearLayout) unitView.findViewById(R.id.ll_metric);
        LinearLayout ll_imperial = (LinearLayout) unitView.findViewById(R.id.ll_imperial);
        final RadioButton rb_metric = (RadioButton) unitView.findViewById(R.id.rb_metric);
        final RadioButton rb_imperial = (RadioButton) unitView.findViewById(R.id.rb_imperial);
        // A stored value other than 0 or 1 leaves both radios unchecked.
        rb_metric.setChecked(deviceSettings.getLengthUnit() == 1);
        rb_imperial.setChecked(deviceSettings.getLengthUnit() == 0);
        // Re-syncs the radios from deviceSettings each time the dialog opens. A choice that was
        // cancelled is discarded, and a unit saved from the weight dialog is shown here.
        heightDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                rb_metric.setChecked(deviceSettings.getLengthUnit() == 1);
                rb_imperial.setChecked(deviceSettings.getLengthUnit() == 0);
            }
        });
        // Tapping a row sets both radios by hand, so exactly one stays checked.
        ll_metric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_metric.setChecked(true);
                rb_imperial.setChecked(false);
            }
        });
        ll_imperial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_metric.setChecked(false);
                rb_imperial.setChecked(true);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heightDialog.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heightDialog.dismiss();
                // Length shares the weight dialog's choice, which saveHeightInfo and saveData read.
                rb_weight_metric.setChecked(!rb_imperial.isChecked());
                // The length label comes from this dialog's own radio, while the weight label
                // follows the copied value.
                binding.tvLength.setText(rb_imperial.isChecked() ?
                                                 getString(R.string.unit_imperial) :
                                                 getString(R.string.unit_metric));
                binding.tvWeight.setText(rb_weight_metric.isChecked() ?
                                                 getString(R.string.unit_metric) :
                                                 getString(R.string.unit_imperial));
                // The two save methods compare the stored unit with the new choice before
                // overwriting it, so a change flag is set only on a real difference. Example: both
                // units stored as 1 and imperial picked here gives rb_weight_metric false and
                // isMetric 0; both flags are set, both units become 0, and setDeviceUnit(false)
                // follows.
                saveWeightInfo();
                saveHeightInfo();
                saveDeviceUnit();
            }
        });
        heightDialog.setContentView(unitView);
        heightDialog.setCancelable(true);
        heightDialog.setCanceledOnTouchOutside(true);
        // The window is full width, as tall as its content, pinned to the bottom, with 16dp
        // padding around the decor view; the other two dialogs use the same layout.
        Window heightDialogWindow = heightDialog.getWindow();
        int padding = DrawUtil.dp2px(this, 16);
        heightDialogWindow.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams lp = heightDialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        heightDialogWindow.setAttributes(lp);
    }

    private void initTempDialog() {
        final View unitView = getLayoutInflater().inflate(R.layout.pop_unit, null);
        tempDialog = new Dialog(UnitActivity.this, R.style.BaseDialog);

        final TextView tv_cancel = (TextView) unitView.findViewById(R.id.tv_cancel);
        final TextView tv_save = (TextView) unitView.findViewById(R.id.tv_confirm);
        LinearLayout ll_metric = (LinearLayout) unitView.findViewById(R.id.ll_metric);
        LinearLayout ll_imperial = (LinearLayout) unitView.findViewById(R.id.ll_imperial);
        // Stored in a field, unlike the imperial radio, because saveData and saveTempInfo read it
        // later.
        rb_temp_metric = (RadioButton) unitView.findViewById(R.id.rb_metric);
        final RadioButton rb_imperial = (RadioButton) unitView.findViewById(R.id.rb_imperial);
        // tv1 and tv2 relabel the shared layout's rows as Celsius and Fahrenheit.
        TextView tv1 = (TextView) unitView.findViewById(R.id.tv1);
        TextView tv2 = (TextView) unitView.findViewById(R.id.tv2);
        tv1.setText(getString(R.string.temp_unit_celsius));
        tv2.setText(getString(R.string.temp_unit_fahrenheit));
        // Initial state comes from the account's preference; unlike the length dialog, no show
        // listener re-syncs it later.
        rb_temp_metric.setChecked(sp.getUserTemperatureUnitChange(account));
        rb_imperial.setChecked(!sp.getUserTemperatureUnitChange(account));
        ll_metric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_temp_metric.setChecked(true);
                rb_imperial.setChecked(false);
            }
        });
        ll_imperial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_temp_metric.setChecked(false);
                rb_imperial.setChecked(true);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tempDialog.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the temperature preference and the device's temperature unit are written;
                // the weight and length units are left alone.
                tempDialog.dismiss();
                binding.tvTemperature.setText(rb_temp_metric.isChecked() ?
                                                      getString(R.string.temp_unit_celsius) :
                                                      getString(R.string.temp_unit_fahrenheit));
                saveTempInfo();
            }
        });
        tempDialog.setContentView(unitView);
        tempDialog.setCancelable(true);
        tempDialog.setCanceledOnTouchOutside(true);
        Window tempDialogWindow = tempDialog.getWindow();
        int padding = DrawUtil.dp2px(this, 16);
        tempDialogWindow.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams lp = tempDialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        tempDialogWindow.setAttributes(lp);
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.llWeight.setOnClickListener(this);
        binding.llLength.setOnClickListener(this);
        binding.llTemperature.setOnClickListener(this);
    }

    private void initWeightDialog() {
        final View unitView = getLayoutInflater().inflate(R.layout.pop_unit, null);
        weightDialog = new Dialog(UnitActivity.this, R.style.BaseDialog);

        final TextView tv_cancel = (TextView) unitView.findViewById(R.id.tv_cancel);
        final TextView tv_save = (TextView) unitView.findViewById(R.id.tv_confirm);
        LinearLayout ll_metric = (LinearLayout) unitView.findViewById(R.id.ll_metric);
        LinearLayout ll_imperial = (LinearLayout) unitView.findViewById(R.id.ll_imperial);
        // Assigned to the field because the length dialog and every save method read it.
        rb_weight_metric = (RadioButton) unitView.findViewById(R.id.rb_metric);
        final RadioButton rb_imperial = (RadioButton) unitView.findViewById(R.id.rb_imperial);
        TextView tv1 = (TextView) unitView.findViewById(R.id.tv1);
        TextView tv2 = (TextView) unitView.findViewById(R.id.tv2);
        tv1.setText(getString(R.string.unit_metric));
        tv2.setText(getString(R.string.unit_imperial));
        // As in the length dialog, a stored value other than 0 or 1 leaves both radios unchecked.
        rb_weight_metric.setChecked(deviceSettings.getWeightUnit() == 1);
        rb_imperial.setChecked(deviceSettings.getWeightUnit() == 0);
        ll_metric.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_weight_metric.setChecked(true);
                rb_imperial.setChecked(false);
            }
        });
        ll_imperial.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rb_weight_metric.setChecked(false);
                rb_imperial.setChecked(true);
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightDialog.dismiss();
            }
        });
        tv_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightDialog.dismiss();
                binding.tvWeight.setText(rb_weight_metric.isChecked() ?
                                                 getString(R.string.unit_metric) :
                                                 getString(R.string.unit_imperial));
                // Same three saves as the length dialog, so weight and length always leave here
                // with the same unit.
                saveWeightInfo();
                saveHeightInfo();
                saveDeviceUnit();
            }
        });
        weightDialog.setContentView(unitView);
        weightDialog.setCancelable(true);
        weightDialog.setCanceledOnTouchOutside(true);
        Window weightDialogWindow = weightDialog.getWindow();
        int padding = DrawUtil.dp2px(this, 16);
        weightDialogWindow.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams lp = weightDialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        weightDialogWindow.setAttributes(lp);
    }

    private void saveData() {
        // 1 when metric is checked, matching how DeviceSettings stores units.
        int isMetric = rb_weight_metric.isChecked() ? 1 : 0;
        // A changed weight unit also flags height, because the next two lines set length to the
        // same value.
        if (deviceSettings.getWeightUnit() != isMetric) {
            SharePreferencesUtil.getSharedPreferences(UnitActivity.this).setUserWeightUnitChange(HyUserUtils.getLoginUser().getUser_account(), true);
            SharePreferencesUtil.getSharedPreferences(UnitActivity.this).setUserHeightUnitChange(HyUserUtils.getLoginUser().getUser_account(), true);
        }
        deviceSettings.setLengthUnit(rb_weight_metric.isChecked() ? 1 : 0);
        deviceSettings.setWeightUnit(rb_weight_metric.isChecked() ? 1 : 0);
        // Written from the current radio state, separately from saveTempInfo.
        SharePreferencesUtil.getSharedPreferences(UnitActivity.this).setUserTemperatureUnitChange(HyUserUtils.getLoginUser().getUser_account(), rb_temp_metric.isChecked());
        // Persists the weight and length changes made just above.
        DeviceSettUtil.updateDeviceSettings(UnitActivity.this, deviceSettings);
        // For MOY devices the device's metric setting is only queried, and the reported value is
        // logged.
        if(Productor.isMOYDevice()) {
            if (mKavDatebleConnection != null) {
                mKavDatebleConnection.queryMetricSystem(new CRPDeviceMetricSystemCallback() {
                    @Override
                    public void onMetricSystem(int i) {
                        HyLog.e("Kavvo Date CRPMetricSystemType：" + i);
                    }
                });
            }
        }
        // Posted on every call, whether or not any unit changed.
        EventBus.getDefault().post(new ActionMsg(925));
        if (bleManagerImp != null) {
            bleManagerImp.setDeviceTempUnit(deviceSettings, rb_temp_metric.isChecked());
        }
    }

    /**
     * Passes true for metric, taken from the shared weight radio.
     */
    private void saveDeviceUnit() {
        if (bleManagerImp != null) {
            bleManagerImp.setDeviceUnit(rb_weight_metric.isChecked());
        }
    }

    /**
     * Reads the weight radio because length always follows weight. Example: lengthUnit 0 with
     * metric checked gives isMetric 1, so the height flag is set and lengthUnit becomes 1.
     */
    private void saveHeightInfo() {
        int isMetric = rb_weight_metric.isChecked() ? 1 : 0;
        if (deviceSettings.getLengthUnit() != isMetric) {
            SharePreferencesUtil.getSharedPreferences(UnitActivity.this).setUserHeightUnitChange(HyUserUtils.getLoginUser().getUser_account(), true);
        }
        deviceSettings.setLengthUnit(rb_weight_metric.isChecked() ? 1 : 0);
        DeviceSettUtil.updateDeviceSettings(UnitActivity.this, deviceSettings);
    }

    /**
     * Stores the preference, persists deviceSettings as it stands, then sends the temperature unit
     * to the device.
     */
    private void saveTempInfo() {
        SharePreferencesUtil.getSharedPreferences(UnitActivity.this).setUserTemperatureUnitChange(HyUserUtils.getLoginUser().getUser_account(), rb_temp_metric.isChecked());
        DeviceSettUtil.updateDeviceSettings(UnitActivity.this, deviceSettings);
        if (bleManagerImp != null) {
            bleManagerImp.setDeviceTempUnit(deviceSettings, rb_temp_metric.isChecked());
        }
    }

    private void saveWeightInfo() {
        int isMetric = rb_weight_metric.isChecked() ? 1 : 0;
        // The flag is only ever set to true here, never cleared.
        if (deviceSettings.getWeightUnit() != isMetric) {
            SharePreferencesUtil.getSharedPreferences(UnitActivity.this).setUserWeightUnitChange(HyUserUtils.getLoginUser().getUser_account(), true);
        }
        deviceSettings.setWeightUnit(rb_weight_metric.isChecked() ? 1 : 0);
        DeviceSettUtil.updateDeviceSettings(UnitActivity.this, deviceSettings);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first; saveData still works afterwards because the activity and
        // its views remain in place until it is destroyed.
        super.onBackPressed();
        saveData();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Saved before finishing, so the back arrow and the system back key persist the
                // same state.
                saveData();
                finish();
                break;
            case R.id.ll_weight:
                // Showing a dialog on a finishing activity can fail for lack of a valid window;
                // the isShowing check also stops a second show while the dialog is already open.
                if (!isFinishing() && !weightDialog.isShowing()) {
                    weightDialog.show();
                }
                break;
            case R.id.ll_length:
                if (!isFinishing() && !heightDialog.isShowing()) {
                    heightDialog.show();
                }
                break;
            case R.id.ll_temperature:
                if (!isFinishing() && !tempDialog.isShowing()) {
                    tempDialog.show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityUnitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Listeners are set before initData fills in the labels and builds the dialogs that
        // onClick shows.
        initView();
        initData();
    }
}
