/*
 * Gives typed access to the views of the fragment_settings layout and to the SettingsVM bound to
 * it, and offers static factories that inflate or bind that layout. The overloads without a
 * component pass DataBindingUtil's default component to the deprecated overloads, which do the
 * real work through ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_settings. The constructor stores each view reference it is given after handing
 * the component, root and local field count to ViewDataBinding. Storing a new view model is left
 * to the subclass through the abstract setter, so the subclass decides how a change leads to a
 * rebind, while the getter returns whatever was last stored.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.modules.settings.data.viewmodel.SettingsVM;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat allNotificationSwitch;

  @NonNull
  public final LinearLayout appUninstallLL;

  @NonNull
  public final SwitchCompat appUninstallSwitch;

  @NonNull
  public final LinearLayout feedBackLL;

  @NonNull
  public final LinearLayout junkReminderLL;

  @NonNull
  public final SwitchCompat junkReminderSwitch;

  @NonNull
  public final LinearLayout languageLL;

  @NonNull
  public final LinearLayout linearSettings;

  @NonNull
  public final LinearLayout mainSettingLL;

  @NonNull
  public final LinearLayout moreAppsLL;

  @NonNull
  public final LinearLayout notificationLL;

  @NonNull
  public final LinearLayout privacyPolicyLL;

  @NonNull
  public final LinearLayout rateUsLL;

  @NonNull
  public final NestedScrollView scrollViewScrollview;

  @NonNull
  public final LinearLayout shareAppLL;

  @NonNull
  public final LinearLayout toolbarLL;

  @NonNull
  public final SwitchCompat toolbarSwitch;

  @NonNull
  public final TextView txtEighteen;

  @NonNull
  public final TextView txtFeedback;

  @NonNull
  public final TextView txtFifteen;

  @NonNull
  public final TextView txtFourteen;

  @NonNull
  public final TextView txtLanguage;

  @NonNull
  public final TextView txtMoreappsAds;

  @NonNull
  public final TextView txtNineteen;

  @NonNull
  public final TextView txtNotifications;

  @NonNull
  public final TextView txtOthersoptions;

  @NonNull
  public final TextView txtPrivacypolicy;

  @NonNull
  public final TextView txtRateus;

  @NonNull
  public final TextView txtSeventeen;

  @NonNull
  public final TextView txtShareapp;

  @NonNull
  public final TextView txtSixteen;

  @NonNull
  public final TextView txtTwenty;

  @NonNull
  public final TextView txtUpdatecheck;

  @NonNull
  public final LinearLayout updateCheckLL;

  @Bindable
  protected SettingsVM mSettingsVM;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding reserves listener slots
   * for; the view arguments are stored without checks in the order received, so callers must pass
   * them in exactly this parameter order.
   */
  protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat allNotificationSwitch, LinearLayout appUninstallLL,
      SwitchCompat appUninstallSwitch, LinearLayout feedBackLL, LinearLayout junkReminderLL,
      SwitchCompat junkReminderSwitch, LinearLayout languageLL, LinearLayout linearSettings,
      LinearLayout mainSettingLL, LinearLayout moreAppsLL, LinearLayout notificationLL,
      LinearLayout privacyPolicyLL, LinearLayout rateUsLL, NestedScrollView scrollViewScrollview,
      LinearLayout shareAppLL, LinearLayout toolbarLL, SwitchCompat toolbarSwitch, TextView txtEighteen,
      TextView txtFeedback, TextView txtFifteen, TextView txtFourteen, TextView txtLanguage,
      TextView txtMoreappsAds, TextView txtNineteen, TextView txtNotifications,
      TextView txtOthersoptions, TextView txtPrivacypolicy, TextView txtRateus, TextView txtSeventeen,
      TextView txtShareapp, TextView txtSixteen, TextView txtTwenty, TextView txtUpdatecheck,
      LinearLayout updateCheckLL) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allNotificationSwitch = allNotificationSwitch;
    this.appUninstallLL = appUninstallLL;
    this.appUninstallSwitch = appUninstallSwitch;
    this.feedBackLL = feedBackLL;
    this.junkReminderLL = junkReminderLL;
    this.junkReminderSwitch = junkReminderSwitch;
    this.languageLL = languageLL;
    this.linearSettings = linearSettings;
    this.mainSettingLL = mainSettingLL;
    this.moreAppsLL = moreAppsLL;
    this.notificationLL = notificationLL;
    this.privacyPolicyLL = privacyPolicyLL;
    this.rateUsLL = rateUsLL;
    this.scrollViewScrollview = scrollViewScrollview;
    this.shareAppLL = shareAppLL;
    this.toolbarLL = toolbarLL;
    this.toolbarSwitch = toolbarSwitch;
    this.txtEighteen = txtEighteen;
    this.txtFeedback = txtFeedback;
    this.txtFifteen = txtFifteen;
    this.txtFourteen = txtFourteen;
    this.txtLanguage = txtLanguage;
    this.txtMoreappsAds = txtMoreappsAds;
    this.txtNineteen = txtNineteen;
    this.txtNotifications = txtNotifications;
    this.txtOthersoptions = txtOthersoptions;
    this.txtPrivacypolicy = txtPrivacypolicy;
    this.txtRateus = txtRateus;
    this.txtSeventeen = txtSeventeen;
    this.txtShareapp = txtShareapp;
    this.txtSixteen = txtSixteen;
    this.txtTwenty = txtTwenty;
    this.txtUpdatecheck = txtUpdatecheck;
    this.updateCheckLL = updateCheckLL;
  }

  /**
   * Abstract so the concrete binding both stores the model in mSettingsVM and marks the binding
   * dirty; code that only assigns the field would not refresh the views.
   */
  public abstract void setSettingsVM(@Nullable SettingsVM settingsVM);

  @Nullable
  public SettingsVM getSettingsVM() {
    // Returns the stored reference as is, null before any model is set.
    return mSettingsVM;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component, so callers need not supply one; the work is
    // done by the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The generic argument types the result of inflateInternal; attachToRoot controls whether the
    // inflated tree is added to root or only sized against it.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attach false means the layout's root layout parameters are not resolved
    // against any parent.
    return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
  }

  public static FragmentSettingsBinding bind(@NonNull View view) {
    // Binds with the default component through the deprecated overload.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view being the root of a fragment_settings tree, since the layout id
    // passed to bind names that layout.
    return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
  }
}
