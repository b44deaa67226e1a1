/*
 * Lets the user toggle seven checkable buttons into a repeat pattern, which is read in and
 * returned as a seven-character string of '1' and '0'. onCreate inflates the layout, attaches the
 * listeners, then copies the caller's string (extra CYCLETIME_KEY) onto the buttons. Leaving by
 * the back icon or the back key rebuilds the string from the buttons and sets it as a RESULT_OK
 * extra under CYCLETIME_VALUE.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivityAlarmSelectRepeatBinding;

public class AlarmSelectRepeatActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Default pattern, replaced in initData by the caller's extra.
     */
    private String cycleTime = "1111100";
    public static final String CYCLETIME_KEY = "cycleTime";
    public static final String CYCLETIME_VALUE = "cycleTime_value";
    public static final int CYCLETIME_CODE = 20;
    private ActivityAlarmSelectRepeatBinding binding;

   @Override
   public void onBackPressed() {
      // The result has to be set before super.onBackPressed finishes the activity, or the caller
      // would not receive it.
      returnData();
      super.onBackPressed();
   }

   private void returnData() {
      // Characters go in the order rb7, rb1, rb2 … rb6, the same order initData parses; for
      // example, only rb7 and rb1 checked gives "1100000".
      String cycle = (binding.rb7.isChecked() ? "1" : "0") + (binding.rb1.isChecked() ? "1" : "0") +
            (binding.rb2.isChecked() ? "1" : "0") + (binding.rb3.isChecked() ? "1" : "0") +
            (binding.rb4.isChecked() ? "1" : "0") + (binding.rb5.isChecked() ? "1" : "0") +
            (binding.rb6.isChecked() ? "1" : "0");
      Intent intent = new Intent();
      intent.putExtra(CYCLETIME_VALUE, cycle);
      setResult(RESULT_OK, intent);
   }

    protected void initView() {
        binding.ivBack.setOnClickListener(this);

        binding.rb1.setOnCheckedChangeListener(this);
        binding.rb2.setOnCheckedChangeListener(this);
        binding.rb3.setOnCheckedChangeListener(this);
        binding.rb4.setOnCheckedChangeListener(this);
        binding.rb5.setOnCheckedChangeListener(this);
        binding.rb6.setOnCheckedChangeListener(this);
        binding.rb7.setOnCheckedChangeListener(this);
    }

    protected void initData() {
        Intent intent = getIntent();
        cycleTime = intent.getStringExtra(CYCLETIME_KEY);
        char[] mergeBits = cycleTime.toCharArray();
        // Any length other than seven leaves every button in its layout state.
        if (!(mergeBits.length == 7)) return;
        // Only the character '1' checks a button; any other character unchecks it.
        boolean bit7 = mergeBits[0] == '1';
        boolean bit1 = mergeBits[1] == '1';
        boolean bit2 = mergeBits[2] == '1';
        boolean bit3 = mergeBits[3] == '1';
        boolean bit4 = mergeBits[4] == '1';
        boolean bit5 = mergeBits[5] == '1';
        boolean bit6 = mergeBits[6] == '1';
        binding.rb7.setChecked(bit7);
        binding.rb1.setChecked(bit1);
        binding.rb2.setChecked(bit2);
        binding.rb3.setChecked(bit3);
        binding.rb4.setChecked(bit4);
        binding.rb5.setChecked(bit5);
        binding.rb6.setChecked(bit6);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back:

                // Sets the result before finish so it is delivered to the caller.
                returnData();

                finish();

                break;

            default:

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAlarmSelectRepeatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // binding must already be assigned, because both init methods dereference it.
        initView();
        initData();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int id = buttonView.getId();
    }
    
}
