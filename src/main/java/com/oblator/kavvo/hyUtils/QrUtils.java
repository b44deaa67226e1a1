/*
 * Parses scanned QR text into a device-connect request, and reads or draws QR codes with ZXing.
 * analysisQrResult checks that the text is an http URL with a MAC= part and one of two markers,
 * takes address, name and serial from fixed query positions, and starts ConnectActivity with them.
 * On rejection it toasts an invalid-code message and returns false. Both decodeLocalMedia
 * overloads try one decode, retry on the inverted image and return an empty string on failure;
 * generateBitmap draws a black-on-white code.
 */
package com.oblator.kavvo.hyUtils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.EncodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.google.zxing.qrcode.QRCodeWriter;
import com.oblator.kavvo.R;
import com.oblator.kavvo.log.HyLog;
import com.oblator.kavvo.ui.device.ConnectActivity;

import java.util.HashMap;
import java.util.Map;

import com.luck.picture.lib.entity.LocalMedia;

public class QrUtils {

    public static boolean analysisQrResult(Context context ,String contents){
        try{
            HyLog.e("scan analysisQrResult :" + contents);
            // The MAC and marker tests match anywhere in the text, while the name check below
            // looks only at the second query part.
            if(!TextUtils.isEmpty(contents)&& (contents.contains("MAC=")
                    && (contents.startsWith("http") || contents.startsWith("https")))
                    &&(contents.contains("O1EMQ052S") || contents.contains("provider="))){
                if(contents.startsWith("http") || contents.startsWith("https")){
                    // Text with no '?' throws ArrayIndexOutOfBoundsException here, which the outer
                    // catch turns into the invalid toast and false.
                    String query = contents.split("\\?")[1];

                    if(!TextUtils.isEmpty(query)){
                        // Parts are read by position, not by key: first MAC=, then the name, then
                        // SN=. E.g. ?MAC=aa:bb:cc:dd:ee:ff&provider=X&SN=123 gives address
                        // AA:BB:CC:DD:EE:FF, provider X and serial 123.
                        String[] split =query.split("&");
                        if(split != null && split.length>0){
                            int partCount = split.length;
                            String address = split[0];

                            String name = "";
                            String serialNumber = "";
                            if(partCount>=2 && !TextUtils.isEmpty(split[1])){
                                name = split[1];
                            }
                            if(partCount>=3 && !TextUtils.isEmpty(split[2])){
                                serialNumber= split[2];
                            }
                            address = address.replaceAll("MAC=","");

                            if(!TextUtils.isEmpty(address)){
                                Intent intent = new Intent(context,ConnectActivity.class);

                                intent.putExtra("isScan",true);

                                intent.putExtra("address",address.toUpperCase());

                                if(!TextUtils.isEmpty(name)){
                                    // A second part with neither marker rejects the code. A
                                    // provider value other than the one checked adds no name
                                    // extra, but the connect still starts.
                                    if(name.contains("O1EMQ052S")){
                                        intent.putExtra("name", "HOP Mini");
                                    }else if(name.contains("provider=")){
                                        name = name.replaceAll("provider=","");
                                        if(name.equalsIgnoreCase("MOY")){
                                            intent.putExtra("name", "KAVVO Macaron");
                                        }

                                    }else {
                                        ToastUtil.showToast(context.getString(R.string.qrcode_invalid));
                                        return false;
                                    }
                                }

                                // A missing serial just leaves out the sn extra.
                                if(!TextUtils.isEmpty(serialNumber)){
                                    serialNumber = serialNumber.replaceAll("SN=","");
                                    intent.putExtra("sn",serialNumber);
                                }

                                // Only this path returns true; the context must be able to start
                                // an activity.
                                context.startActivity(intent);
                               return true;
                            }else {
                                ToastUtil.showToast(context.getString(R.string.qrcode_invalid));
                                return false;
                            }
                        }else{
                            ToastUtil.showToast(context.getString(R.string.qrcode_invalid));
                        }
                    }
                }
            }else {
                ToastUtil.showToast(context.getString(R.string.qrcode_invalid));
            }
        }catch (Exception e){
            e.printStackTrace();
            ToastUtil.showToast(context.getString(R.string.qrcode_invalid));
        }
        return false;
    }

