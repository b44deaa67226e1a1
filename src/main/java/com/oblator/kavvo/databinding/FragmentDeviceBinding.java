/*
 * Binds the fragment_device layout to typed view references. inflate builds the view tree from
 * that layout, adds it to a parent only when asked, and hands the root to bind. bind looks up
 * thirty child views by resource ID in a fixed order and stops at the first one it cannot find.
 * Only when every lookup succeeds does it call the private constructor with the root and all
 * thirty children, so every instance is immutable and holds no null view reference. No state is
 * kept between calls, so one view tree can be bound more than once, giving separate holders over
 * the same view objects.
 */
package com.oblator.kavvo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblator.kavvo.R;
import com.oblator.kavvo.ui.view.EasyItemView;
import com.oblator.kavvo.ui.view.KVBatteryView;
import com.rd.PageIndicatorView;
import com.youth.banner.Banner;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Instances come only from bind, because the constructor is private. Callers read the public
 * fields directly instead of calling findViewById on the root.
 */
public final class FragmentDeviceBinding implements ViewBinding {
    /**
     * Kept private and typed LinearLayout because bind casts the view it receives to LinearLayout.
     * Callers reach it through getRoot.
     */
    private final LinearLayout rootView;
    /**
     * Every public field is final and assigned once in the constructor. bind passes it only
     * non-null lookups, so code holding a binding can use these fields without null checks.
     */
    public final Banner banner;
    public final KVBatteryView bvBattery;
    public final EasyItemView eaAlarm;
    public final EasyItemView eaCardId;
    public final EasyItemView eaContact;
    public final EasyItemView eaFindPhone;
    public final EasyItemView eaLan;
    public final EasyItemView eaNotify;
    public final EasyItemView eaOta;
    public final EasyItemView eaPhoto;
    public final EasyItemView eaReSetDev;
    public final EasyItemView eaRemind;
    public final EasyItemView eaSos;
    public final EasyItemView eaTimeFormat;
    public final EasyItemView eaUnitSett;
    public final ImageView imgTop;
    public final ImageView ivDevice;
    public final LinearLayout lin1;
    public final LinearLayout llDevice;
    /**
     * Typed RelativeLayout. The cast applied to R.id.ll_no_device in bind must name the same
     * class, and the layout's view with that ID must be that class or a subclass, or bind throws
     * ClassCastException.
     */
    public final RelativeLayout llNoDevice;
    public final PageIndicatorView pageIndicatorView;
    public final RelativeLayout relAdd;
    /**
     * Only located by bind. Nothing in this class sets an adapter or layout manager on it, so that
     * is left to whoever holds the binding.
     */
    public final RecyclerView rvDial;
    public final TextView tvBattery;
    public final TextView tvDialMore;
    public final TextView tvMacAddress;
    public final TextView tvName;
    public final TextView tvState;
    public final TextView tvUnBind;
    public final TextView tvVersion;

    /**
     * Only stores its arguments and checks nothing, relying on bind to have rejected nulls. Adding
     * a view to this binding needs a new field, a new parameter here, its assignment, and a lookup
     * in bind whose result is passed at the matching position of the constructor call.
     */
    private FragmentDeviceBinding(LinearLayout rootView, Banner banner, KVBatteryView bvBattery, EasyItemView eaAlarm, EasyItemView eaCardId, EasyItemView eaContact, EasyItemView eaFindPhone, EasyItemView eaLan, EasyItemView eaNotify, EasyItemView eaOta, EasyItemView eaPhoto, EasyItemView eaReSetDev, EasyItemView eaRemind, EasyItemView eaSos, EasyItemView eaTimeFormat, EasyItemView eaUnitSett, ImageView imgTop, ImageView ivDevice, LinearLayout lin1, LinearLayout llDevice, RelativeLayout llNoDevice, PageIndicatorView pageIndicatorView, RelativeLayout relAdd, RecyclerView rvDial, TextView tvBattery, TextView tvDialMore, TextView tvMacAddress, TextView tvName, TextView tvState, TextView tvUnBind, TextView tvVersion) {
        this.rootView = rootView;
        this.banner = banner;
        this.bvBattery = bvBattery;
        this.eaAlarm = eaAlarm;
        this.eaCardId = eaCardId;
        this.eaContact = eaContact;
        this.eaFindPhone = eaFindPhone;
        this.eaLan = eaLan;
        this.eaNotify = eaNotify;
        this.eaOta = eaOta;
        this.eaPhoto = eaPhoto;
        this.eaReSetDev = eaReSetDev;
        this.eaRemind = eaRemind;
        this.eaSos = eaSos;
        this.eaTimeFormat = eaTimeFormat;
        this.eaUnitSett = eaUnitSett;
        this.imgTop = imgTop;
        this.ivDevice = ivDevice;
        this.lin1 = lin1;
        this.llDevice = llDevice;
        this.llNoDevice = llNoDevice;
        this.pageIndicatorView = pageIndicatorView;
        this.relAdd = relAdd;
        this.rvDial = rvDial;
        this.tvBattery = tvBattery;
        this.tvDialMore = tvDialMore;
        this.tvMacAddress = tvMacAddress;
        this.tvName = tvName;
        this.tvState = tvState;
        this.tvUnBind = tvUnBind;
        this.tvVersion = tvVersion;
    }

