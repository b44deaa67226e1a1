/*
 * Manages the SOS contact list for the connected device. Contacts are loaded and saved per device
 * address through SharePreferencesUtil, shown in a draggable list and replaced from a
 * ContactSelDetail EventBus event sent by the selection screen. A row can be deleted after
 * confirmation or reordered in sort mode, and after changes the list is synced to UTE devices with
 * syncSosCallContacts. For Captain One devices the list is hidden and a single switch drives the
 * MOY connection's enableSos and the stored DeviceSettings. onCreate registers with EventBus and
 * then calls initView, initData and initDevice in that order, because initDevice reads
 * deviceSettings and bleManagerImp, which initData sets.
 */
package com.oblator.kavvo.ui.device;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.listener.CRPSosChangeListener;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivitySosContactBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ContactSelDetail;
import com.oblator.kavvo.hyUtils.PermissionUtils;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.Contact;
import com.yc.utesdk.bean.SosCallInfo;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.SosContactsListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.callback.RequestCallback;

public class SosContactActivity extends BaseActivity implements View.OnClickListener {

    private static final int PICK_CONTACT = 100;
    private ActivitySosContactBinding binding;
    private ContactAdapter adapter;
    /**
     * initData reassigns this to the list freshly read from preferences, and each new
     * ContactAdapter is built on that same object, so removals through contactList show up in the
     * adapter after a notify.
     */
    private List<Contact> contactList = new ArrayList<Contact>();

    /**
     * Kept so that entering sort mode again can detach the previous helper before attaching a new
     * one.
     */
    ItemTouchHelper itemTouchHelper;
    /**
     * Read by ContactAdapter.convert to choose each row's action icon and whether it is clickable.
     */
    private boolean isSortMode = false;

    ActivityResultLauncher<Intent> launcher;

    private BleDeviceManagerImpl bleManagerImp;
    private DeviceSettings deviceSettings;

    /**
     * Turns a picked contact URI into {display name, first phone number}. It returns null only
     * when the first query yields no cursor. Otherwise it returns the two-element array, whose
     * entries stay null if a lookup throws, because the exception is caught and only printed.
     */
    @SuppressLint("Range")
    private String [] getPhoneContacts(Uri uri) {

        String[] contact = new String[2];
        try {
            //得到ContentResolver对象
            ContentResolver cr = getContentResolver();
            //取得电话本中开始一项的光标
            Cursor cursor = cr.query(uri, null, null, null, null);
            if (cursor == null) {
                return null;
            }
            cursor.moveToFirst();
            String name = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
            contact[0] = name;

            //取得联系人ID
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));

