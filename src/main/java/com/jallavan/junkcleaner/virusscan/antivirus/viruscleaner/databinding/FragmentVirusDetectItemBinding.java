/*
 * Binds the fragment_virus_detect_item layout, whose root is a LinearLayoutCompat, to one final
 * field per required view. Either inflate overload inflates the layout and hands the root to bind,
 * and bind can also be called on a view already inflated from that layout. bind fetches 21 views
 * by id in a fixed order and fills frameStackarrowleft from the root itself. On the first missing
 * id it throws with that id's resource name instead of returning. Only a complete set of
 * references reaches the private constructor, so every field of an instance is non-null and stays
 * bound to the same views.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

/**
 * Holds references only; it keeps no view state of its own and does nothing to the wrapped views
 * beyond storing them.
 */
public final class FragmentVirusDetectItemBinding implements ViewBinding {
  /**
   * Same object as frameStackarrowleft, since bind takes both from the root view.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView actvFilesThreatsCount;

  @NonNull
  public final TextView actvThreatsCount;

  @NonNull
  public final AppCompatButton btnAppsInfo;

  @NonNull
  public final AppCompatButton btnAppsInvestigate;

  @NonNull
  public final AppCompatButton btnFilesInfo;

  @NonNull
  public final AppCompatButton btnFilesInvestigate;

  @NonNull
  public final ImageButton btnSettings;

  @NonNull
  public final ScrollView foundRiskyItemsNs;

  /**
   * The root view itself rather than a child looked up by id, so it can never trigger the
   * missing-view error.
   */
  @NonNull
  public final LinearLayoutCompat frameStackarrowleft;

  @NonNull
  public final FrameLayout frameVirusFoundOne;

  @NonNull
  public final ImageView imageIconalert;

  @NonNull
  public final LottieAnimationView lavDelete;

  @NonNull
  public final LinearLayout linearColumndeepscan;

  @NonNull
  public final LinearLayout linearColumngroup;

  @NonNull
  public final LinearLayout linearColumnriskyappsand;

  @NonNull
  public final LinearLayout linearRowarrowleft;

  @NonNull
  public final LinearLayout linearRowgroup;

