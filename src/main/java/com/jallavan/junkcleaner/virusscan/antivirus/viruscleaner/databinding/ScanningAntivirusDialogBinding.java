/*
 * Gives typed access to the views of the scanning_antivirus_dialog layout, whose root is a
 * CoordinatorLayout. inflate creates the layout detached, optionally adds it to the parent, and
 * hands the root to bind, which looks up thirteen child views by id in a fixed order. The first id
 * not found ends the lookup, and its resource name goes into a NullPointerException, so a layout
 * edit that drops or renames any of these ids fails at bind time. All fields are final and set
 * once in the private constructor, so each instance stays tied to one inflated view tree.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class ScanningAntivirusDialogBinding implements ViewBinding {
    /**
     * Returned by getRoot and not looked up by id: bind casts the view it is given, so that view
     * must be a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Typed only as View, so a view of any class with this id is accepted.
     */
    @NonNull
    public final View adDeviderLine;

    @NonNull
    public final CardView antivirusCv;

    @NonNull
    public final ImageView antivirusInfoBtn;

    @NonNull
    public final LinearLayout bottomSheet;

    @NonNull
    public final ImageView cancelBtn;

    @NonNull
    public final CardView deepScanCv;

    @NonNull
    public final ImageView deepScanInfoBtn;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat3;

    @NonNull
    public final LinearLayout mainShimmerCV;

    @NonNull
    public final FrameLayout nativeAdFL;

    /**
     * Holds a ShimmerFrameLayout from the Facebook shimmer library; bind's assignment throws
     * ClassCastException if the view with this id is of another class.
     */
    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    /**
     * Private: instances come only from bind, which passes a non-null value for every argument.
     */
    private ScanningAntivirusDialogBinding(@NonNull CoordinatorLayout rootView,
            @NonNull View adDeviderLine, @NonNull CardView antivirusCv,
            @NonNull ImageView antivirusInfoBtn, @NonNull LinearLayout bottomSheet,
            @NonNull ImageView cancelBtn, @NonNull CardView deepScanCv,
            @NonNull ImageView deepScanInfoBtn, @NonNull ImageView imageView,
            @NonNull ImageView imageView2, @NonNull LinearLayoutCompat linearLayoutCompat3,
            @NonNull LinearLayout mainShimmerCV, @NonNull FrameLayout nativeAdFL,
            @NonNull ShimmerFrameLayout shimmerViewContainer) {
        this.rootView = rootView;
        this.adDeviderLine = adDeviderLine;
        this.antivirusCv = antivirusCv;
        this.antivirusInfoBtn = antivirusInfoBtn;
        this.bottomSheet = bottomSheet;
        this.cancelBtn = cancelBtn;
        this.deepScanCv = deepScanCv;
        this.deepScanInfoBtn = deepScanInfoBtn;
        this.imageView = imageView;
        this.imageView2 = imageView2;
        this.linearLayoutCompat3 = linearLayoutCompat3;
        this.mainShimmerCV = mainShimmerCV;
        this.nativeAdFL = nativeAdFL;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ScanningAntivirusDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ScanningAntivirusDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching separately keeps root as the inflated
        // CoordinatorLayout, which bind requires.
        View root = inflater.inflate(R.layout.scanning_antivirus_dialog, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ScanningAntivirusDialogBinding bind(@NonNull View rootView) {
        // Holds the id of the current lookup, so after a break it still names the missing view.
        int id;
        // Every failed lookup breaks out of this labelled block; the return inside is reached only
        // when all thirteen views exist.
        missingId: {
            id = R.id.adDeviderLine;
            View adDeviderLine = ViewBindings.findChildViewById(rootView, id);
            if (adDeviderLine == null) {
                break missingId;
            }

            id = R.id.antivirus_cv;
            // findChildViewById is generic, so a view with this id but the wrong class fails with
            // ClassCastException at this assignment instead of being reported as missing.
            CardView antivirusCv = ViewBindings.findChildViewById(rootView, id);
            if (antivirusCv == null) {
                break missingId;
            }

            id = R.id.antivirus_info_btn;
            ImageView antivirusInfoBtn = ViewBindings.findChildViewById(rootView, id);
            if (antivirusInfoBtn == null) {
                break missingId;
            }

            id = R.id.bottom_sheet;
            // bottomSheet is a child found by id, not the root; the root is the CoordinatorLayout
            // passed in.
            LinearLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            id = R.id.cancel_btn;
            ImageView cancelBtn = ViewBindings.findChildViewById(rootView, id);
            if (cancelBtn == null) {
                break missingId;
            }

            id = R.id.deep_scan_cv;
            CardView deepScanCv = ViewBindings.findChildViewById(rootView, id);
            if (deepScanCv == null) {
                break missingId;
            }

            id = R.id.deep_scan_info_btn;
            ImageView deepScanInfoBtn = ViewBindings.findChildViewById(rootView, id);
            if (deepScanInfoBtn == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
            if (imageView2 == null) {
                break missingId;
            }

            id = R.id.linearLayoutCompat3;
            LinearLayoutCompat linearLayoutCompat3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat3 == null) {
                break missingId;
            }

            id = R.id.mainShimmerCV;
            LinearLayout mainShimmerCV = ViewBindings.findChildViewById(rootView, id);
            if (mainShimmerCV == null) {
                break missingId;
            }

            id = R.id.nativeAdFL;
            FrameLayout nativeAdFL = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdFL == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            // The cast requires the root to be a CoordinatorLayout; any other root type throws
            // ClassCastException here, after all lookups have passed.
            return new ScanningAntivirusDialogBinding((CoordinatorLayout) rootView, adDeviderLine,
                    antivirusCv, antivirusInfoBtn, bottomSheet, cancelBtn, deepScanCv,
                    deepScanInfoBtn, imageView, imageView2, linearLayoutCompat3, mainShimmerCV,
                    nativeAdFL, shimmerViewContainer);
        }
        // Example: if nativeAdFL is absent, id is still R.id.nativeAdFL and the message ends with
        // that id's full resource name in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
