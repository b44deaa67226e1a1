package com.oblator.kavvo.ui.bean;

/**
 * A phone contact: picked from the address book (PhonePeopleUtil), kept per account as JSON in
 * SharePreferencesUtil and sent to the watch.
 */
public class Contact {
    private int id;
    private String name;
    private String number;
    public boolean check;
    private boolean save;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }
}
