/*
 * Abstract request builder whose subclasses set url, params and tag and prepare the OkHttp Request
 * in build(boolean), returning a BaseCall. BaseCall is an inner class, so execute reads that
 * builder's url and request.
 */
package com.oblator.kavvo.http.builder;

import android.text.TextUtils;

import com.oblator.kavvo.http.HttpUtils;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public abstract class BaseBuilder {
    protected String manufCode = "-1";
    protected Map<String, String> headers;

    protected Object tag;
    protected Map<String,Object> params;
    protected String url;
    protected Request build;

    public abstract BaseBuilder tag(Object tag);
    public abstract BaseBuilder url(String url);
    public abstract BaseBuilder params(String key, String val);

    public abstract BaseCall build(boolean isSocket);

    public class BaseCall{

        public void execute(Callback callback) {
            OkHttpClient okHttpClient;
            // The URL check is null-safe. The geolocation lookup gets a fresh client with 10s
            // connect and 20s read timeouts, and other URLs share the HttpUtils client.
            if(!TextUtils.isEmpty(url) && url.contains("https://ipinfo.io/geo")){
                //修改获取国外网络超时
                okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .readTimeout(20, TimeUnit.SECONDS)
                        .build();
            }else{
                okHttpClient = HttpUtils.getInstance().getOkHttpClient();
            }
            // This call is asynchronous and needs build set first.
            okHttpClient.newCall(build).enqueue(callback);
        }

    }
}
