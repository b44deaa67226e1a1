/*
 * Wraps the app's account, watch-face (dial), feedback, device-binding, weather and firmware
 * requests to the backend behind one shared instance that holds the application context. Most
 * methods return an RxJava Observable built with Observable.create, so nothing is sent until
 * someone subscribes; subscribe then builds a parameter map, posts it through HttpUtils, and turns
 * the callback into onNext, onError or onComplete. The other methods post at once and only log,
 * update the local database or start a download. login() stores the user and the first bound
 * device in AppDataBase and HyUserUtils, and downLoadWeather() and getOtaInfo() later read that
 * logged-in user for their username parameter.
 */
package com.oblator.kavvo.http;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.oblator.kavvo.database.AppDataBase;
import com.oblator.kavvo.database.BindDevice;
import com.oblator.kavvo.database.SharePreferencesUtil;
import com.oblator.kavvo.database.bean.DialInfo;
import com.oblator.kavvo.database.bean.OtaInfo;
import com.oblator.kavvo.device.Productor;
import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.http.callback.BaseCallback;
import com.oblator.kavvo.http.callback.KavvoCallback;
import com.oblator.kavvo.http.response.LoginData;
import com.oblator.kavvo.http.response.MacInfo;
import com.oblator.kavvo.http.response.UserInfoData;
import com.oblator.kavvo.http.result.KavvoResult;
import com.oblator.kavvo.http.result.ObjectResult;
import com.oblator.kavvo.hyUtils.HyUserUtils;
import com.oblator.kavvo.hyUtils.MathUtils;
import com.oblator.kavvo.hyUtils.PwdCrypto;
import com.oblator.kavvo.hyUtils.SdCardUtil;
import com.oblator.kavvo.hyUtils.Utils;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.network.DesayNetWork;
import com.oblator.kavvo.patterns.UserInfo;
import com.oblator.kavvo.ui.bean.HyWeather;
import com.oblator.kavvo.ui.bean.WeatherInfo;
import com.oblator.kavvo.ui.device.dial.file.SimpleFileDownloader;
import com.oblator.kavvo.ui.home.model.DialInfoComplex;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import dolphin.tools.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class DataRequestHelper {
    /**
     * Always the application context passed in by getInstance, so no Activity is kept alive. It is
     * used to build request parameters, reach AppDataBase and SharedPreferences, and create the
     * OTA downloader.
     */
    private Context mContext;
    private String TAG = "DataRequestHelper";
    /**
     * In the shown code, only LOGIN_TYPE_THIRD_PART is compared against, in register(), where it
     * chooses which pin value is sent.
     */
    public static int LOGIN_TYPE_EMAIL = 1; //登录方式 1：邮箱，2：手机号，3：第三方
    public static int LOGIN_TYPE_PHONE = 2; //登录方式 1：邮箱，2：手机号，3：第三方
    public static int LOGIN_TYPE_THIRD_PART = 3; //登录方式 1：邮箱，2：手机号，3：第三方
    /**
     * getCode() and checkCode() both send GT_TYPE_MODIFY_PASSWORD as the "gtype" parameter. Both
     * constants are instance fields rather than static ones, so they are read through the
     * singleton.
     */
    public int GT_TYPE_REGISTERED = 1;  //注册
    public int GT_TYPE_MODIFY_PASSWORD = 2; //修改密码

    /**
     * volatile is needed for the double-checked locking in getInstance: without it, another thread
     * could see a non-null reference to an object that is not fully constructed.
     */
    private static volatile DataRequestHelper instance;

    /**
     * The context passed on the first call is the only one used; it is reduced to its application
     * context, and the contexts of later calls are ignored. The first caller must therefore pass a
     * non-null context, or getApplicationContext throws.
     */
    public static DataRequestHelper getInstance(Context mContext) {
        if (instance == null) {
            synchronized (DataRequestHelper.class) {
                if (instance == null) {
                    instance = new DataRequestHelper(mContext.getApplicationContext());
                }
            }
        }
        return instance;
    }

    private DataRequestHelper() {}

    private DataRequestHelper(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Tells whether file lies under folder once both paths are made canonical, which resolves "."
     * and ".." segments and symbolic links. For example, with folder /sd/ota and a name of
     * "../x.bin", the canonical path is /sd/x.bin, which does not start with "/sd/ota/", so the
     * result is false. getOtaInfo uses this check to refuse server-supplied file names that would
     * escape the OTA folder.
     */
    private static boolean isInsideFolder(String folder, File file) throws IOException {
        String base = new File(folder).getCanonicalPath();
        // The trailing separator keeps a sibling such as /sd/ota2/x.bin from matching the prefix
        // /sd/ota; with the separator the prefix is /sd/ota/, which that path does not start with.
        if (!base.endsWith(File.separator)) {
            base = base + File.separator;
        }
        return file.getCanonicalPath().startsWith(base);
    }

    /**
     * Compresses the bitmap to JPEG in memory and returns the bytes as Base64 text. If encoding
     * throws, the exception is printed and an empty string is returned, so the caller gets ""
     * rather than an exception.
     */
    private String getUserPortrait(Bitmap bitmap) {
        String result = "";
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // A quality of 100 is the highest JPEG setting, so the upload size grows with the image
        // dimensions and is not reduced here.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        LogUtil.i(" baos.toByteArray().length==" + baos.toByteArray().length);
        try {
            // Base64.DEFAULT：每76个字符自动换行
            result = new String(Base64.encode(baos.toByteArray(),Base64.DEFAULT));

        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Posts the account and the encrypted password. On result code 1 with data present, it
     * replaces the locally stored user with one built from the response, stores the first bound
     * device returned, and emits the UserInfo. Server error codes become onError carrying the
     * server's message.
     */
    public Observable<UserInfo> login(String account, String psw) {
        return Observable.create(new ObservableOnSubscribe<UserInfo>() {
            @Override
            public void subscribe(final ObservableEmitter<UserInfo> emitter) {
                String url = DesayNetWork.getServerChannel() + "/kavvo/userinfoDatas/loginAll";
                Map<String, Object> params = new HashMap<>();
                params.put("username", account);
                try {
                    // If encryption throws, the "passwd" key is simply left out and the request is
                    // still sent, so the failure shows up only as the server's response.
                    params.put("passwd", PwdCrypto.encrypt(psw));
                } catch (Exception e) {
                    HyLog.e("net_work_debug", "modifyPassword e= " + e.toString());
                }
                HttpUtils.post().url(url).params(params, mContext)
                        .build(true)
                        .execute(new BaseCallback<LoginData>(LoginData.class) {
                            @Override
                            public void onError(Call call, Exception e) {
                                HyLog.e(TAG, "onResponse upLoadStep detail result :" + e.toString());
                                emitter.onError(e);
                            }

                            @Override
                            public void onResponse(ObjectResult<LoginData> result) {
                                // A null result skips every branch and goes straight to
                                // onComplete, so the subscriber sees completion with no value and
                                // no error.
                                if (result != null) {
                                    HyLog.e(TAG, "onResponse login detail result :" + result.toString());
                                    // resultCode 1 means success for these ObjectResult endpoints.
                                    // A success whose data is null emits nothing and just
                                    // completes.
                                    if (result.getResultCode() == 1) {
                                        if (result.getData() != null) {
                                            LoginData data = result.getData();
                                            HyLog.e(TAG, "service user : " + data.toString());


                                            // The account always comes from the caller's argument,
                                            // not from the response. Each profile field is copied
                                            // only when the server sent it, so the fields the
                                            // server left out keep UserInfo's defaults.
                                            UserInfo userInfo = new UserInfo();
                                            userInfo.setUser_account(account);
                                            UserInfoData infoData = data.getInfo();
                                            if(infoData != null){
                                                // Any parse failure below, such as a sexCode or
                                                // height that is not an integer, jumps to the catch.
                                                // The database save and setLoginUser are then
                                                // skipped, but userInfo is still emitted at the end,
                                                // holding only the fields set before the failure.
                                                try {
                                                    if (data.getInfo().getNickname() != null) {
                                                        userInfo.setUser_nike_name(infoData.getNickname());
                                                    }
                                                    if (infoData.getSexCode() != null) {
                                                        userInfo.setUser_sex(Integer.valueOf(infoData.getSexCode()));
                                                    }
                                                    if (infoData.getPortraitUrl() != null) {
                                                        userInfo.setUser_portrait_url(infoData.getPortraitUrl());
                                                    }
                                                    if (infoData.getBirthday() != null) {
                                                        userInfo.setUser_birthday(infoData.getBirthday());
                                                    }

                                                    if (infoData.getHeight() != null) {
                                                        // Height must be an integer string ("170.5" would
                                                        // throw), while weight may carry decimals and is
                                                        // truncated: "65.8" becomes 65.
                                                        userInfo.setUser_height(Integer.parseInt(infoData.getHeight()));
                                                    }
                                                    if (infoData.getWeight() != null) {
                                                        userInfo.setUser_weight((int) Float.parseFloat(infoData.getWeight()));
                                                    }
                                                    if (infoData.getPortraitUrl() != null) {
                                                        userInfo.setUser_portrait_url(infoData.getPortraitUrl());
                                                    }
                                                    // Marks the stored record as logged in before it is
                                                    // written, so the saved row and the in-memory login
                                                    // user agree.
                                                    userInfo.setLogin_state(1);

                                                    //存本地数据库
                                                    AppDataBase.getInstance(mContext).getUserDao().deleteAll();
                                                    AppDataBase.getInstance(mContext).getUserDao().insert(userInfo);
                                                    HyUserUtils.setLoginUser(userInfo);
                                                    HyLog.e("保存用户数据： " + userInfo);
                                                }catch (Exception e){
                                                    HyLog.e(TAG, "Exception e :" + e.toString());
                                                }
                                            }else {
                                                //存本地数据库
                                                HyLog.e("保存用户数据： " + userInfo);
                                                AppDataBase.getInstance(mContext).getUserDao().deleteAll();
                                                AppDataBase.getInstance(mContext).getUserDao().insert(userInfo);
                                                HyUserUtils.setLoginUser(userInfo);
                                            }
                                            // Only the first MAC entry is used; any further bound
                                            // devices in the response are ignored.
                                            List<MacInfo> macBean = data.getMac();
                                            if (macBean != null && macBean.size() > 0) {
                                                try {
                                                    MacInfo macInfo = macBean.get(0);
                                                    //存本地数据库
                                                    BindDevice bindDevice = new BindDevice(HyUserUtils.getLoginUser().getUser_account(),
                                                            macInfo.deviceModel, macInfo.mac, "", true);
                                                    HyLog.e("保存设备数据： " + bindDevice);
                                                    AppDataBase.getInstance(mContext).getBindDeviceDao().insert(bindDevice);
                                                    HyUserUtils.setBindDevice(bindDevice);

                                                } catch (Exception e2) {
                                                    e2.printStackTrace();
                                                    HyLog.e(TAG, "Exception e2 :" + e2.toString());
                                                }
                                            }
                                            // The user is emitted even when saving the profile or
                                            // the device failed, because those failures are only
                                            // logged.
                                            emitter.onNext(userInfo);
                                        }
                                    } else if (result.getResultCode() == 0) {

                                        emitter.onError(new Exception(result.getResultMsg()));
                                    } else {
                                        emitter.onError(new Exception(result.getResultMsg()));
                                    }
                                }
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Registers the account with the encrypted password. Result codes 1 and 4 both count as
     * success and emit true. Any other code is reported through onError with the server's message.
     */
    public Observable<Boolean> register(String account, String psw, int type) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                String url = DesayNetWork.getServerChannel() + "/kavvo/userinfoDatas/register";
                Map<String, Object> params = new HashMap<>();
                params.put("username", account);
                // The email is always sent empty, so the account identifier travels only in
                // "username".
                params.put("email", "");
                // The pin value depends only on whether type equals LOGIN_TYPE_THIRD_PART; the
                // email and phone types send the same value.
                params.put("pin", type == LOGIN_TYPE_THIRD_PART ? "<third-party-register-pin>" : "<register-pin>");
                params.put("type", type);
                try {
                    params.put("passwd", PwdCrypto.encrypt(psw));
                } catch (Exception e) {
                    HyLog.e("net_work_debug", "modifyPassword e= " + e.toString());
                }
                HttpUtils.post().url(url).params(params, mContext)
                        .build(true)
                        .execute(new BaseCallback<String>(String.class) {
                            @Override
                            public void onError(Call call, Exception e) {
                                HyLog.e(TAG, "onResponse upLoadStep detail result :" + e.toString());
                                // The transport exception is wrapped, so a subscriber receives a
                                // new Exception whose cause is the original one.
                                emitter.onError(new Exception(e));
                            }

                            @Override
                            public void onResponse(ObjectResult<String> result) {
                                if (result != null) {
                                    HyLog.e(TAG, "onResponse register detail result :" + result.toString());
                                    if (result.getResultCode() == 1 || result.getResultCode() == 4) {
                                        emitter.onNext(true);
                                        // The return skips onComplete below, so a successful
                                        // registration delivers true but never a completion
                                        // signal.
                                        return;
                                    } else if (result.getResultCode() == 0) {

                                        emitter.onError(new Exception(result.getResultMsg()));
                                    } else {
                                        emitter.onError(new Exception(result.getResultMsg()));
                                    }
                                }
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Verifies a code for the account under the modify-password gtype and emits true on result
     * code 1. Every other code becomes onError carrying the server's message.
     */
    public Observable<Boolean> checkCode(String account, String code) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                String url = DesayNetWork.getServerChannel() + "/kavvo/userinfoDatas/checkpin";
                Map<String, Object> params = new HashMap<>();
                params.put("username", account);
                params.put("pin", code);
                params.put("gtype", GT_TYPE_MODIFY_PASSWORD);
                HttpUtils.post().url(url).params(params, mContext)
                        .build(true)
                        .execute(new BaseCallback<String>(String.class) {
                            @Override
                            public void onError(Call call, Exception e) {
                                HyLog.e(TAG, "onResponse onError result :" + e.toString());
                                emitter.onError(e);
                                // Once onError has run, the RxJava create-emitter is terminated
                                // and ignores this onComplete, so it has no effect.
                                emitter.onComplete();
                            }

                            @Override
                            public void onResponse(ObjectResult<String> result) {
                                if (result != null) {
                                    HyLog.e(TAG, "onResponse checkCode result :" + result.toString());
                                    if (result.getResultCode() == 1) {
                                        emitter.onNext(true);
                                    } else if (result.getResultCode() == 0) {

                                        emitter.onError(new Exception(result.getResultMsg()));
                                    } else {
                                        emitter.onError(new Exception(result.getResultMsg()));
                                    }
                                }
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Asks the server to send a verification code for the account under the modify-password gtype.
     * Any result code other than 1 becomes onError.
     */
    public Observable<Boolean> getCode(String account) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                String url = DesayNetWork.getServerChannel() + "/kavvo/userinfoDatas/getpin";
                Map<String, Object> params = new HashMap<>();
                params.put("username", account);
                params.put("gtype", GT_TYPE_MODIFY_PASSWORD);
                HttpUtils.post().url(url).params(params, mContext)
                        .build(true)
                        .execute(new BaseCallback<String>(String.class) {
                            @Override
                            public void onError(Call call, Exception e) {
                                HyLog.e(TAG, "onResponse upLoadStep detail result :" + e.toString());
                                emitter.onError(e);
                            }

                            @Override
                            public void onResponse(ObjectResult<String> result) {
                                if (result != null) {
                                    HyLog.e(TAG, "onResponse login detail result :" + result.toString());
                                    if (result.getResultCode() == 1) {
                                        emitter.onNext(true);
                                    }else {
                                        emitter.onError(new Exception(result.getResultMsg()));
                                    }
                                }
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Sends the new password, encrypted, together with the verification code, which is expected to
     * come from getCode and checkCode. It emits true on result code 1 and errors otherwise.
     */
    public Observable<Boolean> changePsw(String account, String newPwd, String code) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                String url = DesayNetWork.getServerChannel() + "/kavvo/userinfoDatas/modifypasswd";

                Map<String, Object> params = new HashMap<>();
                params.put("username", account);
                params.put("verifyCode", code);
                try {
                    params.put("passwd", PwdCrypto.encrypt(newPwd));
                } catch (Exception e) {
                    HyLog.e("net_work_debug", "modifyPassword e= " + e.toString());
                }
                HttpUtils.post().url(url).params(params, mContext)
                        .build(true)
                        .execute(new BaseCallback<String>(String.class) {
                            @Override
                            public void onError(Call call, Exception e) {
                                HyLog.e(TAG, "changePsw onError :" + e.toString());
                                emitter.onError(e);
                            }

                            @Override
                            public void onResponse(ObjectResult<String> result) {
                                if (result != null) {
                                    HyLog.e(TAG, "changePsw onResponse :" + result.toString());
                                    if (result.getResultCode() == 1) {
                                        emitter.onNext(true);
                                    } else if (result.getResultCode() == 0) {

                                        emitter.onError(new Exception(result.getResultMsg()));
                                    } else {
                                        emitter.onError(new Exception(result.getResultMsg()));
                                    }
                                }
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Deletes the server account after the password, sent encrypted, is checked. Success emits
     * true and, because of the early return, does not complete.
     */
    public Observable<Boolean> destroyAccount(String account, String psw) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                String url = DesayNetWork.getServerChannel() + "/kavvo/userinfoDatas/deluser";

                Map<String, Object> params = new HashMap<>();
                params.put("username", account);
                try {
                    params.put("passwd", PwdCrypto.encrypt(psw));
                } catch (Exception e) {
                    HyLog.e("net_work_debug", "modifyPassword e= " + e.toString());
                }
                params.put("flag", "user"); //删除整个用户帐号
                HttpUtils.post().url(url).params(params, mContext)
                        .build(true)
                        .execute(new BaseCallback<String>(String.class) {
                            @Override
                            public void onError(Call call, Exception e) {
                                HyLog.e(TAG, "onResponse upLoadStep detail result :" + e.toString());
                                emitter.onError(e);
                            }

                            @Override
                            public void onResponse(ObjectResult<String> result) {
                                if (result != null) {
                                    HyLog.e(TAG, "onResponse register detail result :" + result.toString());
                                    if (result.getResultCode() == 1) {
                                        emitter.onNext(true);
                                        return;
                                    }else {
                                        emitter.onError(new Throwable(result.getResultMsg()));
                                        // onError has already terminated the emitter, so RxJava
                                        // drops this onNext(false) and the subscriber sees only
                                        // the error.
                                        emitter.onNext(false);
                                    }
                                }
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Fetches the custom-GUI dial description for a screen type and tool version, and emits only
     * the first DialInfoComplex in the returned array. shapeWidth is logged but never sent to the
     * server.
     */
    public Observable<DialInfoComplex> getCustomGuiDialList(int lcd,String toolVersion,int shapeWidth) {

        return Observable.create(new ObservableOnSubscribe<DialInfoComplex>() {
            @Override
            public void subscribe(final ObservableEmitter<DialInfoComplex> emitter) {
                HyLog.e("getCustomGuiDialList  lcd : " + lcd + " , toolVersion : " + toolVersion + " , shapeWidth : " + shapeWidth );

                Map<String, Object> params = new HashMap<>();
                // These dial endpoints pass their parameters with addEncodedQueryParameter instead
                // of params(), and they read a KavvoResult, whose success value is errorCode 0,
                // unlike the resultCode 1 of the account endpoints.
                params.put("lcd", lcd);
                params.put("toolVersion", toolVersion);
                HttpUtils
                        .post()
                        .url(DesayNetWork.host("http://dial.vendor.example/public/dial/customgui"))
                        .addEncodedQueryParameter(params, mContext)
                        .build(true)
                        .execute(new KavvoCallback<String>(String.class) {
                            @Override
                            public void onError(Call call, Exception e) {
                                HyLog.e(TAG, "onResponse error :" + e.toString());
                                emitter.onError(e);
                            }

                            @Override
                            public void onResponse(KavvoResult<String> result) {
                                if (result != null) {
                                    HyLog.e(TAG, "onResponse getCustomGuiDialList result :" + result);
                                    if (result.getErrorCode() == 0) {
                                        List<DialInfoComplex> marketInfo = JSON.parseArray(result.getData(), DialInfoComplex.class);
                                        // An empty or unparseable array emits nothing, so the
                                        // subscriber sees only onComplete and must treat that as
                                        // "no custom dial".
                                        if (marketInfo != null && marketInfo.size() > 0) {
                                            HyLog.e(TAG, "getDialListByMarket size  :" + marketInfo.size());
                                            for(DialInfoComplex dialInfoComplex : marketInfo){
                                                HyLog.e("dialInfoComplex : " + dialInfoComplex);
                                            }
                                            emitter.onNext(marketInfo.get(0));
                                        }
                                    } else {
                                        String msg = "errorCode  : " + result.getErrorCode() + " , msg : " + result.getErrorMsg();
                                        emitter.onError(new Exception(msg));
                                    }
                                }
                                emitter.onComplete();
                            }
                        });

            }
        });
    }


    /**
     * Lists the market dials for the given hardware, screen type and tool version. The whole
     * parsed list is emitted, even when it is empty.
     */
    public Observable<List<DialInfo>> getDialListByMarket(String hardwareInfo,int lcd,String toolVersion) {


        return Observable.create(new ObservableOnSubscribe<List<DialInfo>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<DialInfo>> emitter) {
                HyLog.e("getDialListByMarket hardwareInfo : " + hardwareInfo + " , lcd : " + lcd + " , toolVersion : " + toolVersion );

                Map<String, Object> params = new HashMap<>();
                params.put("hardwareInfo", hardwareInfo);
                params.put("lcd", lcd);
                params.put("toolVersion", toolVersion);
                HttpUtils
                        .post()
                        .url(DesayNetWork.host("http://dial.vendor.example/public/dial/list"))
                        .addEncodedQueryParameter(params, mContext)
                        .build(true)
                        .execute(new KavvoCallback<String>(String.class) {
                            @Override
                            public void onError(Call call, Exception e) {
                                HyLog.e(TAG, "onResponse error :" + e.toString());
                                emitter.onError(e);
                            }

                            @Override
                            public void onResponse(KavvoResult<String> result) {
                                if (result != null) {
                                    HyLog.e(TAG, "onResponse getDialListByMarket result :" + result);
                                    if (result.getErrorCode() == 0) {
                                        List<DialInfo> marketInfo = JSON.parseArray(result.getData(), DialInfo.class);
                                        // JSON.parseArray gives null for null or empty data; in
                                        // that case nothing is emitted and only completion
                                        // follows.
                                        if (marketInfo != null ) {
                                            HyLog.e(TAG, "getDialListByMarket size  :" + marketInfo.size());
                                            emitter.onNext(marketInfo);
                                        }
                                    } else {
                                        String msg = "errorCode  : " + result.getErrorCode() + " , msg : " + result.getErrorMsg();
                                        emitter.onError(new Exception(msg));
                                    }
                                }
                                emitter.onComplete();
                            }
                        });

            }
        });
    }

    /**
     * Looks up the full descriptions of specific dials by number and emits the parsed list. The
     * numbers travel as a single URL-encoded JSON array in the "data" parameter.
     */
    public Observable<List<DialInfoComplex>> getDialListByNumbers(List<Integer> dialNumbers) {


        return Observable.create(new ObservableOnSubscribe<List<DialInfoComplex>>() {
            @Override
            public void subscribe(final ObservableEmitter<List<DialInfoComplex>> emitter) {
                // The list is serialised to a JSON array, so [3, 7] becomes "[3,7]", which URL
                // encoding then turns into "%5B3%2C7%5D".
                String content = JSON.toJSONString(dialNumbers);
                HyLog.e("getDialListByNumbers content : " + content);
                Map<String, Object> params = new HashMap<>();
                try {
                    // If the encoding call throws, content keeps the raw JSON and that unencoded
                    // text is sent instead.
                    content = URLEncoder.encode(content, "UTF-8");
                    HyLog.e("URLEncoder.encode result : " + content);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                params.put("data", content);
                HttpUtils
                        .post()
                        .url(DesayNetWork.host("http://dial.vendor.example/public/dial/get"))
                        .addEncodedQueryParameter(params, mContext)
                        .build(true)
                        .execute(new KavvoCallback<String>(String.class) {
                            @Override
                            public void onError(Call call, Exception e) {
                                HyLog.e(TAG, "onResponse error :" + e.toString());
                                emitter.onError(e);
                            }

                            @Override
                            public void onResponse(KavvoResult<String> result) {
                                if (result != null) {
                                    HyLog.e(TAG, "onResponse register detail result :" + result);
                                    if (result.getErrorCode() == 0) {
                                        List<DialInfoComplex> customInfo = JSON.parseArray(result.getData(),DialInfoComplex.class);

                                        if (customInfo != null) {
                                            for(DialInfoComplex dialInfoComplex : customInfo){
                                                HyLog.e("dialInfoComplex : " + dialInfoComplex.toString());
                                            }
                                            emitter.onNext(customInfo);
                                        }
                                    } else {
                                        String msg = "errorCode  : " + result.getErrorCode() + " , msg : " + result.getErrorMsg();
                                        emitter.onError(new Exception(msg));
                                    }
                                }
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Posts a feedback entry without returning anything to the caller. The response is only
     * logged, so the caller cannot tell whether the upload succeeded.
     */
    public void feedbackInfo(String username, String content, String address, String contact){
        String url = DesayNetWork.getServerChannel() + "/kavvo/feedback/upload";

        Map<String, Object> params = new HashMap<>();
        params.put("username", username);
        params.put("assessment", content);
        params.put("address", address);
        params.put("contact", contact);
        List<String> imgs = new ArrayList<>();
        // The image list is always sent empty; this method has no parameter for attaching images.
        params.put("imgList", imgs);
        HttpUtils
                .post()
                .url(url)
                .params(params, mContext)
                .build(true)
                .execute(new BaseCallback<String>(String.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        HyLog.e(TAG, "onResponse feedbackInfo error :" + e.toString());
                    }

                    @Override
                    public void onResponse(ObjectResult<String> result) {
                        if (result != null) {
                            HyLog.e(TAG, "onResponse feedbackInfo result :" + result);
                            if (result.getResultCode() == 1) {
                                String data = result.getData();
                            }
                        }
                    }
                });
    }

    /**
     * Reports a device MAC and model as bound to the account. Nothing is written locally here;
     * login() is where the bound device gets stored.
     */
    public void bindMac(String account, String macId, String deviceId){
        String url = DesayNetWork.getServerChannel() + "/kavvo/setDatas/uploadMAC";

        Map<String, Object> params = new HashMap<>();
        params.put("username", account);
        params.put("mac", macId);
        params.put("deviceModel", deviceId);
        HttpUtils
                .post()
                .url(url)
                .params(params, mContext)
                .build(true)
                .execute(new BaseCallback<String>(String.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        HyLog.e(TAG, "onResponse bindMac error :" + e.toString());
                    }

                    @Override
                    public void onResponse(ObjectResult<String> result) {
                        if (result != null) {
                            HyLog.e(TAG, "onResponse bindMac result :" + result);
                            if (result.getResultCode() == 1) {
                                String data = result.getData();
                            }
                        }
                    }
                });
    }

    /**
     * Asks the server to unbind the MAC. The local binding row is removed on a transport error or
     * on result code 1; any other result code, or a null result, leaves the local row in place.
     */
    public void unBindMac(String account, String macId, String deviceId){
        String url = DesayNetWork.getServerChannel() + "/kavvo/setDatas/unbindMAC";

        Map<String, Object> params = new HashMap<>();
        params.put("username", account);
        params.put("mac", macId);
        params.put("deviceModel", deviceId);
        HttpUtils
                .post()
                .url(url)
                .params(params, mContext)
                .build(true)
                .execute(new BaseCallback<String>(String.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        HyLog.e(TAG, "onResponse unBindMac error :" + e.toString());
                        //error 时也认为成功，从本地解绑定
                        AppDataBase.getInstance(mContext).getBindDeviceDao().deleteByMac(macId);
                    }

                    @Override
                    public void onResponse(ObjectResult<String> result) {
                        if (result != null) {
                            HyLog.e(TAG, "onResponse unBindMac result :" + result);
                            if (result.getResultCode() == 1) {
                                String data = result.getData();
                                // Removal is keyed by MAC alone, so every local row with that MAC
                                // is deleted, whichever account it belongs to.
                                AppDataBase.getInstance(mContext).getBindDeviceDao().deleteByMac(macId);
                            }
                        }
                    }
                });
    }

    /**
     * Downloads weather for a coordinate and, when the response holds both the forecast and
     * current conditions, also copies them into the shared WeatherInfo singleton before emitting.
     */
    public Observable<HyWeather> downLoadWeather(final double lon, final double lat){
        return Observable.create(new ObservableOnSubscribe<HyWeather>() {
            @Override
            public void subscribe(final ObservableEmitter<HyWeather> emitter) {
                String url = DesayNetWork.getServerChannel() + "/kavvo/weather/download";

                Map<String, Object> params = new HashMap<>();
                // A user must be logged in: a null login user throws here, inside subscribe, and
                // Observable.create delivers that exception as onError.
                params.put("username", HyUserUtils.getLoginUser().getUser_account());
                // The location is sent as "lon,lat" using Java's default double text, so 113.9 and
                // 22.5 become "113.9,22.5".
                params.put("location", lon + ","+lat);
                HttpUtils
                        .post()
                        .url(url)
                        .params(params, mContext)
                        .build(true)
                        .execute(new BaseCallback<String>(String.class) {
                            @Override
                            public void onError(Call call, Exception e) {
                                HyLog.e(TAG, "onResponse upload aim result :" + e.toString());
                                emitter.onError(e);
                            }

                            @Override
                            public void onResponse(ObjectResult<String> result) {
                                if (result != null) {
                                    HyLog.e(TAG, "onResponse downLoadWeather result :" + result);
                                    if (result.getResultCode() == 1) {
                                        String data = result.getData();
                                        HyWeather hyWeatherData = JSON.parseObject(data,HyWeather.class);
                                        // The shared WeatherInfo is updated only when the forecast
                                        // and the current weather are both present; partial data
                                        // is still emitted but leaves the cached weather
                                        // unchanged.
                                        if (hyWeatherData != null && hyWeatherData.getWeatherForecast() != null && hyWeatherData.getWeatherNow() != null) {
                                            WeatherInfo.getInstance().setAirNow(hyWeatherData.getAirNow());
                                            WeatherInfo.getInstance().setWeatherNow(hyWeatherData.getWeatherNow());
                                            WeatherInfo.getInstance().setWeatherForecasts(hyWeatherData.getWeatherForecast());
                                            WeatherInfo.getInstance().setWeather(hyWeatherData);
                                        }
                                        // If parsing gave null, RxJava turns onNext(null) into a
                                        // NullPointerException error. A result code other than 1
                                        // emits nothing and only completes.
                                        emitter.onNext(hyWeatherData);
                                    }
                                }
                                emitter.onComplete();
                            }
                        });
            }
        });
    }

    /**
     * Fetches the latest firmware record for the device model, stores it in SharedPreferences, and
     * broadcasts whether it is newer than project, the local version. If it is newer, the firmware
     * file is downloaded into the OTA folder unless a copy with the matching MD5 is already there.
     * Nothing is returned; the EventBus message and the file are the only outputs.
     */
    public void getOtaInfo(final String deviceModel, final String project) {
        String url = DesayNetWork.getServerChannel() + "/kavvo/devicever/download";

        Map<String, Object> parames = new HashMap<>();
        parames.put("deviceModel", deviceModel);
        // The username is optional here, so the version check also works before anyone has logged
        // in.
        if (HyUserUtils.getLoginUser() != null) {
            parames.put("username", HyUserUtils.getLoginUser().getUser_account());
        }

        HttpUtils.post().url(url).params(parames, mContext).build(true).execute(new BaseCallback<String>(String.class) {
            @Override
            public void onError(Call call, Exception e) {
                HyLog.e(TAG, "onResponse error :" + e.toString());
            }

            @Override
            public void onResponse(ObjectResult<String> result) {
                if (result != null) {
                    HyLog.e(TAG, "onResponse getOtaInfo result :" + result);
                    if (result.getResultCode() == 1) {
                        String data = result.getData();
                        OtaInfo otaInfo = JSON.parseObject(data, OtaInfo.class);
                        HyLog.e("保存固件信息：" + otaInfo);
                        if (otaInfo != null) {
                            // The record is saved before the version comparison, so later readers
                            // of the preferences see the server's latest version even when no
                            // download follows.
                            SharePreferencesUtil.getSharedPreferences(mContext).saveOtaInfo(deviceModel, otaInfo);
                            try {
                                String serviceVersion = otaInfo.getVersion();
                                String localVersion = project;
                                boolean hasNew = MathUtils.strcompareTo(serviceVersion, localVersion);
                                // Productor.limitHopMiniOTA can veto the update for the local
                                // version, overriding the comparison result.
                                if (Productor.limitHopMiniOTA( localVersion)) {
                                    hasNew = false;
                                }
                                // Subscribers of action code 924 are told the outcome before any
                                // download starts; a rejected file name or a failed download does
                                // not change that message.
                                EventBus.getDefault().post(new ActionMsg(924, hasNew));
                                HyLog.e("ota file down localVersion : " + localVersion + " , serviceVersion:" + serviceVersion + " , hasNew:" + hasNew);
                                if (hasNew) { //有新版本则下载
                                    boolean needDown = true;
                                    // The download path is the OTA folder joined directly with the
                                    // server-supplied upgrade name.
                                    String folder = SdCardUtil.getSdCardPath(SdCardUtil.SAVE_PATH_OTA);
                                    String path = folder + otaInfo.getUpgradeName();
                                    HyLog.e(TAG, "local path:" + path);
                                    File localInfo = new File(path);
                                    if (!isInsideFolder(folder, localInfo)) {
                                        HyLog.e(TAG, "ota file name rejected:" + otaInfo.getUpgradeName());
                                        // A name that resolves outside the folder ends processing
                                        // here, so no file is checked or downloaded.
                                        return;
                                    }
                                    if (localInfo.exists()) {
                                        String md5 = Utils.getFileMD5(localInfo);
                                        HyLog.e(TAG, "localInfo md5:" + md5);
                                        // Hex digests can differ only in letter case, so the
                                        // comparison ignores case. A null MD5 from the server
                                        // throws here and ends in the outer catch, with nothing
                                        // downloaded.
                                        if (otaInfo.getMd5().equalsIgnoreCase(md5)) {
                                            HyLog.e(TAG, "文件已存在 校验通过:" + md5);
                                            needDown = false;
                                        }else {
                                            HyLog.e(TAG, "文件已存在 校验不通过:" + md5);
                                        }
                                    }
                                    // A missing file, or one whose MD5 does not match, is
                                    // downloaded again to the same path.
                                    if (needDown) {
                                        SimpleFileDownloader downloader = new SimpleFileDownloader(mContext);
                                        // The listener only logs; completion or failure of the
                                        // download is not reported to any other part of the app
                                        // from here.
                                        downloader.setListener(new SimpleFileDownloader.Listener() {
                                            @Override
                                            public void onCompleted(String filePath) {
                                                HyLog.e("ota file down onCompleted filePath = " + filePath);
                                            }

                                            @Override
                                            public void onError(int errorCode) {
                                                HyLog.e("ota file down onError errorCode = " + errorCode);
                                            }

                                            @Override
                                            public void onProgress(int percent) {
                                                HyLog.e("ota file down progress = " + percent);
                                            }

                                            @Override
                                            public void onCanceled() {

                                            }
                                        });
                                        // The expected MD5 is passed along with the URL and the
                                        // target path.
                                        downloader.start3(otaInfo.getUpgradeUrl(), path, otaInfo.getMd5());
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                HyLog.e("ota err : " + e);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Uploads the profile fields for the account. When path decodes as an image, portraitUrl
     * carries the picture itself as Base64 JPEG; otherwise it carries the path string as given.
     * The response is only logged.
     */
    public void commitUserInfo(String account, String nickNam,String sexCode,String brith,String height,String wight,String path) {
        String url = DesayNetWork.getServerChannel() + "/kavvo/userinfoDatas/info";

        Map<String, Object> params = new HashMap<>();
        params.put("username", account);
        params.put("nickname", nickNam);
        params.put("sexCode", sexCode);
        params.put("birthday", brith);
        params.put("height", height);
        params.put("weight", wight);
        params.put("portraitUrl", path);

        // decodeFile returns null when the file cannot be read or decoded as an image, which keeps
        // the raw path in portraitUrl; an image file replaces it with the Base64 text.
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap != null) {
            params.put("portraitUrl", getUserPortrait(bitmap));
        }



        HttpUtils
                .post()
                .url(url)
                .params(params, mContext)
                .build(true)
                .execute(new BaseCallback<String>(String.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        HyLog.e(TAG, "onResponse unBindMac error :" + e.toString());
                    }

                    @Override
                    public void onResponse(ObjectResult<String> result) {
                        if (result != null) {
                            HyLog.e(TAG, "onResponse unBindMac result :" + result);
                            if (result.getResultCode() == 1) {
                                String data = result.getData();
                            }
                        }
                    }
                });



    }
}
