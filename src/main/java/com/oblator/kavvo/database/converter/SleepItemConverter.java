/*
 * Turns a list of SleepItem objects into a JSON array string with fastjson, and parses such a
 * string back into a list.
 */
package com.oblator.kavvo.database.converter;

import com.alibaba.fastjson.JSON;
import com.oblator.kavvo.database.bean.SleepItem;

import java.util.List;

public class SleepItemConverter {
    public static String fromList(List<SleepItem> appItemList) {
        return JSON.toJSONString(appItemList);
    }

    public static List<SleepItem> fromStr(String appItemListStr) {
        return JSON.parseArray(appItemListStr, SleepItem.class);
    }

}
