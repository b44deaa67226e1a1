/*
 * Turns an OkHttp reply into an ObjectResult for onResponse, and sends network, HTTP status and
 * parsing failures to onError instead. OkHttp calls in off the main thread, so each outcome is
 * posted to the main looper first.
 */
package com.oblator.kavvo.http.callback;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.oblator.kavvo.http.result.ObjectResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 解析服务器返回的 {resultCode, resultMsg, data}，data 转为 clazz（String 时为 data 的 JSON 文本）。
 * 回调在主线程上执行。
 */
public abstract class BaseCallback<T> implements Callback {
    private Class<T> clazz;

    public BaseCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(ObjectResult<T> result);

    @Override
    public void onFailure(Call call, IOException e) {
        onMain(() -> onError(call, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        ObjectResult<T> result = new ObjectResult<>();
        try {
            JSONObject json = readJson(response);
            result.setResultCode(json.getIntValue("resultCode"));
            result.setResultMsg(json.getString("resultMsg"));
            // getIntValue gives 0 and getString gives null for an absent key, so such replies
            // still succeed.
            result.setData(json.getObject("data", clazz));
        } catch (Exception e) {
            onMain(() -> onError(call, e));
            // Returning here keeps a failed parse from also reaching onResponse.
            return;
        }
        onMain(() -> onResponse(result));
    }

    public static void onMain(Runnable runnable) {
        // The runnable is queued, so it runs later even when called from the main thread.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    static JSONObject readJson(Response response) throws IOException {
        try (ResponseBody body = response.body()) {
            // A non-2xx status or an absent body becomes an IOException such as HTTP 404 plus the
            // URL; the try closes the body either way.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + response.request().url());
            }
            return JSON.parseObject(body.string());
        }
    }
}
