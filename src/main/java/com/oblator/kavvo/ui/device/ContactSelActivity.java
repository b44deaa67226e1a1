/*
 * Lets the user pick up to limitCount phone contacts and sends the choice back to the screen that
 * opened it. It reads the preselected contacts keyed by number, the title and the limit from the
 * intent extras, loads the phone's contacts on a background thread and builds the list on the UI
 * thread. selContactMap holds the selection: each tap adds or removes a number and flips that
 * row's check mark. Confirming posts the map's values as a ContactSelDetail over EventBus and
 * closes the screen.
 */
package com.oblator.kavvo.ui.device;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivityContactSelBinding;
import com.oblator.kavvo.eventbus.ContactSelDetail;
import com.oblator.kavvo.hyUtils.PhonePeopleUtil;
import com.oblator.kavvo.hyUtils.ThreadPool;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.Contact;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;
import com.oblator.kavvo.ui.view.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ContactSelActivity extends BaseActivity implements View.OnClickListener {
    private ActivityContactSelBinding binding;
    private List<Contact> contactList = new ArrayList<>();
    /**
     * Selected contacts keyed by phone number; initData replaces it with the map from the intent,
     * and getContactList hands it to fetchContacts.
     */
    private HashMap<String, Contact> selContactMap = new HashMap<>();
    private BaseRecyclerAdapter<Contact> adapter;
    private String title = "";
    /**
     * Default of 10, overridden by the limitCount extra.
     */
    private int limitCount = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityContactSelBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }

    protected void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvAdd.setOnClickListener(this);
    }

    /**
     * Shows a loading popup, fetches contacts off the main thread and touches views only inside
     * runOnUiThread. contactList is cleared and refilled in place, so the adapter is built over
     * that same object. The popup is hidden whether or not any contacts were found.
     */
    private void getContactList() {
        showLoadingPop("", true);

        ThreadPool.executeThread(new ThreadPool.ThreadHandler() {
            @Override
            public void handle() {
                List<Contact> list = PhonePeopleUtil.fetchContacts(ContactSelActivity.this, selContactMap);
                if (!Utils.isEmptyList(contactList)) contactList.clear();
                if (!Utils.isEmptyList(list)) contactList.addAll(list);

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        HyLog.e("contactList size : " + contactList.size());
                        binding.rvContact.setVisibility(contactList.size() > 0 ? View.VISIBLE : View.GONE);
                        if (!Utils.isEmptyList(contactList)) {
                            adapter = new BaseRecyclerAdapter<Contact>(ContactSelActivity.this
                                    , R.layout.item_contact_edit, contactList) {
                                @Override
                                public void convert(BaseViewHolder holder, Contact contact, final int position) {
                                    holder.setText(R.id.tv_name, contact.getName())
                                            .setText(R.id.tv_number, contact.getNumber());
                                    if (null != contact.getName() && contact.getName().length() > 0) {
                                        holder.setText(R.id.tv_simple, contact.getName().substring(0, 1));
                                    } else {
                                        holder.setText(R.id.tv_simple, "");
                                    }
                                    ImageView ivAction = (ImageView) holder.getView(R.id.iv_action);
                                    ivAction.setImageResource(contact.isCheck() ? R.drawable.rb_check : R.drawable.rb_uncheck);
                                    ivAction.setEnabled(false);
                                }
                            };
                            binding.rvContact.setLayoutManager(new LinearLayoutManager(ContactSelActivity.this, RecyclerView.VERTICAL, false));
                            binding.rvContact.addItemDecoration(new DividerItemDecoration(ContactSelActivity.this, RecyclerView.VERTICAL));
                            binding.rvContact.setAdapter(adapter);
                            adapter.setOnItemClickListener(new OnItemClickListener() {
                                @SuppressLint("StringFormatMatches")
                                @Override
                                public void onClick(View v, int position) {
                                    // A tap toggles the check: unchecking removes the number from
                                    // the map, while checking first enforces the cap, which counts
                                    // preselected contacts too. With limitCount 10 and 10 numbers
                                    // already in the map, an unchecked row shows the limit toast
                                    // and stays unchecked. Contacts that share a number share one
                                    // map key.
                                    Contact contact = contactList.get(position);
                                    if (null != contact) {
                                        if (contact.isCheck()) {
                                            selContactMap.remove(contact.getNumber());
                                        } else {
                                            if (selContactMap.size() >= limitCount) {
                                                showToast(getString(R.string.sos_contact_limit_tip, limitCount));
                                                return;
                                            }
                                            selContactMap.put(contact.getNumber(), contact);
                                        }
                                        contact.setCheck(!contact.isCheck());
                                        adapter.notifyItemChanged(position);
                                    }
                                }
                            });
                        }

                        showLoadingPop("", false);
                    }
                });
            }
        });
    }

    /**
     * Expects the extras that ContactActivity sets: "contact" as a HashMap, plus "title" and
     * "limitCount". Loading starts only after the preselection is in place, because fetchContacts
     * receives the map.
     */
    protected void initData() {
        if (getIntent() != null) {
            selContactMap = (HashMap<String, Contact>) getIntent().getExtras().getSerializable("contact");
            title = getIntent().getExtras().getString("title");
            limitCount = getIntent().getExtras().getInt("limitCount", 10);
            binding.tvTitle.setText(title);
            getContactList();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // An empty selection shows the title as a prompt and keeps the screen open.
            case R.id.tvAdd:
                if (selContactMap.size() <= 0) {
                    showToast(title);
                    return;
                }
                List<Contact> list = new ArrayList<>();
                // The list follows HashMap iteration order, not tap or phone-book order, and
                // ContactActivity stores and syncs it in that order.
                Iterator<Map.Entry<String, Contact>> it = selContactMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Contact> next = it.next();
                    list.add(next.getValue());
                }

                if (!Utils.isEmptyList(list)) {
                    ContactSelDetail detail = new ContactSelDetail();
                    detail.setList(list);
                    // post() does not deliver stickily, so the opener has to still be registered;
                    // ContactActivity stays registered until it is destroyed.
                    EventBus.getDefault().post(detail);

                    finish();
                }
                break;
        }
    }
}
