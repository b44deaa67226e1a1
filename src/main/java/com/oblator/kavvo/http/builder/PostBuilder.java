/*
 * Gathers the URL, tag, body fields and query fields in state inherited from BaseBuilder. build
 * then turns them into an OkHttp POST with a JSON body, stores it in the inherited build field and
 * returns a new BaseCall.
 */
package com.oblator.kavvo.http.builder;

import android.content.Context;

import com.alibaba.fastjson.JSON;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * POST请求：参数以JSON放在请求体，addEncodedQueryParameter的参数（已编码）拼在地址后
 */
public class PostBuilder extends BaseBuilder {
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
    private Map<String, Object> queryParams;

    @Override
    public PostBuilder tag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public PostBuilder url(String url) {
        this.url = url;
        return this;
    }

    @Override
    public PostBuilder params(String key, String val) {
        if (params == null) {
            // Created lazily; after the map overload, this puts into the caller's own map.
            params = new HashMap<>();
        }
        params.put(key, val);
        return this;
    }

    public PostBuilder params(Map<String, Object> params, Context context) {
        this.params = params;
        return this;
    }

    public PostBuilder addEncodedQueryParameter(Map<String, Object> params, Context context) {
        this.queryParams = params;
        return this;
    }

    @Override
    public BaseCall build(boolean isSocket) {
        // HttpUrl.get throws IllegalArgumentException when url is not a valid http or https URL.
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        if (queryParams != null) {
            for (Map.Entry<String, Object> entry : queryParams.entrySet()) {
                // Values are not escaped again, and a null value becomes the text null; {k: 1}
                // appends ?k=1.
                urlBuilder.addEncodedQueryParameter(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // No fields gives the body {}.
        String body = JSON.toJSONString(params == null ? new HashMap<String, Object>() : params);
        build = new Request.Builder().url(urlBuilder.build()).tag(tag)
                .post(RequestBody.create(JSON_TYPE, body))
                .build();
        return new BaseCall();
    }
}
