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
 * Binding for R.layout.fragment_device. Instances come only from bind, which checks all thirty
 * child views, so no public field is ever null.
 */
public final class FragmentDeviceBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. It is the same object passed to bind, cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;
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
     * The ll prefix notwithstanding, this field is a RelativeLayout. The element with id
     * ll_no_device must be a RelativeLayout or a subclass, or the cast in bind throws
     * ClassCastException.
     */
    public final RelativeLayout llNoDevice;
    public final PageIndicatorView pageIndicatorView;
    public final RelativeLayout relAdd;
    public final RecyclerView rvDial;
    public final TextView tvBattery;
    public final TextView tvDialMore;
    public final TextView tvMacAddress;
    public final TextView tvName;
    public final TextView tvState;
    public final TextView tvUnBind;
    public final TextView tvVersion;

    /**
     * Private, so only bind can build an instance, and only after every lookup succeeded. Thirteen
     * parameters share EasyItemView and seven share TextView, so swapping two of the same type
     * still compiles and binds the wrong view. Keep the argument order in bind matching this list.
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

    @Override // ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with no parent, so no layout params are resolved against a container and nothing is
     * attached.
     */
    public static FragmentDeviceBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * viewGroup is passed to the inflater only so the root's layout params are built for that
     * parent. Attaching is always done separately below. When z is true, viewGroup must be
     * non-null, because addView is called on it.
     */
    public static FragmentDeviceBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.fragment_device, viewGroup, false);
        // The view is attached here rather than through the inflater's attachToRoot flag. That way
        // the inflater returns the layout's own root, not viewGroup, and bind receives the
        // LinearLayout it casts.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each required view in a fixed order and stops at the first one that is missing.
     * view must be the root of fragment_device. A root that is not a LinearLayout throws
     * ClassCastException at the final cast, which runs only after every lookup has passed.
     */
    public static FragmentDeviceBinding bind(View view) {
        // i is reassigned before each lookup, so when a lookup returns null it still holds that
        // ID. The exception below then names exactly the first missing view, and later views are
        // never looked up.
        int i = R.id.banner;
        Banner banner = (Banner) ViewBindings.findChildViewById(view, i);
        if (banner != null) {
            i = R.id.bv_battery;
            KVBatteryView kVBatteryView = (KVBatteryView) ViewBindings.findChildViewById(view, i);
            if (kVBatteryView != null) {
                i = R.id.eaAlarm;
                EasyItemView easyItemView = (EasyItemView) ViewBindings.findChildViewById(view, i);
                if (easyItemView != null) {
                    i = R.id.eaCardId;
                    EasyItemView easyItemView2 = (EasyItemView) ViewBindings.findChildViewById(view, i);
                    if (easyItemView2 != null) {
                        i = R.id.eaContact;
                        EasyItemView easyItemView3 = (EasyItemView) ViewBindings.findChildViewById(view, i);
                        if (easyItemView3 != null) {
                            i = R.id.eaFindPhone;
                            EasyItemView easyItemView4 = (EasyItemView) ViewBindings.findChildViewById(view, i);
                            if (easyItemView4 != null) {
                                i = R.id.eaLan;
                                EasyItemView easyItemView5 = (EasyItemView) ViewBindings.findChildViewById(view, i);
                                if (easyItemView5 != null) {
                                    i = R.id.eaNotify;
                                    EasyItemView easyItemView6 = (EasyItemView) ViewBindings.findChildViewById(view, i);
                                    if (easyItemView6 != null) {
                                        i = R.id.eaOta;
                                        EasyItemView easyItemView7 = (EasyItemView) ViewBindings.findChildViewById(view, i);
                                        if (easyItemView7 != null) {
                                            i = R.id.eaPhoto;
                                            EasyItemView easyItemView8 = (EasyItemView) ViewBindings.findChildViewById(view, i);
                                            if (easyItemView8 != null) {
                                                i = R.id.eaReSetDev;
                                                EasyItemView easyItemView9 = (EasyItemView) ViewBindings.findChildViewById(view, i);
                                                if (easyItemView9 != null) {
                                                    i = R.id.eaRemind;
                                                    EasyItemView easyItemView10 = (EasyItemView) ViewBindings.findChildViewById(view, i);
                                                    if (easyItemView10 != null) {
                                                        i = R.id.eaSos;
                                                        EasyItemView easyItemView11 = (EasyItemView) ViewBindings.findChildViewById(view, i);
                                                        if (easyItemView11 != null) {
                                                            i = R.id.eaTimeFormat;
                                                            EasyItemView easyItemView12 = (EasyItemView) ViewBindings.findChildViewById(view, i);
                                                            if (easyItemView12 != null) {
                                                                i = R.id.eaUnitSett;
                                                                EasyItemView easyItemView13 = (EasyItemView) ViewBindings.findChildViewById(view, i);
                                                                if (easyItemView13 != null) {
                                                                    i = R.id.imgTop;
                                                                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                    if (imageView != null) {
                                                                        i = R.id.ivDevice;
                                                                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                        if (imageView2 != null) {
                                                                            i = R.id.lin1;
                                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (linearLayout != null) {
                                                                                i = R.id.ll_device;
                                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                                                                if (linearLayout2 != null) {
                                                                                    i = R.id.ll_no_device;
                                                                                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                    if (relativeLayout != null) {
                                                                                        i = R.id.pageIndicatorView;
                                                                                        PageIndicatorView pageIndicatorView2 = (PageIndicatorView) ViewBindings.findChildViewById(view, i);
                                                                                        if (pageIndicatorView2 != null) {
                                                                                            i = R.id.relAdd;
                                                                                            RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                                                                            if (relativeLayout2 != null) {
                                                                                                i = R.id.rv_dial;
                                                                                                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                                                if (recyclerView != null) {
                                                                                                    i = R.id.tv_battery;
                                                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (textView != null) {
                                                                                                        i = R.id.tv_dial_more;
                                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (textView2 != null) {
                                                                                                            i = R.id.tvMacAddress;
                                                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (textView3 != null) {
                                                                                                                i = R.id.tv_name;
                                                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (textView4 != null) {
                                                                                                                    i = R.id.tv_state;
                                                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (textView5 != null) {
                                                                                                                        i = R.id.tvUnBind;
                                                                                                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (textView6 != null) {
                                                                                                                            i = R.id.tvVersion;
                                                                                                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (textView7 != null) {
                                                                                                                                // The arguments follow the constructor's parameter
                                                                                                                                // order. Each child was already cast to its field
                                                                                                                                // type above, and the root cast happens only here.
                                                                                                                                return new FragmentDeviceBinding((LinearLayout) view, banner, kVBatteryView, easyItemView, easyItemView2, easyItemView3, easyItemView4, easyItemView5, easyItemView6, easyItemView7, easyItemView8, easyItemView9, easyItemView10, easyItemView11, easyItemView12, easyItemView13, imageView, imageView2, linearLayout, linearLayout2, relativeLayout, pageIndicatorView2, relativeLayout2, recyclerView, textView, textView2, textView3, textView4, textView5, textView6, textView7);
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
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
