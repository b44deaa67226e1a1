/*
 * Signs a user in by one of three routes and then opens MainActivity: an email and password
 * checked by the server, a Google account registered and logged in using its account id, or a
 * local guest account. Every route first requires the agreement checkbox to be ticked. On first
 * launch a dialog that cannot be cancelled covers the screen until the terms are accepted or the
 * activity is closed. Server calls go through DataRequestHelper observables, subscribed on the io
 * scheduler and observed on the main thread. A successful login drops the bonded BLE device,
 * stores the UserInfo in AppDataBase and sets it in HyUserUtils before navigating. Google sign-in
 * either reuses the last signed-in account or goes through the Google sign-in screen and returns
 * in onActivityResult under RC_SIGN_IN.
 */
package com.oblator.kavvo.ui.my;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MainActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.databinding.ActivityLoginBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.EmailUtils;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.ToastUtil;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.patterns.UserInfo;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.apache.commons.lang.StringUtils;

/**
 * Every registered click on the login screen is dispatched by onClick on the view id, except the
 * two agreement links, which have their own listeners.
 */
public class LoginActivity extends BaseActivity implements OnClickListener {

    /**
     * View binding inflated in onCreate; every view except the agreement checkbox is reached
     * through it, so it must exist before initView runs.
     */
    private ActivityLoginBinding binding;

    /**
     * Password visibility flag, read by the ivPsw branch of onClick before that branch flips it;
     * starts false.
     */
    private boolean isShow;
    private TextView tvUserAgreement, tvPrivacyAgreement;
    /**
     * Looked up by id in initView rather than through binding; agreeBtnCheck reads it on every
     * sign-in route.
     */
    private CheckBox cb_agree;
    /**
     * Shared BLE manager taken in initView; both server login success handlers disconnect it and
     * remove the bond before storing the new user.
     */
    private BleDeviceManagerImpl bleManagerImp;

