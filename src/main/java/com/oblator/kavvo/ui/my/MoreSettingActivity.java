/*
 * Settings screen that opens the about page, the user agreement and the privacy policy, and
 * deletes the signed-in account. Deletion is offered only when HyUserUtils reports a login or the
 * account looks third-party. A dialog collects the password, and deleteAccount sends it together
 * with the current account to the server. A true reply leads onDeleteSuccess to wipe the local
 * user and bound devices, close the wristband connection and return to LoginActivity. Third-party
 * accounts get the password field prefilled with their account id, which matches how they were
 * registered at login.
 */
package com.oblator.kavvo.ui.my;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.databinding.ActivityMoreSettingBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.EmailUtils;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.network.DesayNetWork;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;
import org.greenrobot.eventbus.EventBus;

public class MoreSettingActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Inflated in onCreate before initView attaches listeners through it.
     */
    private ActivityMoreSettingBinding binding;

    protected void initData() {

    }

    protected void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.llAbout.setOnClickListener(this);
        binding.tvTitle.setOnClickListener(this);
        binding.llUserAgreement.setOnClickListener(this);
        binding.llPrivacy.setOnClickListener(this);
        binding.llDestroy.setOnClickListener(this);
    }


    private void deleteAccount(String password){
        // Reads the account from HyUserUtils at call time, so a login user must be set. No
        // scheduler is applied here, so callbacks run on whatever thread the returned observable
        // uses.
        DataRequestHelper.getInstance(MoreSettingActivity.this).destroyAccount(HyUserUtils.getLoginUser().getUser_account(),password)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        // Hides the loading popup shown by the confirm button and shows the raw
                        // exception text.
                        showLoadingPop("", false);
                        showToast(e.toString());
                    }

                    @Override
                    public void onNext(Boolean booleanResponse) {
                        // Only a true reply triggers the local cleanup.
                        if (booleanResponse) {
                            onDeleteSuccess();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Steps run in this order: hide the popup, remove the stored user and every bound device row,
     * reset the in-memory device and device mode, and close the wristband link. Then LoginActivity
     * starts and an ActionMsg with code 100 is posted before this screen finishes.
     */
    private void onDeleteSuccess() {
        showLoadingPop("", false);
        // Deletes the row matching the in-memory login user; HyUserUtils itself is not reset here.
        AppDataBase.getInstance(this).getUserDao().delete(HyUserUtils.getLoginUser());
        AppDataBase.getInstance(this).getBindDeviceDao().deleteAll();
        HyUserUtils.setBindDevice(null);
        Productor.setCurrentDeviceMode("");
        getWristBandManger().close();
        HyLog.e("注销用户跳转到登录页");
        startActivity(new Intent(MoreSettingActivity.this, LoginActivity.class));
        EventBus.getDefault().post(new ActionMsg(100));
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The status bar colour is set before the layout is attached.
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityMoreSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }



    private void showCommonPop(String title) {
        View view = getLayoutInflater().inflate(R.layout.pop_delete, null);
        // Built anew on each call, so each open starts with an empty or freshly prefilled field.
        final Dialog disconnectTipDialog = new Dialog(this, R.style.BaseDialog);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        EditText privacyDeleteEt = view.findViewById(R.id.privacy_delete_et);

        // Third-party accounts were registered with their account id as password, so the field is
        // prefilled with that id and the user only has to confirm.
        if (isThirdLogin()){
            privacyDeleteEt.setText(HyUserUtils.getLoginUser().getUser_account());
        }
        tvTitle.setText(title);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                disconnectTipDialog.dismiss();
            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Not trimmed, so a single space counts as a password and is sent.
                String psw = privacyDeleteEt.getText().toString();
                if (StringUtils.isEmpty(psw)) {
                    showToast(getString(R.string.toast_password_null));
                } else {
                    showLoadingPop("",true);
                    deleteAccount(psw);
                }

                // Dismissed on both outcomes, so after the empty-password toast the user must open
                // the dialog again.
                disconnectTipDialog.dismiss();
            }
        });

        disconnectTipDialog.setContentView(view);
        disconnectTipDialog.setCancelable(true);
        disconnectTipDialog.setCanceledOnTouchOutside(true);
        Window window = disconnectTipDialog.getWindow();
        // 16 dp converted to pixels for the screen density, for example 48 px at density 3.0,
        // applied on every side so the full-width dialog still keeps a margin.
        int padding = DrawUtil.dp2px(this, 16);
        window.getDecorView().setPadding(padding, padding, padding, padding);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        // Showing a dialog on an activity that is finishing can fail, so it is skipped then.
        if (!isFinishing() && !disconnectTipDialog.isShowing()) {
            disconnectTipDialog.show();
        }

    }
    public boolean isThirdLogin(){
        //账号既不是邮箱也不是手机号

        if(HyUserUtils.getLoginUser()==null||HyUserUtils.getLoginUser().getUser_account()==null){
            return false;
        }
        boolean email = EmailUtils.isEmail(HyUserUtils.getLoginUser().getUser_account());
        boolean mobileNO = EmailUtils.isMobileNO(HyUserUtils.getLoginUser().getUser_account());
        if(!email&&!mobileNO){
            return true;
        }
        return false;
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_about:
                Intent intentabout = new Intent(this, AboutActivity.class);
                startActivity(intentabout);
                break;
            case R.id.ll_destroy:
                //destroy
                if(HyUserUtils.isLogin()||isThirdLogin()){
                    showCommonPop(getString(R.string.destroy_account));
                }else{
                    showToast(getString(R.string.no_login));
                }
                break;
            case R.id.ll_user_agreement:
                //userAgreement
                Intent intent = new Intent(this, WebActivity.class);
                intent.putExtra("title", getString(R.string.user_agreement));
                // The lang parameter carries the device language code, for example lang=de on a
                // German locale.
                intent.putExtra("url", DesayNetWork.host("http://help.vendor.example/userAgreement?lang=" + Locale.getDefault().getLanguage()));
                startActivity(intent);
                break;
            case R.id.ll_privacy:
                //privacyAgreement
                Intent intent1 = new Intent(this, WebActivity.class);
                intent1.putExtra("title", getString(R.string.privacy_agreement));
                intent1.putExtra("url", DesayNetWork.host("http://help.vendor.example/privacyPolicy?lang=" + Locale.getDefault().getLanguage()));
                startActivity(intent1);
                break;
        }
    }
}
