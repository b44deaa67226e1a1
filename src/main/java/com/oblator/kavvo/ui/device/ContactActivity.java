/*
 * Manages a device's frequent-contact list: it loads the list stored under the connected device's
 * address, shows it in a list that can be reordered and trimmed, and pushes changes to the watch
 * through whichever of three BLE SDKs matches the device type. New entries arrive either from the
 * system contact picker, handled by the launcher callback, or from ContactSelActivity, which
 * reports its whole selection back over EventBus. Both of those paths follow one order: update
 * contactList, save it to shared preferences, rebuild the view from storage with initData, then
 * call setToDevice. Leaving the screen saves and syncs once more and drops the SDK listeners.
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
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPContactConfigInfo;
import com.caltenex.ble.conn.bean.CRPContactInfo;
import com.caltenex.ble.conn.callback.CRPContactConfigCallback;
import com.caltenex.ble.conn.listener.CRPSosChangeListener;
import com.google.gson.Gson;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivityContactBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ContactSelDetail;
import com.oblator.kavvo.hyUtils.PermissionUtils;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.Contact;
import com.yc.utesdk.bean.ContactsInfo;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.yc.utesdk.listener.ContactsSyncListener;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.permissionx.guolindev.PermissionX;

import com.htsmart.wristband2.bean.WristbandContacts;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import com.permissionx.guolindev.callback.RequestCallback;
import io.reactivex.rxjava3.functions.Action;

public class ContactActivity extends BaseActivity implements View.OnClickListener {
    private ActivityContactBinding binding;

    /**
     * Holds the contacts in display and device order; initData replaces it with the stored list
     * and builds the adapter over this same list object, so drag moves and removals made through
     * the adapter change this field directly.
     */
    private List<Contact> contactList = new ArrayList<>();
    private ContactAdapter adapter;

    private BleDeviceManagerImpl bleManagerImp;
    /**
     * Connection for MOY-type devices, taken from BleDeviceManagerImpl in initData; while it is
     * null, setToDevice skips that branch.
     */
    private CRPBleConnection mKavDatebleConnection;

    private UteBleClient mUteBleClient;
    /**
     * Set only for UTE devices in initData; setToDevice returns early while it is null.
     */
    private UteBleConnection mUteBleConnection;

    /**
     * Reloaded in initData; its address is the key under which the contact list is saved and
     * loaded.
     */
    private DeviceSettings deviceSettings;

    ActivityResultLauncher<Intent> launcher;
    private static final int PICK_CONTACT = 100; // 选择联系人请求码

    /**
     * Resolves a picked contact URI to {name, number}: it reads the display name and _ID from the
     * first row of the URI, then queries the phone rows whose CONTACT_ID matches and takes data1,
     * the phone number column, from the first of them. A contact with several numbers therefore
     * yields only the first one the provider returns. Returns null only when the first query gives
     * no cursor; any exception is logged and the array is returned as filled so far, so either
     * slot may be null.
     */
    @SuppressLint("Range")
    private String[] getPhoneContacts(Uri uri) {
        String contact[] = new String[2];
        //得到ContentResolver对象
        try {
            ContentResolver cr = getContentResolver();
            //取得电话本中开始一项的光标
            Cursor cursor = cr.query(uri, null, null, null, null);
            if (cursor == null) return null;
            //向下移动光标
            cursor.moveToFirst();
            int nameFieldColumnIndex = cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME);
            contact[0] = cursor.getString(nameFieldColumnIndex);//取得联系人名字
            //取得联系人的ID索引值
            String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            Cursor phone = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.Data.CONTACT_ID + "=" + contactId, null, null);
            if (phone != null) {
                phone.moveToFirst();
                contact[1] = phone.getString(phone.getColumnIndex("data1"));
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
     * Opens the selection screen when READ_CONTACTS is held and asks for it through PermissionX
     * otherwise. Both paths refuse with a toast once 10 contacts are stored, the same cap that
     * goContactSel passes on as limitCount. If the request is refused, initData reloads the stored
     * list instead.
     */
    private void goContact() {
        final String permission = Manifest.permission.READ_CONTACTS;
        boolean hasPermission = PermissionUtils.checkPermission(this, permission);
        HyLog.e("hasPermission READ_CONTACTS : " + hasPermission);
        if (hasPermission) {
            if (contactList.size() >= 10) {
                showToast(getString(R.string.contact_limit_tip));
                return;
            }
            goContactSel();
        } else {
            PermissionX.init(this).permissions(permission).request(new RequestCallback() {
                @Override
                public void onResult(boolean isGranted, List<String> granted, List<String> denied) {
                    HyLog.e("hasPermission request : " + isGranted);
                    if (isGranted) {
                        if (contactList.size() >= 10) {
                            showToast(getString(R.string.contact_limit_tip));
                            return;
                        }
                        goContactSel();
                    } else initData();
                }
            });
        }
    }

    /**
     * Passes the current contacts to ContactSelActivity keyed by number, so they start out
     * selected there; two entries with the same number collapse into one key. The chosen list
     * comes back later through onGetMessage rather than as an activity result.
     */
    private void goContactSel() {
        HashMap<String, Contact> map = new HashMap<>();
        if (!Utils.isEmptyList(contactList)) {
            for (int i = 0; i < contactList.size(); i++) {
                Contact c = contactList.get(i);
                map.put(c.getNumber(), c);
            }
        }
        Intent intent = new Intent(this, ContactSelActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("contact", map);
        bundle.putInt("limitCount", 10);
        bundle.putString("title", getString(R.string.sel_contact_frequent));
        intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * Stores contactList under the current device's address; initData reads it back from there, so
     * this must run before initData whenever the in-memory list has changed.
     */
    private void saveData() {
        SharePreferencesUtil.getSharedPreferences(this).saveContactList(deviceSettings.getAddress(), contactList);
    }

    /**
     * Pushes the whole current list to the watch, choosing the SDK by device type; each branch
     * sends the full list rather than a difference, so it can be called after any change. A device
     * that matches none of the three types gets nothing.
     */
    private void setToDevice() {
        if (Productor.isUTEDevice()) {
            // Stops here when DeviceMode reports that this feature flag is not set, which the log
            // records as no support.
            if (!DeviceMode.isHasFunction_5(8192)) {
                HyLog.e("setContactsList NoSupport.");
                return;
            }
            if (mUteBleConnection == null) return;
            // Statuses 0 to 3 are only logged and progress is ignored; onDestroy removes this
            // listener again.
            mUteBleConnection.setContactsSyncListener(new ContactsSyncListener() {
                @Override
                public void onContactsSyncStatus(int status) {
                    if (status == 0) {
                        HyLog.e("setContactsList smart start.");
                    } else if (status == 1) {
                        HyLog.e("setContactsList smart success.");
                    } else if (status == 2) {
                        HyLog.e("setContactsList smart err.");
                    } else if (status == 3) {
                        HyLog.e("setContactsList smart not contacts.");
                    }
                }

                @Override
                public void onContactsSyncProgress(int progress) {

                }
            });
            List<ContactsInfo> contactsList = new ArrayList<>();
            for (int i = 0; i < contactList.size(); i++) {
                Contact sc = contactList.get(i);
                contactsList.add(new ContactsInfo(sc.getName(), sc.getNumber()));
            }
            // An empty list is not synced; the watch is cleared instead, but only when the second
            // feature flag is set, and otherwise nothing is sent.
            if (!Utils.isEmptyList(contactsList)) {
                mUteBleConnection.syncContactsToDevice(contactsList);
                HyLog.e("syncContactsToDevice " + new Gson().toJson(contactsList));
            } else {
                if (DeviceMode.isHasFunction_8(1024)) {
                    //删除设备上所有联系人，需要设备支持删除所有联系人功能。
                    mUteBleConnection.deleteDeviceAllContacts();
                    HyLog.e("mUteBleConnection deleteDeviceAllContacts");
                }
            }
        } else if (Productor.isMOYDevice()) {
            if (mKavDatebleConnection == null) return;
            // Clears the device list first, then sends each contact on its own with its list index
            // as id, so three contacts go out as ids 0, 1 and 2 in display order; an empty list
            // leaves the device cleared.
            mKavDatebleConnection.clearContact();
            List<CRPContactInfo> contacts = new ArrayList<>();
            for (int i = 0; i < contactList.size(); i++) {
                Contact sc = contactList.get(i);
                CRPContactInfo contactInfo = new CRPContactInfo();
                contactInfo.setId(i);
                contactInfo.setName(sc.getName());
                contactInfo.setNumber(sc.getNumber());
                mKavDatebleConnection.sendContact(contactInfo);
                contacts.add(contactInfo);
            }
        } else if (Productor.isWristDevice()) {
            List<WristbandContacts> contacts = new ArrayList<>();
            for (int i = 0; i < contactList.size(); i++) {
                Contact sc = contactList.get(i);
                contacts.add(new WristbandContacts(sc.getName(), sc.getNumber()));
            }
            // The returned RxJava stream does nothing until it is subscribed here; success and
            // failure are only logged, and the UI shows neither.
            getWristBandManger().setContactsList(contacts).subscribe(new Action() {
                @Override
                public void run() {
                    HyLog.e("setContactsList success.");
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    HyLog.e("setContactsList err :" + throwable);
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityContactBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Stays registered while ContactSelActivity is on top, so the plain, non-sticky event it
        // posts on confirm is delivered to onGetMessage.
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Saving and syncing on exit brings the final state to storage and the watch, including
        // removals, which sync when made but are not saved at that moment.
        saveData();
        setToDevice();
        // Listeners are cleared so the SDK connections stop calling back into this activity.
        if (mKavDatebleConnection != null) {
            mKavDatebleConnection.setSosChangeListener(null);
        }
        if (mUteBleConnection != null) {
            mUteBleConnection.setContactsSyncListener(null);
        }
    }

    protected void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.ivAdd.setOnClickListener(this);

        // Registered from initView during onCreate, because result launchers have to be registered
        // before the activity is started. The callback turns the returned URI into one new
        // contact, then saves, reloads through initData and syncs.
        launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        // 得到联系人的信息
                        HyLog.e("onActivityResult");
                        Intent intent = result.getData();
                        if (intent == null) return;
                        Uri contactUri = intent.getData();
                        HyLog.e("uri : " + contactUri);
                        String[] contacts = getPhoneContacts(contactUri);
                        // Null only when the contact query gave no cursor; a missing name or
                        // number still adds an entry with that field null.
                        if (contacts != null) {
                            HyLog.e("contacts : " + contacts);
                            Contact number = new Contact();
                            number.setName(contacts[0]);
                            number.setNumber(contacts[1]);
                            number.setSave(false);
                            contactList.add(number);
                            saveData();//保存到本地，再次打开时候使用
                            // initData reloads the list from storage, which is why the save above
                            // has to come first.
                            initData();
                            setToDevice();
                        }
                    }
                }
        );
    }

    /**
     * Toggled by sort(); in sort mode rows can be dragged and the row action icon is not
     * clickable, otherwise that icon deletes the row.
     */
    private boolean isSortMode = false;

    /**
     * Rebuilds the screen from storage: SDK connections, device settings, then contactList from
     * shared preferences, plus a fresh adapter and ItemTouchHelper when the list is not empty.
     * With an empty list the RecyclerView is hidden and the previous adapter is left as it was.
     * Because it runs after each add, every call replaces contactList with whatever saveData last
     * wrote.
     */
    protected void initData() {
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        if (bleManagerImp != null) {
            mKavDatebleConnection = bleManagerImp.getMOYBleConnection();
            if (Productor.isMOYDevice() && mKavDatebleConnection != null) {
                mKavDatebleConnection.checkSupportQuickContact(new CRPContactConfigCallback() {
                    @Override
                    public void onContactConfig(CRPContactConfigInfo contactConfigInfo) {
                        HyLog.e("==========" + contactConfigInfo.isSupported());
                    }
                });

                mKavDatebleConnection.setSosChangeListener(new CRPSosChangeListener() {
                    @Override
                    public void onSos() {
                        HyLog.e("======onSos====");
                    }
                });
            }
        }

        if (Productor.isUTEDevice()) {
            mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
            mUteBleConnection = mUteBleClient.getUteBleConnection();
        }
        // Replaces the field, so anything added in memory but not yet saved is dropped here.
        contactList = SharePreferencesUtil.getSharedPreferences(this).getContactList(deviceSettings.getAddress());
        HyLog.e("contactList size : " + contactList.size());
        binding.rvContact.setVisibility(contactList.size() > 0 ? View.VISIBLE : View.GONE);
        if (contactList.size() > 0) {
            adapter = new ContactAdapter(R.layout.item_contact_edit, contactList);
            binding.rvContact.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
            // initData can run several times, so the divider is added only while none exists,
            // which keeps dividers from stacking.
            if (binding.rvContact.getItemDecorationCount() == 0)
                binding.rvContact.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
            binding.rvContact.setAdapter(adapter);
            ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(adapter);
            itemTouchHelper = new ItemTouchHelper(callback);
            adapter.enableDragItem(itemTouchHelper, -1);
            adapter.enableDragItem(itemTouchHelper, R.id.ll_root);
            // Drag is set up with the row as handle and then switched off unless sort mode is on,
            // so a rebuild during sort mode keeps dragging active.
            if (!isSortMode) adapter.disableDragItem();
            itemTouchHelper.attachToRecyclerView(binding.rvContact);
            adapter.setOnItemDragListener(new OnItemDragListener() {
                @Override
                public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
                    HyLog.e("onItemDragStart " + pos);
                }

                @Override
                public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
                    HyLog.e("onItemDragMoving " + from);
                }

                // By drag end the adapter has already moved the item inside contactList, so saving
                // and syncing here store the new order, and the watch receives the full reordered
                // list.
                @Override
                public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
                    HyLog.e("onItemDragEnd " + pos);
                    for (int i = 0; i < contactList.size(); i++) {
                        HyLog.e("contactList " + contactList.get(i).toString());
                    }
                    saveData();
                    setToDevice();
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    HyLog.e("onItemChildClick " + position);
                    // Only the action icon deletes, and only after the confirm popup; the position
                    // is the one captured at tap time, and the removal is synced at once but saved
                    // only on exit.
                    if (view.getId() == R.id.iv_action) {
                        View.OnClickListener listener = new View.OnClickListener() {
                            @SuppressLint("NotifyDataSetChanged")
                            @Override
                            public void onClick(View v) {
                                contactList.remove(position);
                                adapter.notifyDataSetChanged();
                                setToDevice();
                            }
                        };
                        showCommonPop(getString(R.string.contact_frequent), getString(R.string.contact_top2), listener);
                    }
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_add:
                goContact();
                break;
        }
    }

    /**
     * Receives the selection from ContactSelActivity on the main thread. Because that screen
     * starts with the current contacts already selected, the result is the whole new list, so it
     * replaces contactList instead of extending it. A null event or an empty list leaves
     * everything as it was.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(ContactSelDetail detail) {
        if (detail == null) return;
        if (!Utils.isEmptyList(detail.getList())) {
            if (!Utils.isEmptyList(contactList)) contactList.clear();
            contactList.addAll(detail.getList());
            saveData();
            initData();
            setToDevice();
        }
    }

    /**
     * Recreated by each initData call with a non-empty list; sort() re-enables drag through it.
     */
    ItemTouchHelper itemTouchHelper;

    /**
     * Binds one stored contact per row over contactList; the drag support from the base class
     * moves items inside that same list.
     */
    class ContactAdapter extends BaseItemDraggableAdapter<Contact, BaseViewHolder> {
        public ContactAdapter(int layoutResId, List<Contact> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, Contact contact) {
            holder.setText(R.id.tv_name, contact.getName())
                    .setText(R.id.tv_number, contact.getNumber());
            // Uses the first character of the name as the avatar letter and clears it for null or
            // empty names.
            if (null != contact.getName() && contact.getName().length() > 0) {
                // Takes only the first character, so a name such as "Anna" shows "A".
                holder.setText(R.id.tv_simple, contact.getName().substring(0, 1));
            } else {
                holder.setText(R.id.tv_simple, "");
            }
            // Registers the action icon so its taps reach the child-click listener set in
            // initData.
            holder.addOnClickListener(R.id.iv_action);
            ImageView ivAction = holder.getView(R.id.iv_action);
            // Evaluated on every bind, which is why sort() calls notifyDataSetChanged after
            // toggling, so every row's icon is refreshed.
            ivAction.setImageResource(isSortMode ? R.drawable.contact_sort : R.drawable.contact_delete);
            ivAction.setClickable(!isSortMode);
        }
    }

    /**
     * Toggles sort mode for the tapped icon, which has to be an ImageView, and does nothing while
     * there are no contacts. Entering sort mode hides the add button and enables drag; leaving it
     * disables drag again. The full rebind then swaps each row's action icon.
     */
    public void sort(View view) {
        if (contactList.size() > 0) {
            ImageView iv = (ImageView) view;
            if (isSortMode) {
                iv.setImageResource(R.drawable.contact_sort);
                isSortMode = false;
                adapter.disableDragItem();
            } else {
                iv.setImageResource(R.drawable.complete);
                isSortMode = true;
                adapter.enableDragItem(itemTouchHelper, R.id.ll_root);
            }
            findViewById(R.id.iv_add).setVisibility(isSortMode ? View.GONE : View.VISIBLE);
            adapter.notifyDataSetChanged();
        }
    }
}
