/*
 * Inflates a layout rooted at a ConstraintLayout and holds typed, non-null references to it and
 * eight children, among them a RecyclerView, a MaterialButton and a Lottie animation view. The
 * inflate overloads create the tree and hand it to bind. bind finds each child in turn and either
 * calls the private constructor or throws naming the first missing id. The resulting object is
 * immutable and only carries references; it sets up none of the views.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewManageAllApps;

  @NonNull
  public final MaterialButton enableButton;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  @NonNull
  public final TextView notificationTxt;

  /**
   * Only the reference is held; no adapter or layout manager is set here, so the list shows
   * nothing until a caller supplies them.
   */
  @NonNull
  public final RecyclerView recyclerViewNotification;

  @NonNull
  public final TextView txtEmptyNotificationBox;

  @NonNull
  public final TextView txtManageNotification;

  /**
   * Plain field assignment; no validation happens here.
   */
  private FragmentNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewManageAllApps, @NonNull MaterialButton enableButton,
      @NonNull LinearLayout linearLayout, @NonNull LottieAnimationView lottieAnimation,
      @NonNull TextView notificationTxt, @NonNull RecyclerView recyclerViewNotification,
      @NonNull TextView txtEmptyNotificationBox, @NonNull TextView txtManageNotification) {
    this.rootView = rootView;
    this.cardViewManageAllApps = cardViewManageAllApps;
    this.enableButton = enableButton;
    this.linearLayout = linearLayout;
    this.lottieAnimation = lottieAnimation;
    this.notificationTxt = notificationTxt;
    this.recyclerViewNotification = recyclerViewNotification;
    this.txtEmptyNotificationBox = txtEmptyNotificationBox;
    this.txtManageNotification = txtManageNotification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and does not attach.
   */
  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left off here even when requested, so the inflater returns the layout's root
    // rather than parent; parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with NullPointerException naming the missing id when a child is absent, and with
   * ClassCastException if rootView is not a ConstraintLayout.
   */
  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Order matters only for the error: if enable_button and recyclerViewNotification were both
      // absent, id would hold enable_button when the block is left, so that one is reported.
      id = R.id.cardViewManageAllApps;
      CardView cardViewManageAllApps = ViewBindings.findChildViewById(rootView, id);
      if (cardViewManageAllApps == null) {
        break missingId;
      }

      id = R.id.enable_button;
      MaterialButton enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.lottieAnimation;
      LottieAnimationView lottieAnimation = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimation == null) {
        break missingId;
      }

      id = R.id.notificationTxt;
      TextView notificationTxt = ViewBindings.findChildViewById(rootView, id);
      if (notificationTxt == null) {
        break missingId;
      }

      id = R.id.recyclerViewNotification;
      RecyclerView recyclerViewNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNotification == null) {
        break missingId;
      }

      id = R.id.txtEmptyNotificationBox;
      TextView txtEmptyNotificationBox = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyNotificationBox == null) {
        break missingId;
      }

      id = R.id.txtManageNotification;
      TextView txtManageNotification = ViewBindings.findChildViewById(rootView, id);
      if (txtManageNotification == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded.
      return new FragmentNotificationBinding((ConstraintLayout) rootView, cardViewManageAllApps,
          enableButton, linearLayout, lottieAnimation, notificationTxt, recyclerViewNotification,
          txtEmptyNotificationBox, txtManageNotification);
    }
    // id is whatever the failed step assigned last, so the name matches the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