    /**
     * Decodes a QR code from the picked image's real path; an empty string means the file could
     * not be read or no code was found.
     */
    public static String decodeLocalMedia(LocalMedia media) {
        String result = "";

        Bitmap decodeAbleBitmap = getDecodeAbleBitmap(media.getRealPath());

        if (decodeAbleBitmap == null) {
        } else {
            QRCodeReader reader = new QRCodeReader();

            int width = decodeAbleBitmap.getWidth();
            int height = decodeAbleBitmap.getHeight();
            // One int per pixel at full resolution, so a 4000 by 3000 photo needs about 48 MB
            // here.
            int[] data = new int[width * height];
            decodeAbleBitmap.getPixels(data, 0, width, 0, 0, width, height);
            // 新建一个RGBLuminanceSource对象
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, data);
            // 将图片转换成二进制图片
            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(source));

            try {// 开始解析此图片

                Result decoded = reader.decode(binaryBitmap);
                result = decoded.getText();

                HyLog.e("decodeLocalMedia result : " + decoded.toString());
            } catch (Exception e) {
                e.printStackTrace();
                HyLog.e("result e : " + e);
                // The retry on the inverted image handles light codes on dark backgrounds. It
                // catches only the three ZXing checked exceptions, so an unchecked one propagates
                // to the caller.
                if (TextUtils.isEmpty(result)) {
                    try {
                        // 反色后再尝试解析一次
                        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source.invert()));
                        Result decoded = reader.decode(bitmap);
                        result = decoded.getText();
                        HyLog.e("decodeLocalMedia result : " + decoded.toString());
                    } catch (NotFoundException e1) {
                        e1.printStackTrace();
                    } catch (ChecksumException e1) {
                        e1.printStackTrace();
                    } catch (FormatException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        }
        return result;
    }

    public static Bitmap generateBitmap(String content, int width, int height) {
        QRCodeWriter qrCodeWriter = new QRCodeWriter();
        Map<EncodeHintType, String> hints = new HashMap<>();
        // UTF-8 lets non-ASCII content be encoded.
        hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
        try {
            BitMatrix bitMatrix = qrCodeWriter.encode(content, BarcodeFormat.QR_CODE, width, height, hints);
            int[] pixels = new int[width * height];
            for (int i = 0; i < height; i++) {
                for (int j = 0; j < width; j++) {
                    // BitMatrix.get takes x then y, so j is the column and i the row, stored
                    // row-major at i * width + j.
                    if (bitMatrix.get(j, i)) {
                        // Zero is transparent black, but RGB_565 has no alpha channel, so set
                        // modules come out black and the others white.
                        pixels[i * width + j] = 0x00000000;
                    } else {
                        pixels[i * width + j] = 0xffffffff;
                    }

                }

            }

            return Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.RGB_565);

        } catch (WriterException e) {
            e.printStackTrace();
        }

        // Null is returned when encoding fails.
        return null;
    }
    public static Bitmap getDecodeAbleBitmap(String path) {
        try {
            // decodeFile returns null for unreadable files, and null also comes back from any
            // exception caught here.
            return BitmapFactory.decodeFile(path);
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Follows the LocalMedia overload for an in-memory bitmap, but uses GlobalHistogramBinarizer,
     * which takes one threshold from the whole image. Null input gives an empty string.
     */
    public static String decodeLocalMedia(Bitmap bitmap) {
        String result = "";
        if (bitmap != null) {

            QRCodeReader reader = new QRCodeReader();

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] data = new int[width * height];
            bitmap.getPixels(data, 0, width, 0, 0, width, height);
            // 新建一个RGBLuminanceSource对象
            RGBLuminanceSource source = new RGBLuminanceSource(width, height, data);
            // 将图片转换成二进制图片
            BinaryBitmap binaryBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source));

            try {// 开始解析此图片

                Result decoded = reader.decode(binaryBitmap);
                result = decoded.getText();

                HyLog.e("decodeLocalMedia result : " + decoded.toString());
            } catch (Exception e) {
                e.printStackTrace();
                HyLog.e("result e : " + e);
                if (TextUtils.isEmpty(result)) {
                    try {
                        // 反色后再尝试解析一次
                        BinaryBitmap invertedBitmap = new BinaryBitmap(new GlobalHistogramBinarizer(source.invert()));
                        Result decoded = reader.decode(invertedBitmap);
                        result = decoded.getText();
                        HyLog.e("decodeLocalMedia result : " + decoded.toString());
                    } catch (NotFoundException e1) {
                        e1.printStackTrace();
                    } catch (ChecksumException e1) {
                        e1.printStackTrace();
                    } catch (FormatException e1) {
                        e1.printStackTrace();
                    }
                }

            }
        }
        return result;
    }
}
