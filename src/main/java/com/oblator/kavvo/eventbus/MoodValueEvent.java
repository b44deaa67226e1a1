/*
 * Mutable holder of four int counts (overall, negative, calm and positive), each zero until set
 * through its setter or the four-argument constructor. Nothing here ties the overall count to the
 * other three.
 */
package com.oblator.kavvo.eventbus;

public class MoodValueEvent {
    private int mMoodCount=0;
    private int mNegativeCount=0;//负面情绪
    private int mCalmCount=0; // 冷静情绪
    private int mPositiveCount=0; // 正面情绪

    public MoodValueEvent() {
    }

    public int getmCalmCount() {
        return mCalmCount;
    }

    public int getmMoodCount() {
        return mMoodCount;
    }

    public int getmNegativeCount() {
        return mNegativeCount;
    }

    public int getmPositiveCount() {
        return mPositiveCount;
    }

    public void setmCalmCount(int mCalmCount) {
        this.mCalmCount = mCalmCount;
    }

    public void setmMoodCount(int mMoodCount) {
        this.mMoodCount = mMoodCount;
    }

    public void setmNegativeCount(int mNegativeCount) {
        this.mNegativeCount = mNegativeCount;
    }

    public void setmPositiveCount(int mPositiveCount) {
        this.mPositiveCount = mPositiveCount;
    }

    /**
     * The argument order is overall, negative, calm, positive, so (10, 2, 3, 5) sets mMoodCount to
     * 10 and mPositiveCount to 5.
     */
    public MoodValueEvent(int mMoodCount, int mNegativeCount, int mCalmCount, int mPositiveCount) {
        this.mMoodCount = mMoodCount;
        this.mNegativeCount = mNegativeCount;
        this.mCalmCount = mCalmCount;
        this.mPositiveCount = mPositiveCount;
    }
}
