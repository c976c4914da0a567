/*
 * Wraps the main menu layout, whose root is a NestedScrollView, in an object holding typed
 * references to its two text views and ten menu row layouts. Callers get an instance from either
 * inflate overload, which builds the view tree from R.layout.main_menu_items_layout and passes its
 * root to bind. They can also call bind directly on a tree already built from that layout. bind
 * looks up every required child once, in a fixed order, and throws naming the first one absent, so
 * later code can use the public fields without null checks.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class MainMenuItemsLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the view passed to bind, cast to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * Each LinearLayout field is one menu row found by id under the root; all are assigned once in
   * the constructor and cannot be reassigned.
   */
  @NonNull
  public final LinearLayout layoutBattery;

  @NonNull
  public final LinearLayout layoutChangeLanguage;

  @NonNull
  public final LinearLayout layoutFeedback;

  @NonNull
  public final LinearLayout layoutMoreApps;

  @NonNull
  public final LinearLayout layoutPremium;

  @NonNull
  public final LinearLayout layoutPrivacyPolicy;

  @NonNull
  public final LinearLayout layoutRateUs;

  @NonNull
  public final LinearLayout layoutSettings;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutSmartScan;

  @NonNull
  public final TextView textCommunicate;

  /**
   * Only bind calls this, and only after every lookup returned a view, so no field is ever left
   * null.
   */
  private MainMenuItemsLayoutBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull LinearLayout layoutBattery,
      @NonNull LinearLayout layoutChangeLanguage, @NonNull LinearLayout layoutFeedback,
      @NonNull LinearLayout layoutMoreApps, @NonNull LinearLayout layoutPremium,
      @NonNull LinearLayout layoutPrivacyPolicy, @NonNull LinearLayout layoutRateUs,
      @NonNull LinearLayout layoutSettings, @NonNull LinearLayout layoutShare,
      @NonNull LinearLayout layoutSmartScan, @NonNull TextView textCommunicate) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.layoutBattery = layoutBattery;
    this.layoutChangeLanguage = layoutChangeLanguage;
    this.layoutFeedback = layoutFeedback;
    this.layoutMoreApps = layoutMoreApps;
    this.layoutPremium = layoutPremium;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutRateUs = layoutRateUs;
    this.layoutSettings = layoutSettings;
    this.layoutShare = layoutShare;
    this.layoutSmartScan = layoutSmartScan;
    this.textCommunicate = textCommunicate;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuItemsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuItemsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it only uses parent to build layout params;
    // attaching happens below instead, and if attachToParent is true parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.main_menu_items_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so if a child is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static MainMenuItemsLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Each step stores its id before searching, so a break leaves id naming exactly the view that
    // failed; if layout_battery and layout_share are both absent, layout_battery is checked first
    // and is the one reported.
    missingId: {
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.layout_battery;
      LinearLayout layoutBattery = ViewBindings.findChildViewById(rootView, id);
      if (layoutBattery == null) {
        break missingId;
      }

      id = R.id.layout_change_language;
      LinearLayout layoutChangeLanguage = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangeLanguage == null) {
        break missingId;
      }

      id = R.id.layout_feedback;
      LinearLayout layoutFeedback = ViewBindings.findChildViewById(rootView, id);
      if (layoutFeedback == null) {
        break missingId;
      }

      id = R.id.layout_more_apps;
      LinearLayout layoutMoreApps = ViewBindings.findChildViewById(rootView, id);
      if (layoutMoreApps == null) {
        break missingId;
      }

      id = R.id.layout_premium;
      LinearLayout layoutPremium = ViewBindings.findChildViewById(rootView, id);
      if (layoutPremium == null) {
        break missingId;
      }

      id = R.id.layout_privacy_policy;
      LinearLayout layoutPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.layout_rate_us;
      LinearLayout layoutRateUs = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateUs == null) {
        break missingId;
      }

      id = R.id.layout_settings;
      LinearLayout layoutSettings = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettings == null) {
        break missingId;
      }

      id = R.id.layout_share;
      LinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_smart_scan;
      LinearLayout layoutSmartScan = ViewBindings.findChildViewById(rootView, id);
      if (layoutSmartScan == null) {
        break missingId;
      }

      id = R.id.text_communicate;
      TextView textCommunicate = ViewBindings.findChildViewById(rootView, id);
      if (textCommunicate == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed; the cast throws ClassCastException if the
      // view given to bind is not a NestedScrollView.
      return new MainMenuItemsLayoutBinding((NestedScrollView) rootView, appCompatTextView,
          layoutBattery, layoutChangeLanguage, layoutFeedback, layoutMoreApps, layoutPremium,
          layoutPrivacyPolicy, layoutRateUs, layoutSettings, layoutShare, layoutSmartScan,
          textCommunicate);
    }
    // Reached only by a break; getResourceName turns the numeric id into its full resource name so
    // the message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
