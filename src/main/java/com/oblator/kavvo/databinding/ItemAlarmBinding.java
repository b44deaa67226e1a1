/*
 * Holds typed references to six child views of one alarm row whose root is a SwipeMenuLayout. Both
 * inflate overloads end in bind, and bind can also take a view inflated elsewhere. It resolves the
 * children in a fixed order and builds the instance only when every one is present. All fields are
 * final, so a binding stays tied to the single view tree it was built from.
 */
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

public final class ItemAlarmBinding implements ViewBinding {
    private final SwipeMenuLayout rootView;
    public final TextView alarm1Label1;
    public final RelativeLayout alarm1Layout1;
    public final SwitchButton checkboxClockSw1;
    public final TextView tvDay1;
    public final TextView tvTime;
    public final Button userDeleteBt;

    private ItemAlarmBinding(SwipeMenuLayout rootView, TextView alarm1Label1, RelativeLayout alarm1Layout1, SwitchButton checkboxClockSw1, TextView tvDay1, TextView tvTime, Button userDeleteBt) {
        this.rootView = rootView;
        this.alarm1Label1 = alarm1Label1;
        this.alarm1Layout1 = alarm1Layout1;
        this.checkboxClockSw1 = checkboxClockSw1;
        this.tvDay1 = tvDay1;
        this.tvTime = tvTime;
        this.userDeleteBt = userDeleteBt;
    }

    public static ItemAlarmBinding bind(View view) {
        // id is reassigned just before each lookup. When one lookup returns null and the nested
        // ifs fall through, the exception names the first missing view. For example, a row lacking
        // tv_day1 reports tv_day1, and tv_time and user_delete_bt are never searched.
        int id = R.id.alarm1_label_1;
        TextView alarm1Label1 = (TextView) ViewBindings.findChildViewById(view, R.id.alarm1_label_1);
        if (alarm1Label1 != null) {
            id = R.id.alarm1Layout1;
            RelativeLayout alarm1Layout1 = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.alarm1Layout1);
            if (alarm1Layout1 != null) {
                id = R.id.checkbox_clockSw1;
                SwitchButton checkboxClockSw1 = (SwitchButton) ViewBindings.findChildViewById(view, R.id.checkbox_clockSw1);
                if (checkboxClockSw1 != null) {
                    id = R.id.tv_day1;
                    TextView tvDay1 = (TextView) ViewBindings.findChildViewById(view, R.id.tv_day1);
                    if (tvDay1 != null) {
                        id = R.id.tv_time;
                        TextView tvTime = (TextView) ViewBindings.findChildViewById(view, R.id.tv_time);
                        if (tvTime != null) {
                            id = R.id.user_delete_bt;
                            Button userDeleteBt = (Button) ViewBindings.findChildViewById(view, R.id.user_delete_bt);
                            if (userDeleteBt != null) {
                                // The root itself is cast, not looked up, so a root that is not a
                                // SwipeMenuLayout throws ClassCastException here even though all
                                // six children were found.
                                return new ItemAlarmBinding((SwipeMenuLayout) view, alarm1Label1, alarm1Layout1, checkboxClockSw1, tvDay1, tvTime, userDeleteBt);
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID left in id into its readable resource name for the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ItemAlarmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is passed with attach false so its layout params still apply; attachToParent true
     * needs a non-null parent for addView.
     */
    public static ItemAlarmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_alarm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after addView, so a row with a missing child has already been added to parent
        // when the exception is thrown.
        return bind(root);
    }

    public SwipeMenuLayout getRoot() {
        return this.rootView;
    }
}
