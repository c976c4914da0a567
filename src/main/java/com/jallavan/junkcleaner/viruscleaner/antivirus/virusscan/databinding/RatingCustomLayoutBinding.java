/*
 * Wraps the rating_custom_layout view tree in an object whose fields reach its eleven required
 * children without further lookups. Callers either inflate the layout through one of the two
 * inflate methods or pass an already inflated root to bind. Both paths end in bind, which checks
 * every id and only then calls the private constructor. The resulting fields and root stay fixed
 * for the life of the binding, so a caller keeps it alongside the view it came from.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

/**
 * Binding for rating_custom_layout, rooted at a CoordinatorLayout whose bottom_sheet child carries
 * the BottomSheetBehavior. All eleven child views are required, so every field is non-null.
 */
public final class RatingCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final ImageView emojiIconIV;

  @NonNull
  public final TextView messageTV;

  @NonNull
  public final MaterialButton rateBtn;

  /**
   * star1 to star5 are five separate fields with separate ids; nothing here groups them, so code
   * that treats them as a row must list them itself.
   */
  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView star4;

  @NonNull
  public final ImageView star5;

  @NonNull
  public final TextView titleTV;

  /**
   * Reached only from bind, so every argument has already passed its null check.
   */
  private RatingCustomLayoutBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout bottomSheet, @NonNull ImageView closeBtn,
      @NonNull ImageView emojiIconIV, @NonNull TextView messageTV,
      @NonNull MaterialButton rateBtn, @NonNull ImageView star1, @NonNull ImageView star2,
      @NonNull ImageView star3, @NonNull ImageView star4, @NonNull ImageView star5,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.closeBtn = closeBtn;
    this.emojiIconIV = emojiIconIV;
    this.messageTV = messageTV;
    this.rateBtn = rateBtn;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.star4 = star4;
    this.star5 = star5;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RatingCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RatingCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout params here. Because attach is false, inflate
    // returns the new root instead of the parent, and the addView below does the attaching when
    // requested.
    View root = inflater.inflate(R.layout.rating_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RatingCustomLayoutBinding bind(@NonNull View rootView) {
    // After a break this still holds the id that failed. Example: with star1 and star2 present but
    // star3 absent, the block exits at star3, star4, star5 and titleTV are never looked up, and
    // the exception names star3.
    int id;
    // Lookups run in field order and stop at the first miss, which is the one reported.
    missingId: {
      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.closeBtn;
      ImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.emoji_icon_IV;
      ImageView emojiIconIV = ViewBindings.findChildViewById(rootView, id);
      if (emojiIconIV == null) {
        break missingId;
      }

      id = R.id.messageTV;
      TextView messageTV = ViewBindings.findChildViewById(rootView, id);
      if (messageTV == null) {
        break missingId;
      }

      id = R.id.rateBtn;
      MaterialButton rateBtn = ViewBindings.findChildViewById(rootView, id);
      if (rateBtn == null) {
        break missingId;
      }

      id = R.id.star1;
      ImageView star1 = ViewBindings.findChildViewById(rootView, id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star2;
      ImageView star2 = ViewBindings.findChildViewById(rootView, id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star3;
      ImageView star3 = ViewBindings.findChildViewById(rootView, id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.star4;
      ImageView star4 = ViewBindings.findChildViewById(rootView, id);
      if (star4 == null) {
        break missingId;
      }

      id = R.id.star5;
      ImageView star5 = ViewBindings.findChildViewById(rootView, id);
      if (star5 == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The cast requires rootView to be a CoordinatorLayout, the top of rating_custom_layout; a
      // root of another type fails here with ClassCastException.
      return new RatingCustomLayoutBinding((CoordinatorLayout) rootView, bottomSheet, closeBtn,
          emojiIconIV, messageTV, rateBtn, star1, star2, star3, star4, star5, titleTV);
    }
    // getResourceName gives the full resource name of the missing id, which reads more clearly in
    // a crash log than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
