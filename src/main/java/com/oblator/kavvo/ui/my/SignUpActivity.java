/*
 * Email sign-up screen that collects an address and a password typed twice, checks them and
 * submits a registration request. onCreate inflates the binding and then calls initView, which
 * registers the click handlers and caches the agreement checkbox; initData does nothing. Tapping
 * sign-up runs the agreement check and then the field checks. Only when both pass does it send the
 * trimmed email and password through DataRequestHelper on an IO thread. The agreement and privacy
 * links open WebActivity with a title and a language-tagged address.
 */
package com.oblator.kavvo.ui.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Toast;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivitySignUpBinding;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.EmailUtils;
import com.oblator.kavvo.hyUtils.ToastUtil;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.network.DesayNetWork;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.Locale;

import org.apache.commons.lang.StringUtils;

public class SignUpActivity extends BaseActivity implements View.OnClickListener {

    private ActivitySignUpBinding binding;
    /**
     * Set in initView by findViewById; agreeBtnCheck reads it, so initView must run before any
     * sign-up tap is handled.
     */
    private CheckBox cb_agree;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();
    }

    /**
     * 协议按钮校验
     */
    private boolean agreeBtnCheck() {
        // Shows the agreement tip through ToastUtil when the box is unchecked and returns its
        // state; onClick evaluates this first, so with the box unchecked checkInputValid never
        // runs.
        boolean agreeBtnCheck = cb_agree.isChecked();
        if (!agreeBtnCheck) {
            showToastPop(getString(R.string.agree_tip));
        }
        return agreeBtnCheck;
    }

    /**
     * 注册按钮校验
     */
    private boolean checkInputValid() {
        // All three fields are trimmed before checking, so leading or trailing spaces neither
        // count toward the length nor break the confirmation match.
        final String strEmail = binding.etAccount.getText().toString().trim();
        final String strPassword = binding.etPsw.getText().toString().trim();
        final String strPasswordConfirm = binding.etPswConfirm.getText().toString().trim();

        HyLog.e("checkInputValid");
        // Checks stop at the first failure in this order: empty email, malformed email, empty
        // password, short password, mismatched confirmation, unchecked agreement; each failure
        // shows its own toast and, except the last, moves focus to the field at fault.
        if (StringUtils.isEmpty(strEmail)) {
            Toast.makeText(this, getString(R.string.toast_email_null), Toast.LENGTH_SHORT).show();
            binding.etAccount.requestFocus();
            return false;
        } else if (!EmailUtils.isEmail(strEmail)) {
            Toast.makeText(this, getString(R.string.toast_email_invalid), Toast.LENGTH_SHORT).show();
            binding.etAccount.requestFocus();
            return false;
        } else if (StringUtils.isEmpty(strPassword)) {
            Toast.makeText(this, getString(R.string.toast_password_null), Toast.LENGTH_SHORT).show();
            binding.etPsw.requestFocus();
            return false;
        } else if (strPassword.length() < 6) {
            Toast.makeText(this, getString(R.string.toast_password_short), Toast.LENGTH_SHORT).show();
            binding.etPsw.requestFocus();
            return false;
        } else if (!strPassword.equals(strPasswordConfirm)) {
            Toast.makeText(this, getString(R.string.toast_password_same), Toast.LENGTH_SHORT).show();
            binding.etPswConfirm.requestFocus();
            return false;
        } else if (binding.cbAgree.isChecked()) {
            return true;
        } else {
            Toast.makeText(this, getString(R.string.toast_agree), Toast.LENGTH_SHORT).show();
        }
        return false;
    }

    private void showToastPop(String strTip) {
        ToastUtil.showToast(strTip);
    }

    protected void initView() {
        binding.tvSignUp.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this);
        binding.tvLogin.setOnClickListener(this);

        cb_agree = findViewById(R.id.cb_agree);

        binding.tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignUpActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.user_agreement));
                // The current locale's language code is appended as the lang query parameter, and
                // the result goes through DesayNetWork.host before being passed as the url extra.
                intent.putExtra("url", DesayNetWork.host("http://app.vendor.example/kavvo-help/userAgreement?lang=" + Locale.getDefault().getLanguage()));
                startActivity(intent);
            }
        });

        binding.tvPrivacyAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SignUpActivity.this, WebActivity.class);
                intent.putExtra("title", getString(R.string.privacy_agreement));
                intent.putExtra("url", DesayNetWork.host("http://app.vendor.example/kavvo-help/privacyPolicy?lang=" + Locale.getDefault().getLanguage()));
                startActivity(intent);
            }
        });
    }

    protected void initData() {

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Back and the login link both just close this screen, returning to whatever launched
            // it.
            case R.id.iv_back:
            case R.id.tv_login:
                finish();
                break;

            case R.id.tv_sign_up:
                if (agreeBtnCheck() && checkInputValid()) {
                    // The fields are read and trimmed again the same way checkInputValid read
                    // them; the request runs on the IO scheduler and its results come back on the
                    // main thread, which the Toast and finish calls in the callbacks need.
                    DataRequestHelper.getInstance(this)
                            .register(binding.etAccount.getText().toString().trim(), binding.etPsw.getText().toString().trim(), DataRequestHelper.LOGIN_TYPE_EMAIL)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<Boolean>() {
                                @Override
                                public void onComplete() {
                                    HyLog.e("register onComplete");

                                }

                                // Shows the exception's message as a long toast and leaves the
                                // form open for another attempt.
                                @Override
                                public void onError(Throwable e) {
                                    HyLog.e("register onError" + e);
                                    Toast.makeText(SignUpActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onSubscribe(Disposable d) {
                                    HyLog.e("register onSubscribe" + d);

                                }

                                // The emitted Boolean is only logged; any emission shows the
                                // success message and closes the screen.
                                @Override
                                public void onNext(Boolean blogUser) {
                                    HyLog.e("register onNext : " + blogUser);
                                    Toast.makeText(SignUpActivity.this, getString(R.string.register_success), Toast.LENGTH_LONG).show();
                                    finish();
                                }
                            });
                }
                break;
        }
    }
}
