/*
 * Lets the user create or edit an electronic card made of a title and a URL read from a QR code
 * image. The launch extras supply the existing card map, the card being edited and the screen
 * title, and an edited card's URL is drawn again as a QR bitmap. Tapping the QR area asks for
 * album permissions, picks an image, crops it to a square as wide as the screen, compresses it
 * with Luban and decodes the QR code into electUrl. Submitting checks both fields, builds a new
 * ElectCard, posts it on the default EventBus and finishes, with no activity result set.
 */
package com.oblator.kavvo.ui.device;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;

import com.oblator.kavvo.BaseActivity;
import com.oblator.kavvo.R;
import com.oblator.kavvo.databinding.ActivityElectronicCardEditBinding;
import com.oblator.kavvo.hyUtils.DrawUtil;
import com.oblator.kavvo.hyUtils.ImageUtils;
import com.oblator.kavvo.hyUtils.LocaleUtil;
import com.oblator.kavvo.hyUtils.MyConstant;
import com.oblator.kavvo.hyUtils.MyWatcherText;
import com.oblator.kavvo.hyUtils.QrUtils;
import com.oblator.kavvo.hyUtils.ToastUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.bean.ElectCard;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import com.permissionx.guolindev.PermissionX;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;
import com.permissionx.guolindev.callback.RequestCallback;

public class ElectronicCardEditActivity extends BaseActivity implements View.OnClickListener {

    private ActivityElectronicCardEditBinding binding;
    /**
     * Cards handed in by the caller; read only in add mode, where Utils.getElectCardId derives the
     * new card's id from them.
     */
    private HashMap<String, ElectCard> selElectCardMap = new HashMap<>();
    private String title = "";
    /**
     * Crop size in pixels; onCreate replaces both 200 defaults with the screen width, so the crop
     * is always square.
     */
    private int corpWidth = 200;
    private int corpHeigth = 200;

    private ElectCard info;
    private int electType = 1;   // 1--新增  2---编辑
    /**
     * Id of the card being edited; stays -1 in add mode, where submit asks Utils for a fresh id
     * instead.
     */
    private int electId = -1;

    /**
     * Either loaded from the edited card or decoded from the cropped image; while it is empty,
     * submit refuses to proceed.
     */
    private String electUrl = "";
    private String electTitle = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStatusColor(R.color.white);
        binding = ActivityElectronicCardEditBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initView();
        initData();

        // Set after initView and initData because neither reads the crop size, which is first
        // needed when an album result arrives; on a 1080-pixel-wide screen the crop becomes 1080 x
        // 1080.
        corpWidth = DrawUtil.getScreenWidth(this);
        corpHeigth = corpWidth;
        // Russian text gets smaller fixed sizes, 14sp for the title and 12sp for the submit label.
        if (LocaleUtil.isRu(this)) {
            binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            binding.tvSubmit.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
    }

    private void initData() {
        if (getIntent() != null) {
            // All three values come from the launch extras; in add mode electCard is absent, so
            // info stays null and the type keeps its default of 1.
            selElectCardMap = (HashMap) getIntent().getExtras().getSerializable("electCardMap");
            info = (ElectCard) getIntent().getExtras().getSerializable("electCard");
            title = getIntent().getExtras().getString("title");

            binding.tvTitle.setText(title);
            if (info != null) {
                electId = info.getId();
                electType = info.getType();
                electUrl = info.getUrl();
                electTitle = info.getTitle();

                binding.edTitle.setText(electTitle);

                // The stored URL is drawn again as a 100 x 100 QR image, so the edit screen shows
                // the code without reading a photo again.
                Bitmap bitmap = QrUtils.generateBitmap(electUrl, 100, 100);
                binding.ivCode.setImageBitmap(bitmap);
            }
        }
    }

