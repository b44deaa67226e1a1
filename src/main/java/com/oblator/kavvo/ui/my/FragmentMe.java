/*
 * Shows the "me" tab: the user's avatar and nickname, a logout row, and shortcuts to profile,
 * settings and feedback screens. onCreateView binds every clickable view to onClick and fills the
 * header through initData. onResume repeats initData only when HyJumpUtil.CurrentJump is 804. Two
 * confirmation dialogs built from the same pop_exit layout clear login and device state and then
 * open LoginActivity. exitGuestMode handles a user who is not logged in, and showExitPop handles
 * one who is.
 */
package com.oblator.kavvo.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.caltenex.ble.conn.CRPBleConnection;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.FragmentMeBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.BleScanUtil;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hystatusbar.StatusBarCompat;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.patterns.UserInfo;
import com.oblator.kavvo.ui.BaseFragment;
import com.oblator.kavvo.ui.view.CropCircleTransformation;

public class FragmentMe extends BaseFragment implements View.OnClickListener {
    /**
     * Created in onCreateView before initData runs, so initData and all click handling assume it
     * is non-null.
     */
    private FragmentMeBinding binding;


    /**
     * Set in initData; both dialog confirm handlers null-check it before disconnecting.
     */
    private BleDeviceManagerImpl bleManagerImp;    //设备连接
    private DeviceSettings deviceSettings;

    // 渠道-KAVVO
    private CRPBleConnection mKavDatebleConnection;

    /**
     * Handles the not-logged-in case from the name/icon click. On confirm it keeps the user row
     * but sets login_state to 0, deletes only the bound device's row by MAC, stops BLE scanning
     * and opens LoginActivity. showExitPop instead deletes the user and every bound-device row.
     */
    private void exitGuestMode() {
        View view = getLayoutInflater().inflate(R.layout.pop_exit, null);
        Dialog exitDialog = new Dialog(getActivity(), R.style.BaseDialog);

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_confirm);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        // The shared pop_exit layout is reused, so the message is replaced here; showExitPop keeps
        // the layout's own text.
        tv_content.setText(getString(R.string.exit_guest_str));


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                // The user record stays in the database, marked logged out with state 0, rather
                // than being deleted.
                if (HyUserUtils.getLoginUser() != null) {
                    UserInfo loginUser = HyUserUtils.getLoginUser();
                    loginUser.setLogin_state(0);
                    AppDataBase.getInstance(getActivity()).getUserDao().update(loginUser);
                    HyUserUtils.setLoginUser(null);
                }
                // The device link is cut only when the device is currently connected; the database
                // row and in-memory binding are cleared either way.
                if (HyUserUtils.bindDevice != null) {

                    if (bleManagerImp != null && bleManagerImp.isConnected()) {
                        bleManagerImp.disconnect();
                        bleManagerImp.removeBond();
                    }
                    // Must run before setBindDevice(null), because the MAC address is read from
                    // HyUserUtils.bindDevice.
                    AppDataBase.getInstance(getActivity()).getBindDeviceDao().deleteByMac(HyUserUtils.bindDevice.getAddress());
                    HyUserUtils.setBindDevice(null);
                    Productor.setCurrentDeviceMode("");
                }

