/*
 * Shows mood-pressure history for one day, week, month or year at a time. The data is read from
 * the local database for the first device bound to the logged-in account. The type field picks the
 * period, and each period keeps its own date cursor. Tab clicks change type, and the previous/next
 * buttons move only the active cursor. Every change ends in getData, which sets the date label,
 * the next button's visibility and the matching chart's rows, while updateTypeUI selects the tab
 * and shows the chart. Mood percentages arrive separately as a MoodValueEvent, and a sticky
 * ActionMsg with code 700 or 800 rebuilds the screen.
 */
package com.oblator.kavvo.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.oblator.kavvo.ui.view.MoodView;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.bean.MoodPressureItem;
import com.oblator.kavvo.databinding.ActivityMoodHistoryBinding;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.eventbus.MoodValueEvent;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.hystatusbar.StatusBarCompat;
import com.oblator.kavvo.log.HyLog;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One click handler serves every button on the screen, and onClick dispatches on the view id.
 */
public class MoodHistoryActivity extends BaseActivity implements View.OnClickListener  {

    private ActivityMoodHistoryBinding binding;
    //当前显示的日期
    private Date currentDay  = new Date();
    /**
     * Cursors for the week, month and year views. getData treats each one as the beginning of its
     * period and derives the end from it. Because each period keeps its own cursor, switching tabs
     * returns to the period last shown there.
     */
    private Date currentWeek  = new Date();
    private Date currentMonth  = new Date();
    private Date currentYear  = new Date();
    private int type = 0;//0天，1周，2月，3年

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding has to exist before the EventBus registration below. A stored sticky
        // ActionMsg is delivered during register on this main thread, and its handler touches the
        // views.
        binding = ActivityMoodHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        EventBus.getDefault().register(this);
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads and shows the period chosen by type, using that period's cursor. Each case sets the
     * label, hides the next button when the period already reaches the present, queries the rows
     * and hands them with the period bounds to that period's chart. It reads the cursors but never
     * changes them.
     */
    private void getData(){
        String address = "";
        String user_account = HyUserUtils.getLoginUser().getUser_account();
        // Only the first bound device of the logged-in account supplies the address used by every
        // query below.
        List<BindDevice> bindDevices = AppDataBase.getInstance(this).getBindDeviceDao().getAll(user_account);
        if(bindDevices!=null&&bindDevices.size() > 0){
            address = bindDevices.get(0).getAddress();
        }
        switch (type){
            case 0:
                binding.tvDate.setText(SystemContant.timeFormat13c.format(currentDay));
                // Next is hidden when the shown day is today, so the day view cannot be stepped
                // past the present.
                if(DesayTimeUtil.isSameDay(currentDay,new Date())){
                    binding.llNext.setVisibility(View.INVISIBLE);
                }else{
                    binding.llNext.setVisibility(View.VISIBLE);
                }
                List<MoodPressureItem> datas = AppDataBase.getInstance(this).getSyncDataDao().queryMoodPressure(address,currentDay);
                // The day chart gets no end date, because the single-day query above uses
                // currentDay alone.
                binding.hrvDay.setData(datas,MoodView.DAY,currentDay,null);
                break;
            case 1:
                // The week ends one millisecond before the same day seven calendar days later, so a
                // week with a daylight-saving change keeps its full span.
                Date end = new Date(DesayTimeUtil.getDateForOffset(currentWeek, Calendar.DAY_OF_YEAR, 7).getTime() - 1);
                binding.tvDate.setText(SystemContant.timeFormat19.format(currentWeek)+"-"+SystemContant.timeFormat19.format(end));
                // An end at or after now means the week contains the present, so there is no later
                // week to open. INVISIBLE keeps the button's space in the row, and the hidden
                // button takes no clicks.
                if(end.getTime()>=System.currentTimeMillis()){
                    binding.llNext.setVisibility(View.INVISIBLE);
                }else{
                    binding.llNext.setVisibility(View.VISIBLE);
                }
                List<MoodPressureItem> weekdatas = AppDataBase.getInstance(this).getSyncDataDao().queryMoodPressureBetween(address,currentWeek,end);
                HyLog.e("getData currentWeek details : "+SystemContant.timeFormat2a.format(currentWeek)+" , data size : "+weekdatas.size());
                binding.hrvWeek.setData(weekdatas,MoodView.WEEK,currentWeek,end);
                break;
            case 2:
                Calendar calendarM = Calendar.getInstance();
                calendarM.setTime(currentMonth);
                // maxDay is only written to the log.
                int maxDay = calendarM.getActualMaximum(Calendar.DAY_OF_MONTH);
                // Adding one month and then subtracting one millisecond gives the month's last
                // instant. For example, a cursor at 1 March 00:00 moves to 1 April 00:00, so endM
                // is 31 March 23:59:59.999.
                calendarM.add(Calendar.MONTH,1);
                Date endM = new Date(calendarM.getTimeInMillis()-1);
                HyLog.e("获取月数据 开始"+SystemContant.timeFormat1.format(currentMonth)+"  , end : "+SystemContant.timeFormat1.format(endM)+" , dayCount : "+maxDay);
                binding.tvDate.setText(SystemContant.timeFormat20.format(currentMonth));
                if(endM.getTime()>=System.currentTimeMillis()){
                    binding.llNext.setVisibility(View.INVISIBLE);
                }else{
                    binding.llNext.setVisibility(View.VISIBLE);
                }
                List<MoodPressureItem> monthdatas = AppDataBase.getInstance(this).getSyncDataDao().queryMoodPressureBetween(address,currentMonth,endM);
                HyLog.e("getData currentMonth details : "+SystemContant.timeFormat2a.format(currentMonth)+" , data size : "+monthdatas.size());
                binding.hrvMon.setData(monthdatas,MoodView.MONTH,currentMonth,endM);
                break;
            case 3:
                Calendar calendarY = Calendar.getInstance();
                calendarY.setTime(currentYear);
                calendarY.add(Calendar.YEAR,1);
                // Same derivation for a year: a cursor at 1 January 00:00 gives an end of 31
                // December 23:59:59.999 of that year.
                Date endY = new Date(calendarY.getTimeInMillis()-1);
                HyLog.e("获取年数据 开始"+SystemContant.timeFormat1.format(currentYear)+"  , end : "+SystemContant.timeFormat1.format(endY));
                binding.tvDate.setText(SystemContant.timeFormat24.format(currentYear));
                if(endY.getTime()>=System.currentTimeMillis()){
                    binding.llNext.setVisibility(View.INVISIBLE);
                }else{
                    binding.llNext.setVisibility(View.VISIBLE);
                }
                List<MoodPressureItem> yeardatas = AppDataBase.getInstance(this).getSyncDataDao().queryMoodPressureBetween(address,currentYear,endY);
                HyLog.e("getData currentMonth details : "+SystemContant.timeFormat2a.format(currentYear)+" , data size : "+yeardatas.size());
                binding.hrvYear.setData(yeardatas,MoodView.YEAR,currentYear,endY);
                break;
        }
    }

