package com.oblator.kavvo.ui.home.model;

/**
 * One card of the home screen as the user orders them; kept as JSON.
 */
public class EditItem {
    private int type;  // the home card, as HomeData types
    private int position;  // place on the home screen
    private int flag;
    private int show;

    public EditItem() {
    }

    public EditItem(int type, int position, int flag, int show) {
        this.type = type;
        this.position = position;
        this.flag = flag;
        this.show = show;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }
}
