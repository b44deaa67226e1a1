/*
 * Follows the same flow as BaseCallback but for replies keyed errorCode, errorMsg and data. It
 * reuses readJson for status checks and body reading and onMain for posting to the main thread,
 * and fills a KavvoResult.
 */
package com.oblator.kavvo.http.callback;

import com.alibaba.fastjson.JSONObject;
import com.oblator.kavvo.http.result.KavvoResult;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 解析表盘服务器返回的 {errorCode, errorMsg, data}，data 转为 clazz。回调在主线程上执行。
 */
public abstract class KavvoCallback<T> implements Callback {
    private Class<T> clazz;

    public KavvoCallback(Class<T> clazz) {
        this.clazz = clazz;
    }

    public abstract void onError(Call call, Exception e);

    public abstract void onResponse(KavvoResult<T> result);

    @Override
    public void onFailure(Call call, IOException e) {
        BaseCallback.onMain(() -> onError(call, e));
    }

    @Override
    public void onResponse(Call call, Response response) {
        KavvoResult<T> result = new KavvoResult<>();
        try {
            JSONObject json = BaseCallback.readJson(response);
            // A missing errorCode reads as 0 and a missing errorMsg as null rather than failing.
            result.setErrorCode(json.getIntValue("errorCode"));
            result.setErrorMsg(json.getString("errorMsg"));
            result.setData(json.getObject("data", clazz));
        } catch (Exception e) {
            BaseCallback.onMain(() -> onError(call, e));
            // Stops here so onError and onResponse are never both called for one reply.
            return;
        }
        BaseCallback.onMain(() -> onResponse(result));
    }
}
