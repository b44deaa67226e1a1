/*
 * Lets the logged-in user edit nickname, gender, height, weight, birthday and avatar, and opens a
 * goals screen. Each dialog writes its result into the object from HyUserUtils.getLoginUser(), and
 * nothing is persisted until saveData runs from the back arrow or the back key. onCreate must call
 * initView, initUnit and initData in that order: initUnit reads the preferences helper that
 * initView creates, and initData builds the height and weight dialogs from lists that initUnit
 * fills. An avatar passes through a permission request, a camera or album pick, a crop and
 * compression before its local path becomes the portrait URL.
 */
package com.oblator.kavvo.ui.my;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DeviceSettings;
import com.oblator.kavvo.databinding.ActivityProfileBinding;
import com.oblator.kavvo.device_helper.deviceImps.BleDeviceManagerImpl;
import com.oblator.kavvo.device_helper.util.DeviceSettUtil;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.http.DataRequestHelper;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.HyJumpUtil;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.ImageUtils;
import com.oblator.kavvo.hyUtils.MyConstant;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.view.CropCircleTransformation;
import com.oblator.kavvo.ui.view.WheelView;
import com.ycuwq.datepicker.date.DatePicker;

import dolphin.tools.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.permissionx.guolindev.PermissionX;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import com.permissionx.guolindev.callback.RequestCallback;

