/*
 * Binds the views of the fragment_charge_battery layout to typed fields so callers can reach each
 * one without their own lookups. inflate builds the view tree from the layout, optionally adds it
 * to a parent, and hands the root to bind. bind looks up every required child by resource id,
 * stops at the first one it cannot find, and otherwise passes all of them to the private
 * constructor. The resulting object only holds references: every field is final and set once, and
 * getRoot returns the LinearLayout that the whole tree hangs from.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

/**
 * Implements ViewBinding so generic code can use it through getRoot alone; instances come only
 * from bind, since the constructor is private.
 */
public final class FragmentChargeBatteryBinding implements ViewBinding {
    /**
     * Root of the inflated tree; bind casts the given view to LinearLayout, so a layout whose top
     * element is another type fails there with a ClassCastException.
     */
    private final LinearLayout rootView;

    public final TextView batteryCurrentMax;
    
    public final TextView batteryCurrentMin;
    
    public final TextView batteryCurrentNow;
    
    public final TextView batteryCurrentValue;
    
    public final TextView batteryLabel;
    
    public final ProgressBar batteryProgressbar;
    
    public final FrameLayout cleanNowAnimArea;
    
    public final FrameLayout frameStackellipse229;
    
    public final ImageView imgPowerAc;
    
    public final ImageView imgPowerDischarging;
    
    public final ImageView imgPowerUsb;
    
    public final ImageView imgPowerWireless;
    
    /**
     * Unlike its siblings this is not a child lookup: bind stores the root view itself here, so it
     * is the same object getRoot returns.
     */
    public final LinearLayout linearColumnarrowleft;
    
    public final LinearLayout linearColumnchargingHistoryOne;
    
    public final LinearLayout linearColumnrightnow;
    
    public final LinearLayout linearRowgroupninetytwo;
    
    public final LinearLayout linearRowminzero;
    
    public final LinearLayout linearRowmobile;
    
    public final LinearLayout linearRowmusic;
    
    public final RecyclerView recyclerHistory;
    
    public final NestedScrollView scrollViewScrollview;
    
    public final View viewEllipse228;
    
    public final View viewEllipse229;

    /**
     * Only stores references; it does no checking of its own because bind has already rejected any
     * null before calling it.
     */
    private FragmentChargeBatteryBinding(LinearLayout rootView, TextView batteryCurrentMax,
            TextView batteryCurrentMin, TextView batteryCurrentNow, TextView batteryCurrentValue,
            TextView batteryLabel, ProgressBar batteryProgressbar, FrameLayout cleanNowAnimArea,
            FrameLayout frameStackellipse229, ImageView imgPowerAc, ImageView imgPowerDischarging,
            ImageView imgPowerUsb, ImageView imgPowerWireless, LinearLayout linearColumnarrowleft,
            LinearLayout linearColumnchargingHistoryOne, LinearLayout linearColumnrightnow,
            LinearLayout linearRowgroupninetytwo, LinearLayout linearRowminzero,
            LinearLayout linearRowmobile, LinearLayout linearRowmusic, RecyclerView recyclerHistory,
            NestedScrollView scrollViewScrollview, View viewEllipse228, View viewEllipse229) {
        this.rootView = rootView;
        this.batteryCurrentMax = batteryCurrentMax;
        this.batteryCurrentMin = batteryCurrentMin;
        this.batteryCurrentNow = batteryCurrentNow;
        this.batteryCurrentValue = batteryCurrentValue;
        this.batteryLabel = batteryLabel;
        this.batteryProgressbar = batteryProgressbar;
        this.cleanNowAnimArea = cleanNowAnimArea;
        this.frameStackellipse229 = frameStackellipse229;
        this.imgPowerAc = imgPowerAc;
        this.imgPowerDischarging = imgPowerDischarging;
        this.imgPowerUsb = imgPowerUsb;
        this.imgPowerWireless = imgPowerWireless;
        this.linearColumnarrowleft = linearColumnarrowleft;
        this.linearColumnchargingHistoryOne = linearColumnchargingHistoryOne;
        this.linearColumnrightnow = linearColumnrightnow;
        this.linearRowgroupninetytwo = linearRowgroupninetytwo;
        this.linearRowminzero = linearRowminzero;
        this.linearRowmobile = linearRowmobile;
        this.linearRowmusic = linearRowmusic;
        this.recyclerHistory = recyclerHistory;
        this.scrollViewScrollview = scrollViewScrollview;
        this.viewEllipse228 = viewEllipse228;
        this.viewEllipse229 = viewEllipse229;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut with no parent: the inflated tree is detached, and the root's layout_ attributes
     * are not turned into layout params.
     */
    @NonNull
    public static FragmentChargeBatteryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentChargeBatteryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false rather than attachToParent keeps the return value the layout's own root
        // (with true the inflater would return the parent), while a non-null parent still lets the
        // root's layout params be generated from it.
        View root = inflater.inflate(R.layout.fragment_charge_battery, parent, false);
        // Attaches by hand instead; attachToParent true needs a non-null parent, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind may still throw here if the inflated layout lacks one of the required ids.
        return bind(root);
    }