            // The second query selects phone rows by the contact's _ID taken from the first
            // cursor.
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + "=?",
                    new String[]{contactId},
                    null);
            if (phone != null) {
                // Only the first matching phone row is read, so a contact with several numbers
                // contributes just one.
                phone.moveToFirst();
                String phoneNumber = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                contact[1] = phoneNumber;
                phone.close();
            }
            cursor.close();
            HyLog.e("contact : " + Arrays.toString(contact));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return contact;
    }

    /**
     * Without READ_CONTACTS it asks for the permission first and checks the limit only if the
     * permission is granted. With limitCount 1 and one stored contact, the granted branch (1 >= 1)
     * shows the limit toast. A denial just reloads the list through initData.
     */
    @SuppressLint("StringFormatMatches")
    private void goContact() {
            boolean hasPermission = PermissionUtils.checkPermission(this, Manifest.permission.READ_CONTACTS);
            HyLog.e("hasPermission READ_CONTACTS : " + hasPermission);
            if (!hasPermission) {
                PermissionX.init(this).permissions(Manifest.permission.READ_CONTACTS).request(new RequestCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> successList, List<String> deniedList) {
                        HyLog.e("hasPermission request : " + allGranted);
                        if (allGranted) {
                            if (contactList.size() >= limitCount) {
                                showToast(getString(R.string.sos_contact_limit_tip, limitCount));
                            } else {
                                goContactSel();
                            }
                        } else {
                            initData();
                        }
                    }
                });
            } else {
                if (contactList.size() > limitCount) {
                    showToast(getString(R.string.sos_contact_limit_tip, limitCount));
                } else {
                    goContactSel();
                }
            }
    }

    /**
     * Current contacts are keyed by number, so two contacts with the same number collapse to one
     * preselected entry. The selection comes back as a ContactSelDetail event handled in
     * onGetMessage, not as an activity result.
     */
    private void goContactSel() {
        HashMap<String,Contact> selMap = new HashMap<>();
        if (!Utils.isEmptyList(contactList)) {
            for (int i = 0; i < contactList.size(); i++) {
                Contact contact = contactList.get(i);
                selMap.put(contact.getNumber(), contact);
            }
        }
        Intent intent = new Intent(this, ContactSelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", selMap);
        bundle.putInt("limitCount", limitCount);
        bundle.putString("title", getString(R.string.sel_contact_sos));
        intent.putExtras(bundle);
        startActivity(intent);
    }


    /**
     * The Captain One check decides which views are visible. The switch block below runs only when
     * the switch row is visible, so non-Captain devices never touch the MOY connection here.
     */
    private void initDevice() {
        if (Productor.isCaptainOneDevice()) {
            binding.tvTitle.setText(getString(R.string.sos_emergency_help_title));
            binding.llData.setVisibility(View.GONE);
            binding.ivAdd.setVisibility(View.GONE);
            binding.linSosSwitch.setVisibility(View.VISIBLE);
        } else {
            binding.tvTitle.setText(getString(R.string.sos_contacts));
            binding.llData.setVisibility(View.VISIBLE);
            binding.ivAdd.setVisibility(View.VISIBLE);
            binding.linSosSwitch.setVisibility(View.GONE);
        }

        if (binding.linSosSwitch.getVisibility() == View.VISIBLE) {
            boolean sosEnable = deviceSettings.isSOSEnable();
            // Setting the checked state before the listener is attached avoids feeding the stored
            // value back through the listener.
            binding.sbAll.setChecked(sosEnable);

            if (bleManagerImp != null && Productor.isMOYDevice()) {
                CRPBleConnection mMOYBleConnection = bleManagerImp.getMOYBleConnection();
                if (mMOYBleConnection != null) {

                    // Pushes the stored SOS state to the device each time the screen opens.
                    mMOYBleConnection.enableSos(sosEnable);
                    binding.sbAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // setChecked also fires this listener; checking isPressed limits
                            // device and settings writes to user taps.
                            if (buttonView.isPressed()) {
                                mMOYBleConnection.enableSos(isChecked);
                                deviceSettings.setSOSEnable(isChecked);
                                DeviceSettUtil.updateDeviceSettings(SosContactActivity.this, deviceSettings);
                            }
                        }
                    });

                    mMOYBleConnection.setSosChangeListener(new CRPSosChangeListener() {
                        @Override
                        public void onSos() {
                            HyLog.e("======SOS紧急求助功能触发====");
                        }
                    });

                }
            }
        }
    }

    /**
     * Keyed by device address, so each paired device keeps its own list.
     */
    private void saveData() {
        SharePreferencesUtil.getSharedPreferences(this).saveSosContactList(deviceSettings.getAddress(), contactList);
    }


    private UteBleClient mUteBleClient;
    private UteBleConnection mUteBleConnection;

    /**
     * Only UTE devices are synced, and only when DeviceMode.isHasFunction_7(2) passes.
     * mUteBleConnection is set only in initData's UTE branch, so this relies on initData having
     * run. An empty list is sent as null rather than an empty list.
     */
    private void setToDevice() {
        if (Productor.isUTEDevice()) {
            if (!DeviceMode.isHasFunction_7(2)) {
                HyLog.e("setContactsList NoSupport.");
                return;
            }
            List<SosCallInfo> list = new ArrayList<>();
            for (int i = 0; i < contactList.size(); i++) {
                Contact contact = contactList.get(i);
                list.add(new SosCallInfo(contact.getName(), contact.getNumber()));
            }
            if (!Utils.isEmptyList(list)) {

                mUteBleConnection.syncSosCallContacts(list);
                Utils.printHylog("syncSosCallContacts", list);

            } else {
                mUteBleConnection.syncSosCallContacts(null);
                HyLog.e("UTE SOS联系人为空");
            }
        }
    }

    /**
     * Rebuilds state from storage each time it runs: it rereads settings, reloads contactList from
     * preferences and creates a new adapter. That is why callers save before calling it.
     */
    protected void initData() {
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);

        if (Productor.isUTEDevice()) {
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();

            // When the device mode reports this capability, the SOS contacts switch is turned on
            // each time data loads.
            if (DeviceMode.isHasFunction_8(64)) {
                mUteBleConnection.openSosContactsSwitch(true);
            }

            mUteBleConnection.setSosContactsListener(new SosContactsListener() {
                @Override
                public void onQuerySosContactsCount(boolean supportSync, int count) {

                }

                @Override
                public void onSosContactsSync(int status) {
                    // Sync status 1, 2 and 3 are only logged; no status change reaches the UI.
                    if (status == 1) {
                        HyLog.e("setSosContactsListener SOS联系人同步中");
                    } else if (status == 2) {
                        HyLog.e("setSosContactsListener SOS联系人同步成功");
                    } else if (status == 3) {
                        HyLog.e("setSosContactsListener SOS联系人同步失败");
                    }
                }

                @Override
                public void onSosContactsStatus(boolean supportSos, int status) {
                    if (status == 4) {
                        HyLog.e("setSosContactsListener SOS 呼叫联系人的开关 status:" + supportSos);
                    }
                }
            });
        }


        contactList = SharePreferencesUtil.getSharedPreferences(this).getSosContactList(deviceSettings.getAddress());
        HyLog.e("contactList size : " + contactList.size());
        // When the stored list is empty the RecyclerView is hidden and no new adapter is made, so
        // the previous adapter stays attached but unseen.
        binding.rvContact.setVisibility(contactList.size() > 0 ? View.VISIBLE : View.GONE);
        if (contactList.size() > 0) {
            adapter = new ContactAdapter(R.layout.item_contact_edit, contactList);
            binding.rvContact.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // initData runs after every change, and this guard keeps repeated calls from stacking
            // dividers.
            if (binding.rvContact.getItemDecorationCount() == 0) {
                binding.rvContact.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
            }
            binding.rvContact.setAdapter(adapter);

            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    HyLog.e("onItemChildClick " + position);
                    switch (view.getId()) {
                        case R.id.iv_action:
                            View.OnClickListener conformListener = new View.OnClickListener() {
                                @SuppressLint("NotifyDataSetChanged")
                                @Override
                                public void onClick(View v) {
                                    // position is the one captured when the row was tapped. The
                                    // removal is not saved here; saveData in onDestroy persists
                                    // it.
                                    contactList.remove(position);
                                    adapter.notifyDataSetChanged();
                                    setToDevice();
                                }
                            };
                            // The removal and device sync run only if the confirm action of the
                            // common popup is chosen.
                            showCommonPop(getString(R.string.sos_contacts), getString(R.string.contact_top2), conformListener);
                            break;
                    }
                }
            });

        }
    }

    protected void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.ivAdd.setOnClickListener(this);


        // Registered in initView, which onCreate calls before the activity starts, as
        // registerForActivityResult requires. A result without data, such as a cancelled pick, is
        // ignored.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
            @Override
            public void onActivityResult(ActivityResult result) {
                HyLog.e("onActivityResult");
                Intent data = result.getData();
                if (data == null) {
                    return ;
                }
                Uri uri = data.getData();
                HyLog.e("uri : " + uri);
                String [] contacts = getPhoneContacts(uri);
                if (contacts != null) {
                    HyLog.e("contacts : " + contacts);
                    //一个联系人
                    Contact contact = new Contact();
                    contact.setName(contacts[0]);
                    contact.setNumber(contacts[1]);
                    contact.setSave(false);
                    //加到列表中在更新所有选中的联系人
                    contactList.add(contact);
                    // Saving must come before initData, because initData reloads contactList from
                    // preferences and would otherwise drop the new contact.
                    saveData();
                    //更新adapter
                    initData();
                    setToDevice();
                }

            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                goContact();
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivitySosContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        EventBus.getDefault().register(this);
        initView();
        initData();
        initDevice();

    }

    @Override
    protected void onDestroy() {
        // Persists deletions and reordering, which are not saved when they happen, and syncs the
        // final list to a UTE device. The listeners are then cleared so the connections no longer
        // hold callbacks into this finished activity.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        saveData();
        setToDevice();
        if (bleManagerImp != null && Productor.isMOYDevice()) {
            CRPBleConnection mMOYBleConnection = bleManagerImp.getMOYBleConnection();
            if (mMOYBleConnection != null) {
                mMOYBleConnection.setSosChangeListener(null);
            }
        }
        if (mUteBleConnection != null) {
            mUteBleConnection.setSosContactsListener(null);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ContactSelDetail msg) {
        // An event with an empty list is ignored, so a selection cannot clear every contact this
        // way.
        if (msg != null) {
            if (!Utils.isEmptyList(msg.getList())) {
                if (!Utils.isEmptyList(contactList)) {
                    contactList.clear();
                }
                contactList.addAll(msg.getList());
                // Saved before initData for the same reason as in the picker callback: the reload
                // reads from preferences.
                saveData();
                initData();
                setToDevice();
            }
        }
    }

    /**
     * Toggles sort mode. Entering it detaches any earlier ItemTouchHelper so only one is attached,
     * then enables dragging on the ll_root view. The add button is hidden while sorting.
     * notifyDataSetChanged rebinds every row so convert swaps the delete icon for the sort icon.
     * The resulting order of contactList is saved in onDestroy.
     */
    public void sort(View view) {
        if (contactList.size() > 0) {
            ImageView imageView = (ImageView) view;

            if (isSortMode) {
                imageView.setImageResource(R.drawable.contact_sort);
                isSortMode = false;
                adapter.disableDragItem();
            } else {
                imageView.setImageResource(R.drawable.complete);
                isSortMode = true;
                if (itemTouchHelper != null) {
                    itemTouchHelper.attachToRecyclerView(null);
                }
                itemTouchHelper = new ItemTouchHelper(new ItemDragAndSwipeCallback(adapter));
                itemTouchHelper.attachToRecyclerView(binding.rvContact);
                adapter.enableDragItem(itemTouchHelper, R.id.ll_root);
            }
            findViewById(R.id.iv_add).setVisibility(isSortMode ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();

        }
    }

    /**
     * An inner class, so convert can read the activity's isSortMode on every bind.
     */
    class ContactAdapter extends BaseItemDraggableAdapter<Contact, BaseViewHolder> {

        public ContactAdapter(int layoutResId, List<Contact> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Contact item) {
            holder.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_number, item.getNumber());
            // The initial is taken only from a non-empty name; substring(0, 1) would throw on an
            // empty one, which clears it.
            if (item.getName() != null && item.getName().length() > 0) {
                String firstStr = item.getName().substring(0, 1);
                holder.setText(R.id.tv_simple, firstStr);
            } else {
                holder.setText(R.id.tv_simple, "");
            }
            // Registers iv_action for onItemChildClick. In sort mode the view is made unclickable,
            // so deletion is unavailable while reordering.
            holder.addOnClickListener(R.id.iv_action);
            ImageView imageView = (ImageView) holder.getView(R.id.iv_action);
            imageView.setImageResource(isSortMode ? R.drawable.contact_sort : R.drawable.contact_delete);
            imageView.setClickable(isSortMode ? false : true);
        }

    }


    /**
     * The cap passed to ContactSelActivity and used by goContact's limit checks; with 1, at most
     * one SOS contact is expected.
     */
    private int limitCount = 1;
}
