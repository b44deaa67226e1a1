// Stand-in for XPopup's com.lxj.xpopup.core.BasePopupView (XPopup, not served by Maven Central): a list popup built
// by XPopup.Builder. It shows as a drop-down below its anchor view, or as a centred dialog when it has none; picking
// an item tells the listener and dismisses the popup.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Items are plain TextViews inside a ScrollView, shown through a PopupWindow when there is an
 * anchor and through a Dialog otherwise. show() creates that window, so before it isDismiss()
 * reports true and dismiss() closes nothing.
 */
public class BasePopupView extends FrameLayout {
    private final View anchor;
    private final boolean dimBehind;
    private final boolean focusable;
    private final boolean dismissOnTouchOutside;
    private final boolean dismissOnBackPressed;
    private PopupWindow window;
    private Dialog dialog;

    /**
     * @param anchor    view the popup drops down from, or null for a centred dialog
     * @param maxHeight largest height of the list in pixels, 0 for no limit
     */
    public BasePopupView(Context context, View anchor, boolean dimBehind, boolean focusable,
                         boolean dismissOnTouchOutside, boolean dismissOnBackPressed, int maxHeight,
                         String title, final String[] items, int[] iconIds, final OnSelectListener listener) {
        super(context);
        this.anchor = anchor;
        this.dimBehind = dimBehind;
        this.focusable = focusable;
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        this.dismissOnBackPressed = dismissOnBackPressed;
        setBackgroundColor(Color.WHITE);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        if (title != null) {
            TextView titleView = new TextView(context);
            titleView.setText(title);
            titleView.setPadding(padding, padding, padding, padding);
            list.addView(titleView);
        }
        for (int i = 0; i < items.length; i++) {
            final int position = i;
            TextView item = new TextView(context);
            item.setText(items[i]);
            item.setPadding(padding, padding, padding, padding);
            item.setCompoundDrawablePadding(padding);
            if (iconIds != null && i < iconIds.length) {
                item.setCompoundDrawablesWithIntrinsicBounds(iconIds[i], 0, 0, 0);
            }
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onSelect(position, items[position]);
                    }
                    dismiss();
                }
            });
            list.addView(item);
        }
        final int limit = maxHeight;
        ScrollView scroll = new ScrollView(context) {
            @Override
            protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
                // For example, maxHeight 600 caps the list at 600 px and lets it scroll, while 0
                // passes the parent's height spec through unchanged.
                if (limit > 0) {
                    heightMeasureSpec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        };
        scroll.addView(list);
        addView(scroll);
    }

    public boolean isDismiss() {
        return (window == null || !window.isShowing()) && (dialog == null || !dialog.isShowing());
    }

    public BasePopupView show() {
        if (anchor != null) {
            // Only the Dialog path reads dimBehind and dismissOnBackPressed. An anchored popup
            // never dims what is behind it, unlike XPopup's shadow background, and with focusable
            // true this PopupWindow closes on Back whatever dismissOnBackPressed says.
            window = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
            window.setOutsideTouchable(dismissOnTouchOutside);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.showAsDropDown(anchor);
        } else {
            dialog = new Dialog(getContext());
            dialog.setContentView(this);
            dialog.setCancelable(dismissOnBackPressed);
            dialog.setCanceledOnTouchOutside(dismissOnTouchOutside);
            if (!dimBehind && dialog.getWindow() != null) {
                dialog.getWindow().setDimAmount(0f);
            }
            dialog.show();
        }
        return this;
    }

    public void dismiss() {
        if (window != null) {
            window.dismiss();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
