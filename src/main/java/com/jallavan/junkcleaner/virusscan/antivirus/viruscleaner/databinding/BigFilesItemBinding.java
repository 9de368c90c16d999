/*
 * Binds the big_files_item layout to a holder object that keeps its card root and four child views
 * as typed fields, so callers avoid repeated lookups. Both inflate overloads end in bind. Bind
 * looks up every required child once and either builds the holder or throws with the name of the
 * first missing id. Fields are final and set only through the private constructor, so a holder
 * always points at the same views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

/**
 * @noinspection unused
 */
public final class BigFilesItemBinding implements ViewBinding {
    /**
     * Private and exposed through getRoot, which narrows the return type to MaterialCardView to
     * match the cast made in bind.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final CheckBox ckHeader;

    @NonNull
    public final ImageView fileThumbIV;

    @NonNull
    public final TextView tvPath;

    @NonNull
    public final TextView tvSize;

    private BigFilesItemBinding(@NonNull MaterialCardView rootView, @NonNull CheckBox ckHeader,
            @NonNull ImageView fileThumbIV, @NonNull TextView tvPath, @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.ckHeader = ckHeader;
        this.fileThumbIV = fileThumbIV;
        this.tvPath = tvPath;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BigFilesItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BigFilesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so parent only lends its layout parameters;
        // with true the inflater would return parent instead of the item root, and bind would
        // search the wrong view.
        View root = inflater.inflate(R.layout.big_files_item, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, otherwise this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BigFilesItemBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.ckHeader;
            CheckBox ckHeader = ViewBindings.findChildViewById(rootView, id);
            if (ckHeader == null) {
                break missingId;
            }

            id = R.id.fileThumbIV;
            ImageView fileThumbIV = ViewBindings.findChildViewById(rootView, id);
            if (fileThumbIV == null) {
                break missingId;
            }

            id = R.id.tv_path;
            TextView tvPath = ViewBindings.findChildViewById(rootView, id);
            if (tvPath == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a MaterialCardView; any other root
            // class fails here with ClassCastException.
            return new BigFilesItemBinding((MaterialCardView) rootView, ckHeader, fileThumbIV,
                    tvPath, tvSize);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
