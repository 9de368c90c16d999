/*
 * Gives typed access to the premium_screen_layout tree, whose root is a ConstraintLayout. The
 * inflate overloads create the tree and hand it to bind. bind looks up every required descendant
 * by id, one after another in sorted order of id name. It stops at the first absent view and
 * throws NullPointerException carrying that id's resource name. Only when all lookups succeed does
 * it call the private constructor, so every public field of a returned binding is non-null. The
 * binding holds references only and sets no text, listeners or adapters.
 */
package com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.denzcoskun.imageslider.ImageSlider;
import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.virusscan.antivirus.viruscleaner.R;

public final class PremiumScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names copy the layout ids exactly, capitals included, so FAQTV matches R.id.FAQTV.
   * Renaming the id in the layout requires renaming the field and its lookup in bind.
   */
  @NonNull
  public final TextView FAQTV;

  /**
   * Declared as TextView whatever the name says. bind casts the found view to this type, so the
   * layout must keep a TextView or subclass under this id.
   */
  @NonNull
  public final TextView appCompatButton;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final ConstraintLayout btnSubscribeRL;

  /**
   * A MaterialCardView rather than a button type. Any click handling has to be attached by the
   * caller.
   */
  @NonNull
  public final MaterialCardView crossBtn;

  @NonNull
  public final ExpandableListView expandableListView;

  /**
   * ImageSlider comes from the imageslider library. bind only stores the reference and loads no
   * images into it.
   */
  @NonNull
  public final ImageSlider imageSlider;

  @NonNull
  public final MaterialCardView lifeTimeMCV;

  /**
   * Typed ConstraintLayout although the id reads linearLayout4. The lookup requires that type, not
   * the name's.
   */
  @NonNull
  public final ConstraintLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  /**
   * loadingPB and premiumPB are separate ProgressBar views under different ids. bind changes the
   * visibility of neither.
   */
  @NonNull
  public final ProgressBar loadingPB;

  @NonNull
  public final Toolbar mainTB;

  /**
   * monthlyMCV, yearlyMCV and lifeTimeMCV are three distinct MaterialCardView fields, each tied
   * only to its own id.
   */
  @NonNull
  public final MaterialCardView monthlyMCV;

  @NonNull
  public final LinearLayout oneMonthCV;

  @NonNull
  public final ProgressBar premiumPB;

  @NonNull
  public final TextView privacyPolicyTV;

  @NonNull
  public final TextView restorePurchaseTV;

  /**
   * bind sets no adapter on this RecyclerView, so the caller must supply one before it can show
   * items.
   */
  @NonNull
  public final RecyclerView reviewsRV;

  @NonNull
  public final TextView saveLifeTimeTV;

  @NonNull
  public final TextView saveMonthlyTV;

  @NonNull
  public final TextView saveYearlyTV;

  /**
   * Views inside this scroll view are found by bind as well, because the search covers every
   * descendant of the root, not just its direct children.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView subscribeBtnIV;

  @NonNull
  public final TextView subscriptionDetailsTV;

  @NonNull
  public final TextView subscriptionTV;

  @NonNull
  public final TextView termsConditionTV;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView tvTermConditionAndPrivacy;

  @NonNull
  public final TextView txtAnnualPrice;

  @NonNull
  public final TextView txtLifeTimePrice;

  @NonNull
  public final TextView txtMonthlyPrice;

  @NonNull
  public final TextView userReviewTV;

  /**
   * These fields are declared as plain View, so their lookups accept any view type. They can fail
   * only by being absent, never by a cast.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View viewFAQ;

  @NonNull
  public final View viewTC;

  @NonNull
  public final View viewUR;

  @NonNull
  public final MaterialCardView yearlyMCV;

  /**
   * The constructor is private, so bindings come only from bind, which has already checked every
   * argument for null. The constructor itself does no checks.
   */
  private PremiumScreenLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView FAQTV,
      @NonNull TextView appCompatButton, @NonNull TextView btnSubscribe,
      @NonNull ConstraintLayout btnSubscribeRL, @NonNull MaterialCardView crossBtn,
      @NonNull ExpandableListView expandableListView, @NonNull ImageSlider imageSlider,
      @NonNull MaterialCardView lifeTimeMCV, @NonNull ConstraintLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull ProgressBar loadingPB, @NonNull Toolbar mainTB,
      @NonNull MaterialCardView monthlyMCV, @NonNull LinearLayout oneMonthCV,
      @NonNull ProgressBar premiumPB, @NonNull TextView privacyPolicyTV,
      @NonNull TextView restorePurchaseTV, @NonNull RecyclerView reviewsRV,
      @NonNull TextView saveLifeTimeTV, @NonNull TextView saveMonthlyTV,
      @NonNull TextView saveYearlyTV, @NonNull NestedScrollView scrollView,
      @NonNull ImageView subscribeBtnIV, @NonNull TextView subscriptionDetailsTV,
      @NonNull TextView subscriptionTV, @NonNull TextView termsConditionTV,
      @NonNull TextView textView6, @NonNull TextView tvTermConditionAndPrivacy,
      @NonNull TextView txtAnnualPrice, @NonNull TextView txtLifeTimePrice,
      @NonNull TextView txtMonthlyPrice, @NonNull TextView userReviewTV, @NonNull View view,
      @NonNull View view2, @NonNull View viewFAQ, @NonNull View viewTC, @NonNull View viewUR,
      @NonNull MaterialCardView yearlyMCV) {
    this.rootView = rootView;
    this.FAQTV = FAQTV;
    this.appCompatButton = appCompatButton;
    this.btnSubscribe = btnSubscribe;
    this.btnSubscribeRL = btnSubscribeRL;
    this.crossBtn = crossBtn;
    this.expandableListView = expandableListView;
    this.imageSlider = imageSlider;
    this.lifeTimeMCV = lifeTimeMCV;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.loadingPB = loadingPB;
    this.mainTB = mainTB;
    this.monthlyMCV = monthlyMCV;
    this.oneMonthCV = oneMonthCV;
    this.premiumPB = premiumPB;
    this.privacyPolicyTV = privacyPolicyTV;
    this.restorePurchaseTV = restorePurchaseTV;
    this.reviewsRV = reviewsRV;
    this.saveLifeTimeTV = saveLifeTimeTV;
    this.saveMonthlyTV = saveMonthlyTV;
    this.saveYearlyTV = saveYearlyTV;
    this.scrollView = scrollView;
    this.subscribeBtnIV = subscribeBtnIV;
    this.subscriptionDetailsTV = subscriptionDetailsTV;
    this.subscriptionTV = subscriptionTV;
    this.termsConditionTV = termsConditionTV;
    this.textView6 = textView6;
    this.tvTermConditionAndPrivacy = tvTermConditionAndPrivacy;
    this.txtAnnualPrice = txtAnnualPrice;
    this.txtLifeTimePrice = txtLifeTimePrice;
    this.txtMonthlyPrice = txtMonthlyPrice;
    this.userReviewTV = userReviewTV;
    this.view = view;
    this.view2 = view2;
    this.viewFAQ = viewFAQ;
    this.viewTC = viewTC;
    this.viewUR = viewUR;
    this.yearlyMCV = yearlyMCV;
  }

  /**
   * Returns the root as ConstraintLayout, saving callers a cast. It is the same view that was
   * passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the layout file are not turned into
    // layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the layout's own root, which bind
    // needs. The parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.premium_screen_layout, parent, false);
    // attachToParent true needs a non-null parent, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumScreenLayoutBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // FAQTV is looked up first because the ids run in ASCII order, where capitals sort before
      // lowercase letters.
      id = R.id.FAQTV;
      // Assigning the generic result to a TextView casts it. A wrong view type under this id
      // throws ClassCastException here instead of breaking out to the missing-id report.
      TextView FAQTV = ViewBindings.findChildViewById(rootView, id);
      if (FAQTV == null) {
        break missingId;
      }

      id = R.id.appCompatButton;
      TextView appCompatButton = ViewBindings.findChildViewById(rootView, id);
      if (appCompatButton == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.btnSubscribeRL;
      ConstraintLayout btnSubscribeRL = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribeRL == null) {
        break missingId;
      }

      id = R.id.crossBtn;
      MaterialCardView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.expandableListView;
      ExpandableListView expandableListView = ViewBindings.findChildViewById(rootView, id);
      if (expandableListView == null) {
        break missingId;
      }

      id = R.id.imageSlider;
      ImageSlider imageSlider = ViewBindings.findChildViewById(rootView, id);
      if (imageSlider == null) {
        break missingId;
      }

      id = R.id.lifeTimeMCV;
      MaterialCardView lifeTimeMCV = ViewBindings.findChildViewById(rootView, id);
      if (lifeTimeMCV == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      ConstraintLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.loadingPB;
      ProgressBar loadingPB = ViewBindings.findChildViewById(rootView, id);
      if (loadingPB == null) {
        break missingId;
      }

      id = R.id.mainTB;
      // Toolbar here is the androidx.appcompat class. A framework android.widget.Toolbar under
      // this id does not match and fails the cast.
      Toolbar mainTB = ViewBindings.findChildViewById(rootView, id);
      if (mainTB == null) {
        break missingId;
      }

      id = R.id.monthlyMCV;
      MaterialCardView monthlyMCV = ViewBindings.findChildViewById(rootView, id);
      if (monthlyMCV == null) {
        break missingId;
      }

      id = R.id.oneMonthCV;
      LinearLayout oneMonthCV = ViewBindings.findChildViewById(rootView, id);
      if (oneMonthCV == null) {
        break missingId;
      }

      id = R.id.premiumPB;
      ProgressBar premiumPB = ViewBindings.findChildViewById(rootView, id);
      if (premiumPB == null) {
        break missingId;
      }

      id = R.id.privacyPolicyTV;
      TextView privacyPolicyTV = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyTV == null) {
        break missingId;
      }

      id = R.id.restorePurchaseTV;
      TextView restorePurchaseTV = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseTV == null) {
        break missingId;
      }

      id = R.id.reviewsRV;
      RecyclerView reviewsRV = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRV == null) {
        break missingId;
      }

      id = R.id.saveLifeTimeTV;
      TextView saveLifeTimeTV = ViewBindings.findChildViewById(rootView, id);
      if (saveLifeTimeTV == null) {
        break missingId;
      }

      id = R.id.saveMonthlyTV;
      TextView saveMonthlyTV = ViewBindings.findChildViewById(rootView, id);
      if (saveMonthlyTV == null) {
        break missingId;
      }

      id = R.id.saveYearlyTV;
      TextView saveYearlyTV = ViewBindings.findChildViewById(rootView, id);
      if (saveYearlyTV == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // This lookup expects the NestedScrollView from androidx.core. A plain ScrollView under this
      // id fails the cast.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.subscribeBtnIV;
      ImageView subscribeBtnIV = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtnIV == null) {
        break missingId;
      }

      id = R.id.subscriptionDetailsTV;
      TextView subscriptionDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionDetailsTV == null) {
        break missingId;
      }

      id = R.id.subscriptionTV;
      TextView subscriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTV == null) {
        break missingId;
      }

      id = R.id.termsConditionTV;
      TextView termsConditionTV = ViewBindings.findChildViewById(rootView, id);
      if (termsConditionTV == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.tvTermConditionAndPrivacy;
      TextView tvTermConditionAndPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvTermConditionAndPrivacy == null) {
        break missingId;
      }

      id = R.id.txtAnnualPrice;
      TextView txtAnnualPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtAnnualPrice == null) {
        break missingId;
      }

      id = R.id.txtLifeTimePrice;
      TextView txtLifeTimePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtLifeTimePrice == null) {
        break missingId;
      }

      id = R.id.txtMonthlyPrice;
      TextView txtMonthlyPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtMonthlyPrice == null) {
        break missingId;
      }

      id = R.id.userReviewTV;
      TextView userReviewTV = ViewBindings.findChildViewById(rootView, id);
      if (userReviewTV == null) {
        break missingId;
      }

      id = R.id.view;
      // Plain View lookups need no cast. view, view2, viewFAQ, viewTC and viewUR are checked in
      // that order because '2' sorts before capital letters.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.viewFAQ;
      View viewFAQ = ViewBindings.findChildViewById(rootView, id);
      if (viewFAQ == null) {
        break missingId;
      }

      id = R.id.viewTC;
      View viewTC = ViewBindings.findChildViewById(rootView, id);
      if (viewTC == null) {
        break missingId;
      }

      id = R.id.viewUR;
      View viewUR = ViewBindings.findChildViewById(rootView, id);
      if (viewUR == null) {
        break missingId;
      }

      id = R.id.yearlyMCV;
      // yearlyMCV is the last lookup, so it is reported only when every other id was found.
      MaterialCardView yearlyMCV = ViewBindings.findChildViewById(rootView, id);
      if (yearlyMCV == null) {
        break missingId;
      }

      // The arguments are positional and many share a type, so they must follow the constructor's
      // order exactly. Swapping two TextViews, such as saveMonthlyTV and saveYearlyTV, still
      // compiles but binds each field to the other's view. The root cast comes after all lookups,
      // so a non-ConstraintLayout root with every child present throws ClassCastException here.
      return new PremiumScreenLayoutBinding((ConstraintLayout) rootView, FAQTV, appCompatButton,
          btnSubscribe, btnSubscribeRL, crossBtn, expandableListView, imageSlider, lifeTimeMCV,
          linearLayout4, linearLayout5, loadingPB, mainTB, monthlyMCV, oneMonthCV, premiumPB,
          privacyPolicyTV, restorePurchaseTV, reviewsRV, saveLifeTimeTV, saveMonthlyTV,
          saveYearlyTV, scrollView, subscribeBtnIV, subscriptionDetailsTV, subscriptionTV,
          termsConditionTV, textView6, tvTermConditionAndPrivacy, txtAnnualPrice, txtLifeTimePrice,
          txtMonthlyPrice, userReviewTV, view, view2, viewFAQ, viewTC, viewUR, yearlyMCV);
    }
    // id still holds the value from the failed lookup. With FAQTV and yearlyMCV both absent, the
    // message names only FAQTV, as a resource name in the form package:id/FAQTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
