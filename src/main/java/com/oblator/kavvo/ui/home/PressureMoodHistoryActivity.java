/*
 * Shows the saved pressure readings of the bound device for one day, week, month or year, picked
 * through the intent. onCreate inflates the layout, wires the back button, then calls initData.
 * initData takes the first bound device's address and reads the value type, period type and start
 * date from the extras. It builds the end of the period, queries the sync DAO and fills a vertical
 * list when rows come back. Rows are queried only for the pressure type; the mood type sets the
 * title alone.
 */
package com.oblator.kavvo.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.bean.MoodPressureItem;
import com.oblator.kavvo.databinding.ActivityPreMoodDetailHistoryBinding;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.view.BaseRecyclerAdapter;
import com.oblator.kavvo.ui.view.BaseViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PressureMoodHistoryActivity extends BaseActivity implements View.OnClickListener {
    private ActivityPreMoodDetailHistoryBinding binding;
    /**
     * Filled from the logged-in user in initData; used only to look up that user's bound devices.
     */
    private String account = "";
    /**
     * Reset to empty, then set from the first bound device; with no bound device the queries run
     * with the empty address.
     */
    private String address = "";
    private int valueType = 0; //1 压力 2 情绪
    private int dayType = 0;    //0 日 1 周 2 月 3 年
    private long curDate = 0;
    private Date findDate = new Date();
    private BaseRecyclerAdapter<MoodPressureItem> adapter;
    /**
     * Stays null until a pressure query runs, so the mood type or an unknown period type leaves it
     * null and no adapter is built.
     */
    private List<MoodPressureItem> details;

    private void initData() {
        account = HyUserUtils.getLoginUser().getUser_account();
        address = "";
        List<BindDevice> bindDeviceList = AppDataBase.getInstance(this).getBindDeviceDao().getAll(account);
        if (bindDeviceList != null && bindDeviceList.size() > 0) {
            // Only the first bound device is used when the account has several.
            BindDevice currentDevice = bindDeviceList.get(0);
            address = currentDevice.getAddress();
        }
        valueType = getIntent().getIntExtra("KEY", 1);
        dayType = getIntent().getIntExtra("TYPE", 0);
        // Taken as the start of the period; every end date below is counted from it.
        findDate = (Date) getIntent().getSerializableExtra("DATE");
        if (valueType == 1) {
            binding.tvTitle.setText(getString(R.string.pressure) + getString(R.string.pr_mo_history_title));
            if (dayType == 0) {
                binding.tvDate.setText(SystemContant.timeFormat2b.format(findDate));
                // Day mode passes the single date and leaves the range to the DAO.
                details = AppDataBase.getInstance(this).getSyncDataDao().queryMoodPressure(address, findDate);
            } else if (dayType == 1) {
                //周
                Date nextWeekDate = new Date(DesayTimeUtil.getDateForOffset(findDate, Calendar.DAY_OF_YEAR, 7).getTime() - 1);
                // The week end is the last millisecond of the seventh calendar day, so the next
                // week's first reading is excluded.
                binding.tvDate.setText(SystemContant.timeFormat2b.format(findDate) + "-" + SystemContant.timeFormat2b.format(nextWeekDate));
                // The range is inclusive at both ends; for example, a start of Monday 00:00 gives
                // an end of Sunday 23:59:59.999.
                details = AppDataBase.getInstance(this).getSyncDataDao().queryMoodPressureBetween(address, findDate, nextWeekDate);
            } else if (dayType == 2) {
                Calendar c = Calendar.getInstance();
                c.setTime(findDate);
                int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
                // Calendar.add clamps the day, so a start of 31 January becomes the last day of
                // February before the 1 ms is taken off; from 1 March 00:00 the end is 31 March
                // 23:59:59.999.
                c.add(Calendar.MONTH, 1);
                Date nextMonthDate = new Date(c.getTimeInMillis() - 1);
                binding.tvDate.setText(SystemContant.timeFormat25.format(findDate));
                details = AppDataBase.getInstance(this).getSyncDataDao().queryMoodPressureBetween(address, findDate, nextMonthDate);
            } else if (dayType == 3) {
                Calendar c = Calendar.getInstance();
                c.setTime(findDate);
                c.add(Calendar.YEAR, 1);
                // From 1 January 00:00 the end becomes 31 December 23:59:59.999 of the same year.
                Date nextYearDate = new Date(c.getTimeInMillis() - 1);
                binding.tvDate.setText(SystemContant.timeFormat26.format(findDate));
                details = AppDataBase.getInstance(this).getSyncDataDao().queryMoodPressureBetween(address, findDate, nextYearDate);
            }
        } else if (valueType == 2) {
            binding.tvTitle.setText(getString(R.string.mood) + getString(R.string.pr_mo_history_title));
        }
        // The adapter and layout manager are only attached when the query returned rows; an empty
        // result leaves the list blank.
        if (!Utils.isEmptyList(details)) {
            adapter = new BaseRecyclerAdapter<MoodPressureItem>(this, R.layout.item_pre_mood_detail, details) {
                @Override
                public void convert(BaseViewHolder holder, MoodPressureItem data, int pos) {
                    TextView tvValue = (TextView) holder.getView(R.id.tvValue);
                    TextView tvDate = (TextView) holder.getView(R.id.tvDate);
                    TextView tvType = (TextView) holder.getView(R.id.tvType);
                    // The integer pressure is turned into text by string concatenation, since
                    // setText with an int would be read as a resource id.
                    tvValue.setText(data.getPressure() + "");
                    tvDate.setText(SystemContant.timeFormat2b.format(data.getTime()));
                    // The category label is chosen by Utils from the same pressure value shown in
                    // tvValue.
                    Utils.getTextViewPressure(PressureMoodHistoryActivity.this, data.getPressure(), tvType);
                }
            };
            binding.ryList.setLayoutManager(new LinearLayoutManager(PressureMoodHistoryActivity.this, LinearLayoutManager.VERTICAL, false));
            binding.ryList.setAdapter(adapter);
        }
    }


    private void initView() {
        binding.ivBack.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initView and initData, because both write to its views.
        binding = ActivityPreMoodDetailHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        HyLog.e("onDestroy");
    }

    @Override
    protected void onPause() {
        super.onPause();
        HyLog.e("onPause");
    }

}
