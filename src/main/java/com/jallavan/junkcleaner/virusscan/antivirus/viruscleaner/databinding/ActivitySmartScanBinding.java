/*
 * Holds typed references to the activity_smart_scan layout's root and two of its children, built
 * by bind after each child is found. Both inflate overloads end in bind. The root view itself also
 * serves as dlMain, so the layout's root must be a DrawerLayout.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class ActivitySmartScanBinding implements ViewBinding {
    @NonNull
    private final DrawerLayout rootView;

    /**
     * This is the same object as rootView, because bind passes the root cast twice and both
     * references point at one DrawerLayout.
     */
    @NonNull
    public final DrawerLayout dlMain;

    @NonNull
    public final FragmentContainerView fcvMain;

    @NonNull
    public final Toolbar tbMain;

    private ActivitySmartScanBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dlMain,
                                     @NonNull FragmentContainerView fcvMain, @NonNull Toolbar tbMain) {
        this.rootView = rootView;
        this.dlMain = dlMain;
        this.fcvMain = fcvMain;
        this.tbMain = tbMain;
    }

    @Override
    @NonNull
    public DrawerLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySmartScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySmartScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can derive layout params, and attaching
        // happens through the explicit addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_smart_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySmartScanBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the exception can name the missing view.
        int id;
        missingId: {
            // The root is cast before any lookup, so a root that is not a DrawerLayout throws
            // ClassCastException even when both children exist.
            DrawerLayout dlMain = (DrawerLayout) rootView;

            // Ids are checked fcv_main first and then tbMain, and the first absent one ends the
            // block with id naming it.
            id = R.id.fcv_main;
            FragmentContainerView fcvMain = ViewBindings.findChildViewById(rootView, id);
            if (fcvMain == null) {
                break missingId;
            }

            id = R.id.tbMain;
            Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
            if (tbMain == null) {
                break missingId;
            }

            return new ActivitySmartScanBinding((DrawerLayout) rootView, dlMain, fcvMain, tbMain);
        }
        // Reached only through a break, and it converts the stored id to its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
