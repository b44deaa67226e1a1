/*
 * Runs a three-step password reset for an email account. Step 0 validates the email and requests a
 * code, step 1 verifies the entered code, and step 2 sends the new password together with that
 * same code. currentStep holds the active step: the Continue button branches on it, each server
 * answer of true advances it, and the back key walks it down again. Every request runs on the IO
 * scheduler with callbacks on the main thread. Each Disposable is collected so that onDestroy can
 * cancel whatever is still pending.
 */
package com.oblator.kavvo.ui.my;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivityForgetPswBinding;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.EmailUtils;
import com.oblator.kavvo.log.HyLog;

import io.reactivex.rxjava3.core.Observer;

import org.apache.commons.lang.StringUtils;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class ForgetPswActivity extends BaseActivity implements View.OnClickListener {

    private ActivityForgetPswBinding binding;
    /**
     * 0 is email entry, 1 is code entry and 2 is the new password; showStepUI maps each value to
     * the section that is visible.
     */
    private int currentStep = 0;
    /**
     * Visibility toggle state for the new-password field. It starts false, so the first tap
     * switches the field to masked password input.
     */
    private boolean isShow = false;
    /**
     * The same toggle state, kept separately for the repeat-password field.
     */
    private boolean isShow2 = false;
    /**
     * Collects every subscription made by this screen so that onDestroy can dispose them all at
     * once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected void initData() {

        binding.mCodeInputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    protected void initView() {
        binding.tvContinue.setOnClickListener(this);
        binding.tvResend.setOnClickListener(this);

        // Trace: with isShow false, the else branch sets the hide icon and masked input, then
        // isShow becomes true. The next tap shows plain text with the show icon.
        binding.ivNewPsw.setOnClickListener(v -> {
            if (isShow) {
                binding.ivNewPsw.setImageResource(R.drawable.ic_pwd_show_24dp);
                binding.etNewPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                binding.ivNewPsw.setImageResource(R.drawable.ic_pwd_hide_24dp);
                binding.etNewPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Changing the input type moves the cursor, so it is placed back at the trimmed text's
            // length, which can never lie past the end of the text.
            binding.etNewPsw.setSelection(binding.etNewPsw.getText().toString().trim().length());
            isShow = !isShow;

        });
        binding.ivRePsw.setOnClickListener(v -> {
            if (isShow2) {
                binding.ivRePsw.setImageResource(R.drawable.ic_pwd_show_24dp);
                binding.etReNewPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                binding.ivRePsw.setImageResource(R.drawable.ic_pwd_hide_24dp);
                binding.etReNewPsw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            binding.etReNewPsw.setSelection(binding.etReNewPsw.getText().toString().trim().length());
            isShow2 = !isShow2;
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_resend:
                // Resend asks for a new code for the typed account without running
                // checkInputValid, unlike Continue at step 0.
                showLoadingPop("", true);
                // The request runs on the IO scheduler and its callbacks run on the main thread,
                // which the view and toast updates inside them require.
                DataRequestHelper.getInstance(this).getCode(binding.etAccount.getText().toString().trim()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Tracking the subscription lets onDestroy cancel it, so these callbacks
                        // stop touching a destroyed activity.
                        disposables.add(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        HyLog.e("getCode onError" + e);
                        // The loading popup is closed on error as well as on each result, and the
                        // throwable's message is shown as it is.
                        showLoadingPop("", false);
                        Toast.makeText(ForgetPswActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {

                        showLoadingPop("", false);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                        HyLog.e("getCode onNext");
                        showLoadingPop("", false);
                        // A true answer moves to, or stays on, the code step. A false answer
                        // leaves the step unchanged and shows nothing.
                        if (aBoolean) {
                            currentStep = 1;
                            showStepUI(currentStep);
                        }
                    }
                });
                break;
            case R.id.tv_continue:
                // Continue does different work at each step, and each branch advances currentStep
                // only when the server answers true.
                if (currentStep == 0) {
                    // An empty or malformed email stops here with a toast, and no request is made.
                    if (checkInputValid()) {
                        showLoadingPop("", true);
                        DataRequestHelper.getInstance(this).getCode(binding.etAccount.getText().toString().trim()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onError(Throwable e) {
                                HyLog.e("getCode onError" + e);
                                showLoadingPop("", false);
                                Toast.makeText(ForgetPswActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onComplete() {

                                showLoadingPop("", false);
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {

                                HyLog.e("getCode onNext");
                                showLoadingPop("", false);
                                if (aBoolean) {
                                    currentStep = 1;
                                    showStepUI(currentStep);
                                }
                            }
                        });
                    }
                } else if (currentStep == 1) {
                    String inputCode = binding.mCodeInputView.getText().toString();
                    HyLog.e("inputCode length : " + inputCode.length());
                    // Codes shorter than six characters are rejected locally. For example, "12345"
                    // shows the invalid-code toast while "123456" goes to the server; longer input
                    // is not rejected here.
                    if (inputCode.length() < 6) {
                        Toast.makeText(ForgetPswActivity.this, getString(R.string.code_invalid), Toast.LENGTH_LONG).show();
                    } else {
                        showLoadingPop("", true);
                        DataRequestHelper.getInstance(this).checkCode(binding.etAccount.getText().toString().trim(), inputCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                disposables.add(d);
                            }

                            @Override
                            public void onError(Throwable e) {
                                HyLog.e("checkCode onError" + e);
                                Toast.makeText(ForgetPswActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                                // A failed check reveals the code tip, and a later successful
                                // check hides it again.
                                binding.tvCodeTip.setVisibility(View.VISIBLE);
                                showLoadingPop("", false);
                            }

                            @Override
                            public void onComplete() {
                                HyLog.e("checkCode onComplete");
                                showLoadingPop("", false);
                            }

                            @Override
                            public void onNext(Boolean aBoolean) {

                                HyLog.e("checkCode onNext");
                                showLoadingPop("", false);
                                // Only true advances to step 2. The code text stays in its view
                                // and is reused when the password is changed.
                                if (aBoolean) {
                                    currentStep = 2;
                                    showStepUI(currentStep);
                                    binding.tvCodeTip.setVisibility(View.GONE);
                                }
                            }
                        });
                    }
                } else if (currentStep == 2) {
                    String pass = binding.etNewPsw.getText().toString();
                    String rePass = binding.etReNewPsw.getText().toString();
                    // Checks run in order: empty, then shorter than six, then mismatch. Each
                    // failure gets its own message and returns before any request. For example,
                    // "abc12" fails the length check, and "abc123" with "abc124" fails the match.
                    if (pass.isEmpty()) {
                        Toast.makeText(ForgetPswActivity.this, getString(R.string.password_not_empty), Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (pass.length() < 6) {
                        Toast.makeText(ForgetPswActivity.this, getString(R.string.password_length_invalid), Toast.LENGTH_LONG).show();
                        return;
                    }

                    if (!pass.equals(rePass)) {
                        Toast.makeText(ForgetPswActivity.this, getString(R.string.password_not_equal), Toast.LENGTH_LONG).show();
                        return;
                    }
                    showLoadingPop("", true);
                    // The code typed at step 1 is sent again along with the trimmed account and
                    // the new password.
                    DataRequestHelper.getInstance(this).changePsw(binding.etAccount.getText().toString().trim(), pass, binding.mCodeInputView.getText().toString()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            disposables.add(d);
                        }

                        @Override
                        public void onError(Throwable e) {
                            // This request's onComplete does nothing, so the loading popup is
                            // closed only here or in onNext.
                            showLoadingPop("", false);
                            Toast.makeText(ForgetPswActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            showLoadingPop("", false);
                            // A true answer shows the success toast and closes the screen, while
                            // false keeps the user on step 2 with the popup already closed.
                            if (aBoolean) {
                                Toast.makeText(ForgetPswActivity.this, getString(R.string.change_psw_success), Toast.LENGTH_LONG).show();
                                finish();
                            }
                        }
                    });
                }

                break;
        }
    }


    /**
     * Returns true only for a trimmed address that is non-empty and accepted by EmailUtils. On
     * failure it shows a toast and moves focus back to the account field.
     */
    private boolean checkInputValid() {
        String email = binding.etAccount.getText().toString().trim();
        HyLog.e("checkInputValid");
        // StringUtils.isEmpty is true for null or "". Trimming first makes whitespace-only input
        // count as empty too.
        if (StringUtils.isEmpty(email)) {
            Toast.makeText(ForgetPswActivity.this, getString(R.string.toast_email_null), Toast.LENGTH_SHORT).show();
            binding.etAccount.requestFocus();
            return false;
        }
        if (!EmailUtils.isEmail(email)) {
            Toast.makeText(ForgetPswActivity.this, getString(R.string.toast_email_invalid), Toast.LENGTH_SHORT).show();
            binding.etAccount.requestFocus();
            return false;
        }
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initData use it. showStepUI is not called
        // here, so the step 0 screen is whatever the inflated layout shows.
        binding = ActivityForgetPswBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes every tracked request, so pending callbacks do not run after the
        // activity is gone.
        disposables.clear();
        super.onDestroy();
    }


    /**
     * Sets the title, the subtitle and which of the email, code and password sections is visible.
     * Values outside 0 to 2 change nothing.
     */
    private void showStepUI(int step) {
        switch (step) {

            case 0:
                binding.tvTitle.setText(getString(R.string.forget_psw));
                binding.tvSubTitle.setText(getString(R.string.forgot_title));
                binding.llEmail.setVisibility(View.VISIBLE);
                binding.llCode.setVisibility(View.GONE);
                binding.llSetPsw.setVisibility(View.GONE);
                break;
            case 1:
                binding.tvTitle.setText(getString(R.string.enter_code));
                binding.tvSubTitle.setText(getString(R.string.enter_code_tip));
                // Sections are only hidden, never reset, so the typed email and code survive
                // moving between steps.
                binding.llEmail.setVisibility(View.GONE);
                binding.llCode.setVisibility(View.VISIBLE);
                binding.llSetPsw.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvTitle.setText(getString(R.string.reset_psw));
                binding.tvSubTitle.setText(getString(R.string.reset_psw_content));
                binding.llEmail.setVisibility(View.GONE);
                binding.llCode.setVisibility(View.GONE);
                binding.llSetPsw.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back at step 0 finishes the screen. At a later step it goes back one step and consumes
        // the key; for example, back at step 2 shows code entry with the earlier code still typed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (currentStep == 0) {
                finish();
                return super.onKeyDown(keyCode, event);
            }
            currentStep--;
            showStepUI(currentStep);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
