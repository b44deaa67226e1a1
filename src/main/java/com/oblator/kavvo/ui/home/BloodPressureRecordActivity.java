/*
 * Shows the stored blood pressure readings of one period, chosen by the "type" extra (0 day, 1
 * week, 2 month, 3 year) and starting at the "date" extra, for the first bound device of the
 * logged-in user, and lets the user select and delete them. onCreate wires the clicks, builds the
 * adapter over bloodPressureItemList, then getData fills that same list before the first layout
 * pass. The edit and selection flags are shared by the click handlers and the adapter's convert,
 * and each change is followed by notifyDataSetChanged. Deleting goes through a confirm popup, then
 * reloads the list and leaves edit mode.
 */
package com.oblator.kavvo.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.bean.BloodPressureItem;
import com.oblator.kavvo.databinding.ActivityBloodPressureRecordBinding;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.DataUtils;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BloodPressureRecordActivity extends BaseActivity implements View.OnClickListener {

    private ActivityBloodPressureRecordBinding binding;
    /**
     * Start of the shown period; getTitle reads it through this.date for the week header.
     */
    private Date date;
    /**
     * Period kind; a missing extra gives 0, the day view.
     */
    private int type;

    /**
     * The same instance is handed to the adapter, so it is only cleared and refilled, never
     * reassigned.
     */
    private List<RecordModel> bloodPressureItemList = new ArrayList<>();
    private BaseRecyclerAdapter adapter;

    /**
     * When true, rows show a checkbox in place of the state text, and the delete bar and
     * select-all label are visible.
     */
    private boolean isEditMode = false;
    /**
     * Set only by the tv_all toggle; ticking single rows does not change it.
     */
    private boolean isSelectAll = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityBloodPressureRecordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        type = getIntent().getIntExtra("type", 0);
        date = (Date) getIntent().getSerializableExtra("date");
        HyLog.e("type : " + type + " , date : " + date);

        initView();
        initData();

        getData();
    }

    /**
     * Resolves the device address, queries the period's readings and rebuilds the row models with
     * their header flags. The address stays an empty string when nobody is logged in or no device
     * is bound.
     */
    private void getData() {
        String userAccount = "";
        if (HyUserUtils.getLoginUser() != null) {
            userAccount = HyUserUtils.getLoginUser().getUser_account();
        }
        String address = "";
        List<BindDevice> temps = AppDataBase.getInstance(this).getBindDeviceDao().getAll(userAccount);
        if (temps != null && temps.size() > 0) {
            address = temps.get(0).getAddress();
        }

        // last seen day / month, a title is shown whenever it changes
        int month = -1;

        // Cleared in place so the adapter keeps pointing at the list it was built with.
        bloodPressureItemList.clear();
        List<BloodPressureItem> bloodPressureItems;

        switch (type) {
            case 0:
                // day
                bloodPressureItems = AppDataBase.getInstance(this).getSyncDataDao().queryBloodPressureDay(address, date);
                for (int i = 0; i < bloodPressureItems.size(); i++) {
                    RecordModel recordModel = new RecordModel();
                    recordModel.bloodPressureItem = bloodPressureItems.get(i);
                    recordModel.isSelect = false;
                    // A day or week list gets a single header on its first row, since its title
                    // covers the whole period.
                    recordModel.isHasTitle = i == 0;
                    bloodPressureItemList.add(recordModel);
                }
                break;
            case 1:
                // week
                Date endDate = new Date(DesayTimeUtil.getDateForOffset(date, Calendar.DAY_OF_YEAR, 7).getTime() - 1);
                // The end is seven days later minus 1 ms, so a week starting Monday 00:00 ends
                // Sunday 23:59:59.999 and excludes the next week's first instant.
                bloodPressureItems = AppDataBase.getInstance(this).getSyncDataDao().queryBloodPressureBetween(address, date, endDate);

                for (int i = 0; i < bloodPressureItems.size(); i++) {
                    RecordModel recordModel = new RecordModel();
                    recordModel.bloodPressureItem = bloodPressureItems.get(i);
                    recordModel.isSelect = false;
                    recordModel.isHasTitle = i == 0;
                    bloodPressureItemList.add(recordModel);
                }
                break;
            case 2:
                // month
                Calendar calendar1 = Calendar.getInstance();
                calendar1.setTime(date);
                calendar1.add(Calendar.MONTH, 1);
                // Same inclusive end trick: a start of 1 March 00:00 gives 31 March 23:59:59.999.
                Date endDate1 = new Date(calendar1.getTimeInMillis() - 1);

                bloodPressureItems = AppDataBase.getInstance(this).getSyncDataDao().queryBloodPressureBetween(address, date, endDate1);

                for (int i = 0; i < bloodPressureItems.size(); i++) {
                    RecordModel recordModel = new RecordModel();
                    recordModel.bloodPressureItem = bloodPressureItems.get(i);
                    recordModel.isSelect = false;
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(recordModel.bloodPressureItem.getTime());
                    int day = calendar2.get(Calendar.DAY_OF_MONTH);
                    // A header is set whenever the day differs from the previous row's. The -1
                    // start can never match a day (1 to 31), so the first row always gets one.
                    // Days 3, 3, 5 give header flags true, false, true; only adjacent rows share a
                    // header.
                    if (day != month) {
                        month = day;
                        recordModel.isHasTitle = true;
                    } else {
                        recordModel.isHasTitle = false;
                    }
                    bloodPressureItemList.add(recordModel);
                }
                break;
            case 3:
                // year
                Calendar calendar3 = Calendar.getInstance();
                calendar3.setTime(date);
                calendar3.add(Calendar.YEAR, 1);
                Date endDate2 = new Date(calendar3.getTimeInMillis() - 1);

                bloodPressureItems = AppDataBase.getInstance(this).getSyncDataDao().queryBloodPressureBetween(address, date, endDate2);

                for (int i = 0; i < bloodPressureItems.size(); i++) {
                    RecordModel recordModel = new RecordModel();
                    recordModel.bloodPressureItem = bloodPressureItems.get(i);
                    recordModel.isSelect = false;
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(recordModel.bloodPressureItem.getTime());
                    // Calendar.MONTH runs 0 to 11, so here a header marks each change of month
                    // rather than day.
                    int day = calendar2.get(Calendar.MONTH);
                    if (day != month) {
                        month = day;
                        recordModel.isHasTitle = true;
                    } else {
                        recordModel.isHasTitle = false;
                    }
                    bloodPressureItemList.add(recordModel);
                }
                break;
        }
    }

    private void initData() {
        binding.rvRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new BaseRecyclerAdapter<RecordModel>(this, R.layout.item_bp_record_detail, bloodPressureItemList) {

            @Override
            public void convert(BaseViewHolder holder, RecordModel o, int position) {
                // Only rows flagged by getData show the title.
                holder.setVisibility(R.id.tv_title, o.isHasTitle);
                holder.setVisibility(R.id.tv_state, !isEditMode);
                holder.setVisibility(R.id.cb_select, isEditMode);
                CheckBox cb_select = (CheckBox) holder.getView(R.id.cb_select);
                // The listener still attached from a recycled row fires on this call, so the
                // isPressed check below keeps programmatic checks from writing into another row's
                // flag.
                cb_select.setChecked(o.isSelect);
                cb_select.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (buttonView.isPressed()) {
                            // Writes back through the captured position into the shared list, the
                            // same list tv_all and ll_delete read.
                            bloodPressureItemList.get(position).isSelect = isChecked;
                        }
                    }
                });

                BloodPressureItem bloodPressureItem = o.bloodPressureItem;
                // The header text depends on type; see getTitle.
                holder.setText(R.id.tv_title, BloodPressureRecordActivity.this.getTitle(bloodPressureItem.getTime()));
                int sbp = bloodPressureItem.getSbp();
                int dbp = bloodPressureItem.getDbp();
                // For example, sbp 120 and dbp 80 show as "120/80 mmHg".
                holder.setText(R.id.tv_value, sbp + "/" + dbp + " mmHg");
                holder.setText(R.id.tv_date, SystemContant.timeFormat1E.format(bloodPressureItem.getTime()));

                // Results 1 and 2 map to high and low; 0 and any other value keep the normal text
                // and color set just below.
                int state = DataUtils.calState(sbp, dbp);
                String stateS = BloodPressureRecordActivity.this.getString(R.string.range_normal);
                int color = R.color.range_normal;
                if (state == 0) {
                    stateS = BloodPressureRecordActivity.this.getString(R.string.range_normal);
                    color = R.color.range_normal;
                } else if (state == 1) {
                    stateS = BloodPressureRecordActivity.this.getString(R.string.range_high);
                    color = R.color.range_high;
                } else if (state == 2) {
                    stateS = BloodPressureRecordActivity.this.getString(R.string.range_low);
                    color = R.color.range_low;
                }
                holder.setText(R.id.tv_state, stateS);
                ((TextView) holder.getView(R.id.tv_state)).setTextColor(BloodPressureRecordActivity.this.getColor(color));
            }

        };
        binding.rvRecord.setAdapter(adapter);
    }


    /**
     * All four controls share this activity's onClick.
     */
    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.ivEdit.setOnClickListener(this);
        binding.tvAll.setOnClickListener(this);
        binding.llDelete.setOnClickListener(this);
    }

    /**
     * Leaves edit mode: clears all selection flags, restores the edit icon, hides select-all and
     * delete, resets the label and redraws.
     */
    private void resetState() {
        isEditMode = false;
        isSelectAll = false;

        for (int i = 0; i < bloodPressureItemList.size(); i++) {
            bloodPressureItemList.get(i).isSelect = false;
        }

        binding.ivEdit.setVisibility(View.VISIBLE);
        binding.tvAll.setVisibility(View.GONE);
        binding.tvAll.setText(getString(R.string.all));
        binding.llDelete.setVisibility(View.GONE);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode and only closes the screen when not editing.
        if (isEditMode) {
            resetState();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                if (isEditMode) {
                    resetState();
                } else {
                    finish();
                }
                break;
            case R.id.iv_edit:

                // iv_edit is hidden while editing, so in practice this only switches edit mode on.
                // Leaving goes through back or resetState. Existing selection flags are kept.
                isEditMode = !isEditMode;
                HyLog.e("isEditMode " + isEditMode);
                binding.ivEdit.setVisibility(isEditMode ? View.GONE : View.VISIBLE);
                binding.tvAll.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
                binding.llDelete.setVisibility(isEditMode ? View.VISIBLE : View.GONE);
                adapter.notifyDataSetChanged();

                break;
            case R.id.tv_all:

                // Every row gets the new flag, and the label shows cancel while all are selected.
                isSelectAll = !isSelectAll;
                HyLog.e("isSelectAll " + isSelectAll);

                for (int i = 0; i < bloodPressureItemList.size(); i++) {
                    bloodPressureItemList.get(i).isSelect = isSelectAll;
                }
                binding.tvAll.setText(getString(isSelectAll ? R.string.cancel : R.string.all));
                adapter.notifyDataSetChanged();

                break;
            case R.id.ll_delete:

                // Collects the database entities of the ticked rows for deletion.
                List<BloodPressureItem> deleteList = new ArrayList<>();

                for (int i = 0; i < bloodPressureItemList.size(); i++) {
                    if (bloodPressureItemList.get(i).isSelect) {
                        deleteList.add(bloodPressureItemList.get(i).bloodPressureItem);
                    }
                }

                HyLog.e("select size : " + deleteList.size());

                // With nothing selected no popup appears and edit mode stays on.
                if (deleteList.size() > 0) {
                    showCommonPop(getString(R.string.notify), getString(R.string.bp_delete_tip), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Runs only on confirm. getData then reloads from the database, so the
                            // removed rows disappear and every flag starts false before resetState
                            // redraws the list.
                            AppDataBase.getInstance(BloodPressureRecordActivity.this).getSyncDataDao().deleteList(deleteList);
                            HyLog.e("delete size : " + deleteList.size());
                            getData();
                            adapter.notifyDataSetChanged();
                            resetState();
                        }
                    });
                }

                break;
        }
    }

    /**
     * The parameter shadows the date field. The day view formats the row's time; the week view
     * ignores it and shows the whole range from this.date to its inclusive end; month and year
     * format the row's time with their own patterns.
     */
    private String getTitle(Date date) {
        String title = SystemContant.timeFormat13c.format(date);
        switch (type) {
            case 0:
                // day
                title = SystemContant.timeFormat13c.format(date);
                break;
            case 1:
                // week
                Date endDate = new Date(DesayTimeUtil.getDateForOffset(this.date, Calendar.DAY_OF_YEAR, 7).getTime() - 1);
                title = SystemContant.timeFormat19.format(this.date) + "-" + SystemContant.timeFormat19.format(endDate);
                break;
            case 2:
                // month
                title = SystemContant.timeFormat19.format(date);
                break;
            case 3:
                // year
                title = SystemContant.timeFormat20.format(date);
                break;
        }
        return title;
    }

    /**
     * Wraps one reading with its checkbox state and whether its row shows a header.
     */
    class RecordModel {
        public BloodPressureItem bloodPressureItem;
        public boolean isSelect = false;
        public boolean isHasTitle = false;
    }

}
