/*
 * Binds the fragment_deep_media_main layout, a ConstraintLayout root with two required children, a
 * RecyclerView and an ImageView. inflate builds the tree and passes its root to bind, which finds
 * both children by id and throws with the missing id's resource name if either is absent.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class FragmentDeepMediaMainBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView deepCleanRV;
    
    public final ImageView imageView6;

    private FragmentDeepMediaMainBinding(ConstraintLayout rootView, RecyclerView deepCleanRV,
            ImageView imageView6) {
        this.rootView = rootView;
        this.deepCleanRV = deepCleanRV;
        this.imageView6 = imageView6;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeepMediaMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeepMediaMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is applied afterwards by addView, so the returned root is always the
        // layout's own root; a true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_deep_media_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeepMediaMainBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message
        int id;
        // deepCleanRV is checked first, so if both children are missing the error names
        // deepCleanRV.
        missingId: {
            id = R.id.deepCleanRV;
            RecyclerView deepCleanRV = ViewBindings.findChildViewById(rootView, id);
            if (deepCleanRV == null) {
                break missingId;
            }

            id = R.id.imageView6;
            ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
            if (imageView6 == null) {
                break missingId;
            }

            // Both children are non-null here; the cast assumes the layout's top element is a
            // ConstraintLayout.
            return new FragmentDeepMediaMainBinding((ConstraintLayout) rootView, deepCleanRV,
                    imageView6);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