    /**
     * Works on any view tree already built from this layout, for example one inflated elsewhere;
     * each lookup searches the root's descendants, and the first id not found ends the search.
     */
    @NonNull
    public static FragmentChargeBatteryBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message
        int id;
        // id is declared outside the labeled block so its last assigned value survives the break
        // and reaches the error path below; the lookup order therefore decides which id is
        // reported when several are missing, e.g. if both batteryLabel and recyclerHistory are
        // absent only batteryLabel is named.
        missingId: {
            id = R.id.batteryCurrentMax;
            // findChildViewById returns null rather than throwing when the id is absent, which is
            // what each check in this block relies on.
            TextView batteryCurrentMax = ViewBindings.findChildViewById(rootView, id);
            if (batteryCurrentMax == null) {
                break missingId;
            }

            id = R.id.batteryCurrentMin;
            TextView batteryCurrentMin = ViewBindings.findChildViewById(rootView, id);
            if (batteryCurrentMin == null) {
                break missingId;
            }

            id = R.id.batteryCurrentNow;
            TextView batteryCurrentNow = ViewBindings.findChildViewById(rootView, id);
            if (batteryCurrentNow == null) {
                break missingId;
            }

            id = R.id.batteryCurrentValue;
            TextView batteryCurrentValue = ViewBindings.findChildViewById(rootView, id);
            if (batteryCurrentValue == null) {
                break missingId;
            }

            id = R.id.batteryLabel;
            TextView batteryLabel = ViewBindings.findChildViewById(rootView, id);
            if (batteryLabel == null) {
                break missingId;
            }

            id = R.id.batteryProgressbar;
            ProgressBar batteryProgressbar = ViewBindings.findChildViewById(rootView, id);
            if (batteryProgressbar == null) {
                break missingId;
            }

            id = R.id.cleanNowAnimArea;
            FrameLayout cleanNowAnimArea = ViewBindings.findChildViewById(rootView, id);
            if (cleanNowAnimArea == null) {
                break missingId;
            }

            id = R.id.frameStackellipse229;
            FrameLayout frameStackellipse229 = ViewBindings.findChildViewById(rootView, id);
            if (frameStackellipse229 == null) {
                break missingId;
            }

            id = R.id.imgPowerAc;
            ImageView imgPowerAc = ViewBindings.findChildViewById(rootView, id);
            if (imgPowerAc == null) {
                break missingId;
            }

            id = R.id.imgPowerDischarging;
            ImageView imgPowerDischarging = ViewBindings.findChildViewById(rootView, id);
            if (imgPowerDischarging == null) {
                break missingId;
            }

            id = R.id.imgPowerUsb;
            ImageView imgPowerUsb = ViewBindings.findChildViewById(rootView, id);
            if (imgPowerUsb == null) {
                break missingId;
            }

            id = R.id.imgPowerWireless;
            ImageView imgPowerWireless = ViewBindings.findChildViewById(rootView, id);
            if (imgPowerWireless == null) {
                break missingId;
            }

            // No lookup and no null check for this field: the root is cast and reused, so this
            // step cannot break out, and a root that is not a LinearLayout throws
            // ClassCastException here instead.
            LinearLayout linearColumnarrowleft = (LinearLayout) rootView;

            id = R.id.linearColumnchargingHistoryOne;
            LinearLayout linearColumnchargingHistoryOne = ViewBindings.findChildViewById(rootView, id);
            if (linearColumnchargingHistoryOne == null) {
                break missingId;
            }

            id = R.id.linearColumnrightnow;
            LinearLayout linearColumnrightnow = ViewBindings.findChildViewById(rootView, id);
            if (linearColumnrightnow == null) {
                break missingId;
            }

            id = R.id.linearRowgroupninetytwo;
            LinearLayout linearRowgroupninetytwo = ViewBindings.findChildViewById(rootView, id);
            if (linearRowgroupninetytwo == null) {
                break missingId;
            }

            id = R.id.linearRowminzero;
            LinearLayout linearRowminzero = ViewBindings.findChildViewById(rootView, id);
            if (linearRowminzero == null) {
                break missingId;
            }

            id = R.id.linearRowmobile;
            LinearLayout linearRowmobile = ViewBindings.findChildViewById(rootView, id);
            if (linearRowmobile == null) {
                break missingId;
            }

            id = R.id.linearRowmusic;
            LinearLayout linearRowmusic = ViewBindings.findChildViewById(rootView, id);
            if (linearRowmusic == null) {
                break missingId;
            }

            id = R.id.recyclerHistory;
            RecyclerView recyclerHistory = ViewBindings.findChildViewById(rootView, id);
            if (recyclerHistory == null) {
                break missingId;
            }

            id = R.id.scrollViewScrollview;
            NestedScrollView scrollViewScrollview = ViewBindings.findChildViewById(rootView, id);
            if (scrollViewScrollview == null) {
                break missingId;
            }

            id = R.id.viewEllipse228;
            View viewEllipse228 = ViewBindings.findChildViewById(rootView, id);
            if (viewEllipse228 == null) {
                break missingId;
            }

            id = R.id.viewEllipse229;
            View viewEllipse229 = ViewBindings.findChildViewById(rootView, id);
            if (viewEllipse229 == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded, so none of the arguments is null.
            return new FragmentChargeBatteryBinding((LinearLayout) rootView, batteryCurrentMax,
                    batteryCurrentMin, batteryCurrentNow, batteryCurrentValue, batteryLabel,
                    batteryProgressbar, cleanNowAnimArea, frameStackellipse229, imgPowerAc,
                    imgPowerDischarging, imgPowerUsb, imgPowerWireless, linearColumnarrowleft,
                    linearColumnchargingHistoryOne, linearColumnrightnow, linearRowgroupninetytwo,
                    linearRowminzero, linearRowmobile, linearRowmusic, recyclerHistory,
                    scrollViewScrollview, viewEllipse228, viewEllipse229);
        }
        // Turns the numeric id into its resource name, in the package:type/entry form that
        // getResourceName returns, so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning null, so callers never get a binding with an unset view
        // field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
