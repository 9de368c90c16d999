/*
 * Binds the consent_decline_dialog_layout layout, whose root is a LinearLayout, to a holder with
 * typed fields for three text views and one MaterialButton. Callers get an instance from either
 * inflate overload or from bind on an already inflated view. Every path ends in bind, which checks
 * all four children before the private constructor runs. A missing child stops binding with a
 * NullPointerException that names its resource, so a holder never has a null field.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

/**
 * @noinspection unused
 */
public final class ConsentDeclineDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView ConsentDeclineTV;

    @NonNull
    public final TextView ConsentRequiredTV;

    @NonNull
    public final MaterialButton acceptNow;

    @NonNull
    public final TextView disagreeTV;

    private ConsentDeclineDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull TextView ConsentDeclineTV, @NonNull TextView ConsentRequiredTV,
            @NonNull MaterialButton acceptNow, @NonNull TextView disagreeTV) {
        this.rootView = rootView;
        this.ConsentDeclineTV = ConsentDeclineTV;
        this.ConsentRequiredTV = ConsentRequiredTV;
        this.acceptNow = acceptNow;
        this.disagreeTV = disagreeTV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConsentDeclineDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes have nothing to resolve against and are
        // dropped, and the view is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConsentDeclineDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.consent_decline_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConsentDeclineDialogLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // id is set before each lookup so that a failed lookup leaves exactly that id for the
            // message at the end of the method.
            id = R.id.ConsentDeclineTV;
            TextView ConsentDeclineTV = ViewBindings.findChildViewById(rootView, id);
            if (ConsentDeclineTV == null) {
                break missingId;
            }

            id = R.id.ConsentRequiredTV;
            TextView ConsentRequiredTV = ViewBindings.findChildViewById(rootView, id);
            if (ConsentRequiredTV == null) {
                break missingId;
            }

            id = R.id.acceptNow;
            // The lookup is generic, so a view with this id that is not a MaterialButton throws
            // ClassCastException here instead of returning null.
            MaterialButton acceptNow = ViewBindings.findChildViewById(rootView, id);
            if (acceptNow == null) {
                break missingId;
            }

            id = R.id.disagreeTV;
            TextView disagreeTV = ViewBindings.findChildViewById(rootView, id);
            if (disagreeTV == null) {
                break missingId;
            }

            return new ConsentDeclineDialogLayoutBinding((LinearLayout) rootView, ConsentDeclineTV,
                    ConsentRequiredTV, acceptNow, disagreeTV);
        }
        // For example, with disagreeTV absent the first three lookups pass, id still holds
        // R.id.disagreeTV, and its package:type/entry name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
