/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: one contact stored on the wristband. */
package com.htsmart.wristband2.bean;

import com.htsmart.wristband2.internal.Payload;

public class WristbandContacts {
    private final String name;
    private final String number;

    public WristbandContacts(String name, String number) {
        this.name = name;
        this.number = number;
    }

    public void writeTo(Payload payload) {
        payload.put(name).put(number);
    }
}
