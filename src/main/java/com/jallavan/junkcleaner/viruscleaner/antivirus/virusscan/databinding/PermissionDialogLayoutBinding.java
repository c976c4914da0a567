/*
 * Binds the permission dialog layout, a ConstraintLayout root holding a cancel TextView, an okay
 * MaterialButton, two CardViews and a Lottie animation view. Either inflate overload builds the
 * tree from R.layout.permission_dialog_layout and passes the root to bind. bind looks up the five
 * children in order and throws with the resource name of the first one missing, so every public
 * field is set once an instance exists.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class PermissionDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * acbCancel is a plain TextView while acbOkay is a MaterialButton, so click handling works on
   * both but button styling applies only to acbOkay.
   */
  @NonNull
  public final TextView acbCancel;

  @NonNull
  public final MaterialButton acbOkay;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  /**
   * Animation view from the Lottie library; playback is controlled through this reference.
   */
  @NonNull
  public final LottieAnimationView lavPermission;

  /**
   * Called only by bind once all five views have been found.
   */
  private PermissionDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView acbCancel, @NonNull MaterialButton acbOkay, @NonNull CardView cardView2,
      @NonNull CardView cardView3, @NonNull LottieAnimationView lavPermission) {
    this.rootView = rootView;
    this.acbCancel = acbCancel;
    this.acbOkay = acbOkay;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
    this.lavPermission = lavPermission;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PermissionDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent true needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.permission_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws with the root already in parent.
    return bind(root);
  }

  @NonNull
  public static PermissionDialogLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // If cardView2 and lav_permission are both absent, cardView2 is checked first and is the one
    // reported.
    missingId: {
      id = R.id.acbCancel;
      TextView acbCancel = ViewBindings.findChildViewById(rootView, id);
      if (acbCancel == null) {
        break missingId;
      }

      id = R.id.acbOkay;
      MaterialButton acbOkay = ViewBindings.findChildViewById(rootView, id);
      if (acbOkay == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.lav_permission;
      LottieAnimationView lavPermission = ViewBindings.findChildViewById(rootView, id);
      if (lavPermission == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a ConstraintLayout.
      return new PermissionDialogLayoutBinding((ConstraintLayout) rootView, acbCancel, acbOkay,
          cardView2, cardView3, lavPermission);
    }
    // Only a break reaches here; getResourceName turns the stored id into the name shown in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
