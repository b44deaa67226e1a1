/*
 * Shows a static scan-help screen opened from the scan screen's tip link, and the back icon closes
 * it.
 */
package com.oblator.kavvo.ui.device;

import android.os.Bundle;
import android.view.View;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivityScanTipBinding;

public class ScanTipActivity extends BaseActivity {
    private ActivityScanTipBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityScanTipBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    protected void initView() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    protected void initData() {

    }
}
