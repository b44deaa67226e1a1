/*
 * Collects a problem description and a contact detail from the user. On submit, it sends them to
 * the server through DataRequestHelper along with the user's account and the address of a bound
 * device, then closes. Both fields must be non-empty before anything is sent.
 */
package com.oblator.kavvo.ui.my;

import android.os.Bundle;
import android.view.View;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.databinding.ActivityFeedBackBinding;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.HyUserUtils;

import java.util.List;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener {


    private ActivityFeedBackBinding binding;


    protected void initData() {


    }


    protected void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvFeedback.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.tv_feedback:
                // Content is checked before contact, so only the first empty field's hint appears.
                // Text is not trimmed, so input made only of spaces passes as non-empty.
                if (binding.etContent.getText().toString().isEmpty()) {
                    showToast(getString(R.string.problem_hint));
                    return;
                }
                if (binding.etContact.getText().toString().isEmpty()) {
                    showToast(getString(R.string.contact));
                    return;
                }
                // Only the first bound device of the logged-in account supplies the address. With
                // a null or empty list, an empty string is sent instead.
                List<BindDevice> all = AppDataBase.getInstance(FeedBackActivity.this).getBindDeviceDao().getAll(HyUserUtils.getLoginUser().getUser_account());
                String address="";
                if(all!=null&&all.size()>0){
                    address=all.get(0).getAddress();
                }
                // The screen closes right after this call; nothing here waits for or checks the
                // request's outcome.
                DataRequestHelper.getInstance(FeedBackActivity.this).feedbackInfo(HyUserUtils.getLoginUser().getUser_account(), binding.etContent.getText().toString(), address, binding.etContact.getText().toString());
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar color is set before the content view is inflated and attached.
        setStatusColor(R.color.white);
        binding = ActivityFeedBackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initView();
        initData();
    }


}
