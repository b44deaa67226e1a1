/*
 * Hub screen for device reminders: the back arrow closes it, and each row opens its own reminder
 * screen for long sitting, drinking or heart reminders. The click handlers are set up first, and
 * the stored DeviceSettings are loaded after them during creation.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivityRemindBinding;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;

public class RemindActivity extends BaseActivity implements View.OnClickListener{
    private ActivityRemindBinding binding;
    private DeviceSettings deviceSettings;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityRemindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    protected void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.llLongSit.setOnClickListener(this);
        binding.llDrink.setOnClickListener(this);
        binding.llHeart.setOnClickListener(this);
    }

    private void initData() {
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
    }

    /**
     * Chooses the action by the clicked view's id; a click on any other view does nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_long_sit:
                startActivity(new Intent(RemindActivity.this, LongsitActivity.class));
                break;
            case R.id.ll_drink:
                startActivity(new Intent(RemindActivity.this, DrinkRemindActivity.class));
                break;
            case R.id.ll_heart:
                startActivity(new Intent(RemindActivity.this, HeartRemindActivity.class));
                break;
        }
    }
}
