/*
 * Gives typed access to the views of the row_uninstall_apps layout, whose root is a LinearLayout.
 * inflate builds the layout detached, optionally adds it to the parent, then hands the root to
 * bind. bind looks up six children by id in a fixed order, and the first id not found is turned
 * into its resource name and thrown as a NullPointerException. The root itself is also stored as
 * linearRowiconsinsta, so that field and getRoot return the same view.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class RowUninstallAppsBinding implements ViewBinding {
    /**
     * This is the same LinearLayout object as linearRowiconsinsta, because bind passes the root
     * for both.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final LinearLayout linearColumninstagram;

    @NonNull
    public final LinearLayout linearRowiconsinsta;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSize;

    private RowUninstallAppsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
            @NonNull ImageView ivImage, @NonNull LinearLayout linearColumninstagram,
            @NonNull LinearLayout linearRowiconsinsta, @NonNull TextView tvDate,
            @NonNull TextView tvName, @NonNull TextView tvSize) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.ivImage = ivImage;
        this.linearColumninstagram = linearColumninstagram;
        this.linearRowiconsinsta = linearRowiconsinsta;
        this.tvDate = tvDate;
        this.tvName = tvName;
        this.tvSize = tvSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RowUninstallAppsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowUninstallAppsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, and attaching is done by hand below, so bind receives
        // the inflated row and not the parent.
        View root = inflater.inflate(R.layout.row_uninstall_apps, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RowUninstallAppsBinding bind(@NonNull View rootView) {
        // id keeps the last id tried, so after a break it names the view that was not found.
        int id;
        // Each failed lookup breaks out of this labelled block; the return inside it is reached
        // only when every lookup succeeds.
        missingId: {
            id = R.id.check_box;
            CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.linearColumninstagram;
            LinearLayout linearColumninstagram = ViewBindings.findChildViewById(rootView, id);
            if (linearColumninstagram == null) {
                break missingId;
            }

            // There is no lookup here: the root must itself be a LinearLayout, or the cast throws
            // ClassCastException.
            LinearLayout linearRowiconsinsta = (LinearLayout) rootView;

            id = R.id.tv_date;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_size;
            TextView tvSize = ViewBindings.findChildViewById(rootView, id);
            if (tvSize == null) {
                break missingId;
            }

            return new RowUninstallAppsBinding((LinearLayout) rootView, checkBox, ivImage,
                    linearColumninstagram, linearRowiconsinsta, tvDate, tvName, tvSize);
        }
        // Example: if tv_date is absent, id still holds R.id.tv_date and the message ends with
        // that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
