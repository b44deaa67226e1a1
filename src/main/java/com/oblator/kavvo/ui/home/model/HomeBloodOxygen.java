/*
 * Holds one blood oxygen reading as an int, with a getter, a setter and a toString that prints the
 * value.
 */
package com.oblator.kavvo.ui.home.model;

public class HomeBloodOxygen {

    private int sp02;

    public int getSp02() {
        return sp02;
    }

    public void setSp02(int sp02) {
        this.sp02 = sp02;
    }

    @Override
    public String toString() {
        return "HomeBloodOxygen{" +
                "sp02=" + sp02 +
                '}';
    }
}
