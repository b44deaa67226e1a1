/*
 * Logs the action of every broadcast it receives and posts ActionMsg(905) to the default EventBus,
 * without checking which action arrived.
 */
package com.oblator.kavvo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.oblator.kavvo.eventbus.ActionMsg;
import com.oblator.kavvo.log.HyLog;

import org.greenrobot.eventbus.EventBus;

public class MusicActionReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        HyLog.e("MusicActionReceiver->收到广播:" + intent.getAction());
        EventBus.getDefault().post(new ActionMsg(905));
    }
}
