/*
 * Logs each broadcast's action through HyLog. For a non-empty action it logs again through
 * android.util.Log under the tag "MusicControlUtil", and it does nothing else.
 */
package com.oblator.kavvo.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.oblator.kavvo.log.HyLog;

public class NotifyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        HyLog.e("NotifyReceiver->收到广播:" + intent.getAction());
        if (TextUtils.isEmpty(intent.getAction())){
            return;
        }
        Log.e("MusicControlUtil"," NotifyReceiver:" + intent.getAction());
    }
}
