/*
 * Stand-in for the Realtek DFU library's Throughput (shipped inside the UTE watch SDK, which no
 * registry serves): bytes sent and the time taken.
 */
package com.realsil.sdk.dfu.model;

public class Throughput {
    private final long bytes;
    private final long millis;

    public Throughput(long bytes, long millis) {
        this.bytes = bytes;
        this.millis = millis;
    }

    @Override
    public String toString() {
        return bytes + " bytes in " + millis + " ms";
    }
}
