/*
 * Binds the deep_clean_media_item_layout layout to a holder that keeps its MaterialCardView root,
 * two text views and two image views as final fields. inflate builds the view tree and hands it to
 * bind. Bind looks up the four children in a fixed order and calls the private constructor only
 * when all of them are found. The holder keeps no other state, so one instance belongs to one
 * inflated view tree.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

/**
 * @noinspection unused
 */
public final class DeepCleanMediaItemLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView deepMediaDetailTV;

    @NonNull
    public final ImageView deepMediaIV;

    @NonNull
    public final TextView deepMediaNameTV;

    @NonNull
    public final ImageView deepMediaNextBtn;

    /**
     * Reached only from bind, after each argument has been checked for null.
     */
    private DeepCleanMediaItemLayoutBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView deepMediaDetailTV, @NonNull ImageView deepMediaIV,
            @NonNull TextView deepMediaNameTV, @NonNull ImageView deepMediaNextBtn) {
        this.rootView = rootView;
        this.deepMediaDetailTV = deepMediaDetailTV;
        this.deepMediaIV = deepMediaIV;
        this.deepMediaNameTV = deepMediaNameTV;
        this.deepMediaNextBtn = deepMediaNextBtn;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeepCleanMediaItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the result is detached and its root layout
        // parameters are not resolved against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeepCleanMediaItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.deep_clean_media_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeepCleanMediaItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Lookups run in declaration order: detail text, image, name text, next button. Only
            // the first absent one is reported, even if several are missing.
            id = R.id.deepMediaDetailTV;
            TextView deepMediaDetailTV = ViewBindings.findChildViewById(rootView, id);
            if (deepMediaDetailTV == null) {
                break missingId;
            }

            id = R.id.deepMediaIV;
            ImageView deepMediaIV = ViewBindings.findChildViewById(rootView, id);
            if (deepMediaIV == null) {
                break missingId;
            }

            id = R.id.deepMediaNameTV;
            TextView deepMediaNameTV = ViewBindings.findChildViewById(rootView, id);
            if (deepMediaNameTV == null) {
                break missingId;
            }

            id = R.id.deepMediaNextBtn;
            ImageView deepMediaNextBtn = ViewBindings.findChildViewById(rootView, id);
            if (deepMediaNextBtn == null) {
                break missingId;
            }

            // rootView is used as the card root after the checks, so a layout whose root is not a
            // MaterialCardView fails here with ClassCastException instead of the missing-view
            // error.
            return new DeepCleanMediaItemLayoutBinding((MaterialCardView) rootView,
                    deepMediaDetailTV, deepMediaIV, deepMediaNameTV, deepMediaNextBtn);
        }
        // getResourceName turns the numeric id back into its package:type/entry name so the
        // message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
