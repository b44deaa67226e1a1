// Stand-in for XPopup's com.lxj.xpopup.interfaces.OnSelectListener (XPopup, not served by Maven Central): told which
// list item the user picked.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
