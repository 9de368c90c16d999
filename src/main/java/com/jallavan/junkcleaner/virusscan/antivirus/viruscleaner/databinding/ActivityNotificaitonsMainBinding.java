/*
 * Wraps the inflated activity_notificaitons_main layout in an object that holds typed references
 * to its root and six child views, so callers do not repeat id lookups. Both inflate overloads
 * lead into bind, which resolves every child by id and calls the private constructor only after
 * all six are found, so no instance exists with a null view. All fields are final and set once,
 * and callers then hand getRoot() to the screen and use the public fields.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class ActivityNotificaitonsMainBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which returns LinearLayoutCompat because bind
     * casts the inflated root to that type.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final LinearLayout headerLL;

    @NonNull
    public final ImageView imageFrame;

    @NonNull
    public final Toolbar mainTB;

    @NonNull
    public final TabLayout mainTL;

    @NonNull
    public final ViewPager2 mainVP;

    @NonNull
    public final TextView txtClearnotificatOne;

    private ActivityNotificaitonsMainBinding(@NonNull LinearLayoutCompat rootView,
                                             @NonNull LinearLayout headerLL, @NonNull ImageView imageFrame,
                                             @NonNull Toolbar mainTB, @NonNull TabLayout mainTL,
                                             @NonNull ViewPager2 mainVP, @NonNull TextView txtClearnotificatOne) {
        this.rootView = rootView;
        this.headerLL = headerLL;
        this.imageFrame = imageFrame;
        this.mainTB = mainTB;
        this.mainTL = mainTL;
        this.mainVP = mainVP;
        this.txtClearnotificatOne = txtClearnotificatOne;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityNotificaitonsMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the view gets no layout params from a container and
        // stays detached until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNotificaitonsMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false while still giving the parent lets the inflater build layout
        // params from that parent, and the explicit addView below decides attaching. Calling with
        // attachToParent true and a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_notificaitons_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNotificaitonsMainBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first so the exception can name the missing view.
        int id;
        // Any failed lookup breaks to the code after this block with id still holding the view
        // that was not found. Checks run in field order, so if headerLL and mainTL are both
        // absent, only headerLL is reported.
        missingId: {
            id = R.id.headerLL;
            LinearLayout headerLL = ViewBindings.findChildViewById(rootView, id);
            if (headerLL == null) {
                break missingId;
            }

            id = R.id.imageFrame;
            ImageView imageFrame = ViewBindings.findChildViewById(rootView, id);
            if (imageFrame == null) {
                break missingId;
            }

            id = R.id.mainTB;
            Toolbar mainTB = ViewBindings.findChildViewById(rootView, id);
            if (mainTB == null) {
                break missingId;
            }

            id = R.id.mainTL;
            TabLayout mainTL = ViewBindings.findChildViewById(rootView, id);
            if (mainTL == null) {
                break missingId;
            }

            id = R.id.mainVP;
            ViewPager2 mainVP = ViewBindings.findChildViewById(rootView, id);
            if (mainVP == null) {
                break missingId;
            }

            id = R.id.txtClearnotificatOne;
            TextView txtClearnotificatOne = ViewBindings.findChildViewById(rootView, id);
            if (txtClearnotificatOne == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayoutCompat, and any other root
            // type fails here with ClassCastException instead of the missing-view error.
            return new ActivityNotificaitonsMainBinding((LinearLayoutCompat) rootView, headerLL,
                    imageFrame, mainTB, mainTL, mainVP, txtClearnotificatOne);
        }
        // Reached only through a break, and getResourceName turns the numeric id into its resource
        // name so the message names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
