/*
 * Shows and edits which kinds of phone notifications are forwarded, using a master switch plus one
 * switch row per source, all backed by a NotifyConfig inside the stored DeviceSettings. onCreate
 * loads the settings before initView and initData, because the master switch listener and the list
 * rows both write into that same DeviceSettings object. Each change is saved through
 * DeviceSettUtil.updateDeviceSettings. Each row's switch maps its list position, shifted by index,
 * to one setter of NotifyConfig. The telephone row also needs three runtime permissions, asked for
 * through a dialog and PermissionX. onResume checks notification listener access and offers the
 * system settings screen when it is off.
 */
package com.oblator.kavvo.ui.device;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.database.bean.NotifyConfig;
import com.oblator.kavvo.databinding.ActivityNotifyBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.PermissionUtils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;
import com.oblator.kavvo.ui.view.SwitchButton;

import dolphin.tools.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

public class NotifyActivity extends BaseActivity implements View.OnClickListener{
    private ActivityNotifyBinding binding;
    /**
     * Taken from deviceSettings in initData and edited in place by the row switches; every save
     * first puts it back with setNotifyConfig.
     */
    private NotifyConfig notifyConfig;
    /**
     * Row models in display order; the adapter shows this list directly, so its order must match
     * the switch cases in initData.
     */
    private List<Notify> notifyList = new ArrayList<>();
    private BaseRecyclerAdapter<Notify> adapter;
    /**
     * Only checked for null in initData, where a null manager removes the telephone row.
     */
    private BleDeviceManagerImpl bleManagerImp;
    private DeviceSettings deviceSettings;
    /**
     * Offset added to an adapter position to get the switch case: 0 when the telephone row is
     * present, 1 when it is left out. It is set once in initData, before the adapter is built.
     */
    private int index = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityNotifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Loaded before initView and initData because both the master switch listener and the list
        // rows write into this object.
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        initView();
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, not only at creation, so returning from the system settings
        // screen re-evaluates access; while access is still off the dialog is offered again each
        // time.
        boolean isEnabledNLS = PermissionUtils.isNotifyEnabled(this);
        LogUtil.i("isEnabledNLS = " + isEnabledNLS);
        if(!isEnabledNLS)
            showNotifyPop();
    }

    protected void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvAction.setOnClickListener(this);
        // Master switch: stores the overall enable flag, hides the per-source list when off, and
        // saves at once; the per-source flags are kept unchanged while the list is hidden.
        binding.sbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                deviceSettings.setNotifyEnable(isChecked);
                binding.rvNotify.setVisibility(isChecked?View.VISIBLE:View.GONE);
                DeviceSettUtil.updateDeviceSettings(NotifyActivity.this, deviceSettings);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_action:
                // Same destination as the confirm button of the access dialog, so the user can
                // still open the listener settings after dismissing that dialog.
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                startActivity(intent);
                break;
        }
    }

    /**
     * Builds a fresh two-button dialog on each call: confirm dismisses it and opens the
     * notification listener settings, while cancel, back or a touch outside only dismisses.
     */
    private void showNotifyPop(){
        View contentView = getLayoutInflater().inflate(R.layout.pop_common, null);
        final Dialog dialog = new Dialog(this, R.style.BaseDialog);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        tv_title.setText(getString(R.string.msg_notify));
        tv_content.setText(getString(R.string.notify_access_hint));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                startActivity(intent);
            }
        });
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        // The 16 dp decor padding together with a MATCH_PARENT width leaves a margin on each side
        // of the otherwise full-width dialog.
        int padding = DrawUtil.dp2px(this, 16);
        dialogWindow.getDecorView().setPadding(padding,padding,padding,padding);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Skipped while the activity is finishing, since a dialog cannot be shown on a window that
        // is going away.
        if(!isFinishing() && !dialog.isShowing())
            dialog.show();
    }

    /**
     * Same layout and window setup as showNotifyPop, but confirm requests phone state, contacts
     * and call log permissions. It is reached only from case 0 of the row switch, and that case
     * exists only when the telephone row is at position 0.
     */
    private void showPhonePermissionPop(){
        View contentView = getLayoutInflater().inflate(R.layout.pop_common, null);
        final Dialog dialog = new Dialog(this, R.style.BaseDialog);
        TextView tv_title = contentView.findViewById(R.id.tv_title);
        TextView tv_content = contentView.findViewById(R.id.tv_content);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        tv_title.setText(getString(R.string.msg_notify));
        tv_content.setText(getString(R.string.notify_phone_hint));
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.READ_PHONE_STATE);
                permissions.add(Manifest.permission.READ_CONTACTS);
                permissions.add(Manifest.permission.READ_CALL_LOG);
                PermissionX.init(NotifyActivity.this).permissions(permissions).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> granted, List<String> denied) {
                        HyLog.e("phone permission initPermission onResult : "+allGranted);
                        for (int i = 0; i < granted.size(); i++) {
                            HyLog.e("phone permission initPermission granted :"+granted.get(i));
                        }
                        for (int i = 0; i < denied.size(); i++) {
                            HyLog.e("phone permission initPermission denied :"+denied.get(i));
                        }
                        // Only a full grant turns the telephone row on; with any denial the row
                        // stays off as the switch handler left it. On success the row model, its
                        // view and the saved config are all updated, and row 0 is the telephone
                        // row whenever this dialog can be shown.
                        if(allGranted) {
                            HyLog.e("phone call permission= " + allGranted);
                            notifyList.get(0).enable = true;
                            adapter.notifyItemChanged(0);
                            notifyConfig.setFLAG_TELEPHONE(true);
                            deviceSettings.setNotifyConfig(notifyConfig);
                            DeviceSettUtil.updateDeviceSettings(NotifyActivity.this, deviceSettings);
                        }
                    }
                });
            }
        });
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = dialog.getWindow();
        int padding = DrawUtil.dp2px(this, 16);
        dialogWindow.getDecorView().setPadding(padding,padding,padding,padding);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        if(!isFinishing() && !dialog.isShowing())
            dialog.show();
    }

    protected void initData() {
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        notifyConfig = deviceSettings.getNotifyConfig();
        // Telephone forwarding counts as allowed only when all three permissions are held. If any
        // is missing, the flag is cleared here so the row starts off; the change stays in memory
        // until the next save from a switch.
        boolean isPer1 = ContextCompat.checkSelfPermission(NotifyActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
        boolean isPer2 = (ContextCompat.checkSelfPermission(NotifyActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
        boolean isPer3 = (ContextCompat.checkSelfPermission(NotifyActivity.this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED);
        boolean isPhoneAccess = isPer1 && isPer2 && isPer3;
        HyLog.e("phone call permission= " + isPhoneAccess);
        if(!isPhoneAccess){
            notifyConfig.setFLAG_TELEPHONE(false);
        }
        // The list's visibility follows the stored master flag, matching what the master switch
        // listener does on later changes.
        boolean enable = deviceSettings.isNotifyEnable();
        binding.sbAll.setChecked(enable);
        binding.rvNotify.setVisibility(enable?View.VISIBLE:View.GONE);
        notifyList.clear();
        // Without a telephone row, list positions are shifted by one against the switch cases below
        if(bleManagerImp == null || Productor.isUTEDevice()){
            // Example: with a null manager or a UTE device, 15 rows remain, so SMS at position 0
            // maps to case 1 and the last row at position 14 maps to case 15. Otherwise there are
            // 16 rows, telephone is at position 0 and index stays 0.
            index = 1;
        }else{
            notifyList.add(new Notify(getString(R.string.msg_telephone), notifyConfig.isFLAG_TELEPHONE()));
        }
        notifyList.add(new Notify(getString(R.string.msg_sms), notifyConfig.isFLAG_SMS()));
        notifyList.add(new Notify(getString(R.string.msg_wechat), notifyConfig.isFLAG_WECHAT()));
        notifyList.add(new Notify(getString(R.string.msg_qq), notifyConfig.isFLAG_QQ()));
        notifyList.add(new Notify(getString(R.string.msg_facebook), notifyConfig.isFLAG_FACEBOOK()));
        notifyList.add(new Notify(getString(R.string.msg_whatsapp), notifyConfig.isFLAG_WHATSAPP()));
        notifyList.add(new Notify(getString(R.string.msg_twitter), notifyConfig.isFLAG_TWITTER()));
        notifyList.add(new Notify(getString(R.string.msg_linkedin), notifyConfig.isFLAG_LINKEDIN()));
        notifyList.add(new Notify(getString(R.string.msg_instagram), notifyConfig.isFLAG_INSTAGRAM()));
        notifyList.add(new Notify(getString(R.string.msg_snapchat), notifyConfig.isFLAG_SNAPCHAT()));
        notifyList.add(new Notify(getString(R.string.msg_kakao), notifyConfig.isFLAG_KAKAO()));
        notifyList.add(new Notify(getString(R.string.msg_line), notifyConfig.isFLAG_LINE()));
        notifyList.add(new Notify(getString(R.string.msg_viber), notifyConfig.isFLAG_VIBER()));
        notifyList.add(new Notify(getString(R.string.msg_skype), notifyConfig.isFLAG_SKYPE()));
        notifyList.add(new Notify(getString(R.string.msg_telegram), notifyConfig.isFLAG_TELEGRAM()));
        notifyList.add(new Notify(getString(R.string.other), notifyConfig.isFLAG_OTHERS_APP()));
        // Rows are bound from notifyList in convert; each binding captures its own data and
        // position for the switch listener.
        adapter = new BaseRecyclerAdapter<Notify>(this, R.layout.item_notify, notifyList) {
            @Override
            public void convert(BaseViewHolder holder, Notify data, int position) {
                holder.setText(R.id.tv_type, data.type);
                SwitchButton sb_enable = (SwitchButton)holder.getView(R.id.sb_enable);
                // Clears the listener left by a recycled view before setting the checked state, so
                // binding does not run the previous row's handler and write a flag for the wrong
                // source.
                sb_enable.setOnCheckedChangeListener(null);
                sb_enable.setChecked(data.enable);
                sb_enable.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        // Updating the model first keeps the row's state when it is bound again
                        // after scrolling.
                        data.enable = isChecked;
                        // The sum gives the row's place in the full 16-row order, so the cases
                        // stay the same whether or not the telephone row is shown.
                        switch (position+index){
                            case 0:
                                if(isChecked){
                                    boolean isPer1 = ContextCompat.checkSelfPermission(NotifyActivity.this, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED;
                                    boolean isPer2 = (ContextCompat.checkSelfPermission(NotifyActivity.this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED);
                                    boolean isPer3 = (ContextCompat.checkSelfPermission(NotifyActivity.this, Manifest.permission.READ_CALL_LOG) == PackageManager.PERMISSION_GRANTED);
                                    boolean hasPermission = isPer1 && isPer2 && isPer3;
                                    HyLog.e("phone call permission= " + hasPermission);
                                    // Without all three permissions, the switch is forced back
                                    // off, the request dialog is shown, and the handler returns
                                    // before the save below, so only the in-memory config holds
                                    // the cleared flag.
                                    if(!hasPermission){
                                        showPhonePermissionPop();
                                        buttonView.setChecked(false);
                                        notifyConfig.setFLAG_TELEPHONE(false);
                                        return;
                                    }
                                }
                                notifyConfig.setFLAG_TELEPHONE(isChecked);
                                break;
                            case 1:
                                notifyConfig.setFLAG_SMS(isChecked);
                                break;
                            case 2:
                                notifyConfig.setFLAG_WECHAT(isChecked);
                                break;
                            case 3:
                                notifyConfig.setFLAG_QQ(isChecked);
                                break;
                            case 4:
                                notifyConfig.setFLAG_FACEBOOK(isChecked);
                                break;
                            case 5:
                                notifyConfig.setFLAG_WHATSAPP(isChecked);
                                break;
                            case 6:
                                notifyConfig.setFLAG_TWITTER(isChecked);
                                break;
                            case 7:
                                notifyConfig.setFLAG_LINKEDIN(isChecked);
                                break;
                            case 8:
                                notifyConfig.setFLAG_INSTAGRAM(isChecked);
                                break;
                            case 9:
                                notifyConfig.setFLAG_SNAPCHAT(isChecked);
                                break;
                            case 10:
                                notifyConfig.setFLAG_KAKAO(isChecked);
                                break;
                            case 11:
                                notifyConfig.setFLAG_LINE(isChecked);
                                break;
                            case 12:
                                notifyConfig.setFLAG_VIBER(isChecked);
                                break;
                            case 13:
                                notifyConfig.setFLAG_SKYPE(isChecked);
                                break;
                            case 14:
                                notifyConfig.setFLAG_TELEGRAM(isChecked);
                                break;
                            case 15:
                                notifyConfig.setFLAG_OTHERS_APP(isChecked);
                                break;
                        }
                        // Every completed toggle writes the whole DeviceSettings, with the edited
                        // config attached, through DeviceSettUtil.
                        deviceSettings.setNotifyConfig(notifyConfig);
                        DeviceSettUtil.updateDeviceSettings(NotifyActivity.this, deviceSettings);
                    }
                });
            }
        };
        // Vertical and not reversed, so rows appear top to bottom in list order.
        binding.rvNotify.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvNotify.setAdapter(adapter);
    }
    /**
     * One list row: its label and switch state. enable follows the row's switch and is read when
     * the row is bound.
     */
    class Notify{
        String type;
        boolean enable;
        public Notify(String type, boolean enable) {
            this.type = type;
            this.enable = enable;
        }
    }
}
