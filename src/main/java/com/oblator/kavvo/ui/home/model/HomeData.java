/*
 * Pairs a card type code with a payload object for one home-screen entry. Readers must decide how
 * to cast dataEntity by looking at type, because nothing here checks that the two match.
 */
package com.oblator.kavvo.ui.home.model;

public class HomeData {

    /**
     * Data card codes run from 1 to 10, add-device uses 0 and edit-card uses 100, so any new code
     * must avoid all of these values.
     */
    public static final int HOME_TYPE_STEP = 1;
    public static final int HOME_TYPE_SPORT_RECORD = 2;
    public static final int HOME_TYPE_HEART_RATE = 3;
    public static final int HOME_TYPE_SLEEP = 4;
    public static final int HOME_TYPE_BLOOD_PRESSURE = 5;
    public static final int HOME_TYPE_BLOOD_OXYGEN = 6;
    public static final int HOME_TYPE_CALORIES = 7;
    public static final int HOME_TYPE_PRESSURE = 8;
    public static final int HOME_TYPE_MOOD = 9;
    public static final int HOME_TYPE_PERIOD = 10;


    public static final int HOME_TYPE_ADD_DEVICE = 0;

    public static final int HOME_TYPE_EDIT_CARD = 100;


    private int type;

    /**
     * Typed as Object so that one list can hold different payload classes; it may be null, since
     * the constructor and setter accept any value.
     */
    private Object dataEntity;

    public HomeData(int type, Object dataEntity) {
        this.type = type;
        this.dataEntity = dataEntity;
    }

    public Object getDataEntity() {
        return dataEntity;
    }

    public int getType() {
        return type;
    }

    public void setDataEntity(Object dataEntity) {
        this.dataEntity = dataEntity;
    }

    public void setType(int type) {
        this.type = type;
    }
}
