/*
 * Binds the pop_nick_name layout: an EditText for the name and cancel, confirm and title
 * TextViews. Inflation goes through inflate, which defers to bind, and bind resolves the four
 * children in the order et_name, tv_cancel, tv_confirm, tv_title before constructing the holder;
 * the fields are final, so one instance stays tied to one view tree.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oblator.kavvo.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PopNickNameBinding implements ViewBinding {

    private final LinearLayout rootView;

    public final EditText etName;

    public final TextView tvCancel;

    public final TextView tvConfirm;

    public final TextView tvTitle;

    private PopNickNameBinding(LinearLayout rootView, EditText etName, TextView tvCancel,
            TextView tvConfirm, TextView tvTitle) {
        this.rootView = rootView;
        this.etName = etName;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static PopNickNameBinding inflate(LayoutInflater inflater) {
        // Inflates without a parent, so the root is returned unattached and its own layout
        // attributes are not applied against any container.
        return inflate(inflater, null, false);
    }

    public static PopNickNameBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_nick_name, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PopNickNameBinding bind(View rootView) {
        int id;
        missingId: {
            // Order matters only for the error: if et_name and tv_title are both missing, id still
            // holds et_name when the block is left, and that is the name reported.
            id = R.id.et_name;
            EditText etName = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etName != null) {
                id = R.id.tv_cancel;
                TextView tvCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (tvCancel != null) {
                    id = R.id.tv_confirm;
                    TextView tvConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (tvConfirm != null) {
                        id = R.id.tv_title;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            // The root itself is cast, not searched for, so a root that is not a
                            // LinearLayout fails with ClassCastException.
                            return new PopNickNameBinding((LinearLayout) rootView, etName, tvCancel, tvConfirm, tvTitle);
                        }
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