    private void initData(){
        // The cursors start at the first date of the ranges computed for today. currentDay and
        // type are left as they are, so a refresh from onGetMessage stays on the current tab.
        currentWeek = DesayTimeUtil.getWeekDateRange(new Date())[0];
        currentMonth = DesayTimeUtil.getMonthDateRange(new Date())[0];
        currentYear = DesayTimeUtil.getYearDateRange(Calendar.getInstance(),0)[0];
        getData();
    }

    private void initView(){
        binding.ivBack.setOnClickListener(this);
        binding.tvTest.setOnClickListener(this);
        binding.tvDay.setOnClickListener(this);
        binding.tvWeek.setOnClickListener(this);
        binding.tvMon.setOnClickListener(this);
        binding.tvYear.setOnClickListener(this);
        binding.llPre.setOnClickListener(this);
        binding.llNext.setOnClickListener(this);
        binding.ivHitory.setOnClickListener(this);
        // On the first call type is still 0, so the day tab and day chart are shown first.
        updateTypeUI();
    }

    /**
     * Makes the tab state and chart visibility match type. Exactly one tab is selected and one
     * chart is VISIBLE; the others are GONE, so they take no layout space. A type outside 0 to 3
     * leaves the UI unchanged.
     */
    private void updateTypeUI(){
        HyLog.e("updateTypeUI "+type);
        switch (type){
            case 0:
                binding.tvDay.setSelected(true);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);

                binding.hrvDay.setVisibility(View.VISIBLE);
                binding.hrvWeek.setVisibility(View.GONE);
                binding.hrvMon.setVisibility(View.GONE);
                binding.hrvYear.setVisibility(View.GONE);
                break;
            case 1:
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(true);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(false);

                binding.hrvDay.setVisibility(View.GONE);
                binding.hrvWeek.setVisibility(View.VISIBLE);
                binding.hrvMon.setVisibility(View.GONE);
                binding.hrvYear.setVisibility(View.GONE);
                break;
            case 2:
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(true);
                binding.tvYear.setSelected(false);

                binding.hrvDay.setVisibility(View.GONE);
                binding.hrvWeek.setVisibility(View.GONE);
                binding.hrvMon.setVisibility(View.VISIBLE);
                binding.hrvYear.setVisibility(View.GONE);
                break;
            case 3:
                binding.tvDay.setSelected(false);
                binding.tvWeek.setSelected(false);
                binding.tvMon.setSelected(false);
                binding.tvYear.setSelected(true);

                binding.hrvDay.setVisibility(View.GONE);
                binding.hrvWeek.setVisibility(View.GONE);
                binding.hrvMon.setVisibility(View.GONE);
                binding.hrvYear.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tvTest:
                Intent intent = new Intent(this, MoodMeasureActivity.class);
                intent.putExtra("KEY",2);
                startActivity(intent);
                // falls through: switches back to the day view
            case R.id.tv_day:
                // Each tab loads its data before its chart is made visible, so the chart already
                // holds its period's rows when it appears.
                type = 0;
                getData();
                updateTypeUI();
                break;
            case R.id.tv_week:
                type = 1;
                getData();
                updateTypeUI();
                break;
            case R.id.tv_mon:
                type = 2;
                getData();
                updateTypeUI();
                break;
            case R.id.tv_year:
                type = 3;
                getData();
                updateTypeUI();
                break;
            // Previous moves only the active type's cursor back by one period and reloads; there
            // is no lower limit.
            case R.id.ll_pre:
                switch (type){
                    case 0:
                        Calendar c0 = Calendar.getInstance();
                        c0.setTime(currentDay);
                        // Calendar.add carries over into the year, so stepping back from 1 January
                        // gives 31 December of the year before.
                        c0.add(Calendar.DAY_OF_YEAR,-1);
                        currentDay = c0.getTime();
                        getData();
                        break;
                    case 1:
                        Calendar c1 = Calendar.getInstance();
                        c1.setTime(currentWeek);
                        // Stepping by seven days keeps the weekday the cursor started on, so the
                        // week boundaries stay aligned.
                        c1.add(Calendar.DAY_OF_YEAR,-7);
                        currentWeek = c1.getTime();
                        getData();
                        break;
                    case 2:
                        Calendar c2 = Calendar.getInstance();
                        c2.setTime(currentMonth);
                        // Calendar.add clamps the day to the target month's length. A cursor on
                        // the 1st stays on the 1st, but 31 March would become the end of February.
                        c2.add(Calendar.MONTH,-1);
                        currentMonth = c2.getTime();
                        getData();
                        break;
                    case 3:
                        Calendar c3 = Calendar.getInstance();
                        c3.setTime(currentYear);
                        c3.add(Calendar.YEAR,-1);
                        currentYear = c3.getTime();
                        getData();
                        break;
                }
                break;
            // Next mirrors previous. The button is only visible when getData found that the
            // displayed period ends before now.
            case R.id.ll_next:
                switch (type){
                    case 0:
                        Calendar c0 = Calendar.getInstance();
                        c0.setTime(currentDay);
                        c0.add(Calendar.DAY_OF_YEAR,1);
                        currentDay = c0.getTime();
                        getData();
                        break;
                    case 1:
                        Calendar c1 = Calendar.getInstance();
                        c1.setTime(currentWeek);
                        c1.add(Calendar.DAY_OF_YEAR,7);
                        currentWeek = c1.getTime();
                        getData();
                        break;
                    case 2:
                        Calendar c2 = Calendar.getInstance();
                        c2.setTime(currentMonth);
                        c2.add(Calendar.MONTH,1);
                        currentMonth = c2.getTime();
                        getData();
                        break;
                    case 3:
                        Calendar c3 = Calendar.getInstance();
                        c3.setTime(currentYear);
                        c3.add(Calendar.YEAR,1);
                        currentYear = c3.getTime();
                        getData();
                        break;
                }
                break;
            case R.id.ivHitory:
                startActivity(new Intent(this, PressureMoodSettActivity.class));
                break;
        }
    }

    /**
     * Because the subscription is sticky, the last ActionMsg posted before registration is also
     * delivered when the activity registers. Codes 700 and 800 reattach the listeners, redo the
     * tab state, reset the week, month and year cursors to the present, and reload. Any other code
     * is only logged.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(ActionMsg eventMsg) {
        HyLog.e("onGetMessage ActionMsg mood: "+eventMsg.getCode());
        if(eventMsg.getCode() == 700||eventMsg.getCode() == 800){
            HyLog.e("MoodHistory---update");
            initView();
            initData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(MoodValueEvent eventMsg) {
        if(eventMsg == null){
            return;
        }
        int positive = eventMsg.getmPositiveCount();//积极
        int calm = eventMsg.getmCalmCount();//平和
        int negative = eventMsg.getmNegativeCount();//消极
        int moodCount = eventMsg.getmMoodCount();//总情绪个数
        int perPositive = 0;//积极占比
        int perCalm = 0;//平和占比
        int perNegative = 0;//消极占比
        // A share is computed only for a nonzero count, so a zero count stays 0 without a
        // division. The ratio is scaled by 100, and intValue drops any fraction, so 57.00 becomes
        // 57.
        if(positive>0){
            BigDecimal perDecimal = Utils.div(positive,moodCount,2,false);
            perDecimal = Utils.mul(perDecimal,new BigDecimal(100),2);
            perPositive = perDecimal.intValue();
        }

        if(calm>0){
            BigDecimal perDecimal = Utils.div(calm,moodCount,2,false);
            perDecimal = Utils.mul(perDecimal,new BigDecimal(100),2);
            perCalm = perDecimal.intValue();
        }
        // Negative is the remainder up to 100, not its own ratio, so the three shares always add
        // up to 100. Any truncation loss lands here: positive 33 and calm 33 give negative 34.
        // With only negative moods, it reads 100.
        perNegative = 100-(perCalm+perPositive);
        // When neither positive nor calm has a share and there are no negative moods, negative is
        // also shown as 0, so every bar reads 0%.
        if(perCalm == 0&&perPositive == 0&&negative == 0){
            perNegative = 0;
        }

        HyLog.e( " ===总情绪个数"+moodCount+" ==积极个数:"+positive+"  ===平和个数:"+calm+"  ===消极个数:"+negative);
        HyLog.e(" ==积极比:"+perPositive+"%  ===平和比:"+perCalm+"%  ===消极比:"+perNegative+"%");

        // The same three percentages go to both label rows, in the order positive, calm, negative.
        binding.tvHrCurValue.setText(perPositive+"%");
        binding.tvAvgValue.setText(perCalm+"%");
        binding.tvHrMaxValue.setText(perNegative+"%");
        binding.tv11.setText(perPositive+"%");
        binding.tv22.setText(perCalm+"%");
        binding.tv33.setText(perNegative+"%");

        // Disabled bars act as read-only gauges. A maximum of 100 makes each progress value equal
        // to its percentage.
        binding.seek1.setEnabled(false);
        binding.seek2.setEnabled(false);
        binding.seek3.setEnabled(false);
        binding.seek1.setMax(100);
        binding.seek2.setMax(100);
        binding.seek3.setMax(100);

        binding.seek1.setProgress(perPositive);
        binding.seek2.setProgress(perCalm);
        binding.seek3.setProgress(perNegative);

    }

}
