/*
 * Holds shared string constants, here the broadcast action names for posted and removed
 * notifications.
 */
package com.oblator.kavvo.device_helper.interfaces;

public class ConstData {


    public interface BroadCastMsg{

        String NOTIFY_POSTED = "com.oblator.kavvo.notify_posted";
        String NOTIFY_REMOVED = "com.oblator.kavvo.notify_remove";
    }
}
