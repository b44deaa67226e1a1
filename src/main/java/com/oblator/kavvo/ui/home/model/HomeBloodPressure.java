package com.oblator.kavvo.ui.home.model;

/**
 * Values for the blood pressure card: the last reading, 0/0 when there is none.
 */
public class HomeBloodPressure {
    private int sbp;
    private int dbp;

    public int getSbp() {
        return sbp;
    }

    public void setSbp(int sbp) {
        this.sbp = sbp;
    }

    public int getDbp() {
        return dbp;
    }

    public void setDbp(int dbp) {
        this.dbp = dbp;
    }
}
