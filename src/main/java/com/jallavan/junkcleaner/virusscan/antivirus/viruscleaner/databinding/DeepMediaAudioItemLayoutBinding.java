/*
 * Binds the deep_media_audio_item_layout layout to a holder of its MaterialCardView root and seven
 * typed child views, two of them nested containers. Both inflate overloads end in bind, which
 * resolves the children in a fixed order and builds the holder only when all seven are found. The
 * trash and video item bindings use the same ids and field types, so code reading these fields
 * treats the three alike. Fields are final and set once by the private constructor.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

/**
 * @noinspection unused
 */
public final class DeepMediaAudioItemLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView actvDate;

    @NonNull
    public final TextView actvName;

    /**
     * Declared as AppCompatTextView, unlike the date and name fields, so the actv_size view must
     * be that class or a subclass for bind to succeed.
     */
    @NonNull
    public final AppCompatTextView actvSize;

    @NonNull
    public final CheckBox cbSelected;

    @NonNull
    public final LinearLayoutCompat linearLayoutCompat7;

    @NonNull
    public final MaterialCardView materialCardView2;

    @NonNull
    public final ImageView videoItemIV;

    private DeepMediaAudioItemLayoutBinding(@NonNull MaterialCardView rootView,
            @NonNull TextView actvDate, @NonNull TextView actvName, @NonNull AppCompatTextView actvSize,
            @NonNull CheckBox cbSelected, @NonNull LinearLayoutCompat linearLayoutCompat7,
            @NonNull MaterialCardView materialCardView2, @NonNull ImageView videoItemIV) {
        this.rootView = rootView;
        this.actvDate = actvDate;
        this.actvName = actvName;
        this.actvSize = actvSize;
        this.cbSelected = cbSelected;
        this.linearLayoutCompat7 = linearLayoutCompat7;
        this.materialCardView2 = materialCardView2;
        this.videoItemIV = videoItemIV;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DeepMediaAudioItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeepMediaAudioItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation does not attach. When attachToParent is true the root is added to parent
        // afterward, which requires parent to be non-null.
        View root = inflater.inflate(R.layout.deep_media_audio_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeepMediaAudioItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // The reported id is the first missing one in this order; for example, if both
            // cb_selected and videoItemIV are absent, the exception names only cb_selected.
            id = R.id.actv_date;
            TextView actvDate = ViewBindings.findChildViewById(rootView, id);
            if (actvDate == null) {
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

            id = R.id.linearLayoutCompat7;
            // A container's lookup fails the whole bind just like a leaf view's, so removing
            // linearLayoutCompat7 from the layout breaks binding even if nothing reads the field.
            LinearLayoutCompat linearLayoutCompat7 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutCompat7 == null) {
                break missingId;
            }

            id = R.id.materialCardView2;
            MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView2 == null) {
                break missingId;
            }

            id = R.id.videoItemIV;
            ImageView videoItemIV = ViewBindings.findChildViewById(rootView, id);
            if (videoItemIV == null) {
                break missingId;
            }

            // The cast to MaterialCardView matches the type of the rootView field; a layout with
            // another root class throws ClassCastException here.
            return new DeepMediaAudioItemLayoutBinding((MaterialCardView) rootView, actvDate, actvName,
                    actvSize, cbSelected, linearLayoutCompat7, materialCardView2, videoItemIV);
        }
        // Only reached through a break, so id here is always a required id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
