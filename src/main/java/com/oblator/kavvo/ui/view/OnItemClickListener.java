/*
 * Callback for a click on a view at a given list position.
 */
package com.oblator.kavvo.ui.view;

import android.view.View;

public interface OnItemClickListener {
    void onClick(View view, final int position);
}