/**
 * Implements View.OnClickListener so every row registered in initView is routed through the single
 * onClick switch.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener {

    private ActivityProfileBinding binding;
    /**
     * Decoded bitmap of the last compressed avatar; cleared before each compression starts and set
     * in the success callback.
     */
    private Bitmap photo;

    private boolean isWeightMetric = true;//(1=公制，0=英制) 体重默认公制 kg
    private boolean isLengthMetric = true;//(1=公制，0=英制) 身高默认公制 cm
    private String lengthUnitStr = " cm";
    private String weightUnitStr = " kg";
    /**
     * Current weight and height in the unit shown by weightUnitStr and lengthUnitStr. initUnit and
     * initData replace these defaults with the login user's values, and the wheel listeners
     * overwrite them as the user scrolls.
     */
    private int weight = 65;
    private int height = 175;
    /**
     * Wheel labels such as "175 cm". Each entry pairs by index with the plain number in heightList
     * or weightList, and the dialogs use that pairing to map the stored value back to a wheel row.
     */
    private ArrayList<String> HEIGHT = new ArrayList<>();
    private ArrayList<String> WEIGHT = new ArrayList<>();
    /**
     * Built once in initData and reused on every tap, unlike the name, gender and birthday
     * dialogs, which are rebuilt on each click.
     */
    private Dialog weightDialog;
    private Dialog heightDialog;
    private BleDeviceManagerImpl bleManagerImp;
    /**
     * Plain numbers behind the WEIGHT and HEIGHT labels, in the same order. The dialogs search
     * them linearly to find the preselected row.
     */
    private ArrayList<Integer> weightList = new ArrayList<>();
    private ArrayList<Integer> heightList = new ArrayList<>();
    private SharePreferencesUtil sp;
    private String userPortraitUrl = null;
    /**
     * Unit settings read in onCreate. When this is null, initUnit keeps the metric defaults and
     * leaves the stored height and weight unconverted and uncapped.
     */
    private DeviceSettings deviceSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Read before initUnit, which chooses units and conversions from it.
        deviceSettings = DeviceSettUtil.getDeviceSettings(this);
        initView();
        initUnit();
        initData();
    }

    /**
     * Builds the reusable height picker. The wheel is preselected at the index in heightList that
     * equals height. For example, 175 cm in the metric list, which starts at 50, gives index 125.
     * A height outside the list, such as 30 cm, finds no match and falls back to index 0, the
     * first label. Scrolling updates the height field, and confirm copies it to the label and to
     * the login user.
     */
    private void initHeightDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_height, null);
        heightDialog = new Dialog(this, R.style.BaseDialog);

        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        WheelView  wheelView = contentView.findViewById(R.id.wv);
        wheelView.setItems(HEIGHT);
        int selectedIndex = -1;
        for (int i = 0; i < heightList.size(); i++) {
            if (height == heightList.get(i)) {
                selectedIndex = i;
            }
        }
        selectedIndex = selectedIndex == -1 ? 0:selectedIndex;
        wheelView.setSeletion(selectedIndex);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // Strips the unit suffix and parses the rest, so "175 cm" becomes 175. replaceAll
                // treats the suffix as a regex, which is literal for " cm" and " in". The suffix
                // must equal lengthUnitStr as it was when the labels were built.
                height = Integer.valueOf(item.replaceAll(lengthUnitStr,""));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heightDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                heightDialog.dismiss();
                // The change lives only in memory until saveData persists and uploads it.
                binding.tvHeight.setText(height + lengthUnitStr);
                HyUserUtils.getLoginUser().setUser_height(height);

            }
        });
        heightDialog.setContentView(contentView);
        heightDialog.setCancelable(true);
        heightDialog.setCanceledOnTouchOutside(true);
        Window window = heightDialog.getWindow();
        // Pads the window by 16 dp on every side and pins it full-width at the bottom, the same
        // layout every dialog here uses.
        window.getDecorView().setPadding(DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    /**
     * Chooses units from the device settings, where 1 means metric for each. When the per-account
     * preference flag says a unit changed, it converts the stored height or weight once and clears
     * the flag, so the next visit does not convert again. The values are then capped to the top of
     * their wheel range and written back to the login user. Finally it fills the label and number
     * lists for both wheels.
     */
    private void initUnit() {

        if (deviceSettings != null) {
            isWeightMetric = deviceSettings.getWeightUnit() == 1;
            isLengthMetric = deviceSettings.getLengthUnit() == 1;
            weightUnitStr = isWeightMetric ? " kg":" lb";
            lengthUnitStr = isLengthMetric ? " cm":" in";
            weight = HyUserUtils.getLoginUser().getUser_weight();
            height = HyUserUtils.getLoginUser().getUser_height();
            String user_account = HyUserUtils.getLoginUser().getUser_account();
            if (!isLengthMetric) {//英制
                // The flag is per account and is reset to false right after use, so each unit
                // switch causes one conversion only.
                if (sp.getUserHeightUnitChange(user_account)) {
                    height = Utils.cmToInch(height);
                    sp.setUserHeightUnitChange(user_account, false);
                }

            } else {
                if (sp.getUserHeightUnitChange(user_account)) {
                    height = Utils.inchToCm(height);
                    sp.setUserHeightUnitChange(user_account, false);
                }
                // Caps at 240 cm, the last metric wheel entry. The imperial branch above applies
                // no cap, and its wheel ends at 99 in.
                if (height > 240) {
                    height = 240;
                }
            }
            if (!isWeightMetric) {//英制
                LogUtil.i("进入 userWeight:"+weight+"   "+ (int) Utils.kgToPound(weight));
                if (sp.getUserWeightUnitChange(user_account)) {
                    // Rounds the converted pounds to a whole number because the wheel offers only
                    // integers.
                    weight = Math.round(Utils.kgToPound(weight));
                    sp.setUserWeightUnitChange(HyUserUtils.getLoginUser().getUser_account(), false);
                }
                // Caps at 550 lb, the last imperial wheel entry. The metric branch below caps at
                // 250 kg in the same way.
                if (weight > 550) {
                    weight = 550;
                }
            } else {
                if (sp.getUserWeightUnitChange(user_account)) {
                    weight = Math.round(Utils.poundToKg(weight));
                    sp.setUserWeightUnitChange(HyUserUtils.getLoginUser().getUser_account(), false);
                }
                if (weight > 250) {
                    weight = 250;
                }
            }
            // Writes the converted, capped values back so initData and later saves see them in the
            // display unit.
            HyUserUtils.getLoginUser().setUser_height(height);
            HyUserUtils.getLoginUser().setUser_weight(weight);
        }
        // Height ranges are 20–99 in or 50–240 cm, and weight ranges are 22–550 lb or 10–250 kg.
        // Each loop's upper bound is exclusive. Runs once, from onCreate, so the lists start
        // empty.
        if (!isLengthMetric) {
            for (int i = 20; i < 100; i++) {
                HEIGHT.add(i + lengthUnitStr);
                heightList.add(i);
            }
        } else {
            for (int i = 50; i < 241; i++) {
                HEIGHT.add(i + lengthUnitStr);
                heightList.add(i);
            }
        }
        WEIGHT = new ArrayList<>();
        if (!isWeightMetric) {
            for (int i = 22; i < 551; i++) {
                WEIGHT.add(i + weightUnitStr);
                weightList.add(i);
            }
        } else {
            for (int i = 10; i < 251; i++) {
                WEIGHT.add(i + weightUnitStr);
                weightList.add(i);
            }
        }
    }

    /**
     * Built the same way as the height picker, over weightList. For example, the default 65 kg
     * sits at index 55 of the metric list, which starts at 10.
     */
    private void initWeightDialog() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_weight, null);
        weightDialog = new Dialog(this, R.style.BaseDialog);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        WheelView wheelView = contentView.findViewById(R.id.wv);
        wheelView.setItems(WEIGHT);
        int selectedIndex = -1;
        for (int i = 0; i < weightList.size(); i++) {
            if (weight == weightList.get(i)) {
                selectedIndex = i;
            }
        }
        selectedIndex = selectedIndex == -1 ? 0: selectedIndex;
        wheelView.setSeletion(selectedIndex);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                HyLog.e("selectedIndex: " + selectedIndex + ", item: " + item);
                // Uses the same suffix stripping as the height wheel, so "65 kg" parses to 65.
                weight = Integer.valueOf(item.replaceAll(weightUnitStr,""));
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                weightDialog.dismiss();
                // As with height, the new value stays in memory until saveData runs.
                binding.tvWeight.setText(weight + weightUnitStr);
                HyUserUtils.getLoginUser().setUser_weight(weight);
            }
        });
        weightDialog.setContentView(contentView);
        weightDialog.setCancelable(true);
        weightDialog.setCanceledOnTouchOutside(true);
        Window window = weightDialog.getWindow();
        window.getDecorView().setPadding(DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the avatar on every resume, circle-cropped, with ic_no_login shown when the load
        // fails.
        Glide.with(ProfileActivity.this).load(HyUserUtils.getLoginUser().getUser_portrait_url())
                .transform(new CropCircleTransformation(ProfileActivity.this))
                .error(R.drawable.ic_no_login)
                .into(binding.ivIcon);
    }

    /**
     * Fills the row labels from the login user and copies sex, height, weight and birthday into
     * the fields that the dialogs edit. The birthday is split on "-"; with three or more parts,
     * year, month and day are parsed, so "1990-3-7" gives 1990, 3 and 7. Otherwise those fields
     * stay 0. A non-numeric part makes Integer.valueOf throw NumberFormatException.
     */
    protected void initData() {
        binding.tvName.setText(HyUserUtils.getLoginUser().getUser_nike_name());
        binding.tvGender.setText(getString(HyUserUtils.getLoginUser().getUser_sex() == 1? R.string.gender_male :R.string.gender_female));
        binding.tvHeight.setText(HyUserUtils.getLoginUser().getUser_height() + lengthUnitStr);
        binding.tvWeight.setText(HyUserUtils.getLoginUser().getUser_weight() + weightUnitStr);
        binding.tvBirth.setText(HyUserUtils.getLoginUser().getUser_birthday());
        sex = HyUserUtils.getLoginUser().getUser_sex();
        height = HyUserUtils.getLoginUser().getUser_height();
        weight = HyUserUtils.getLoginUser().getUser_weight();
        HyLog.e("userinfo " + HyUserUtils.getLoginUser().toString());
        String[] birthStr = HyUserUtils.getLoginUser().getUser_birthday().split("-");
        if (birthStr.length >= 3) {
            year = Integer.valueOf(birthStr[0]);
            month = Integer.valueOf(birthStr[1]);
            day = Integer.valueOf(birthStr[2]);
        }

        // Built last because they need the lists from initUnit and the current height and weight
        // for their preselection.
        initHeightDialog();
        initWeightDialog();

    }

    /**
     * Also creates the preferences helper that initUnit reads, which is why this runs first.
     */
    protected void initView() {
        bleManagerImp = BleDeviceManagerImpl.getInstance(this);
        sp = SharePreferencesUtil.getSharedPreferences(this);
        binding.ivBack.setOnClickListener(this);
        binding.llIcon.setOnClickListener(this);
        binding.llName.setOnClickListener(this);
        binding.llGender.setOnClickListener(this);
        binding.llHeight.setOnClickListener(this);
        binding.llWeight.setOnClickListener(this);
        binding.llBirth.setOnClickListener(this);
        binding.llGoal.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Saves before finishing, so the edits are stored and uploaded before the screen
                // closes.
                saveData();
                finish();
                break;
            case R.id.ll_icon:
                // All three permissions must be granted before the image picker opens.
                List<String> permissions = new ArrayList<>();
                permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
                permissions.add(Manifest.permission.CAMERA);
                PermissionX.init(ProfileActivity.this)
                        .permissions(permissions)
                        .request(new RequestCallback() {
                            @Override
                            public void onResult(boolean allPermissions, List<String> grantPermissions, List<String> list) {
                                HyLog.e("permission initPermission onResult : " + allPermissions);
                                for (int i = 0; i < grantPermissions.size(); i++) {
                                    HyLog.e("permission initPermission granted :" + grantPermissions.get(i));
                                }
                                for (int i = 0; i < list.size(); i++) {
                                    HyLog.e("permission initPermission denied :" + list.get(i));
                                }
                                // Only a full grant opens the picker. Otherwise the request is
                                // repeated through ImageUtils.
                                if (allPermissions) {
                                    HyLog.e("has permission");
                                    ImageUtils.showImagePickDialog(ProfileActivity.this);
                                } else {
                                    HyLog.e("not permission");
                                    ImageUtils.requestMultiplePermissions(ProfileActivity.this);
                                }
                            }
                        });
                break;
            case R.id.ll_name:
                showNickNamePop();
                break;
            case R.id.ll_gender:
                showGenderPop();
                break;
            case R.id.ll_height:
                // The isFinishing check avoids showing a dialog on a closing window, and isShowing
                // prevents a second show of the same dialog.
                if (!isFinishing() && !heightDialog.isShowing())
                    heightDialog.show();
                break;
            case R.id.ll_weight:
                if (!isFinishing() && !weightDialog.isShowing())
                    weightDialog.show();
                break;
            case R.id.ll_birth:
                showBirthtPop();
                break;
            case R.id.ll_goal:
                startActivity(new Intent(ProfileActivity.this, GoalActivity.class));
                break;
        }
    }

    /**
     * Builds a fresh nickname dialog on each tap, prefilled with the current name. An empty entry
     * is ignored on confirm, so the name cannot be cleared. Whitespace-only text is accepted as it
     * is.
     */
    private void showNickNamePop() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_nick_name, null);
        Dialog dialog = new Dialog(this, R.style.BaseDialog);

        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        EditText et_name = contentView.findViewById(R.id.et_name);
        et_name.setText(HyUserUtils.getLoginUser().getUser_nike_name());
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (et_name.getText().toString().length() > 0) {
                    String name = et_name.getText().toString();
                    binding.tvName.setText(name);
                    HyUserUtils.getLoginUser().setUser_nike_name(name);
                }

            }
        });
        dialog.setContentView(contentView);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.getDecorView().setPadding(DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        if (!isFinishing() && !dialog.isShowing())
            dialog.show();
    }

    /**
     * Gender code as stored on the user: 1 shows as male and any other value as female. It is set
     * from the login user in initData and by the gender wheel.
     */
    int sex = 1;

    /**
     * Builds a fresh two-row gender wheel, male then female, preselected from the user's current
     * code. Confirm writes the sex field to the label and to the user.
     */
    private void showGenderPop() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_gender, null);
        Dialog genderDialog;

        genderDialog = new Dialog(this, R.style.BaseDialog);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        WheelView wheelView = contentView.findViewById(R.id.wv);
        List<String> mData = new ArrayList<>();
        mData.add(getString(R.string.gender_male));
        mData.add(getString(R.string.gender_female));
        wheelView.setItems(mData);
        wheelView.setSeletion(HyUserUtils.getLoginUser().getUser_sex() == 1 ? 0 : 1);
        wheelView.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                // index 1 is male (sex == 1), index 2 is female (sex == 0); the wheel counts its
                // blank top row
                sex = selectedIndex == 1 ? 1 : 0;
            }
        });
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderDialog.dismiss();
                // If the wheel is never moved, sex keeps the value from initData or from an
                // earlier confirm.
                binding.tvGender.setText(getString(sex == 1 ? R.string.gender_male : R.string.gender_female));
                HyUserUtils.getLoginUser().setUser_sex(sex);

            }
        });
        genderDialog.setContentView(contentView);
        genderDialog.setCancelable(true);
        genderDialog.setCanceledOnTouchOutside(true);
        Window window = genderDialog.getWindow();
        window.getDecorView().setPadding(DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        if (!isFinishing() && !genderDialog.isShowing())
            genderDialog.show();
    }

    /*
     * 取值照片
     * */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles the three avatar steps by request code: 5001 camera, 5002 album and 5003 crop. A
        // result code of 0 (RESULT_CANCELED) stops the chain and removes leftovers: the pending
        // camera URI or the copied crop source. Camera and album results are each sent to a 200 by
        // 200 crop, and only a finished crop goes on to compression.
        HyLog.e("requestCode==" + requestCode + ",resultCode==" + resultCode + ", data = " + data);
        Uri dataUri = null;
        if (requestCode == 5001) {// 拍照
            if (resultCode == 0) {
                ImageUtils.deleteImageUri(this, ImageUtils.getCurrentUri());
                return;
            }
            dataUri = ImageUtils.imageUriFromCamera;
            if (dataUri != null) {
                ImageUtils.cropImageUri(this, dataUri, 200, 200);
            }
        } else if (requestCode == 5002) {// alburm
            if (resultCode == 0) {
                return;
            }
            Uri originalUri = data.getData();
            HyLog.e("dataUri:" + originalUri);
            // The album URI is copied first, and cropping starts from the copy held in
            // ImageUtils.imageUriFromALBUM.
            ImageUtils.copyImageUri(this, originalUri);
            dataUri = ImageUtils.imageUriFromALBUM;
            if (dataUri != null) {
                ImageUtils.cropImageUri(this, dataUri, 200, 200);
            }
        } else if (requestCode == 5003) {// cut
            if (resultCode == 0) {
                File copyFile = new File(ImageUtils.copyPath);
                if (copyFile.exists()) {
                    boolean delete = copyFile.delete();
                    HyLog.e(copyFile.getAbsolutePath() + " delete result : " + delete);
                }
                return;
            }
            // Compresses the crop output with Luban into MyConstant.PhotoDir. ignoreBy(500) sets
            // the size threshold, in KB, below which compression is skipped, and the filter
            // excludes empty paths and GIFs. photo is cleared first, so a failed run leaves no
            // bitmap from an earlier pick.
            dataUri = ImageUtils.getCurrentUri();
            if (dataUri != null) {
                HyLog.e("imageUri = " + dataUri);
                photo = null;
                Luban.with(this)
                        .load(dataUri)
                        .ignoreBy(500)
                        .setTargetDir(MyConstant.PhotoDir)
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // 压缩开始前调用，可以在方法内启动 loading UI
                                showLoading(true);
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                HyLog.e("Kavvo Date file_path 压缩成功   路径：" + file.getPath());
                                // Runs on the UI thread because it updates views and starts a
                                // Glide load.
                                ProfileActivity.this.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showLoading(false);
                                        if (file != null) {
                                            String file_path = file.getPath();
                                            // Keeps only the name after the last "/" and looks it
                                            // up again under PhotoDir, so ".../abc.jpg" gives
                                            // "abc.jpg". If that file is missing, the avatar is
                                            // left unchanged.
                                            String filename = file_path.substring(file_path.lastIndexOf("/") + 1, file_path.length());
                                            File copyFile = new File(MyConstant.PhotoDir + filename);
                                            if (!copyFile.exists()) {
                                                return;
                                            }
                                            BitmapFactory.Options options = new BitmapFactory.Options();
                                            try {
                                                // inScaled set to false decodes at the file's own
                                                // pixel size, without density scaling.
                                                options.inScaled = false;
                                                FileInputStream fm = new FileInputStream(copyFile);
                                                photo = BitmapFactory.decodeStream(fm, null, options);
                                                fm.close();
                                                // The local file path becomes the portrait URL that
                                                // is kept on the user and uploaded by saveData.
                                                userPortraitUrl = copyFile.getPath();
                                                HyUserUtils.getLoginUser().setUser_portrait_url(userPortraitUrl);
                                                Glide.with(ProfileActivity.this)
                                                        .load(userPortraitUrl)
                                                        .transform(new CropCircleTransformation(ProfileActivity.this))
                                                        .error(R.drawable.ic_no_login)
                                                        .into(binding.ivIcon);
                                                HyJumpUtil.CurrentJump = 804;

                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                                showLoading(false);
                            }
                        }).launch();

            }
        }
        // Passed to the base class for every request code, except when a cancelled result has
        // already returned above.
        super.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Wraps showLoadingPop in runOnUiThread so the compression callbacks can call it from any
     * thread. The loading message is empty.
     */
    private void showLoading(boolean isShow) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showLoadingPop("", isShow);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Opens the picker only if every entry is PERMISSION_GRANTED. An empty result array leaves
        // allPermission true, so the picker opens in that case too.
        if (requestCode == 2000) {
            boolean allPermission = true;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    allPermission = false;
                }
            }
            if (allPermission) {
                ImageUtils.showImagePickDialog(this);
            }
        }

    }

    /**
     * Birthday parts edited by the date picker. initData sets them from the stored birthday, and
     * they stay 0 when that birthday does not split into three parts.
     */
    int year, month, day;

    /**
     * Builds a fresh birthday picker capped at the current time and preset from the stored
     * birthday when it splits into three parts. Scrolling updates year, month and day, and confirm
     * writes them as year-month-day without zero padding, so 1990, 3 and 7 becomes "1990-3-7". If
     * the picker is never scrolled, confirm writes whatever those fields already hold.
     */
    private void showBirthtPop() {
        View contentView = getLayoutInflater().inflate(R.layout.pop_birth, null);
        Dialog genderDialog;

        genderDialog = new Dialog(this, R.style.BaseDialog);
        TextView tv_cancel = contentView.findViewById(R.id.tv_cancel);
        TextView tv_confirm = contentView.findViewById(R.id.tv_confirm);
        DatePicker picker = contentView.findViewById(R.id.dayPicker);
        picker.setMaxDate(System.currentTimeMillis());

        String[] split = HyUserUtils.getLoginUser().getUser_birthday().split("-");
        if (split.length >= 3) {
            // Integer.valueOf throws on non-numeric parts here, as it does in initData.
            picker.setDate(Integer.valueOf(split[0]), Integer.valueOf(split[1]), Integer.valueOf(split[2]));
        }

        picker.setOnDateSelectedListener(new DatePicker.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int year1, int month1, int day1) {
                year = year1;
                month = month1;
                day = day1;
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderDialog.dismiss();
            }
        });
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genderDialog.dismiss();
                binding.tvBirth.setText(year + "-" + month + "-" + day);
                HyUserUtils.getLoginUser().setUser_birthday(year + "-" + month + "-" + day);

            }
        });
        genderDialog.setContentView(contentView);
        genderDialog.setCancelable(true);
        genderDialog.setCanceledOnTouchOutside(true);
        Window window = genderDialog.getWindow();
        window.getDecorView().setPadding(DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16), DrawUtil.dp2px(this, 16));
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
        if (!isFinishing() && !genderDialog.isShowing())
            genderDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // saveData runs after super.onBackPressed returns, so the system back key saves edits just
        // as the back arrow does.
        saveData();
    }

    /**
     * Persists the edited login user through the user DAO, refreshes device info on the BLE
     * manager, and posts ActionMsg(400) when no user is logged in. It then uploads the profile.
     * Sex is sent as "1" for code 1 and "0" otherwise. Height and weight are sent as plain numbers
     * in the display unit, such as "175" and "65", with no unit attached.
     */
    private void saveData() {
        AppDataBase.getInstance(this).getUserDao().insert(HyUserUtils.getLoginUser());
        HyJumpUtil.CurrentJump = 804;
        if (bleManagerImp != null) {
            bleManagerImp.refreshDevInfo();
        }
        if (!HyUserUtils.isLogin()) {
            EventBus.getDefault().post(new ActionMsg(400));//通知登陆
        }
        //上传用户修改
       DataRequestHelper.getInstance(this).commitUserInfo(HyUserUtils.getUserAccount(),
                HyUserUtils.getLoginUser().getUser_nike_name(),
                HyUserUtils.getLoginUser().getUser_sex() == 1 ?  "1" : "0",
                HyUserUtils.getLoginUser().getUser_birthday(),
                HyUserUtils.getLoginUser().getUser_height() + "",
                HyUserUtils.getLoginUser().getUser_weight() + "",
                HyUserUtils.getLoginUser().getUser_portrait_url());

    }


}
