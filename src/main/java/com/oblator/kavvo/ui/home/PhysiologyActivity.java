/*
 * Edits a stored menstrual-cycle record (last period start date, period length, cycle length and a
 * reminder switch), shows the dates derived from it and sends it to a connected watch. onCreate
 * fetches the device manager and the stored settings, then initView attaches listeners before
 * initData loads the record, so the switch listener is already live when the stored on/off state
 * is applied. The list popups and the date dialog change the single shared Physical in place and
 * redraw through setPhysicalInfo. Only toggling the switch sends the record to the device, through
 * the UTE or MOY SDK depending on the device type. onDestroy persists the record and posts a
 * PhyEvent.
 */
package com.oblator.kavvo.ui.home;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.caltenex.ble.conn.CRPBleConnection;
import com.caltenex.ble.conn.bean.CRPPhysiologcalPeriodInfo;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.MyApplication;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivityPhysiologyBinding;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.PhyEvent;
import com.oblator.kavvo.hyUtils.DesayTimeUtil;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.SystemContant;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.hystatusbar.StatusBarCompat;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.Physical;
import com.yc.utesdk.ble.open.DeviceMode;
import com.yc.utesdk.ble.open.UteBleClient;
import com.yc.utesdk.ble.open.UteBleConnection;
import com.ycuwq.datepicker.date.DatePicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

import org.greenrobot.eventbus.EventBus;
import org.joda.time.DateTime;
import org.joda.time.Days;

public class PhysiologyActivity extends BaseActivity implements View.OnClickListener {