    private GoogleSignInClient mGoogleSignInClient;
    /**
     * Request code for the Google sign-in intent; onActivityResult ignores results carrying any
     * other code.
     */
    private int RC_SIGN_IN = 100;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters: initView attaches listeners and finds cb_agree, initData builds the
        // Google client used by the ivGoogle click, and initPrivacy may then cover the screen with
        // the first-run dialog.
        super.onCreate(savedInstanceState);
        binding = ActivityLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
        initPrivacy();
    }

    protected void initData() {
        initGoogle();
    }

    protected void initView() {
        // Singleton keyed on this context, fetched once and reused by both login paths.
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);

        binding.tvRegister.setOnClickListener(this);
        binding.ivPsw.setOnClickListener(this);
        binding.tvForgot.setOnClickListener(this);
        binding.tvSignIn.setOnClickListener(this);
        binding.ivGoogle.setOnClickListener(this);
        binding.ivTourist.setOnClickListener(this);
        cb_agree = (CheckBox) findViewById(R.id.cb_agree);

        //userAgreement
        binding.tvUserAgreement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("title", LoginActivity.this.getString(R.string.user_agreement));
                // The lang parameter is the device language code, for example lang=fr on a French
                // locale; initPrivacy builds the same two URLs for the links inside its dialog.
                intent.putExtra("url", DesayNetWork.host("http://help.vendor.example/userAgreement?lang=" + Locale.getDefault().getLanguage()));
                startActivity(intent);
            }
        });

        //privacyAgreement
        binding.tvPrivacyAgreement.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                intent.putExtra("title", LoginActivity.this.getString(R.string.privacy_agreement));
                intent.putExtra("url", DesayNetWork.host("http://help.vendor.example/privacyPolicy?lang=" + Locale.getDefault().getLanguage()));
                startActivity(intent);
            }
        });
    }

    private void initGoogle() {
        // Asks for an ID token for the given web client id plus email and basic profile; the
        // profile supplies the display name and photo URL that registerThridPart copies into
        // UserInfo.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .requestProfile().build();
        // Kept for building the sign-in intent in onClick and for signOut.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
    }

    private void signOut() {
        // Signs out of the Google client; the completion listener does nothing with the result.
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                    }
                });
    }

    private void initPrivacy() {
        // A stored true means the terms have not yet been accepted; only the done button clears
        // it, so the dialog reappears on every launch until then.
        if (SharePreferencesUtil.getSharedPreferences(this).getPrivacyPolicy()) {
            //show this window
            final AlertDialog dialog = new AlertDialog.Builder(this, R.style.BaseDialog).create();
            // Back presses and outside taps cannot close it, so the user must pick cancel or done.
            dialog.setCancelable(false);
            if (!dialog.isShowing()) {
                // Inflated without a parent because the dialog receives the view through setView
                // below.
                View view = LayoutInflater.from(this).inflate(R.layout.privacy_tip_window, null);
                TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
                // These locals shadow the same-named fields and belong to the dialog's own layout.
                TextView tvUserAgreement = (TextView) view.findViewById(R.id.tvUserAgreement);
                TextView tvPrivacyAgreement = (TextView) view.findViewById(R.id.tvPrivacyAgreement);

                tvContent.setText(getString(R.string.user_agreement_content));

                //userAgreement
                tvUserAgreement.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                        intent.putExtra("title", LoginActivity.this.getString(R.string.user_agreement));
                        intent.putExtra("url", DesayNetWork.host("http://help.vendor.example/userAgreement?lang=" + Locale.getDefault().getLanguage()));
                        startActivity(intent);
                    }
                });

                //privacyAgreement
                tvPrivacyAgreement.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                        intent.putExtra("title", LoginActivity.this.getString(R.string.privacy_agreement));
                        intent.putExtra("url", DesayNetWork.host("http://help.vendor.example/privacyPolicy?lang=" + Locale.getDefault().getLanguage()));
                        startActivity(intent);
                    }
                });

                dialog.setView(view);
                RelativeLayout iv_cancle = view.findViewById(R.id.rl_cancel);
                RelativeLayout iv_done = view.findViewById(R.id.rl_done);

                iv_cancle.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Declining also closes the login screen and leaves the flag set, so the
                        // dialog returns on the next launch.
                        finish();
                    }
                });
                iv_done.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Persisting false before dismissing means the choice survives even if the
                        // app is closed right away.
                        SharePreferencesUtil.getSharedPreferences(LoginActivity.this).setPrivacyPolicy(false);
                        dialog.dismiss();
                    }
                });
            }
            // Reached only when the flag was set; otherwise no dialog is built at all.
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // Branches compare against ids from binding; a click from any other view matches none and
        // does nothing.
        if (v.getId() == binding.tvRegister.getId()) {  //sign up
            Intent intent = new Intent(this, SignUpActivity.class);
            startActivity(intent);

        } else if (v.getId() == binding.ivPsw.getId()) {
            // A true flag shows the password as plain text with the show icon, and false masks it
            // with the hide icon. Starting from false, the first click applies the masked type and
            // flips the flag to true, so the second click shows the text.
            if (isShow) {
                binding.ivPsw.setImageResource(R.drawable.ic_pwd_show_24dp);
                binding.etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                binding.ivPsw.setImageResource(R.drawable.ic_pwd_hide_24dp);
                binding.etPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            //将文本框中的内容的位数显示在EditText中的最后
            binding.etPsw.setSelection(binding.etPsw.getText().toString().trim().length());
            isShow = !isShow;

        } else if (v.getId() == binding.tvForgot.getId()) {  //forget password
            Intent intent = new Intent(LoginActivity.this, ForgetPswActivity.class);
            startActivity(intent);
        } else if (v.getId() == binding.tvSignIn.getId()) {  //sign in
            // The && short-circuits: with the box unticked only the agreement toast appears and
            // the fields are not checked.
            if (agreeBtnCheck()&&checkInputValid()) {
                // Shows the loading popup; only onError hides it again.
                showLoadingPop("", true);
                // The account is trimmed but the password is sent exactly as typed;
                // checkInputValid only rejected a password that is blank after trimming.
                DataRequestHelper.getInstance(LoginActivity.this)
                        .login(binding.etAccount.getText().toString().trim(), binding.etPsw.getText().toString())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Observer<UserInfo>() {
                            @Override
                            public void onComplete() {
                                HyLog.e("login onComplete");
                            }

                            @Override
                            public void onError(Throwable e) {
                                HyLog.e("login onError : " + e);
                                showLoadingPop("", false);
                                // The exception message is shown to the user as the failure
                                // reason.
                                ToastUtil.showToast(e.getMessage());
                            }

                            @Override
                            public void onSubscribe(Disposable d) {
                                HyLog.e("login onSubscribe");
                            }

                            @Override
                            public void onNext(UserInfo info) {
                                HyLog.e("login onNext : " + info);
                                // Drops the device bonded under the previous session before the
                                // new user is stored.
                                if (bleManagerImp != null) {
                                    bleManagerImp.disconnect();
                                    bleManagerImp.removeBond();
                                }
                                info.setUser_account(info.getUser_account());
                                info.setLogin_state(1);
                                HyLog.e("insert : " + info);
                                // The user table is cleared before the fresh row goes in; the
                                // Google path below inserts without clearing.
                                AppDataBase.getInstance(LoginActivity.this).getUserDao().deleteAll();
                                AppDataBase.getInstance(LoginActivity.this).getUserDao().insert(info);
                                // HyUserUtils holds the current user that other screens read,
                                // including account settings, and it is set only after the
                                // database write.
                                HyUserUtils.setLoginUser(info);

                                // Both server login paths set this value just before opening
                                // MainActivity; the guest path does not.
                                HyJumpUtil.CurrentJump = 806;
                                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                            }
                        });
            }
        } else if (v.getId() == binding.ivTourist.getId()) {  //tourist
            // Guest mode never contacts the server and reuses one local account identified by the
            // fixed string 000000000.
            if (!agreeBtnCheck()) return;
            UserInfo localUser = null;
            List<UserInfo> list = AppDataBase.getInstance(this).getUserDao().getAllList();
            // Scans every stored user, and the first row with the guest account wins.
            for (UserInfo in : list) {
                if ("000000000".equals(in.getUser_account())) {
                    localUser = in;
                    break;
                }
            }

            //创建本地用户数据
            if (localUser == null) {
                // A new guest gets only its account set; every other field keeps the UserInfo
                // defaults.
                localUser = new UserInfo();
                localUser.setUser_account("000000000");
                HyLog.e("保存游客用户数据： " + localUser);
            }
            localUser.setLogin_state(1);

            // Inserted in both cases, whether the guest row was found or newly built.
            AppDataBase.getInstance(this).getUserDao().insert(localUser);
            HyUserUtils.setLoginUser(localUser);
            // 首页显示关联的设备
            List<BindDevice> all = AppDataBase.getInstance(this).getBindDeviceDao().getAll(localUser.getUser_account());
            if (all.size() > 0){
                HyUserUtils.setBindDevice(all.get(0));
                Productor.setCurrentDeviceMode(all.get(0).getName());
            }

            startActivity(new Intent(this, MainActivity.class));
        } else if (v.getId() == binding.ivGoogle.getId()) {   //google
            if (!agreeBtnCheck()) return;
            // A cached account skips the Google screen and goes straight to registerThridPart;
            // otherwise the result of the sign-in screen arrives in onActivityResult.
            GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(this);
            HyLog.e("google login : " + account);
            if (account == null) {
                Intent signInIntent = mGoogleSignInClient.getSignInIntent();   //弹出google的登录界面
                startActivityForResult(signInIntent, RC_SIGN_IN);
            } else {
                HyLog.e("google login : " + account.getEmail() + " , " +
                        account.getPhotoUrl() + " , " +
                        account.getId() + " , " +
                        account.getDisplayName() + " , " +
                        account.getGivenName() + " , " +
                        account.getFamilyName());
                registerThridPart(account);
            }
        }
    }

    private boolean agreeBtnCheck() {
        // Unticked, it shows the agreement tip and returns false, so the caller stops.
        if (!cb_agree.isChecked()) {
            showToastPop(getString(R.string.agree_tip));
            return false;
        }
        return true;
    }


    /**
     * Returns at the first failing check and focuses that field, checking in order an empty
     * account, a malformed email, then an empty password; for account "abc" the email check fails
     * and the password is never examined.
     */
    private boolean checkInputValid() {
        String account = binding.etAccount.getText().toString().trim();
        String psw = binding.etPsw.getText().toString().trim();
        HyLog.e("checkInputValid");

        //----------邮箱是否为空判断-----------
        if (StringUtils.isEmpty(account)) {
            Toast.makeText(this, getString(R.string.toast_email_null), Toast.LENGTH_SHORT).show();
            binding.etAccount.requestFocus();
            return false;
        }
        //----------邮箱格式判断-----------
        if (!EmailUtils.isEmail(account)) {
            Toast.makeText(this, getString(R.string.toast_email_invalid), Toast.LENGTH_SHORT).show();
            binding.etAccount.requestFocus();
            return false;
        }
        //----------密码是否为空判断-----------
        if (StringUtils.isEmpty(psw)) {
            Toast.makeText(this, getString(R.string.toast_password_null), Toast.LENGTH_SHORT).show();
            binding.etPsw.requestFocus();
            return false;
        }

        return true;
    }


    private void showToastPop(String content) {
        // Wraps ToastUtil so the agreement check shows its tip the same way as the login error.
        ToastUtil.showToast(content);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The base class is called first so it still sees results for other request codes.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            // Return from google signin handles with a Task #intent.
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            try {
                // getResult throws ApiException when sign-in failed or was cancelled; that case is
                // only logged, leaving the user on this screen.
                GoogleSignInAccount account = task.getResult(ApiException.class);
                HyLog.e("google login success : " + account.getEmail() + " , " +
                        account.getPhotoUrl() + " , " +
                        account.getId());
                // Google Signin was successful, authenticate with your backend
                registerThridPart(account);
            } catch (ApiException e) {
                HyLog.e("signInResult:failed code=" + e.getStatusCode() + " , " +
                        e.getMessage() + " , " +
                        e.getStatusMessage() + " , " +
                        e.getStatus());
            }
        }
    }

    /**
     * Registers with the Google account id as both account and password, using
     * LOGIN_TYPE_THIRD_PART. When the server replies true, it logs in with the same pair. A false
     * reply or a register error ends the flow with only a log line. Account settings relies on
     * this pairing when it prefills the id as the password for deleting such an account.
     */
    private void registerThridPart(final GoogleSignInAccount account) {
        DataRequestHelper.getInstance(LoginActivity.this).register(account.getId(),
                account.getId(), DataRequestHelper.LOGIN_TYPE_THIRD_PART)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onComplete() {
                        HyLog.e("register onComplete");
                    }

                    @Override
                    public void onError(Throwable e) {
                        HyLog.e("register onError" + e);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        HyLog.e("register onSubscribe" + d);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        HyLog.e("register onNext : " + aBoolean);
                        // A false reply means the login is not attempted.
                        if (aBoolean) {
                            DataRequestHelper.getInstance(LoginActivity.this)
                                    .login(account.getId(), account.getId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Observer<UserInfo>() {
                                        @Override
                                        public void onComplete() {
                                            HyLog.e("login onComplete");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            HyLog.e("login onError : " + e);
                                            // No loading popup was shown on this path, so a toast
                                            // alone reports the failure.
                                            Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            HyLog.e("login onSubscribe");
                                        }

                                        @Override
                                        public void onNext(UserInfo info) {
                                            HyLog.e("login onNext : " + info);
                                            if (bleManagerImp != null) {
                                                bleManagerImp.disconnect();
                                                bleManagerImp.removeBond();
                                            }
                                            info.setUser_account(info.getUser_account());
                                            info.setLogin_state(1);
                                            // Name and portrait come from the Google profile
                                            // rather than from the server response.
                                            info.setUser_nike_name(account.getDisplayName());
                                            Uri photoUrl = account.getPhotoUrl();
                                            Objects.requireNonNull(photoUrl);
                                            info.setUser_portrait_url(photoUrl.toString());
                                            HyLog.e("insert : " + info);
                                            AppDataBase.getInstance(LoginActivity.this).getUserDao().insert(info);
                                            HyUserUtils.setLoginUser(info);

                                            // Same value as the email login path, set before
                                            // MainActivity starts.
                                            HyJumpUtil.CurrentJump = 806;
                                            startActivity(new Intent(LoginActivity.this, MainActivity.class));
                                        }
                                    });
                        }
                    }
                });
    }

}
