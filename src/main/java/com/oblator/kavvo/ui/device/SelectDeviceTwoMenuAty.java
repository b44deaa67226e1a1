/*
 * Shows a vertical list of device models and opens ScanActivity for the tapped entry. The list
 * comes from the "menuList" serializable extra or, when Utils.isEmptyList reports it empty, from a
 * built-in set of eight entries. A tap forwards that entry's name and nikeName, but only when
 * isOnLine is true. onCreate must inflate the binding before initData, which wires the back button
 * and RecyclerView through it. onResume closes the screen whenever HyJumpUtil.CurrentJump is 801
 * or 807.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivitySelectDeviceTwoMenuBinding;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.ui.bean.DeviceItem;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;
import com.oblator.kavvo.ui.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceTwoMenuAty extends BaseActivity {
    private BaseRecyclerAdapter<DeviceItem> adapter;
    private ActivitySelectDeviceTwoMenuBinding binding;
    /**
     * The extra's list replaces this object rather than filling it, so the adapter and the click
     * handler both use whichever list is current when initData builds the adapter.
     */
    private List<DeviceItem> deviceList = new ArrayList<>();

    private void initData() {
        binding.ivBack.setOnClickListener(v -> finish());

        // Emptying the initial list first means the built-in entries start from zero when there
        // are no extras.
        deviceList.clear();
        if (getIntent() != null && getIntent().getExtras() != null) {
            deviceList = ((List<DeviceItem>) getIntent().getExtras().getSerializable("menuList"));
        }
        if (Utils.isEmptyList(deviceList)) {
            deviceList.add(new DeviceItem(R.drawable.device_captain_one, "Captain", "Captain One", true));
            deviceList.add(new DeviceItem(R.drawable.device_hop, "HOP", "HOP", true));
            deviceList.add(new DeviceItem(R.drawable.device_hop_mini_pink, "HOP Mini",   "HOP Mini", true));
            deviceList.add(new DeviceItem(R.drawable.device_oyster_elite, "Oyster Elite", "Oyster Elite", false));
            deviceList.add(new DeviceItem(R.drawable.device_oyster_mini, "Oyster Mini",  "Oyster Mini", true));
            deviceList.add(new DeviceItem(R.drawable.device_oyster_u, "Oyster U", "Oyster Urban", true));
            deviceList.add(new DeviceItem(R.drawable.device_date, "KAVVO Date", "Date", true));
            deviceList.add(new DeviceItem(R.drawable.device_kavvo_macaron, "KAVVO Macaron", "Macaron", true));

        }
        // The adapter holds the same list that deviceList refers to, so a click position indexes
        // the same entry its row displays.
        adapter = new BaseRecyclerAdapter<DeviceItem>(this, R.layout.item_select_device_two, deviceList) {
            @Override
            public void convert(BaseViewHolder holder, DeviceItem item, int i) {
                // Each row shows only the image and nikeName; name is not displayed and is only
                // passed on when the row is tapped.
                holder.setImageResource(R.id.icon, item.image)
                        .setText(R.id.tv_name, item.nikeName);

            }
        };
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Entries whose isOnLine is false stay visible but ignore taps.
                if (deviceList.get(position).isOnLine()) {
                    Intent intent = new Intent(SelectDeviceTwoMenuAty.this, ScanActivity.class);
                    intent.putExtra("name", deviceList.get(position).name);
                    intent.putExtra("nikeName", deviceList.get(position).nikeName);
                    startActivity(intent);
                }

            }
        });

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivitySelectDeviceTwoMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // CurrentJump is a static value read each time the screen returns to the foreground, so a
        // value set elsewhere while ScanActivity is open closes this menu on return.
        switch (HyJumpUtil.CurrentJump) {
            case 801:
            case 807:
                finish();
                break;
        }
    }
}