                //停止扫描
                BleScanUtil.getInstance().stopScanning();

                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });

        exitDialog.setContentView(view);
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = exitDialog.getWindow();
        // Converts 16 dp to pixels for the current screen density and uses it as equal padding on
        // all four sides of the dialog window.
        int padding = DrawUtil.dp2px(getActivity(), 16);
        dialogWindow.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Full width, content height and bottom gravity make the dialog appear as a sheet along
        // the bottom edge.
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        // Showing a dialog on a finishing activity would fail, so the dialog is not shown in that
        // case.
        if (!getActivity().isFinishing()) {
            if (!exitDialog.isShowing()) {
                exitDialog.show();
            }
        }
    }

    /**
     * Caches the BLE manager singleton and its connection, then fills the header. When logged in,
     * Glide loads the portrait URL cropped to a circle, falling back to ic_no_login on error, and
     * the logout row and nickname are shown. Otherwise the logout row is hidden and the no_login
     * text is shown. Runs from onCreateView and again from onResume after a 804 jump.
     */
    private void initData() {


        bleManagerImp = BleDeviceManagerImpl.getInstance(getActivity());


        // The connection is fetched only on the first call; later refreshes keep the object
        // obtained then.
        if (mKavDatebleConnection == null) {
            mKavDatebleConnection =
                    bleManagerImp.getMOYBleConnection();
        }
        deviceSettings = getDeviceSettings();


        HyLog.e("login user : " + HyUserUtils.getLoginUser() + " , islogin : " + HyUserUtils.isLogin());

        if (HyUserUtils.isLogin()){
            Glide.with(getActivity())
                    .load(HyUserUtils.getLoginUser().getUser_portrait_url())
                    .transform(new CropCircleTransformation(getActivity()))
                    .error(R.drawable.ic_no_login)
                    .into(binding.icon);


            binding.ctlLogout.setVisibility(View.VISIBLE);
            binding.tvName.setText(HyUserUtils.getLoginUser().getUser_nike_name());
        }else{
            binding.ctlLogout.setVisibility(View.GONE);
            binding.tvName.setText(getString(R.string.no_login));
        }


    }

    /**
     * Logout for a logged-in user. It disconnects and unbonds the device if connected, then
     * deletes the user row and all bound-device rows and clears the binding, device mode and login
     * user. Unlike exitGuestMode, it does not stop scanning.
     */
    private void showExitPop() {
        View view = getLayoutInflater().inflate(R.layout.pop_exit, null);
        Dialog exitDialog = new Dialog(getActivity(), R.style.BaseDialog);

        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_confirm);

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
            }
        });
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.dismiss();
                HyLog.e("FragmentMe HyUserUtils.loginUser = " + HyUserUtils.getLoginUser() + ",bleManagerImp = " + bleManagerImp);
                // Runs whether or not a login user exists, since the device link is independent of
                // the user record.
                if (bleManagerImp != null && bleManagerImp.isConnected()) {
                    HyLog.e("FragmentMe HyUserUtils.loginUser = " + HyUserUtils.getLoginUser() + ",bleManagerImp = " + bleManagerImp + ",bleManagerImp.isConnected() = " + bleManagerImp.isConnected());

                    bleManagerImp.disconnect();
                    bleManagerImp.removeBond();
                }
                // Database and memory are cleared only when a login user exists, but LoginActivity
                // is started in both cases.
                if (HyUserUtils.getLoginUser() != null) {
                    AppDataBase.getInstance(getActivity()).getUserDao().delete(HyUserUtils.getLoginUser());
                    AppDataBase.getInstance(getActivity()).getBindDeviceDao().deleteAll();

                    HyUserUtils.setBindDevice(null);

                    Productor.setCurrentDeviceMode("");
                    HyUserUtils.setLoginUser(null);
                }

                startActivity(new Intent(getActivity(), LoginActivity.class));
            }
        });

        exitDialog.setContentView(view);
        exitDialog.setCancelable(true);
        exitDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = exitDialog.getWindow();
        int padding = DrawUtil.dp2px(getActivity(), 16);
        dialogWindow.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        dialogWindow.setAttributes(lp);
        if (!getActivity().isFinishing()) {
            if (!exitDialog.isShowing()) {
                exitDialog.show();
            }
        }
    }
    /**
     * Dispatches taps on the views registered in onCreateView; any other id falls through to
     * default and does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ctl_logout:
                showExitPop();
                break;
            case R.id.ctl_profile:
                startActivity(new Intent(getActivity(), ProfileActivity.class));
                break;

            case R.id.ctl_more:
                startActivity(new Intent(getActivity(), MoreSettingActivity.class));
                break;

            case R.id.tv_name:
            case R.id.icon:
                // The same tap opens the guest-exit dialog when nobody is logged in, and the
                // profile screen when someone is.
                if (!HyUserUtils.isLogin()){
                    exitGuestMode();
                }else{
                    startActivity(new Intent(getActivity(), ProfileActivity.class));
                }
                break;
            case R.id.ctl_feedback:
                startActivity(new Intent(getActivity(), FeedBackActivity.class));
                break;

            default:
                break;
        }
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with the fragment's own inflater and without the container; the root is
        // returned below as the fragment's view.
        binding = FragmentMeBinding.inflate(getLayoutInflater());
        binding.ctlLogout.setOnClickListener(this);
        binding.ctlProfile.setOnClickListener(this);
        binding.ctlMore.setOnClickListener(this);
        binding.ctlFeedback.setOnClickListener(this);
        binding.icon.setOnClickListener(this);
        binding.tvName.setOnClickListener(this);


        // Called only after the binding exists, because initData writes into its views.
        initData();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        HyLog.e("fragmentMe onResume : " + HyJumpUtil.CurrentJump);
        // Recolors the status bar on every resume, since other screens may have changed it.
        StatusBarCompat.setStatusBarColor(getActivity(), getResources().getColor(R.color.me_bg));
        // 804 marks a return that requires the header to be reloaded; resetState clears the marker
        // so later resumes skip the reload.
        if (HyJumpUtil.CurrentJump == 804) {
            initData();
            HyJumpUtil.resetState();
        }
    }
}
