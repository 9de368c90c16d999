/*
 * Binds the deep_media_images_item_layout layout to a holder of its root and five typed children,
 * including a nested MaterialCardView. Unlike the audio, trash and video item bindings, the root
 * here is a ConstraintLayout. inflate produces the view tree and passes it to bind. Bind finds
 * each child once, in a fixed order, and either builds the holder or throws naming the first
 * missing id. Fields are final, so a holder is tied to one view tree.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

/**
 * @noinspection unused
 */
public final class DeepMediaImagesItemLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot as a ConstraintLayout, so callers that need the root's constraint API
     * get it without a cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView acivFolder;

    @NonNull
    public final TextView actvName;

    @NonNull
    public final AppCompatTextView actvSize;

    @NonNull
    public final CheckBox cbSelected;

    @NonNull
    public final MaterialCardView materialCardView2;

    private DeepMediaImagesItemLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView acivFolder, @NonNull TextView actvName,
            @NonNull AppCompatTextView actvSize, @NonNull CheckBox cbSelected,
            @NonNull MaterialCardView materialCardView2) {
        this.rootView = rootView;
        this.acivFolder = acivFolder;
        this.actvName = actvName;
        this.actvSize = actvSize;
        this.cbSelected = cbSelected;
        this.materialCardView2 = materialCardView2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DeepMediaImagesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate with a null parent and no attach, leaving the caller to add the
        // view to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeepMediaImagesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.deep_media_images_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeepMediaImagesItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Starts the chain of lookups; if aciv_folder is absent the break happens here and the
            // later ids are never tried.
            id = R.id.aciv_folder;
            // Must be an AppCompatImageView or subclass; a plain ImageView with this id makes the
            // generic lookup throw ClassCastException.
            AppCompatImageView acivFolder = ViewBindings.findChildViewById(rootView, id);
            if (acivFolder == null) {
                break missingId;
            }

            id = R.id.actv_name;
            TextView actvName = ViewBindings.findChildViewById(rootView, id);
            if (actvName == null) {
                break missingId;
            }

            id = R.id.actv_size;
            AppCompatTextView actvSize = ViewBindings.findChildViewById(rootView, id);
            if (actvSize == null) {
                break missingId;
            }

            id = R.id.cb_selected;
            CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
            if (cbSelected == null) {
                break missingId;
            }

            id = R.id.materialCardView2;
            MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView2 == null) {
                break missingId;
            }

            // A layout root of any class other than ConstraintLayout fails at this cast with
            // ClassCastException.
            return new DeepMediaImagesItemLayoutBinding((ConstraintLayout) rootView, acivFolder,
                    actvName, actvSize, cbSelected, materialCardView2);
        }
        // Example: with actv_size missing, id holds R.id.actv_size and the message carries its
        // package:type/entry name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
