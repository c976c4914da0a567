/*
 * Binds the dialog_delete_new_loading_cleaner layout: a LinearLayoutCompat root with four
 * AppCompatTextViews and a LottieAnimationView. It looks up the same four text-view IDs as
 * DialogDeleteLoadingCleanerBinding and adds lottieAnimationView3, so both holders expose the same
 * four text-view field names. inflate builds the tree, and bind resolves the five children in
 * order. The holder is returned only when every child is found.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class DialogDeleteNewLoadingCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvMessage;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvPercentage;

  @NonNull
  public final AppCompatTextView actvTitle;

  @NonNull
  public final LottieAnimationView lottieAnimationView3;

  /**
   * Private; bind is the only caller and passes only views it has checked against null.
   */
  private DialogDeleteNewLoadingCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvMessage, @NonNull AppCompatTextView actvName,
      @NonNull AppCompatTextView actvPercentage, @NonNull AppCompatTextView actvTitle,
      @NonNull LottieAnimationView lottieAnimationView3) {
    this.rootView = rootView;
    this.actvMessage = actvMessage;
    this.actvName = actvName;
    this.actvPercentage = actvPercentage;
    this.actvTitle = actvTitle;
    this.lottieAnimationView3 = lottieAnimationView3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteNewLoadingCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the root detached for the caller to
    // place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteNewLoadingCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false whatever attachToParent says. When attachToParent is true, the addView below
    // performs the one attachment and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_new_loading_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteNewLoadingCleanerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.actv_message;
      AppCompatTextView actvMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvMessage == null) {
        break missingId;
      }

      id = R.id.actv_name;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actv_percentage;
      AppCompatTextView actvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (actvPercentage == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // Checked last, so when a text view and the animation view are both missing, the error names
      // the text view.
      id = R.id.lottieAnimationView3;
      LottieAnimationView lottieAnimationView3 = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView3 == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayoutCompat root; a different root type throws
      // ClassCastException even after every child was found.
      return new DialogDeleteNewLoadingCleanerBinding((LinearLayoutCompat) rootView, actvMessage,
          actvName, actvPercentage, actvTitle, lottieAnimationView3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
