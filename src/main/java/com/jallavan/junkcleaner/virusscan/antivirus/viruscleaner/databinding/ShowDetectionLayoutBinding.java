/*
 * Gives typed access to the ten child views of the show_detection_layout_ layout, whose root is a
 * CardView. inflate builds the layout detached, optionally attaches it, then bind resolves each id
 * in a fixed order. bind either returns a fully populated binding or throws a NullPointerException
 * naming the first id it could not find. No field shares the root view; every public field comes
 * from an id lookup.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class ShowDetectionLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the view it is given, so the layout's root must be a
     * CardView.
     */
    @NonNull
    private final CardView rootView;

    /**
     * Declared as ImageView, so bind accepts any ImageView subclass with this id.
     */
    @NonNull
    public final ImageView acbIgnore;

    /**
     * bind's assignment throws ClassCastException if the view with this id is not an
     * AppCompatButton.
     */
    @NonNull
    public final AppCompatButton acbUninstall;

    @NonNull
    public final TextView appDetailsTV;

    @NonNull
    public final AppCompatImageView appIconIV;

    @NonNull
    public final TextView appNameTV;

    @NonNull
    public final TextView appPackageNameTV;

    @NonNull
    public final TextView appTypeTV;

    @NonNull
    public final LinearLayout linearRowgroup;

    @NonNull
    public final LinearLayout linearRowinfo;

    @NonNull
    public final TextView tvMD5TV;

    /**
     * Private: only bind creates instances, and only after confirming that all ten views exist.
     */
    private ShowDetectionLayoutBinding(@NonNull CardView rootView, @NonNull ImageView acbIgnore,
            @NonNull AppCompatButton acbUninstall, @NonNull TextView appDetailsTV,
            @NonNull AppCompatImageView appIconIV, @NonNull TextView appNameTV,
            @NonNull TextView appPackageNameTV, @NonNull TextView appTypeTV,
            @NonNull LinearLayout linearRowgroup, @NonNull LinearLayout linearRowinfo,
            @NonNull TextView tvMD5TV) {
        this.rootView = rootView;
        this.acbIgnore = acbIgnore;
        this.acbUninstall = acbUninstall;
        this.appDetailsTV = appDetailsTV;
        this.appIconIV = appIconIV;
        this.appNameTV = appNameTV;
        this.appPackageNameTV = appPackageNameTV;
        this.appTypeTV = appTypeTV;
        this.linearRowgroup = linearRowgroup;
        this.linearRowinfo = linearRowinfo;
        this.tvMD5TV = tvMD5TV;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ShowDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment, so the root's layout params are not resolved against any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShowDetectionLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here; attaching is done below, so bind gets the inflated
        // CardView rather than the parent.
        View root = inflater.inflate(R.layout.show_detection_layout_, parent, false);
        if (attachToParent) {
            // Requires a non-null parent when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ShowDetectionLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the error after the block can name it.
        int id;
        // A break from any check skips the return and falls through to the throw.
        missingId: {
            id = R.id.acb_ignore;
            ImageView acbIgnore = ViewBindings.findChildViewById(rootView, id);
            if (acbIgnore == null) {
                break missingId;
            }

            id = R.id.acb_uninstall;
            AppCompatButton acbUninstall = ViewBindings.findChildViewById(rootView, id);
            if (acbUninstall == null) {
                break missingId;
            }

            id = R.id.appDetailsTV;
            TextView appDetailsTV = ViewBindings.findChildViewById(rootView, id);
            if (appDetailsTV == null) {
                break missingId;
            }

            id = R.id.appIconIV;
            AppCompatImageView appIconIV = ViewBindings.findChildViewById(rootView, id);
            if (appIconIV == null) {
                break missingId;
            }

            id = R.id.appNameTV;
            TextView appNameTV = ViewBindings.findChildViewById(rootView, id);
            if (appNameTV == null) {
                break missingId;
            }

            id = R.id.appPackageNameTV;
            TextView appPackageNameTV = ViewBindings.findChildViewById(rootView, id);
            if (appPackageNameTV == null) {
                break missingId;
            }

            id = R.id.appTypeTV;
            TextView appTypeTV = ViewBindings.findChildViewById(rootView, id);
            if (appTypeTV == null) {
                break missingId;
            }

            id = R.id.linearRowgroup;
            LinearLayout linearRowgroup = ViewBindings.findChildViewById(rootView, id);
            if (linearRowgroup == null) {
                break missingId;
            }

            id = R.id.linearRowinfo;
            LinearLayout linearRowinfo = ViewBindings.findChildViewById(rootView, id);
            if (linearRowinfo == null) {
                break missingId;
            }

            id = R.id.tvMD5TV;
            TextView tvMD5TV = ViewBindings.findChildViewById(rootView, id);
            if (tvMD5TV == null) {
                break missingId;
            }

            // The root cast happens only after all ten lookups succeed; a root that is not a
            // CardView throws ClassCastException here.
            return new ShowDetectionLayoutBinding((CardView) rootView, acbIgnore, acbUninstall,
                    appDetailsTV, appIconIV, appNameTV, appPackageNameTV, appTypeTV, linearRowgroup,
                    linearRowinfo, tvMD5TV);
        }
        // Example: if tvMD5TV is missing, id equals R.id.tvMD5TV and that id's full resource name
        // appears in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
