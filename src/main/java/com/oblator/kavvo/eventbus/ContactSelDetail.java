package com.oblator.kavvo.eventbus;

import com.oblator.kavvo.ui.bean.Contact;

import java.util.List;

/**
 * Posted by ContactSelActivity with the contacts the user picked.
 */
public class ContactSelDetail {
    private List<Contact> list;

    public List<Contact> getList() {
        return list;
    }

    public void setList(List<Contact> list) {
        this.list = list;
    }
}
