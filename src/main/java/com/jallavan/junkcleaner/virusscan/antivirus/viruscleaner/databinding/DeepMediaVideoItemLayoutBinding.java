/*
 * Binds the deep_media_video_item_layout layout to a holder of its MaterialCardView root and seven
 * typed child views, two of which are nested containers. Callers use either inflate overload or
 * bind on a view they inflated themselves. All routes reach bind, which resolves each child in
 * order and throws on the first one absent. Its ids and field types match the audio and trash item
 * bindings; only the layout resource differs. Fields are final and set only by the private
 * constructor.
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
public final class DeepMediaVideoItemLayoutBinding implements ViewBinding {
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView actvDate;

    @NonNull
    public final TextView actvName;

    /**
     * Typed AppCompatTextView while the other two texts are TextView, so bind needs the actv_size
     * view to be at least that class.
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

    /**
     * Private, so every instance comes from bind with all eight views already checked.
     */
    private DeepMediaVideoItemLayoutBinding(@NonNull MaterialCardView rootView,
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
    public static DeepMediaVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the caller adds the returned root to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeepMediaVideoItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.deep_media_video_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeepMediaVideoItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Order matters only for the error: the first missing id in this sequence is the one
            // reported, and later lookups are skipped.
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
            // Container lookups are mandatory too, so dropping linearLayoutCompat7 or
            // materialCardView2 from the layout makes bind throw even if no caller reads them.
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

            // Casting rootView assumes the layout's root element is a MaterialCardView; any other
            // class throws ClassCastException.
            return new DeepMediaVideoItemLayoutBinding((MaterialCardView) rootView, actvDate, actvName,
                    actvSize, cbSelected, linearLayoutCompat7, materialCardView2, videoItemIV);
        }
        // Reached only by a break, so id names a required view that was not found; getResourceName
        // turns it into the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
