/*
 * Stand-in for the Realtek DFU library's ConnectParams (shipped inside the UTE watch SDK, which no
 * registry serves): which watch the DFU link goes to.
 */
package com.realsil.sdk.dfu.utils;

public class ConnectParams {
    final String address;
    final int reconnectTimes;

    private ConnectParams(Builder builder) {
        address = builder.address;
        reconnectTimes = builder.reconnectTimes;
    }

    public static class Builder {
        private String address;
        private int reconnectTimes;

        public Builder address(String address) {
            this.address = address;
            return this;
        }

        public Builder reconnectTimes(int times) {
            reconnectTimes = times;
            return this;
        }

        public ConnectParams build() {
            return new ConnectParams(this);
        }
    }
}
