// Stand-in for XPopup's com.lxj.xpopup.enums.PopupAnimation (XPopup, not served by Maven Central): how a popup
// enters. The plain popups here show without animation, so the value is only carried.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromLeftTop
}