    private void initView() {
        binding.ivBack.setOnClickListener(this);
        binding.tvSubmit.setOnClickListener(this);
        binding.relQrCode.setOnClickListener(this);

        binding.edTitle.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Any inserted chunk holding a character other than a letter, digit, underscore or
                // hyphen is rejected whole: pasting "ab c" inserts nothing because of the space,
                // while "ab-c" goes in; isLetterOrDigit also accepts non-Latin letters.
                for (int i = start; i < end; i++) {
                    if (!Character.isLetterOrDigit(source.charAt(i)) && !Character.toString(source.charAt(i)).equals("_") && !Character.toString(source.charAt(i)).equals("-")) {
                        return "";
                    }
                }
                // Null keeps the source text as typed.
                return null;
            }
        }});

        EditText edTitle = binding.edTitle;
        edTitle.addTextChangedListener(new MyWatcherText(this, 20, edTitle));
    }

    private void selAlbumPhoto() {
        PermissionX.init(this)
                .permissions(Utils.getAlbumPermissions(ElectronicCardEditActivity.this))
                .request(new RequestCallback() {
                    @Override
                    public void onResult(boolean all, List<String> granted, List<String> denied) {
                        HyLog.e("permission initPermission onResult : " + all);
                        // Album picking starts only when every requested permission is granted; a
                        // partial grant is only logged, so the user has to tap again.
                        if (all) {
                            HyLog.e("has permission");
                            ImageUtils.pickImageFromAlbum(ElectronicCardEditActivity.this);
                        } else {
                            HyLog.e("not permission");
                        }
                    }
                });
    }

    private void submitEleCard() {
        // An empty URL means no QR code has been decoded yet, so this error is shown before the
        // title is even read.
        if (TextUtils.isEmpty(electUrl)) {
            ToastUtil.showToast(getString(R.string.qr_code_error));
            return;
        }

        electTitle = binding.edTitle.getText().toString().trim();
        if (TextUtils.isEmpty(electTitle)) {
            ToastUtil.showToast(getString(R.string.qr_code_title_hint));
            return;
        }

        ElectCard upData = new ElectCard();
        // Type 1 adds a card with an id computed from the existing map, type 2 keeps the edited
        // card's id, and any other type leaves the id unset.
        if (electType == 1) {
            upData.setId(Utils.getElectCardId(selElectCardMap));
        } else if (electType == 2) {
            upData.setId(electId);
        }
        upData.setTitle(electTitle);
        upData.setUrl(electUrl);
        upData.setType(electType);

        // The card goes out through EventBus rather than an activity result, so the opening screen
        // receives it only if it is subscribed to ElectCard events.
        EventBus.getDefault().post(upData);
        finish();
    }

    /**
     * 获取回传参数
     *
     * @param requestCode 请求码
     * @param resultCode  返回码
     * @param data        数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HyLog.e("requestCode==" + requestCode + "," + "resultCode==" + resultCode+", data = " + data);
        // The 5002 result is treated as the picked album image: it is copied first, and cropping
        // works on the copy's URI held in ImageUtils.imageUriFromALBUM, not on the returned data
        // URI.
        if (requestCode == 5002) {
            if (resultCode == RESULT_CANCELED) {
                return;
            }
            Uri dataUri = data.getData();
            HyLog.e("dataUri:" + dataUri);
            ImageUtils.copyImageUri(this, dataUri);

            Uri imageUri = ImageUtils.imageUriFromALBUM;
            if (imageUri != null) {
                ImageUtils.cropImageUri(this, imageUri, corpWidth, corpHeigth);
            }
        } else if (requestCode == 5003) {
            if (resultCode == RESULT_CANCELED) {
                //取消裁剪时删除复制的文件
                File file = new File(ImageUtils.copyPath);
                if (file.exists()) {
                    boolean is = file.delete();
                    HyLog.e(file.getAbsolutePath() + " delete result : " + is);
                }
                return;
            }

            // The crop output is read through ImageUtils' current URI; without one there is
            // nothing to decode.
            Uri imageUri = ImageUtils.getCurrentUri();
            if (imageUri == null) {
                return;
            }
            HyLog.e("imageUri = " + imageUri);
            // A one-element array, so the anonymous compress callbacks can replace the bitmap;
            // this first decode is overwritten when compression succeeds and the output file is
            // found.
            Bitmap[] photo = new Bitmap[]{null};
            try (InputStream is = getContentResolver().openInputStream(imageUri)) {
                photo[0] = BitmapFactory.decodeStream(is);
            } catch (IOException e) {
                e.printStackTrace();
            }
            //压缩图片
            Luban.with(ElectronicCardEditActivity.this)
                    .load(imageUri)
                    .ignoreBy(300)  //小于300kb的图片不压缩
                    .setTargetDir(MyConstant.PhotoDir)
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Paths that are empty or end in .gif, in any letter case, are left
                            // uncompressed.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                            // The loading popup opened here is closed again in both onSuccess and
                            // onError.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showLoadingPop("", true);
                                }
                            });
                        }

                        @Override
                        public void onSuccess(File file) {
                            HyLog.e("Kavvo Date file_path 压缩成功" + "   路径：" + file.getPath());

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    showLoadingPop("", false);

                                    if (file != null) {
                                        String newFilePath = file.getPath();
                                        // Takes the text after the last '/', so "/a/b/123.jpg"
                                        // gives "123.jpg", and joins it straight onto
                                        // MyConstant.PhotoDir; that directory string must end with
                                        // a separator for the file to be found.
                                        String newFileName = newFilePath.substring(newFilePath.lastIndexOf("/") + 1, newFilePath.length());
                                        File newFile = new File(MyConstant.PhotoDir + newFileName);
                                        // If the rebuilt path does not exist, nothing is shown and
                                        // electUrl keeps its previous value.
                                        if (newFile.exists()) {
                                            Bitmap bitmap = null;
                                            BitmapFactory.Options options = new BitmapFactory.Options();

                                            try {
                                                // The bitmap keeps the file's own pixel size, so the
                                                // QR decoder reads the image as it was compressed.
                                                options.inScaled = false;//不去加载器设置缩放值
                                                FileInputStream fis = new FileInputStream(newFile);
                                                bitmap = BitmapFactory.decodeStream(fis, null, options);
                                                fis.close();
                                                photo[0] = bitmap;

                                                binding.ivCode.setImageBitmap(photo[0]);

                                                newFilePath = newFile.getPath();
                                                HyLog.e("Kavvo Date newFilePath："+newFilePath);
                                                if (!TextUtils.isEmpty(newFilePath)) {
                                                    // An empty result means no QR code was found: the
                                                    // hint image replaces the photo and electUrl stays
                                                    // empty, which later blocks submit.
                                                    electUrl = QrUtils.decodeLocalMedia(photo[0]);
                                                    if (TextUtils.isEmpty(electUrl)) {
                                                        binding.ivCode.setImageResource(R.drawable.elect_code_hint);
                                                        ToastUtil.showToast(getString(R.string.qr_code_error));
                                                    }
                                                } else {
                                                    HyLog.e("img null");
                                                    binding.ivCode.setImageResource(R.drawable.elect_code_hint);
                                                    ToastUtil.showToast(getString(R.string.qr_code_error));
                                                }
                                            } catch (IOException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                }
                            });
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A failed compression only closes the popup; the image and
                                    // electUrl keep their previous values.
                                    showLoadingPop("", false);
                                }
                            });

                        }
                    }).launch();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_submit:
                submitEleCard();
                break;
            case R.id.relQrCode:
                selAlbumPhoto();
                break;
        }
    }
}
