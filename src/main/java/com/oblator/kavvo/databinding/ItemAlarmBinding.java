package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.SwitchButton;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of the item_alarm layout, rooted at a SwipeMenuLayout; bind sets every field and leaves
 * none null.
 */
public final class ItemAlarmBinding implements ViewBinding {
    private final SwipeMenuLayout rootView;
    public final TextView alarm1Label1;
    public final RelativeLayout alarm1Layout1;
    public final SwitchButton checkboxClockSw1;
    public final TextView tvDay1;
    public final TextView tvTime;
    public final Button userDeleteBt;

    private ItemAlarmBinding(SwipeMenuLayout swipeMenuLayout, TextView textView, RelativeLayout relativeLayout, SwitchButton switchButton, TextView textView2, TextView textView3, Button button) {
        this.rootView = swipeMenuLayout;
        this.alarm1Label1 = textView;
        this.alarm1Layout1 = relativeLayout;
        this.checkboxClockSw1 = switchButton;
        this.tvDay1 = textView2;
        this.tvTime = textView3;
        this.userDeleteBt = button;
    }

    public static ItemAlarmBinding bind(View view) {
        String str;
        // id is reassigned before each lookup so the exception names the first view that came back
        // null.
        int id = R.id.alarm1_label_1;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.alarm1_label_1);
        if (textView != null) {
            id = R.id.alarm1Layout1;
            RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.alarm1Layout1);
            if (relativeLayout != null) {
                id = R.id.checkbox_clockSw1;
                SwitchButton switchButton = (SwitchButton) ViewBindings.findChildViewById(view, R.id.checkbox_clockSw1);
                if (switchButton != null) {
                    id = R.id.tv_day1;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_day1);
                    if (textView2 != null) {
                        id = R.id.tv_time;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                        if (textView3 != null) {
                            id = R.id.user_delete_bt;
                            Button button = (Button) ViewBindings.findChildViewById(view, R.id.user_delete_bt);
                            if (button != null) {
                                // The root is cast as passed, so a root of any other type throws
                                // ClassCastException.
                                return new ItemAlarmBinding((SwipeMenuLayout) view, textView, relativeLayout, switchButton, textView2, textView3, button);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; id still holds that view's ID.
        str = "Missing required view with ID: ";
        throw new NullPointerException(str.concat(view.getResources().getResourceName(id)));
    }

    public static ItemAlarmBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed with attach false so its layout params still apply; z true needs a
     * non-null parent for addView.
     */
    public static ItemAlarmBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.item_alarm, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public SwipeMenuLayout getRoot() {
        return this.rootView;
    }
}
