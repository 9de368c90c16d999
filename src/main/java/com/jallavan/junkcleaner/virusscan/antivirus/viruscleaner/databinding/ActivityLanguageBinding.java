/*
 * Wraps the activity_language layout. Both inflate overloads and direct callers go through bind,
 * which looks up twenty child views by id and passes them, with the root cast to ConstraintLayout,
 * to the private constructor. Callers then reach the views through public final fields and the
 * root through getRoot. Every instance has all twenty references filled; if any lookup fails, no
 * instance is created and a NullPointerException names the first missing id.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class ActivityLanguageBinding implements ViewBinding {
    /**
     * Layout root, kept private and exposed only through getRoot, which the ViewBinding interface
     * requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View adViewDevider;

    @NonNull
    public final FrameLayout adaptiveBannerAdFL;

    @NonNull
    public final ConstraintLayout constraintLayout3;

    @NonNull
    public final ConstraintLayout constraintLayout4;

    @NonNull
    public final TextView languageCodeTV;

    @NonNull
    public final RecyclerView languageRV;

    @NonNull
    public final LottieAnimationView lavDelete;

    @NonNull
    public final LinearLayout mainAdLL;

    @NonNull
    public final LinearLayout mainNativeShimmerCV;

    @NonNull
    public final LinearLayout mainShimmerCV;

    @NonNull
    public final Toolbar mainTB;

    @NonNull
    public final LinearLayoutCompat materialCardView;

    @NonNull
    public final FrameLayout nativeAdFL;

    @NonNull
    public final MaterialButton nextBtn;

    @NonNull
    public final EditText searchETV;

    @NonNull
    public final ShimmerFrameLayout shimmerNativeViewContainer;

    @NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ConstraintLayout toolbarCL;

    @NonNull
    public final ImageView translationDoneIV;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field is ever
     * assigned null; the constructor itself performs no checks and just stores the references.
     */
    private ActivityLanguageBinding(@NonNull ConstraintLayout rootView, @NonNull View adViewDevider,
            @NonNull FrameLayout adaptiveBannerAdFL, @NonNull ConstraintLayout constraintLayout3,
            @NonNull ConstraintLayout constraintLayout4, @NonNull TextView languageCodeTV,
            @NonNull RecyclerView languageRV, @NonNull LottieAnimationView lavDelete,
            @NonNull LinearLayout mainAdLL, @NonNull LinearLayout mainNativeShimmerCV,
            @NonNull LinearLayout mainShimmerCV, @NonNull Toolbar mainTB,
            @NonNull LinearLayoutCompat materialCardView, @NonNull FrameLayout nativeAdFL,
            @NonNull MaterialButton nextBtn, @NonNull EditText searchETV,
            @NonNull ShimmerFrameLayout shimmerNativeViewContainer,
            @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull TextView textView,
            @NonNull ConstraintLayout toolbarCL, @NonNull ImageView translationDoneIV) {
        this.rootView = rootView;
        this.adViewDevider = adViewDevider;
        this.adaptiveBannerAdFL = adaptiveBannerAdFL;
        this.constraintLayout3 = constraintLayout3;
        this.constraintLayout4 = constraintLayout4;
        this.languageCodeTV = languageCodeTV;
        this.languageRV = languageRV;
        this.lavDelete = lavDelete;
        this.mainAdLL = mainAdLL;
        this.mainNativeShimmerCV = mainNativeShimmerCV;
        this.mainShimmerCV = mainShimmerCV;
        this.mainTB = mainTB;
        this.materialCardView = materialCardView;
        this.nativeAdFL = nativeAdFL;
        this.nextBtn = nextBtn;
        this.searchETV = searchETV;
        this.shimmerNativeViewContainer = shimmerNativeViewContainer;
        this.shimmerViewContainer = shimmerViewContainer;
        this.textView = textView;
        this.toolbarCL = toolbarCL;
        this.translationDoneIV = translationDoneIV;
    }

    /**
     * Returns the same view object that was passed to bind, typed as ConstraintLayout because bind
     * casts it.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and without attaching; with a null parent the inflater has no
     * container to build layout params from, so the root's layout_ attributes are not applied
     * until the caller adds the view somewhere.
     */
    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, since it is dereferenced for addView.
     */
    @NonNull
    public static ActivityLanguageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so that the call returns the layout root itself rather
        // than parent, while parent still supplies layout params for the root. Attaching is done
        // by hand below, so bind receives the layout root in both cases.
        View root = inflater.inflate(R.layout.activity_language, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Every inflate path ends here, so a layout missing one of the ids fails the same way as a
        // direct bind call.
        return bind(root);
    }

    /**
     * rootView must be the activity_language root: every lookup must succeed and the final cast to
     * ConstraintLayout must hold, or a NullPointerException or ClassCastException follows. Lookups
     * run in field order; for example, if both languageRV and nextBtn are absent, only languageRV
     * is reported.
     */
    @NonNull
    public static ActivityLanguageBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Labeled block: each check breaks out on the first null and skips the constructor call,
        // while id keeps the identifier that failed.
        missingId: {
            id = R.id.adViewDevider;
            View adViewDevider = ViewBindings.findChildViewById(rootView, id);
            if (adViewDevider == null) {
                break missingId;
            }

            id = R.id.adaptiveBannerAdFL;
            FrameLayout adaptiveBannerAdFL = ViewBindings.findChildViewById(rootView, id);
            if (adaptiveBannerAdFL == null) {
                break missingId;
            }

            id = R.id.constraintLayout3;
            ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout3 == null) {
                break missingId;
            }

            id = R.id.constraintLayout4;
            ConstraintLayout constraintLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout4 == null) {
                break missingId;
            }

            id = R.id.languageCodeTV;
            TextView languageCodeTV = ViewBindings.findChildViewById(rootView, id);
            if (languageCodeTV == null) {
                break missingId;
            }

            id = R.id.languageRV;
            RecyclerView languageRV = ViewBindings.findChildViewById(rootView, id);
            if (languageRV == null) {
                break missingId;
            }

            // The resource id is named lav_delete while the field is lavDelete; the lookup pairs
            // them only through this line, so renaming one side means changing it here.
            id = R.id.lav_delete;
            LottieAnimationView lavDelete = ViewBindings.findChildViewById(rootView, id);
            if (lavDelete == null) {
                break missingId;
            }

            id = R.id.mainAdLL;
            LinearLayout mainAdLL = ViewBindings.findChildViewById(rootView, id);
            if (mainAdLL == null) {
                break missingId;
            }

            id = R.id.mainNativeShimmerCV;
            LinearLayout mainNativeShimmerCV = ViewBindings.findChildViewById(rootView, id);
            if (mainNativeShimmerCV == null) {
                break missingId;
            }

            id = R.id.mainShimmerCV;
            LinearLayout mainShimmerCV = ViewBindings.findChildViewById(rootView, id);
            if (mainShimmerCV == null) {
                break missingId;
            }

            id = R.id.mainTB;
            Toolbar mainTB = ViewBindings.findChildViewById(rootView, id);
            if (mainTB == null) {
                break missingId;
            }

            id = R.id.materialCardView;
            LinearLayoutCompat materialCardView = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView == null) {
                break missingId;
            }

            id = R.id.nativeAdFL;
            FrameLayout nativeAdFL = ViewBindings.findChildViewById(rootView, id);
            if (nativeAdFL == null) {
                break missingId;
            }

            id = R.id.nextBtn;
            MaterialButton nextBtn = ViewBindings.findChildViewById(rootView, id);
            if (nextBtn == null) {
                break missingId;
            }

            id = R.id.searchETV;
            EditText searchETV = ViewBindings.findChildViewById(rootView, id);
            if (searchETV == null) {
                break missingId;
            }

            id = R.id.shimmer_native_view_container;
            ShimmerFrameLayout shimmerNativeViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerNativeViewContainer == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.toolbarCL;
            ConstraintLayout toolbarCL = ViewBindings.findChildViewById(rootView, id);
            if (toolbarCL == null) {
                break missingId;
            }

            id = R.id.translationDoneIV;
            ImageView translationDoneIV = ViewBindings.findChildViewById(rootView, id);
            if (translationDoneIV == null) {
                break missingId;
            }

            // Reached only when all twenty lookups found a view; the cast also needs the root
            // itself to be a ConstraintLayout.
            return new ActivityLanguageBinding((ConstraintLayout) rootView, adViewDevider,
                    adaptiveBannerAdFL, constraintLayout3, constraintLayout4, languageCodeTV,
                    languageRV, lavDelete, mainAdLL, mainNativeShimmerCV, mainShimmerCV, mainTB,
                    materialCardView, nativeAdFL, nextBtn, searchETV, shimmerNativeViewContainer,
                    shimmerViewContainer, textView, toolbarCL, translationDoneIV);
        }
        // Runs only after a break; getResourceName turns the numeric id into its full
        // package:type/entry name, so the exception message names the view readably.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
