/*
 * Stand-in for the UTE watch SDK's UteOtaUtils (no registry serves that SDK): the key a Realtek
 * DFU image must be sent with; the simulated watch takes images only with this key.
 */
package com.yc.utesdk.ota;

public class UteOtaUtils {
    public static final String UTE_OTA_SECRET_KEY = "UTE-RTK-DFU";
}
