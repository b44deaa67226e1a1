package com.oblator.kavvo.hyUtils;

/**
 * Which screen asked the tabs to reload on their next resume: 804 after a profile change, 806
 * after a login; 0 when none.
 */
public class HyJumpUtil {
    public static int CurrentJump = 0;

    public static void resetState() {
        CurrentJump = 0;
    }
}
