/*
 * Two-list picker: rvType shows hard-coded device families and rvList shows the models of the
 * selected family. initData fills the families, wires the family list and selects position 0
 * through checkDeviceType. Each family tap rebuilds the model adapter from that family's list.
 * Tapping a model opens ScanActivity with the model's name and nikeName as extras. The screen
 * closes itself on resume when HyJumpUtil.CurrentJump is 801.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivitySelectDeviceBinding;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.ui.bean.DeviceItem;
import com.oblator.kavvo.ui.bean.DeviceType;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;
import com.oblator.kavvo.ui.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SelectDeviceActivity extends BaseActivity {
    private ActivitySelectDeviceBinding binding;
    /**
     * Families in the order added in initData; rvType positions index straight into this list.
     */
    private List<DeviceType> deviceTypes = new ArrayList<>();
    private BaseRecyclerAdapter<DeviceType> oneTypeAdp;
    private BaseRecyclerAdapter<DeviceItem> adapter;
    /**
     * Reassigned to the selected family's list on every family tap.
     */
    private List<DeviceItem> deviceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivitySelectDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only 801 closes this screen, while ScanActivity and SelectDeviceOneMenuAty also close on
        // 807.
        switch (HyJumpUtil.CurrentJump) {
            case 801:
                finish();
                break;
        }
    }


    private void checkDeviceType(int position) {
        // Points deviceList at whatever getDeviceList returns and rebuilds the model list from it.
        deviceList = deviceTypes.get(position).getDeviceList();
        // Each call creates a new adapter and layout manager for rvList, replacing the previous
        // ones.
        initView(deviceList);
    }

    protected void initData() {
        binding.ivBack.setOnClickListener(view -> finish());

        // Emptied first so a second call can't add every family twice.
        deviceTypes.clear();

        DeviceType oneDevByCaptain = new DeviceType(R.drawable.iv_type_kavvo_captain, "KAVVO Captain");
        oneDevByCaptain.getDeviceList().add(new DeviceItem(R.drawable.device_captain, "Captain", "Captain"));

        DeviceType oneDevByHop = new DeviceType(R.drawable.iv_type_kavvo_hop, "KAVVO HOP");
        oneDevByHop.getDeviceList().add(new DeviceItem(R.drawable.device_hop_47mm, "HOP", "HOP 47mm"));
        oneDevByHop.getDeviceList().add(new DeviceItem(R.drawable.device_hop_mini_pink, "HOP Mini", "HOP Mini"));

        DeviceType oneDevByOyster = new DeviceType(R.drawable.iv_type_kavvo_oyster, "KAVVO Oyster");
        oneDevByOyster.getDeviceList().add(new DeviceItem(R.drawable.device_pls_stay_tuned, "Oyster Elite", "Oyster Elite"));
        oneDevByOyster.getDeviceList().add(new DeviceItem(R.drawable.device_oyster_mini, "Oyster Mini", "Oyster Mini"));
        oneDevByOyster.getDeviceList().add(new DeviceItem(R.drawable.device_oyster_u, "Oyster U", "Oyster Urban"));

        DeviceType oneDevByQueen = new DeviceType(R.drawable.iv_type_kavvo_queen, "KAVVO Queen");
        oneDevByQueen.getDeviceList().add(new DeviceItem(R.drawable.device_date, "KAVVO Date", "KAVVO Date"));
        oneDevByQueen.getDeviceList().add(new DeviceItem(R.drawable.device_pls_stay_tuned, "KAVVO Anna", "KAVVO Anna"));
        oneDevByQueen.getDeviceList().add(new DeviceItem(R.drawable.device_pls_stay_tuned, "KAVVO Cynthia", "KAVVO Cynthia"));

        DeviceType oneDevByCyber = new DeviceType(R.drawable.iv_type_kavvo_cyber, "KAVVO Cyber");
        oneDevByCyber.getDeviceList().add(new DeviceItem(R.drawable.device_cyber_rh1, "Cyber RH1", "Cyber RH1"));
        oneDevByCyber.getDeviceList().add(new DeviceItem(R.drawable.device_cyber_s1, "Cyber S1", "Cyber S1"));
        oneDevByCyber.getDeviceList().add(new DeviceItem(R.drawable.device_pls_stay_tuned, "Cyber Mini", "Cyber Mini"));

        // The order of these adds fixes on-screen positions, and index 0 is shown first.
        deviceTypes.add(oneDevByCaptain);
        deviceTypes.add(oneDevByHop);
        deviceTypes.add(oneDevByOyster);
        deviceTypes.add(oneDevByQueen);
        deviceTypes.add(oneDevByCyber);

        // Family rows use item_select_dv_type and show only an icon and name.
        oneTypeAdp = new BaseRecyclerAdapter<DeviceType>(this, R.layout.item_select_dv_type, deviceTypes) {
            @Override
            public void convert(BaseViewHolder holder, DeviceType itemData, int position) {
                holder.setImageResource(R.id.icon, itemData.getImage())
                        .setText(R.id.tv_name, itemData.getName());
            }
        };
        binding.rvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvType.setAdapter(oneTypeAdp);
        oneTypeAdp.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View itemView, int position) {
                checkDeviceType(position);
            }
        });

        // Preselects the first family so the model list is filled on opening.
        checkDeviceType(0);
    }

    /**
     * The parameter shadows the field, and the click handler reads this parameter by position,
     * which is the same list the adapter shows.
     */
    protected void initView(List<DeviceItem> deviceList) {
        adapter = new BaseRecyclerAdapter<DeviceItem>(this, R.layout.item_select_device, deviceList) {
            @Override
            public void convert(BaseViewHolder holder, DeviceItem itemData, int position) {
                holder.setImageResource(R.id.icon, itemData.image)
                        .setText(R.id.tv_name, itemData.nikeName);
            }
        };
        binding.rvList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvList.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View itemView, int position) {
                Intent intent = new Intent(SelectDeviceActivity.this, ScanActivity.class);
                // ScanActivity uses "name" as its device-name filter and device mode, and
                // "nikeName" as the display name.
                intent.putExtra("name", deviceList.get(position).name);
                intent.putExtra("nikeName", deviceList.get(position).nikeName);
                startActivity(intent);
            }
        });
    }


}