    /**
     * Returns the view bind received. When it comes from inflate, this is the layout's own top
     * view and never parent. If it was inflated without attaching, the caller must still add it to
     * a hierarchy for it to be shown.
     */
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Convenience form for callers with no parent at hand. The inflater then has no parent to
     * build LayoutParams from, so the root's layout_ attributes are not turned into LayoutParams
     * until some later container supplies its own.
     */
    public static FragmentDeviceBinding inflate(LayoutInflater inflater) {
        // attachToParent is false here, so the null parent is never dereferenced at addView.
        return inflate(inflater, null, false);
    }

    /**
     * parent is passed to the inflater only so the root's layout params are built for that parent.
     * Attaching is always done separately below. When attachToParent is true, parent must be
     * non-null, because addView is called on it.
     */
    public static FragmentDeviceBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_device, parent, false);
        // The view is attached here rather than through the inflater's attachToRoot flag. That way
        // the inflater returns the layout's own root, not parent, and bind receives the
        // LinearLayout it casts.
        if (attachToParent) {
            // addView keeps the LayoutParams the inflater built from parent, so the root retains
            // the sizes its layout declares rather than the container's defaults.
            parent.addView(root);
        }
        // bind runs after any addView, so if a required view is absent the exception propagates
        // while root stays added to parent.
        return bind(root);
    }

    /**
     * Accepts any view, not only one from inflate, as long as every ID below resolves under it and
     * the view itself is a LinearLayout. Nothing is cached, so each call repeats all thirty
     * lookups.
     */
    public static FragmentDeviceBinding bind(View view) {
        // id is reassigned before each lookup, so when a lookup returns null it still holds that
        // ID. The exception below then names exactly the first missing view, and later views are
        // never looked up.
        int id = R.id.banner;
        // Each cast takes the layout at its word. A view that exists under this ID but has another
        // class throws ClassCastException here, not the NullPointerException at the end, and that
        // message does not come from getResourceName.
        Banner banner = (Banner) ViewBindings.findChildViewById(view, id);
        if (banner != null) {
            id = R.id.bv_battery;
            // Resource names mix forms, as bv_battery here and eaAlarm next. Each R.id constant
            // must match the ID declared in the resources exactly, so renaming an ID in the layout
            // needs the same change here.
            KVBatteryView bvBattery = (KVBatteryView) ViewBindings.findChildViewById(view, id);
            if (bvBattery != null) {
                id = R.id.eaAlarm;
                EasyItemView eaAlarm = (EasyItemView) ViewBindings.findChildViewById(view, id);
                if (eaAlarm != null) {
                    id = R.id.eaCardId;
                    EasyItemView eaCardId = (EasyItemView) ViewBindings.findChildViewById(view, id);
                    if (eaCardId != null) {
                        id = R.id.eaContact;
                        EasyItemView eaContact = (EasyItemView) ViewBindings.findChildViewById(view, id);
                        if (eaContact != null) {
                            id = R.id.eaFindPhone;
                            EasyItemView eaFindPhone = (EasyItemView) ViewBindings.findChildViewById(view, id);
                            if (eaFindPhone != null) {
                                id = R.id.eaLan;
                                EasyItemView eaLan = (EasyItemView) ViewBindings.findChildViewById(view, id);
                                if (eaLan != null) {
                                    id = R.id.eaNotify;
                                    EasyItemView eaNotify = (EasyItemView) ViewBindings.findChildViewById(view, id);
                                    if (eaNotify != null) {
                                        id = R.id.eaOta;
                                        EasyItemView eaOta = (EasyItemView) ViewBindings.findChildViewById(view, id);
                                        if (eaOta != null) {
                                            id = R.id.eaPhoto;
                                            EasyItemView eaPhoto = (EasyItemView) ViewBindings.findChildViewById(view, id);
                                            if (eaPhoto != null) {
                                                id = R.id.eaReSetDev;
                                                EasyItemView eaReSetDev = (EasyItemView) ViewBindings.findChildViewById(view, id);
                                                if (eaReSetDev != null) {
                                                    id = R.id.eaRemind;
                                                    EasyItemView eaRemind = (EasyItemView) ViewBindings.findChildViewById(view, id);
                                                    if (eaRemind != null) {
                                                        id = R.id.eaSos;
                                                        EasyItemView eaSos = (EasyItemView) ViewBindings.findChildViewById(view, id);
                                                        if (eaSos != null) {
                                                            id = R.id.eaTimeFormat;
                                                            EasyItemView eaTimeFormat = (EasyItemView) ViewBindings.findChildViewById(view, id);
                                                            if (eaTimeFormat != null) {
                                                                id = R.id.eaUnitSett;
                                                                EasyItemView eaUnitSett = (EasyItemView) ViewBindings.findChildViewById(view, id);
                                                                if (eaUnitSett != null) {
                                                                    id = R.id.imgTop;
                                                                    ImageView imgTop = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                    if (imgTop != null) {
                                                                        id = R.id.ivDevice;
                                                                        ImageView ivDevice = (ImageView) ViewBindings.findChildViewById(view, id);
                                                                        if (ivDevice != null) {
                                                                            id = R.id.lin1;
                                                                            LinearLayout lin1 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                            if (lin1 != null) {
                                                                                id = R.id.ll_device;
                                                                                LinearLayout llDevice = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                                                if (llDevice != null) {
                                                                                    // Looked up as a RelativeLayout, while ll_device
                                                                                    // just before it is a LinearLayout. The cast must
                                                                                    // follow each view's actual class in the layout, not
                                                                                    // the prefix of its ID.
                                                                                    id = R.id.ll_no_device;
                                                                                    RelativeLayout llNoDevice = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                    if (llNoDevice != null) {
                                                                                        id = R.id.pageIndicatorView;
                                                                                        PageIndicatorView pageIndicatorView = (PageIndicatorView) ViewBindings.findChildViewById(view, id);
                                                                                        if (pageIndicatorView != null) {
                                                                                            id = R.id.relAdd;
                                                                                            RelativeLayout relAdd = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                                                                            if (relAdd != null) {
                                                                                                id = R.id.rv_dial;
                                                                                                // Looked up as the RecyclerView from androidx. A
                                                                                                // plain view with this ID would fail the cast before
                                                                                                // tv_battery and the remaining TextViews are
                                                                                                // checked.
                                                                                                RecyclerView rvDial = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                                                                if (rvDial != null) {
                                                                                                    id = R.id.tv_battery;
                                                                                                    TextView tvBattery = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                    if (tvBattery != null) {
                                                                                                        id = R.id.tv_dial_more;
                                                                                                        TextView tvDialMore = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                        if (tvDialMore != null) {
                                                                                                            id = R.id.tvMacAddress;
                                                                                                            TextView tvMacAddress = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                            if (tvMacAddress != null) {
                                                                                                                id = R.id.tv_name;
                                                                                                                TextView tvName = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                if (tvName != null) {
                                                                                                                    id = R.id.tv_state;
                                                                                                                    TextView tvState = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                    if (tvState != null) {
                                                                                                                        id = R.id.tvUnBind;
                                                                                                                        TextView tvUnBind = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                        if (tvUnBind != null) {
                                                                                                                            id = R.id.tvVersion;
                                                                                                                            TextView tvVersion = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                                                            if (tvVersion != null) {
                                                                                                                                // The only successful exit, reached after all thirty
                                                                                                                                // lookups return non-null. view is cast to
                                                                                                                                // LinearLayout only here, so a root of another class
                                                                                                                                // passes every child check and then fails with
                                                                                                                                // ClassCastException. Arguments must follow the
                                                                                                                                // constructor's parameter order. Thirteen share the
                                                                                                                                // type EasyItemView and seven are TextView, so
                                                                                                                                // swapping two of them still compiles but binds
                                                                                                                                // fields to the wrong views.
                                                                                                                                return new FragmentDeviceBinding((LinearLayout) view, banner, bvBattery, eaAlarm, eaCardId, eaContact, eaFindPhone, eaLan, eaNotify, eaOta, eaPhoto, eaReSetDev, eaRemind, eaSos, eaTimeFormat, eaUnitSett, imgTop, ivDevice, lin1, llDevice, llNoDevice, pageIndicatorView, relAdd, rvDial, tvBattery, tvDialMore, tvMacAddress, tvName, tvState, tvUnBind, tvVersion);
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName yields the package:type/entry
        // form, so a missing tv_state gives "Missing required view with ID:
        // com.oblator.kavvo:id/tv_state". A layout mismatch surfaces as NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
