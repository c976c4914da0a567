/*
 * Inflates a layout whose root is a CoordinatorLayout, unlike the ConstraintLayout roots of the
 * other bindings here. It holds typed, non-null references to nineteen child views: four
 * AppCompatButtons, four AppCompatTextViews, three MaterialCardViews, a CardView, a
 * NestedScrollView, two Lottie animation views, a LinearLayoutCompat, a FrameLayout, a nested
 * ConstraintLayout and a TextView. The inflate overloads build the tree and pass it to bind, which
 * looks each child up in turn and either constructs the object or throws naming the first id it
 * could not find. Fields are final and assigned once, so the binding never changes after bind
 * returns.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

/**
 * Holding an instance guarantees that all nineteen children were present when bind ran; bind is
 * the only way to get one.
 */
public final class FragmentThreatsCleanerBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, matching the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton acbInfectedAppsCheck;

  @NonNull
  public final AppCompatButton acbInfectedAppsSkip;

  @NonNull
  public final AppCompatButton acbSensitiveAppsCheck;

  @NonNull
  public final AppCompatButton acbSensitiveAppsSkip;

  @NonNull
  public final AppCompatTextView actvFilesThreatsCount;

  @NonNull
  public final AppCompatTextView actvInfectedAppsThreats;

  @NonNull
  public final AppCompatTextView actvSensitiveAppsThreats;

  @NonNull
  public final AppCompatTextView actvThreatsCount;

  @NonNull
  public final CardView cardView4;

  @NonNull
  public final NestedScrollView foundRiskyItemsNs;

  /**
   * lav_delete and lav_done are separate lookups, so the binding holds two distinct animation
   * views.
   */
  @NonNull
  public final LottieAnimationView lavDelete;

  /**
   * The ids lav_done, llc_title and mcv_antivirus_deep are also looked up by
   * FragmentMainCommonListBinding; each binding searches only under its own root, so the same id
   * yields a different view in each layout.
   */
  @NonNull
  public final LottieAnimationView lavDone;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat5;

  @NonNull
  public final FrameLayout llcTitle;

  /**
   * A ConstraintLayout found as a child, not the root; the root of this layout is the
   * CoordinatorLayout in rootView.
   */
  @NonNull
  public final ConstraintLayout mainLL;

  @NonNull
  public final MaterialCardView mcvAntivirusDeep;

  @NonNull
  public final MaterialCardView mcvInfectedApps;

  @NonNull
  public final MaterialCardView mcvSensitiveApps;

  @NonNull
  public final TextView noRiskyFileTV;

  /**
   * Stores the root and all nineteen views as given; nulls are excluded earlier by bind, not here.
   */
  private FragmentThreatsCleanerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton acbInfectedAppsCheck,
      @NonNull AppCompatButton acbInfectedAppsSkip,
      @NonNull AppCompatButton acbSensitiveAppsCheck,
      @NonNull AppCompatButton acbSensitiveAppsSkip,
      @NonNull AppCompatTextView actvFilesThreatsCount,
      @NonNull AppCompatTextView actvInfectedAppsThreats,
      @NonNull AppCompatTextView actvSensitiveAppsThreats,
      @NonNull AppCompatTextView actvThreatsCount, @NonNull CardView cardView4,
      @NonNull NestedScrollView foundRiskyItemsNs, @NonNull LottieAnimationView lavDelete,
      @NonNull LottieAnimationView lavDone, @NonNull LinearLayoutCompat linearLayoutCompat5,
      @NonNull FrameLayout llcTitle, @NonNull ConstraintLayout mainLL,
      @NonNull MaterialCardView mcvAntivirusDeep,
      @NonNull MaterialCardView mcvInfectedApps,
      @NonNull MaterialCardView mcvSensitiveApps, @NonNull TextView noRiskyFileTV) {
    this.rootView = rootView;
    this.acbInfectedAppsCheck = acbInfectedAppsCheck;
    this.acbInfectedAppsSkip = acbInfectedAppsSkip;
    this.acbSensitiveAppsCheck = acbSensitiveAppsCheck;
    this.acbSensitiveAppsSkip = acbSensitiveAppsSkip;
    this.actvFilesThreatsCount = actvFilesThreatsCount;
    this.actvInfectedAppsThreats = actvInfectedAppsThreats;
    this.actvSensitiveAppsThreats = actvSensitiveAppsThreats;
    this.actvThreatsCount = actvThreatsCount;
    this.cardView4 = cardView4;
    this.foundRiskyItemsNs = foundRiskyItemsNs;
    this.lavDelete = lavDelete;
    this.lavDone = lavDone;
    this.linearLayoutCompat5 = linearLayoutCompat5;
    this.llcTitle = llcTitle;
    this.mainLL = mainLL;
    this.mcvAntivirusDeep = mcvAntivirusDeep;
    this.mcvInfectedApps = mcvInfectedApps;
    this.mcvSensitiveApps = mcvSensitiveApps;
    this.noRiskyFileTV = noRiskyFileTV;
  }

  /**
   * Narrowed to CoordinatorLayout so callers can use coordinator-specific features without a cast;
   * the same instance is returned each time.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, then binds.
   */
  @NonNull
  public static FragmentThreatsCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThreatsCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only to shape layout parameters; attachment stays off so the returned view
    // is the layout's root and not parent, which bind requires.
    View root = inflater.inflate(R.layout.fragment_threats_cleaner, parent, false);
    // parent must be non-null here or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects the root of this layout; a rootView that is not a CoordinatorLayout fails the cast at
   * the end with ClassCastException even when every child is found.
   */
  @NonNull
  public static FragmentThreatsCleanerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed check breaks out with id set to the id just tried, so the code after the block
    // knows which view is absent; success returns from inside, so control never falls out of the
    // block.
    missingId: {
      // Lookups run in the constructor's parameter order; if mainLL and noRiskyFileTV were both
      // absent, mainLL comes first and is the one reported.
      id = R.id.acb_infected_apps_check;
      AppCompatButton acbInfectedAppsCheck = ViewBindings.findChildViewById(rootView, id);
      if (acbInfectedAppsCheck == null) {
        break missingId;
      }

      id = R.id.acb_infected_apps_skip;
      AppCompatButton acbInfectedAppsSkip = ViewBindings.findChildViewById(rootView, id);
      if (acbInfectedAppsSkip == null) {
        break missingId;
      }

      id = R.id.acb_sensitive_apps_check;
      AppCompatButton acbSensitiveAppsCheck = ViewBindings.findChildViewById(rootView, id);
      if (acbSensitiveAppsCheck == null) {
        break missingId;
      }

      id = R.id.acb_sensitive_apps_skip;
      AppCompatButton acbSensitiveAppsSkip = ViewBindings.findChildViewById(rootView, id);
      if (acbSensitiveAppsSkip == null) {
        break missingId;
      }

      id = R.id.actv_files_threats_count;
      AppCompatTextView actvFilesThreatsCount = ViewBindings.findChildViewById(rootView, id);
      if (actvFilesThreatsCount == null) {
        break missingId;
      }

      id = R.id.actv_infected_apps_threats;
      AppCompatTextView actvInfectedAppsThreats = ViewBindings.findChildViewById(rootView, id);
      if (actvInfectedAppsThreats == null) {
        break missingId;
      }

      id = R.id.actv_sensitive_apps_threats;
      AppCompatTextView actvSensitiveAppsThreats = ViewBindings.findChildViewById(rootView, id);
      if (actvSensitiveAppsThreats == null) {
        break missingId;
      }

      id = R.id.actv_threats_count;
      AppCompatTextView actvThreatsCount = ViewBindings.findChildViewById(rootView, id);
      if (actvThreatsCount == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      id = R.id.found_risky_items_ns;
      NestedScrollView foundRiskyItemsNs = ViewBindings.findChildViewById(rootView, id);
      if (foundRiskyItemsNs == null) {
        break missingId;
      }

      id = R.id.lav_delete;
      LottieAnimationView lavDelete = ViewBindings.findChildViewById(rootView, id);
      if (lavDelete == null) {
        break missingId;
      }

      id = R.id.lav_done;
      LottieAnimationView lavDone = ViewBindings.findChildViewById(rootView, id);
      if (lavDone == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat5;
      LinearLayoutCompat linearLayoutCompat5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat5 == null) {
        break missingId;
      }

      id = R.id.llc_title;
      FrameLayout llcTitle = ViewBindings.findChildViewById(rootView, id);
      if (llcTitle == null) {
        break missingId;
      }

      id = R.id.mainLL;
      // The assignment casts the found view to ConstraintLayout, so a view with this id of another
      // type throws ClassCastException here instead of taking the missing-id path.
      ConstraintLayout mainLL = ViewBindings.findChildViewById(rootView, id);
      if (mainLL == null) {
        break missingId;
      }

      id = R.id.mcv_antivirus_deep;
      MaterialCardView mcvAntivirusDeep = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.noRiskyFileTV;
      TextView noRiskyFileTV = ViewBindings.findChildViewById(rootView, id);
      if (noRiskyFileTV == null) {
        break missingId;
      }

      // All nineteen lookups succeeded by this point.
      return new FragmentThreatsCleanerBinding((CoordinatorLayout) rootView,
          acbInfectedAppsCheck, acbInfectedAppsSkip, acbSensitiveAppsCheck, acbSensitiveAppsSkip,
          actvFilesThreatsCount, actvInfectedAppsThreats, actvSensitiveAppsThreats,
          actvThreatsCount, cardView4, foundRiskyItemsNs, lavDelete, lavDone, linearLayoutCompat5,
          llcTitle, mainLL, mcvAntivirusDeep, mcvInfectedApps, mcvSensitiveApps, noRiskyFileTV);
    }
    // getResourceName maps the failed id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
