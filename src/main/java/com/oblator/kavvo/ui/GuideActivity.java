/*
 * Splash screen that plays the logo GIF once and then routes the user. When the animation ends, or
 * the GIF fails to load, toMain reads the stored user from AppDataBase. With a user it registers
 * them through HyUserUtils, selects the first bound device and opens MainActivity. Without one it
 * opens LoginActivity, and in both cases it finishes itself. initView offers a fade-in route that
 * ends in the same toMain call.
 */
package com.oblator.kavvo.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MainActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.databinding.ActivityGuideBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.patterns.UserInfo;
import com.oblator.kavvo.ui.my.LoginActivity;

import java.util.List;

public class GuideActivity extends BaseActivity {
    private ActivityGuideBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGuideBinding.inflate(getLayoutInflater());
        // A launch intent carrying FLAG_ACTIVITY_BROUGHT_TO_FRONT closes this screen at once,
        // before any layout is set or the splash starts.
        int intentFlags = getIntent().getFlags();
        if ((intentFlags & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setContentView(binding.getRoot());
        loadSplash();
    }

    /**
     * Plays the logo GIF once and navigates from its end callback. onLoadFailed navigates too,
     * so a failed load does not leave this screen on show.
     */
    private void loadSplash() {
        int logoId = R.drawable.logo;
        Glide.with(this)
                .asGif()
                 .load(logoId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // One loop means onAnimationEnd fires after a single play, and that
                        // callback is what triggers navigation.
                        resource.setLoopCount(1);
                        resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                            @Override
                            public void onAnimationEnd(Drawable drawable) {
                                super.onAnimationEnd(drawable);
                                toMain();
                            }
                        });
                        // Returning false lets Glide hand the drawable to the ImageView target,
                        // which displays and starts the animation.
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        toMain();
                        // False lets the target's own failure handling run as well, after
                        // navigation has already been started.
                        return false;
                    }
                }).into(binding.ivLogo);
    }


    /**
     * Fades llRoot in with R.anim.guide_fade_in and navigates when the fade ends. The resource
     * must inflate to an AlphaAnimation or the cast throws.
     */
    protected void initView() {
        AlphaAnimation alphaAnimation = (AlphaAnimation) AnimationUtils.loadAnimation(this, R.anim.guide_fade_in);
        alphaAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                HyLog.e("onAnimationStart");
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                HyLog.e("onAnimationEnd");
                toMain();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                HyLog.e("onAnimationRepeat");
            }
        });
        binding.llRoot.startAnimation(alphaAnimation);
    }

    private void toMain() {
        // The user DAO returns a single UserInfo or null, and null is taken to mean nobody is
        // logged in.
        UserInfo loginUserInfo = AppDataBase.getInstance(GuideActivity.this).getUserDao().getAll();
        HyLog.e("login user : " + loginUserInfo);
        // Called with the application context for its side effect; the returned instance is not
        // kept.
        BleDeviceManagerImpl.getInstance(MyApplication.getInstance().getApplicationContext());
        if (loginUserInfo != null) {
            loginUserInfo.setUser_account(loginUserInfo.getUser_account());
            HyUserUtils.setLoginUser(loginUserInfo);
            List<BindDevice> bindDevices = AppDataBase.getInstance(GuideActivity.this).getBindDeviceDao().getAll(loginUserInfo.getUser_account());
            // Only the first bound device is used: its name sets the device mode through Productor
            // and the record becomes the current bound device. With an empty list neither is set,
            // but MainActivity still opens.
            if (bindDevices.size() > 0) {
                Productor.setCurrentDeviceMode(bindDevices.get(0).getName());
                HyUserUtils.setBindDevice(bindDevices.get(0));
            }
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
        } else {
            HyLog.e("闪屏页未登录跳转到登录页");
            startActivity(new Intent(GuideActivity.this, LoginActivity.class));
        }
        // Finishing removes the splash from the back stack, so pressing back on the next screen
        // does not return here.
        finish();
    }
}
