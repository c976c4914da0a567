/*
 * Binds the dialog_congratulations_cleaner layout, rooted at a MaterialCardView, to an image view,
 * three AppCompatTextViews and a nested MaterialCardView. The static inflate overloads produce the
 * view tree, and bind resolves the five children by ID in the order listed. The returned holder
 * exposes them as final public fields alongside getRoot. A missing child stops binding at once
 * with a NullPointerException carrying that child's resource name, so a partly bound holder is
 * never returned.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class DialogCongratulationsCleanerBinding implements ViewBinding {
  /**
   * Both the root and mcvReturnToApp are MaterialCardViews. getRoot returns the outer one, which
   * bind takes from the view passed in rather than from a lookup.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatTextView actvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView actvSubscription;

  @NonNull
  public final AppCompatTextView actvTermsAndConditions;

  @NonNull
  public final MaterialCardView mcvReturnToApp;

  private DialogCongratulationsCleanerBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView acivClose, @NonNull AppCompatTextView actvPrivacyPolicy,
      @NonNull AppCompatTextView actvSubscription,
      @NonNull AppCompatTextView actvTermsAndConditions,
      @NonNull MaterialCardView mcvReturnToApp) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.actvPrivacyPolicy = actvPrivacyPolicy;
    this.actvSubscription = actvSubscription;
    this.actvTermsAndConditions = actvTermsAndConditions;
    this.mcvReturnToApp = mcvReturnToApp;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCongratulationsCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCongratulationsCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; when attachToParent is true the root is added with addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_congratulations_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCongratulationsCleanerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.aciv_close;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.actv_privacy_policy;
      AppCompatTextView actvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (actvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.actv_subscription;
      AppCompatTextView actvSubscription = ViewBindings.findChildViewById(rootView, id);
      if (actvSubscription == null) {
        break missingId;
      }

      id = R.id.actv_terms_and_conditions;
      AppCompatTextView actvTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (actvTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.mcv_return_to_app;
      // findChildViewById searches beneath rootView, so this finds the inner card and never
      // matches the root itself, even though both are MaterialCardViews.
      MaterialCardView mcvReturnToApp = ViewBindings.findChildViewById(rootView, id);
      if (mcvReturnToApp == null) {
        break missingId;
      }

      // The cast to MaterialCardView is checked only at run time. A root of another type throws
      // ClassCastException here, after all five children have been found.
      return new DialogCongratulationsCleanerBinding((MaterialCardView) rootView, acivClose,
          actvPrivacyPolicy, actvSubscription, actvTermsAndConditions, mcvReturnToApp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
