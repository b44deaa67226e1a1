package com.oblator.kavvo.ui.bean;

import java.io.Serializable;

/**
 * An electronic card (a QR code with a title) kept on the phone and sent to the watch.
 */
public class ElectCard implements Serializable {
    private int id;
    private int type;  // 1 new card, 2 edited card
    private String title;
    private String url;  // the QR code text

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
