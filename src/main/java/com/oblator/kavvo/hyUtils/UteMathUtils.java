/*
 * Turns a step count into calories and distance with the UteCalculator it is given, then passes
 * each result through MathUtils.floatHalfAdjust with 2.
 */
package com.oblator.kavvo.hyUtils;

import com.yc.utesdk.utils.open.UteCalculator;

public class UteMathUtils {


    public static float getUteCalories(UteCalculator uteCalculator, int steps) {
        // A zero step count returns 0 without calling the calculator; any other count, negative
        // included, goes to the calculator.
        if(steps == 0)return 0;
        //大卡
        float targetKcal = uteCalculator.calculateCalories(steps, 0);
        targetKcal = MathUtils.floatHalfAdjust(targetKcal, 2);

        return targetKcal;
    }

    public static float getUteDistance(UteCalculator uteCalculator, int steps){
        if(steps==0) return 0;
        float distance = uteCalculator.calculateDistance(steps, 0);
        distance = MathUtils.floatHalfAdjust(distance,2);
        return distance;
    }
}
