/*
 * Binds the fragment_cache_junk layout to a LinearLayout root and eight typed children. These are
 * a RecyclerView, three ConstraintLayouts, two TextViews, a LottieAnimationView and a CheckBox.
 * inflate produces the tree and bind looks up each child by id in declared order, building an
 * instance only when every lookup succeeds. Otherwise bind throws NullPointerException naming the
 * first missing id. The fields are final, so the binding always points at the tree it was built
 * from.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class FragmentCacheJunkBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout to match the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allJunkRV;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView fragmentTextTv;

  /**
   * Bound from the resource id lav_no_data_found. The camel-case field name differs from the id,
   * so changes to either must be made together.
   */
  @NonNull
  public final LottieAnimationView lavNoDataFound;

  /**
   * mainCL and mainLCL share the type ConstraintLayout but are distinct ids, each looked up on its
   * own in bind.
   */
  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final ConstraintLayout mainLCL;

  @NonNull
  public final CheckBox selectAllCB;

  @NonNull
  public final TextView selectAllTV;

  /**
   * Private; bind passes it only non-null views after all eight lookups have succeeded.
   */
  private FragmentCacheJunkBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView allJunkRV,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView fragmentTextTv,
      @NonNull LottieAnimationView lavNoDataFound, @NonNull ConstraintLayout mainCL,
      @NonNull ConstraintLayout mainLCL, @NonNull CheckBox selectAllCB,
      @NonNull TextView selectAllTV) {
    this.rootView = rootView;
    this.allJunkRV = allJunkRV;
    this.constraintLayout2 = constraintLayout2;
    this.fragmentTextTv = fragmentTextTv;
    this.lavNoDataFound = lavNoDataFound;
    this.mainCL = mainCL;
    this.mainLCL = mainLCL;
    this.selectAllCB = selectAllCB;
    this.selectAllTV = selectAllTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCacheJunkBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root has no container layout params until a caller attaches
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCacheJunkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false ensures inflate returns the layout root rather than parent, so bind searches
    // from the right view. Attachment happens afterwards when requested, and a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_cache_junk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCacheJunkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Setting id before each lookup means a break leaves it holding the first id not found. For
      // example, with both mainCL and selectAllTV missing, the error names mainCL, since it is
      // checked earlier.
      id = R.id.allJunkRV;
      RecyclerView allJunkRV = ViewBindings.findChildViewById(rootView, id);
      if (allJunkRV == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.fragmentTextTv;
      TextView fragmentTextTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTextTv == null) {
        break missingId;
      }

      // Uses the snake-case id for the lavNoDataFound field, unlike the other lookups, whose ids
      // match their field names.
      id = R.id.lav_no_data_found;
      LottieAnimationView lavNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (lavNoDataFound == null) {
        break missingId;
      }

      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
        break missingId;
      }

      id = R.id.mainLCL;
      ConstraintLayout mainLCL = ViewBindings.findChildViewById(rootView, id);
      if (mainLCL == null) {
        break missingId;
      }

      id = R.id.selectAllCB;
      // A view under this id that is not a CheckBox fails the assignment with ClassCastException
      // rather than the missing-view error.
      CheckBox selectAllCB = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCB == null) {
        break missingId;
      }

      id = R.id.selectAllTV;
      TextView selectAllTV = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTV == null) {
        break missingId;
      }

      // Reached only when all eight views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new FragmentCacheJunkBinding((LinearLayout) rootView, allJunkRV, constraintLayout2,
          fragmentTextTv, lavNoDataFound, mainCL, mainLCL, selectAllCB, selectAllTV);
    }
    // Only reachable through a break. Turns the last stored id into its resource name for the
    // thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
