/*
 * Stand-in for the Realtek DFU library's RtkConfigure (shipped inside the UTE watch SDK, which no
 * registry serves): the library's log settings.
 */
package com.realsil.sdk.core;

public class RtkConfigure {
    final boolean debugEnabled;
    final boolean printLog;
    final String logTag;

    private RtkConfigure(Builder builder) {
        debugEnabled = builder.debugEnabled;
        printLog = builder.printLog;
        logTag = builder.logTag;
    }

    public static class Builder {
        private boolean debugEnabled;
        private boolean printLog;
        private String logTag = "RtkDfu";

        public Builder debugEnabled(boolean enabled) {
            debugEnabled = enabled;
            return this;
        }

        public Builder printLog(boolean print) {
            printLog = print;
            return this;
        }

        public Builder logTag(String tag) {
            logTag = tag;
            return this;
        }

        public RtkConfigure build() {
            return new RtkConfigure(this);
        }
    }
}
