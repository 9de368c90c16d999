/*
 * Binds the deep_media_trash_item_layout layout to a holder of its MaterialCardView root and seven
 * typed child views, among them the nested containers linearLayoutCompat7 and materialCardView2.
 * Each inflate overload ends in bind, which looks the children up one by one and builds the holder
 * only when none is missing. Ids, field names and types match the audio and video item bindings;
 * only the inflated layout differs. The holder's fields are final and assigned once by the private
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
public final class DeepMediaTrashItemLayoutBinding implements ViewBinding {
    /**
     * Private; getRoot returns it typed as MaterialCardView, narrowing the View return type of
     * ViewBinding.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final TextView actvDate;

    @NonNull
    public final TextView actvName;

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
     * Only bind calls this, after checking every argument, so none of the fields is null.
     */
    private DeepMediaTrashItemLayoutBinding(@NonNull MaterialCardView rootView,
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
    public static DeepMediaTrashItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DeepMediaTrashItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here so the inflater returns the item root, which is what bind
        // needs. Passing parent still lets the root's layout_ attributes become layout parameters.
        View root = inflater.inflate(R.layout.deep_media_trash_item_layout, parent, false);
        if (attachToParent) {
            // Needs parent to be non-null whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeepMediaTrashItemLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        // Labeled so that any failed lookup can jump straight to the error code below with id
        // still set.
        missingId: {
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
            // Last lookup; reaching the return below means all seven views were found.
            ImageView videoItemIV = ViewBindings.findChildViewById(rootView, id);
            if (videoItemIV == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout's root is not a
            // MaterialCardView.
            return new DeepMediaTrashItemLayoutBinding((MaterialCardView) rootView, actvDate, actvName,
                    actvSize, cbSelected, linearLayoutCompat7, materialCardView2, videoItemIV);
        }
        // For example, if actv_name is missing, the first lookup passes, id holds R.id.actv_name,
        // and the exception names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
