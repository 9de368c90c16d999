/*
 * Gives typed access to the nine required child views of the fragment_deep_media_for_all layout,
 * whose root is a ConstraintLayout. inflate creates the tree from the layout and hands its root to
 * bind. bind looks each child up by id in a fixed order and either returns a binding holding all
 * of them or throws naming the first id it could not find. All fields are final and set once, so a
 * binding always reflects the tree it was built from.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class FragmentDeepMediaForAllBinding implements ViewBinding {
    /**
     * Holds the view given to bind, cast to ConstraintLayout; that cast throws ClassCastException
     * if the layout's top element is another type.
     */
    private final ConstraintLayout rootView;

    public final AppCompatButton acbDelete;
    
    public final TextView actvSelectedVideos;
    
    public final TextView actvSelectedVideosCount;
    
    public final LinearLayoutCompat loadingPB;
    
    public final LinearLayout mainLL;
    
    public final TextView mainTV;
    
    public final TextView tvEmptyId;
    
    public final RecyclerView videoMediaRV;
    public final View viewDevider;

    /**
     * Private, so every instance has passed bind's null checks.
     */
    private FragmentDeepMediaForAllBinding(ConstraintLayout rootView, AppCompatButton acbDelete,
            TextView actvSelectedVideos, TextView actvSelectedVideosCount,
            LinearLayoutCompat loadingPB, LinearLayout mainLL, TextView mainTV, TextView tvEmptyId,
            RecyclerView videoMediaRV, View viewDevider) {
        this.rootView = rootView;
        this.acbDelete = acbDelete;
        this.actvSelectedVideos = actvSelectedVideos;
        this.actvSelectedVideosCount = actvSelectedVideosCount;
        this.loadingPB = loadingPB;
        this.mainLL = mainLL;
        this.mainTV = mainTV;
        this.tvEmptyId = tvEmptyId;
        this.videoMediaRV = videoMediaRV;
        this.viewDevider = viewDevider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeepMediaForAllBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeepMediaForAllBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the layout's root is returned, not the parent; the parent,
        // if given, only supplies the root's layout params.
        View root = inflater.inflate(R.layout.fragment_deep_media_for_all, parent, false);
        // Needs a non-null parent when attachToParent is true, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeepMediaForAllBinding bind(@NonNull View rootView) {
        // Any missing view breaks out with its id for the error message
        int id;
        // Nine lookups run in this order; a break from any of them skips the return and lands on
        // the throw below, with id still holding the id of the failed lookup.
        missingId: {
            id = R.id.acb_delete;
            AppCompatButton acbDelete = ViewBindings.findChildViewById(rootView, id);
            if (acbDelete == null) {
                break missingId;
            }

            id = R.id.actv_selected_videos;
            TextView actvSelectedVideos = ViewBindings.findChildViewById(rootView, id);
            if (actvSelectedVideos == null) {
                break missingId;
            }

            id = R.id.actv_selected_videos_count;
            TextView actvSelectedVideosCount = ViewBindings.findChildViewById(rootView, id);
            if (actvSelectedVideosCount == null) {
                break missingId;
            }

            id = R.id.loadingPB;
            LinearLayoutCompat loadingPB = ViewBindings.findChildViewById(rootView, id);
            if (loadingPB == null) {
                break missingId;
            }

            id = R.id.mainLL;
            LinearLayout mainLL = ViewBindings.findChildViewById(rootView, id);
            if (mainLL == null) {
                break missingId;
            }

            id = R.id.mainTV;
            TextView mainTV = ViewBindings.findChildViewById(rootView, id);
            if (mainTV == null) {
                break missingId;
            }

            id = R.id.tvEmptyId;
            TextView tvEmptyId = ViewBindings.findChildViewById(rootView, id);
            if (tvEmptyId == null) {
                break missingId;
            }

            id = R.id.videoMediaRV;
            RecyclerView videoMediaRV = ViewBindings.findChildViewById(rootView, id);
            if (videoMediaRV == null) {
                break missingId;
            }

            id = R.id.viewDevider;
            View viewDevider = ViewBindings.findChildViewById(rootView, id);
            if (viewDevider == null) {
                break missingId;
            }

            // The root cast happens only after every child was found, so a missing child is
            // reported before a root of the wrong type would fail the cast.
            return new FragmentDeepMediaForAllBinding((ConstraintLayout) rootView, acbDelete,
                    actvSelectedVideos, actvSelectedVideosCount, loadingPB, mainLL, mainTV,
                    tvEmptyId, videoMediaRV, viewDevider);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Fails at bind time rather than later, at the first use of a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
