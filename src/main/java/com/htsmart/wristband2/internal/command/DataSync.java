package com.htsmart.wristband2.internal.command;

/**
 * Data reads report what they receive through a ProgressListener.
 */
public final class DataSync {
    private DataSync() {
    }

    public interface ProgressListener {
        /**
         * Called with the size in bytes of each chunk as it arrives.
         */
        void onProgress(int length);
    }
}
