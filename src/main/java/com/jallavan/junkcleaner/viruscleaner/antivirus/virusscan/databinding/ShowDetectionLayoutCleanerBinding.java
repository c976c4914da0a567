/*
 * Wraps the show_detection_layout_cleaner card, which has ignore and uninstall buttons, an app
 * icon, and text views for the app name, package name, type, details and an MD5 line. The two
 * inflate overloads create the card and delegate to bind. bind resolves each child by id and fails
 * fast if any is absent. The binding only holds references to the views, so code that fills the
 * card writes straight into these views.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class ShowDetectionLayoutCleanerBinding implements ViewBinding {
  /**
   * Private so the root is reached only through getRoot, which returns it typed as CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * All eight public child fields are final and are set once in the constructor, which runs only
   * after bind has found every one of them.
   */
  @NonNull
  public final AppCompatButton acbIgnore;

  @NonNull
  public final AppCompatButton acbUninstall;

  @NonNull
  public final TextView appDetailsTV;

  @NonNull
  public final AppCompatImageView appIconIV;

  @NonNull
  public final TextView appNameTV;

  @NonNull
  public final TextView appPackageNameTV;

  @NonNull
  public final TextView appTypeTV;

  @NonNull
  public final TextView tvMD5TV;

  private ShowDetectionLayoutCleanerBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton acbIgnore, @NonNull AppCompatButton acbUninstall,
      @NonNull TextView appDetailsTV, @NonNull AppCompatImageView appIconIV,
      @NonNull TextView appNameTV, @NonNull TextView appPackageNameTV,
      @NonNull TextView appTypeTV, @NonNull TextView tvMD5TV) {
    this.rootView = rootView;
    this.acbIgnore = acbIgnore;
    this.acbUninstall = acbUninstall;
    this.appDetailsTV = appDetailsTV;
    this.appIconIV = appIconIV;
    this.appNameTV = appNameTV;
    this.appPackageNameTV = appPackageNameTV;
    this.appTypeTV = appTypeTV;
    this.tvMD5TV = tvMD5TV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached card with no parent; the caller decides where to add getRoot().
   */
  @NonNull
  public static ShowDetectionLayoutCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowDetectionLayoutCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, because attachToRoot is false; this keeps the
    // returned view the card itself rather than the parent.
    View root = inflater.inflate(R.layout.show_detection_layout_cleaner, parent, false);
    // The addView call needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowDetectionLayoutCleanerBinding bind(@NonNull View rootView) {
    // Holds whichever id is being searched for, so after a break it identifies the failing view.
    int id;
    // Eight lookups run in order and stop at the first null; with acb_ignore and acb_uninstall
    // present but appDetailsTV missing, the error names appDetailsTV and the remaining five are
    // never checked.
    missingId: {
      id = R.id.acb_ignore;
      AppCompatButton acbIgnore = ViewBindings.findChildViewById(rootView, id);
      if (acbIgnore == null) {
        break missingId;
      }

      id = R.id.acb_uninstall;
      AppCompatButton acbUninstall = ViewBindings.findChildViewById(rootView, id);
      if (acbUninstall == null) {
        break missingId;
      }

      id = R.id.appDetailsTV;
      TextView appDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (appDetailsTV == null) {
        break missingId;
      }

      id = R.id.appIconIV;
      AppCompatImageView appIconIV = ViewBindings.findChildViewById(rootView, id);
      if (appIconIV == null) {
        break missingId;
      }

      id = R.id.appNameTV;
      TextView appNameTV = ViewBindings.findChildViewById(rootView, id);
      if (appNameTV == null) {
        break missingId;
      }

      id = R.id.appPackageNameTV;
      TextView appPackageNameTV = ViewBindings.findChildViewById(rootView, id);
      if (appPackageNameTV == null) {
        break missingId;
      }

      id = R.id.appTypeTV;
      TextView appTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (appTypeTV == null) {
        break missingId;
      }

      id = R.id.tvMD5TV;
      TextView tvMD5TV = ViewBindings.findChildViewById(rootView, id);
      if (tvMD5TV == null) {
        break missingId;
      }

      // Only reachable after every lookup returned a view; a root that is not a CardView makes
      // this cast throw ClassCastException.
      return new ShowDetectionLayoutCleanerBinding((CardView) rootView, acbIgnore, acbUninstall,
          appDetailsTV, appIconIV, appNameTV, appPackageNameTV, appTypeTV, tvMD5TV);
    }
    // The readable resource name, not the raw integer, goes into the message, so a layout that
    // lacks a view is easy to trace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