    private ActivityPhysiologyBinding binding;
    /**
     * Set only when the manager exists and the device is a MOY device; only the MOY branch of
     * setPhysiological uses it.
     */
    private CRPBleConnection mKavDatebleConnection;
    private BleDeviceManagerImpl bleManagerImp;
    private UteBleClient mUteBleClient;
    /**
     * Obtained in initData for UTE devices only, and only when stored settings were found.
     */
    private UteBleConnection mUteBleConnection;//连接的功能操作类
    private DeviceSettings deviceSettings;
    /**
     * The one record that every popup, the date dialog and the switch edit in place; saveDate
     * writes this same object back into deviceSettings. It stays null when there are no settings
     * or no record, and then every editing control is ignored.
     */
    private Physical physical;
    /**
     * Choice lists for the two popups, filled in initData: period lengths of 3 to 8 days (six
     * entries) and cycle lengths of 24 to 40 days (17 entries).
     */
    private List<String> menstruals=new ArrayList<>();
    private List<String> cycles=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding=ActivityPhysiologyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.white));
        bleManagerImp=BleDeviceManagerImpl.getInstance(this);
        deviceSettings= DeviceSettUtil.getDeviceSettings(this);
        if(bleManagerImp!=null){
            if(Productor.isMOYDevice()){
                mKavDatebleConnection=bleManagerImp.getMOYBleConnection();
            }
        }
        // initView must run before initData. The switch listener is attached first, so if
        // deviceSettPhysical applies a stored on/off state that differs from the switch's current
        // state, setPhysiological runs and sends the record to the device.
        initView();
        initData();
    }

    private void initData() {
        if(deviceSettings!=null){
            if(Productor.isUTEDevice()) {
                // The UTE connection is fetched before deviceSettPhysical because setting the
                // switch there can already trigger a send through it.
                mUteBleClient = UteBleClient.initialize(MyApplication.getInstance().getApplicationContext());
                mUteBleConnection = mUteBleClient.getUteBleConnection();
            }
            deviceSettPhysical(deviceSettings);
        }

        for (int i=3;i<=8;i++){
            menstruals.add(i+"");
        }
        for (int i=24;i<=40;i++){
            cycles.add(i+"");
        }
    }

    private void deviceSettPhysical(DeviceSettings deviceSettings) {
        physical = deviceSettings.getPhysical();
        if(physical !=null){
            // Shows the start as year, month and day joined with dashes, the same form the MOY
            // branch later parses with the yyyy-MM-dd pattern.
            binding.physicalTvStart.setText(physical.getYear()+"-"+Utils.zeroStr(physical.getMonth())+"-"+Utils.zeroStr(physical.getDayOfMonth()));
            binding.physicalTvCycle.setText(physical.getCycle()+getString(R.string.days));
            binding.physicalTvMenstrual.setText(physical .getMenstrual()+getString(R.string.days));
            // setChecked notifies the listener only when the value actually changes, so a stored
            // state that matches the switch's current state triggers no send.
            binding.physicalRb1.setChecked(physical.isOpen());
            setPhysicalInfo(physical);
        }
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.relStartTime.setOnClickListener(this);
        binding.relCycle.setOnClickListener(this);
        binding.relMenstrual.setOnClickListener(this);
        binding.physicalRb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                HyLog.e("isChecked==="+isChecked);
                setPhysiological(isChecked);
            }
        });

    }

    @Override
    public void onClick(View view) {
        // Every path except back needs a loaded record. A selection updates the label and the
        // record and redraws, but nothing is sent or saved until the switch is toggled or the
        // screen is destroyed.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.relMenstrual:
                if(physical==null) break;
                // The list height is capped at half the app width. parseInt cannot fail in
                // onSelect because every entry is a number string built in initData.
                new XPopup.Builder(this)
                        .maxHeight((int) (XPopupUtils.getAppWidth(this) * 0.5f))
                        .asCenterList(getString(R.string.menstrual_period_length),  menstruals.toArray(new String[menstruals.size()]), new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                binding.physicalTvMenstrual.setText(text+getString(R.string.days));
                                physical.menstrual = Integer.parseInt(text);
                                setPhysicalInfo(physical);
                            }
                        }).show();
                break;
            case R.id.relCycle:
                if(physical==null) break;
                new XPopup.Builder(this)
                        .maxHeight((int) (XPopupUtils.getAppWidth(this) * 0.5f))
                        .asCenterList(getString(R.string.cycle_length),  cycles.toArray(new String[cycles.size()]), new OnSelectListener() {
                            @Override
                            public void onSelect(int position, String text) {
                                binding.physicalTvCycle.setText(text+getString(R.string.days));
                                physical.cycle = Integer.parseInt(text);
                                setPhysicalInfo(physical);
                            }
                        }).show();
                break;
            case R.id.relStartTime:
                showBirthtPop();
                break;
        }
    }

    /**
     * Copies the shared record into the settings object and persists it; called after each device
     * send and again from onDestroy.
     */
    private void saveDate(){
        deviceSettings.setPhysical(physical);
        DeviceSettUtil.updateDeviceSettings(this,deviceSettings);
    }
    private void setPhysiological(boolean isChecked){
        if(Productor.isUTEDevice()){

           // The UTE command is sent only when the device reports support for this function flag;
           // otherwise the switch change is neither sent nor saved here.
           if( DeviceMode.isHasFunction_3(32768)){
               if(physical!=null){
                   physical.setIsOpen(isChecked?1:0);
                   // The UTE SDK takes the start date as one year-month-day string without
                   // separators, plus the period and cycle lengths.
                   String strDateStart=physical.getYear()+Utils.zeroStr(physical.getMonth())+Utils.zeroStr(physical.getDayOfMonth());
                   mUteBleConnection.femaleMenstrualCycle(isChecked,strDateStart,
                           physical.getMenstrual(),physical.getCycle());
                   Utils.printHylog("femaleMenstrualCycle",physical);
                   saveDate();
               }

           }
        }else if(Productor.isMOYDevice()){
               if(physical!=null){
                   physical.setIsOpen(isChecked?1:0);
                   String strDateStart=physical.getYear()+"-"+Utils.zeroStr(physical.getMonth())+"-"+Utils.zeroStr(physical.getDayOfMonth());
                   // The MOY SDK takes a Date parsed from the dashed string, with the reminder
                   // time fixed at 10:00 and all four reminder flags following the switch.
                   CRPPhysiologcalPeriodInfo physiologcalPeriodInfo = new CRPPhysiologcalPeriodInfo();
                   physiologcalPeriodInfo.setReminderHour(10);
                   physiologcalPeriodInfo.setReminderMinute(0);
                   physiologcalPeriodInfo.setStartDate(DesayTimeUtil.strToDate(strDateStart,"yyyy-MM-dd"));
                   physiologcalPeriodInfo.setMenstrualPeriod(physical.getMenstrual());
                   physiologcalPeriodInfo.setPhysiologcalPeriod(physical.getCycle());
                   physiologcalPeriodInfo.setOvulationEndReminder(isChecked);
                   physiologcalPeriodInfo.setMenstrualReminder(isChecked);
                   physiologcalPeriodInfo.setOvulationReminder(isChecked);
                   physiologcalPeriodInfo.setOvulationDayReminder(isChecked);
                   Utils.printHylog("sendPhysiologcalPeriod",physiologcalPeriodInfo);
                   mKavDatebleConnection.sendPhysiologcalPeriod(physiologcalPeriodInfo);
                   saveDate();
               }
        }
    }

    /**
     * Pending date chosen in the dialog. It is copied into the record only on confirm, so
     * cancelling or dismissing the dialog leaves the record unchanged.
     */
    private int year, month, day;

    private void showBirthtPop() {
        if(physical==null) return;
        View popView = getLayoutInflater().inflate(R.layout.pop_birth, null);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);
        TextView tvTitle = popView.findViewById(R.id.tv_title);
        TextView tvCancel = popView.findViewById(R.id.tv_cancel);
        TextView tvConfirm = popView.findViewById(R.id.tv_confirm);
        DatePicker birthPicker = popView.findViewById(R.id.dayPicker);
        tvTitle.setText(getString(R.string.last_period));
        //最大日期为今天
        birthPicker.setMaxDate(System.currentTimeMillis());
        birthPicker.setDate(physical.getYear(),physical.getMonth(),physical.getDayOfMonth());
        // Start from the shown date so confirming without scrolling keeps it
        year=physical.getYear();
        month=physical.getMonth();
        day=physical.getDayOfMonth();
        // Fires as the picker scrolls and only stores the pending value.
        birthPicker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year, int month, int day) {
                PhysiologyActivity.this.year=year;
                PhysiologyActivity.this.month=month;
                PhysiologyActivity.this.day=day;
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming updates the label, the record and the derived views, but the new date
                // reaches the device only on the next switch toggle.
                dialog.dismiss();

                binding.physicalTvStart.setText(year+"-"+Utils.zeroStr(month)+"-"+Utils.zeroStr(day));
                physical.setYear(year);
                physical.setMonth(month);
                physical.setDayOfMonth(day);
                setPhysicalInfo(physical);
            }
        });

        dialog.setContentView(popView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The dialog fills the width at the bottom of the screen, inset by 16 dp on every side
        // through padding on the decor view.
        Window window = dialog.getWindow();
        int margin = DrawUtil.dp2px(this, 16);
        window.getDecorView().setPadding(margin, margin, margin, margin);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);
        // Skips showing while the activity is finishing, since the dialog cannot be attached to a
        // closing window, and avoids showing it twice.
        if (!isFinishing() && !dialog.isShowing()) {
            dialog.show();
        }
    }
    /**
     * Derives the displayed dates from the record: the cycle spans cycle days from the start, the
     * period spans menstrual days, and ovulation is placed 13 days before the cycle's last day.
     * Example with cycle 28 and period 5: the cycle ends at start plus 27 days, the period ends at
     * start plus 4, and ovulation falls at start plus 14, which is shown as day 15.
     */
    private void setPhysicalInfo(Physical physical){
        if(physical!=null){
            // Only the date fields are set, so each calendar keeps the current time of day. All
            // derived calendars share that time, so the day difference computed later compares
            // equal times of day.
            Calendar cStart = Calendar.getInstance();
            cStart.set(Calendar.YEAR, physical.year);
            // Calendar months are zero-based, while the record holds the month as it is shown to
            // the user, hence the minus one.
            cStart.set(Calendar.MONTH, physical.month - 1);
            cStart.set(Calendar.DAY_OF_MONTH, physical.dayOfMonth);

            Calendar cEnd = Calendar.getInstance();
            cEnd.setTimeInMillis(cStart.getTimeInMillis());
            // Subtracting one makes the range inclusive: a cycle of N days ends N−1 days after the
            // start.
            cEnd.add(Calendar.DAY_OF_YEAR, physical.cycle - 1);
            String startTime = SystemContant.timeFormat13c.format(cStart.getTime());
            String endTime = SystemContant.timeFormat13c.format(cEnd.getTime());
            binding.tvTime.setText(startTime + "-" + endTime);
            binding.pv.setData(physical);

            //计算经期区间
            Calendar cPeriod = Calendar.getInstance();
            cPeriod.setTimeInMillis(cStart.getTimeInMillis());
            cPeriod.add(Calendar.DAY_OF_YEAR, physical.menstrual - 1);
            binding.tvPeriod.setText(physical.menstrual + "");
            binding.tvPeriodDate.setText(startTime + "-" + SystemContant.timeFormat13c.format(cPeriod.getTime()));

            //计算排卵日
            Calendar cOvulation = Calendar.getInstance();
            cOvulation.setTimeInMillis(cEnd.getTimeInMillis());
            cOvulation.add(Calendar.DAY_OF_YEAR, -13);

            binding.tvOvulationDate.setText(SystemContant.timeFormat13c.format(cOvulation.getTime()));


            //计算周期天数
            String diff =new Integer(Days.daysBetween(new DateTime(cStart.getTimeInMillis()), new DateTime(cOvulation.getTimeInMillis())).getDays()+1).toString();
            String formatStr =getString(R.string.cycle_day,diff);
            // The number is found at its first occurrence in the formatted text. The three spans
            // split the text into the part before it, the number itself and the part after it,
            // enlarging the number 1.7 times in black while the rest keeps normal size in the grey
            // color resource.
            int startPosition = formatStr.indexOf(diff);
            SpannableString ss=new SpannableString(formatStr);
            RelativeSizeSpan rss1 = new RelativeSizeSpan(1f);
            RelativeSizeSpan rss2 = new RelativeSizeSpan(1.7f);
            RelativeSizeSpan rss3 = new RelativeSizeSpan(1f);
            ss.setSpan(rss1, 0, startPosition, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getColor( R.color._757575_ffffff)), 0, startPosition, 0);
            ss.setSpan(rss2, startPosition, startPosition + diff.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), startPosition, startPosition + diff.length(), 0);

            ss.setSpan(rss3, startPosition + diff.length(), formatStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(getColor( R.color._757575_ffffff)), startPosition + diff.length(), formatStr.length(), 0);

            binding.tvOvulation.setText(ss);

            binding.tvCycle.setText(physical.cycle + "");
            binding.tvCycleDate.setText(startTime + "-" + endTime);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Persists edits made through the popups or the date dialog even if they were never sent
        // to the device, then posts PhyEvent so subscribers can react to the changed record.
        saveDate();
        EventBus.getDefault().post(new PhyEvent());
    }
}
