/*
 * Keeps one lazily created OkHttpClient for the app, with a 15-second connect timeout and a
 * 30-second read timeout, and hands out POST builders.
 */
package com.oblator.kavvo.http;

import com.oblator.kavvo.http.builder.PostBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * 网络请求入口：共用一个OkHttpClient
 */
public class HttpUtils {
    /**
     * volatile lets the unlocked null check in getInstance see a fully built instance.
     */
    private static volatile HttpUtils instance;
    private OkHttpClient okHttpClient;

    private HttpUtils() {
        okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static HttpUtils getInstance() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                }
            }
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /**
     * Static, so it returns a fresh builder without touching the singleton.
     */
    public static PostBuilder post() {
        return new PostBuilder();
    }
}
