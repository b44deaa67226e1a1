/* Stand-in for the wristband SDK (com.htsmart.wristband2, served by no registry), written from the app's calls: why a connect attempt failed. */
package com.htsmart.wristband2.bean;

public class ConnectionError {
    private final String description;

    public ConnectionError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
