/*
 * Part of the server replacement: the watch SDK stand-ins' online watch-face stores. The makers' stores can't be had,
 * so the UTE and CRP stand-ins ask the dial catalogue of KavvoServer (/public/dial/list) at the server the system
 * property kavvo.server names, as network/DesayNetWork points the app at it.
 */
package com.oblator.kavvo.stub.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;

public final class DialStore {
    private DialStore() {
    }

    /** The catalogue's faces for a screen (lcd), with full URLs; blocks, so not on the main thread. */
    public static JSONArray list(int lcd, String hardwareInfo) throws IOException {
        return ask("list", lcd, hardwareInfo);
    }

    /** The catalogue's custom faces for a screen (lcd); blocks, so not on the main thread. */
    public static JSONArray custom(int lcd) throws IOException {
        return ask("custom", lcd, null);
    }

    private static JSONArray ask(String kind, int lcd, String hardwareInfo) throws IOException {
        String server = System.getProperty("kavvo.server");
        if (server == null) {
            throw new IOException("kavvo.server is not set");
        }
        URL url = new URL(server + "/public/dial/" + kind + "?lcd=" + lcd
                + (hardwareInfo == null ? "" : "&hardwareInfo=" + URLEncoder.encode(hardwareInfo, "UTF-8")));
        try (InputStream in = url.openStream()) {
            JSONObject answer = JSON.parseObject(in, JSONObject.class);
            if (answer.getIntValue("errorCode") != 0) {
                throw new IOException(answer.getString("errorMsg"));
            }
            return answer.getJSONArray("data");
        }
    }
}
