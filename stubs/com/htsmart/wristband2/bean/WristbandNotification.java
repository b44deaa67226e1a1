/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: a phone notification shown on the wristband. */
package com.htsmart.wristband2.bean;

import com.htsmart.wristband2.internal.Payload;

public class WristbandNotification {
    private byte type;
    private String title;
    private String content;

    public void setType(byte type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void writeTo(Payload payload) {
        payload.put(type, 1).put(title).put(content);
    }
}
