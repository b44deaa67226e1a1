// Stand-in for XPopup's com.lxj.xpopup.XPopup (XPopup, not served by Maven Central): its Builder collects the popup
// settings the callers use and builds a plain list popup (core.BasePopupView).
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Each as-method builds its popup from the settings gathered so far, so settings changed after
 * that call do not reach it, and callers still call show().
 */
public class XPopup {
    private XPopup() {
    }

    public static class Builder {
        private final Context context;
        private View atView;
        private boolean hasShadowBg = true;
        private boolean requestFocus = true;
        private boolean dismissOnTouchOutside = true;
        private boolean dismissOnBackPressed = true;
        private int maxHeight;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder atView(View view) {
            this.atView = view;
            return this;
        }

        public Builder hasShadowBg(Boolean hasShadowBg) {
            this.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder isRequestFocus(boolean requestFocus) {
            this.requestFocus = requestFocus;
            return this;
        }

        public Builder dismissOnTouchOutside(Boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        public Builder dismissOnBackPressed(Boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        public Builder maxHeight(int maxHeight) {
            this.maxHeight = maxHeight;
            return this;
        }

        /** The plain popups show without animation, so the choice changes nothing. */
        public Builder popupAnimation(PopupAnimation popupAnimation) {
            return this;
        }

        public BasePopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
            return new BasePopupView(context, atView, hasShadowBg, requestFocus, dismissOnTouchOutside, dismissOnBackPressed, maxHeight, null, data, iconIds, listener);
        }

        public BasePopupView asCenterList(String title, String[] data, OnSelectListener listener) {
            return new BasePopupView(context, null, hasShadowBg, requestFocus, dismissOnTouchOutside, dismissOnBackPressed, maxHeight, title, data, null, listener);
        }
    }
}
