/*
 * Single-level family menu: each row is a hard-coded device family, and tapping one opens
 * SelectDeviceTwoMenuAty. The chosen family's model list goes to that screen as the Serializable
 * extra "menuList", so no model list is shown here. initData builds the families and wires the
 * list, and checkDeviceType does the hand-off. On resume the screen closes itself when
 * HyJumpUtil.CurrentJump is 801 or 807.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivitySelectDeviceOneMenuBinding;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.ui.bean.DeviceItem;
import com.oblator.kavvo.ui.bean.DeviceType;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;
import com.oblator.kavvo.ui.view.OnItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectDeviceOneMenuAty extends BaseActivity {
    private ActivitySelectDeviceOneMenuBinding binding;
    /**
     * Families in the order added in initData; a tapped row's position indexes this list.
     */
    private List<DeviceType> deviceTypes = new ArrayList<>();
    private BaseRecyclerAdapter<DeviceType> oneTypeAdp;
    private List<DeviceItem> deviceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivitySelectDeviceOneMenuBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Either value closes this menu when it returns to the front.
        switch (HyJumpUtil.CurrentJump) {
            case 801:
            case 807:
                finish();
                break;
        }
    }

    /**
     * Only the tapped family's model list is passed on, and the family itself stays here.
     */
    private void checkDeviceType(int position) {
        deviceList = deviceTypes.get(position).getDeviceList();
        Intent intent = new Intent(SelectDeviceOneMenuAty.this, SelectDeviceTwoMenuAty.class);
        Bundle bundle = new Bundle();
        // The cast succeeds only if the returned list is Serializable at runtime; otherwise it
        // throws ClassCastException.
        bundle.putSerializable("menuList", (Serializable) deviceList);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private void initData() {
        binding.ivBack.setOnClickListener(view -> finish());

        // Emptied first so a repeated call can't duplicate families.
        deviceTypes.clear();

        DeviceType oneDevByHop = new DeviceType(R.drawable.iv_type_kavvo_hop, "KAVVO HOP");
        oneDevByHop.getDeviceList().add(new DeviceItem(R.drawable.device_hop_mini_pink, "HOP Mini", "HOP Mini"));

        DeviceType oneDevByOyster = new DeviceType(R.drawable.iv_type_kavvo_oyster, "KAVVO Oyster");
        oneDevByOyster.getDeviceList().add(new DeviceItem(R.drawable.device_oyster_mini, "Oyster Mini", "Oyster Mini"));
        oneDevByOyster.getDeviceList().add(new DeviceItem(R.drawable.device_oyster_u, "Oyster U", "Oyster Urban"));

        DeviceType oneDevByQueen = new DeviceType(R.drawable.iv_type_kavvo_queen, "KAVVO Queen");
        oneDevByQueen.getDeviceList().add(new DeviceItem(R.drawable.device_date, "KAVVO Date", "KAVVO Date"));
        oneDevByQueen.getDeviceList().add(new DeviceItem(R.drawable.device_kavvo_macaron, "KAVVO Macaron", "KAVVO Macaron"));

        deviceTypes.add(oneDevByHop);
        deviceTypes.add(oneDevByOyster);
        deviceTypes.add(oneDevByQueen);

        // Family rows reuse the model row layout item_select_device, showing each family's image
        // and name.
        oneTypeAdp = new BaseRecyclerAdapter<DeviceType>(this, R.layout.item_select_device, deviceTypes) {
            @Override
            public void convert(BaseViewHolder holder, DeviceType itemData, int position) {
                holder.setImageResource(R.id.icon, itemData.getImage())
                        .setText(R.id.tv_name, itemData.getName());
            }
        };
        binding.rvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        binding.rvType.setAdapter(oneTypeAdp);
        // Every tap starts a new SelectDeviceTwoMenuAty and leaves this menu on the back stack.
        oneTypeAdp.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(View itemView, int position) {
                checkDeviceType(position);
            }
        });
    }
}