  /**
   * Declared as LinearLayout because bind assigns the lookup result to that type. The view with id
   * mcv_antivirus_deep must be a LinearLayout or a subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout mcvAntivirusDeep;

  @NonNull
  public final MaterialCardView mcvInfectedApps;

  @NonNull
  public final MaterialCardView mcvSensitiveApps;

  @NonNull
  public final TextView txtDeepScan;

  @NonNull
  public final TextView txtDescriptionOne;

  /**
   * Stores references only; bind performs all checks and casts before calling this.
   */
  private FragmentVirusDetectItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView actvFilesThreatsCount, @NonNull TextView actvThreatsCount,
      @NonNull AppCompatButton btnAppsInfo, @NonNull AppCompatButton btnAppsInvestigate,
      @NonNull AppCompatButton btnFilesInfo, @NonNull AppCompatButton btnFilesInvestigate,
      @NonNull ImageButton btnSettings, @NonNull ScrollView foundRiskyItemsNs,
      @NonNull LinearLayoutCompat frameStackarrowleft, @NonNull FrameLayout frameVirusFoundOne,
      @NonNull ImageView imageIconalert, @NonNull LottieAnimationView lavDelete,
      @NonNull LinearLayout linearColumndeepscan, @NonNull LinearLayout linearColumngroup,
      @NonNull LinearLayout linearColumnriskyappsand, @NonNull LinearLayout linearRowarrowleft,
      @NonNull LinearLayout linearRowgroup, @NonNull LinearLayout mcvAntivirusDeep,
      @NonNull MaterialCardView mcvInfectedApps, @NonNull MaterialCardView mcvSensitiveApps,
      @NonNull TextView txtDeepScan, @NonNull TextView txtDescriptionOne) {
    this.rootView = rootView;
    this.actvFilesThreatsCount = actvFilesThreatsCount;
    this.actvThreatsCount = actvThreatsCount;
    this.btnAppsInfo = btnAppsInfo;
    this.btnAppsInvestigate = btnAppsInvestigate;
    this.btnFilesInfo = btnFilesInfo;
    this.btnFilesInvestigate = btnFilesInvestigate;
    this.btnSettings = btnSettings;
    this.foundRiskyItemsNs = foundRiskyItemsNs;
    this.frameStackarrowleft = frameStackarrowleft;
    this.frameVirusFoundOne = frameVirusFoundOne;
    this.imageIconalert = imageIconalert;
    this.lavDelete = lavDelete;
    this.linearColumndeepscan = linearColumndeepscan;
    this.linearColumngroup = linearColumngroup;
    this.linearColumnriskyappsand = linearColumnriskyappsand;
    this.linearRowarrowleft = linearRowarrowleft;
    this.linearRowgroup = linearRowgroup;
    this.mcvAntivirusDeep = mcvAntivirusDeep;
    this.mcvInfectedApps = mcvInfectedApps;
    this.mcvSensitiveApps = mcvSensitiveApps;
    this.txtDeepScan = txtDeepScan;
    this.txtDescriptionOne = txtDescriptionOne;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVirusDetectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container LayoutParams are generated for the root
    // LinearLayoutCompat.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVirusDetectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater returns the layout's root rather than parent,
    // and bind must receive that root; parent still shapes the LayoutParams.
    View root = inflater.inflate(R.layout.fragment_virus_detect_item, parent, false);
    // When attachToParent is true, a null parent makes addView throw, so callers asking to attach
    // must pass a container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVirusDetectItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in a fixed order and each failure breaks out with id still set. With btnSettings
    // and lav_delete both absent, the message names btnSettings because it is checked first.
    missingId: {
      id = R.id.actv_files_threats_count;
      // Returns null when no descendant of rootView carries the id. A found view of another class
      // fails the implicit cast to TextView with ClassCastException instead of producing the
      // missing-view error.
      TextView actvFilesThreatsCount = ViewBindings.findChildViewById(rootView, id);
      if (actvFilesThreatsCount == null) {
        break missingId;
      }

      id = R.id.actv_threats_count;
      TextView actvThreatsCount = ViewBindings.findChildViewById(rootView, id);
      if (actvThreatsCount == null) {
        break missingId;
      }

      id = R.id.btnAppsInfo;
      AppCompatButton btnAppsInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnAppsInfo == null) {
        break missingId;
      }

      id = R.id.btnAppsInvestigate;
      AppCompatButton btnAppsInvestigate = ViewBindings.findChildViewById(rootView, id);
      if (btnAppsInvestigate == null) {
        break missingId;
      }

      id = R.id.btnFilesInfo;
      AppCompatButton btnFilesInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnFilesInfo == null) {
        break missingId;
      }

      id = R.id.btnFilesInvestigate;
      AppCompatButton btnFilesInvestigate = ViewBindings.findChildViewById(rootView, id);
      if (btnFilesInvestigate == null) {
        break missingId;
      }

      id = R.id.btnSettings;
      ImageButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.found_risky_items_ns;
      ScrollView foundRiskyItemsNs = ViewBindings.findChildViewById(rootView, id);
      if (foundRiskyItemsNs == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a LinearLayoutCompat throws
      // ClassCastException before the remaining ids are checked, even if some of them are missing.
      LinearLayoutCompat frameStackarrowleft = (LinearLayoutCompat) rootView;

      id = R.id.frameVirusFoundOne;
      FrameLayout frameVirusFoundOne = ViewBindings.findChildViewById(rootView, id);
      if (frameVirusFoundOne == null) {
        break missingId;
      }

      id = R.id.imageIconalert;
      ImageView imageIconalert = ViewBindings.findChildViewById(rootView, id);
      if (imageIconalert == null) {
        break missingId;
      }

      id = R.id.lav_delete;
      LottieAnimationView lavDelete = ViewBindings.findChildViewById(rootView, id);
      if (lavDelete == null) {
        break missingId;
      }

      id = R.id.linearColumndeepscan;
      LinearLayout linearColumndeepscan = ViewBindings.findChildViewById(rootView, id);
      if (linearColumndeepscan == null) {
        break missingId;
      }

      id = R.id.linearColumngroup;
      LinearLayout linearColumngroup = ViewBindings.findChildViewById(rootView, id);
      if (linearColumngroup == null) {
        break missingId;
      }

      id = R.id.linearColumnriskyappsand;
      LinearLayout linearColumnriskyappsand = ViewBindings.findChildViewById(rootView, id);
      if (linearColumnriskyappsand == null) {
        break missingId;
      }

      id = R.id.linearRowarrowleft;
      LinearLayout linearRowarrowleft = ViewBindings.findChildViewById(rootView, id);
      if (linearRowarrowleft == null) {
        break missingId;
      }

      id = R.id.linearRowgroup;
      LinearLayout linearRowgroup = ViewBindings.findChildViewById(rootView, id);
      if (linearRowgroup == null) {
        break missingId;
      }

      id = R.id.mcv_antivirus_deep;
      LinearLayout mcvAntivirusDeep = ViewBindings.findChildViewById(rootView, id);
      if (mcvAntivirusDeep == null) {
        break missingId;
      }

      id = R.id.mcv_infected_apps;
      MaterialCardView mcvInfectedApps = ViewBindings.findChildViewById(rootView, id);
      if (mcvInfectedApps == null) {
        break missingId;
      }

      id = R.id.mcv_sensitive_apps;
      MaterialCardView mcvSensitiveApps = ViewBindings.findChildViewById(rootView, id);
      if (mcvSensitiveApps == null) {
        break missingId;
      }

      id = R.id.txtDeepScan;
      TextView txtDeepScan = ViewBindings.findChildViewById(rootView, id);
      if (txtDeepScan == null) {
        break missingId;
      }

      id = R.id.txtDescriptionOne;
      TextView txtDescriptionOne = ViewBindings.findChildViewById(rootView, id);
      if (txtDescriptionOne == null) {
        break missingId;
      }

      // Reached only after all 21 lookups succeed. rootView is cast again for the root field; this
      // cast cannot fail here because the same cast already passed above.
      return new FragmentVirusDetectItemBinding((LinearLayoutCompat) rootView, actvFilesThreatsCount,
          actvThreatsCount, btnAppsInfo, btnAppsInvestigate, btnFilesInfo, btnFilesInvestigate,
          btnSettings, foundRiskyItemsNs, frameStackarrowleft, frameVirusFoundOne, imageIconalert,
          lavDelete, linearColumndeepscan, linearColumngroup, linearColumnriskyappsand,
          linearRowarrowleft, linearRowgroup, mcvAntivirusDeep, mcvInfectedApps, mcvSensitiveApps,
          txtDeepScan, txtDescriptionOne);
    }
    // id holds the first unresolved id when control arrives here; getResourceName gives its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never see a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
