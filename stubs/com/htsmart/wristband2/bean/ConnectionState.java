/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: the wristband's connection as the app sees it. */
package com.htsmart.wristband2.bean;

public enum ConnectionState {
    DISCONNECTED,
    CONNECTING,
    CONNECTED
}
