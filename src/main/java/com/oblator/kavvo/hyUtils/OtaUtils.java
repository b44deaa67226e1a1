/*
 * Turns an OTA failure, given as a stage type and an error code, into a localized message. It
 * shows the message as a short toast and returns the same text. Known pairs map to a specific
 * string resource, and every other pair, including unknown types, falls back to the generic
 * failure text with the raw code appended.
 */
package com.oblator.kavvo.hyUtils;

import android.content.Context;
import android.widget.Toast;

import com.oblator.kavvo.R;

public class OtaUtils {
    public static String toastError(Context context ,int iDeviceType,int iError) {
        String str_error = null;
        // 0 means no specific message was found; the check after the switch relies on this.
        int error_res = 0;

        switch (iDeviceType) {
            case 0:
                if (iError == 0) {
                    //当前不支持蓝牙
                    error_res = R.string.ble_not_support;
                } else if (iError == 1) {
                    //权限问题,蓝牙没打开
                    error_res = R.string.bt_not_open;
                }
                break;
            case 1:
                if (iError == 0
                        || iError == 3) {
                    //文件格式错误
                    error_res = R.string.dfu_error_file_format;
                } else if (iError == 1) {
                    //文件路径错误
                    error_res = R.string.dfu_error_file_not_exist;
                } else if (iError == 4) {
                    //文件下载错误
                    error_res = R.string.dfu_error_file_download;
                }
                break;
            case 2:
                // In this type, codes 2 and 3 get their own messages, any other nonzero code gets
                // the failed-to-enter message, and 0 gets the generic text.
                if (iError == 2) {
                    //low battery
                    error_res = R.string.dfu_error_low_battery;
                } else if (iError == 3) {
                    //断开连接
                    error_res = R.string.device_disconnected;
                } else if (iError != 0) {
                    //升级失败
                    error_res = R.string.dfu_error_enter_dfu_failed;
                }

                break;
            case 3:
                if (iError == 0) {
                    //搜索失败
                    error_res = R.string.dfu_error_scan_failed;
                }else if(iError==1){
                   //设备未找到
                    error_res = R.string.dfu_error_device_not_found;
                }
                break;

            case 4:

                // Only these two codes match in this type; every other code falls back.
                if (iError == 2147483646
                        || iError == 2147483645) {
                    //寻找服务失败
                    error_res = R.string.dfu_error_service_not_ready;
                }
                break;
        }


        // A matched resource is shown directly through Toast, while the fallback goes through
        // ToastUtil. Either way the returned string equals what was shown. E.g. type 1 with code 2
        // matches nothing and yields the generic text followed by two spaces and errorCode:2.
        if (error_res != 0) {
            str_error = context.getString(error_res);
            Toast.makeText(context, error_res, Toast.LENGTH_SHORT).show();
        } else {
            ToastUtil.showToast(context.getString(R.string.ota_failed) + "  errorCode:" + iError);
            str_error = context.getString(R.string.ota_failed) + "  errorCode:" + iError;
        }
        return str_error;
    }
}
