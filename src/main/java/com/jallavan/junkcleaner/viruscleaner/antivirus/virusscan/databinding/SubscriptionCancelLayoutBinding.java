/*
 * Binds the subscription_cancel_layout card, which has a close control, yes and cancel cards, a
 * LinearLayout and two subscription text views. The inflate overloads produce the view tree. bind
 * collects the six children by id and passes them to the private constructor, which stores them in
 * public final fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class SubscriptionCancelLayoutBinding implements ViewBinding {
  /**
   * The CardView root, kept private behind getRoot.
   */
  @NonNull
  private final CardView rootView;

  /**
   * btnClose is a TextView, not a Button, so any click listener is attached to a TextView.
   */
  @NonNull
  public final TextView btnClose;

  /**
   * cancelCV and yesCV are CardViews, so the two choices are card views that need listeners, not
   * buttons.
   */
  @NonNull
  public final CardView cancelCV;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView subscriptionTV;

  @NonNull
  public final TextView subscriptionTV1;

  @NonNull
  public final CardView yesCV;

  private SubscriptionCancelLayoutBinding(@NonNull CardView rootView, @NonNull TextView btnClose,
      @NonNull CardView cancelCV, @NonNull LinearLayout linearLayout2,
      @NonNull TextView subscriptionTV, @NonNull TextView subscriptionTV1,
      @NonNull CardView yesCV) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.cancelCV = cancelCV;
    this.linearLayout2 = linearLayout2;
    this.subscriptionTV = subscriptionTV;
    this.subscriptionTV1 = subscriptionTV1;
    this.yesCV = yesCV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is neither attached nor sized by a parent's layout params.
   */
  @NonNull
  public static SubscriptionCancelLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionCancelLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the card itself; a given parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.subscription_cancel_layout, parent, false);
    // Only attaches when asked, and then parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionCancelLayoutBinding bind(@NonNull View rootView) {
    // The id of the current lookup; it survives the break, so the error can name the view that
    // failed.
    int id;
    // Runs six lookups in order; if btnClose and cancelCV resolve but linearLayout2 does not, the
    // block exits with id set to R.id.linearLayout2.
    missingId: {
      id = R.id.btnClose;
      TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.cancelCV;
      CardView cancelCV = ViewBindings.findChildViewById(rootView, id);
      if (cancelCV == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.subscriptionTV;
      TextView subscriptionTV = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTV == null) {
        break missingId;
      }

      id = R.id.subscriptionTV1;
      TextView subscriptionTV1 = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionTV1 == null) {
        break missingId;
      }

      id = R.id.yesCV;
      CardView yesCV = ViewBindings.findChildViewById(rootView, id);
      if (yesCV == null) {
        break missingId;
      }

      // Built only after every lookup succeeds; a non-CardView root fails this cast with
      // ClassCastException.
      return new SubscriptionCancelLayoutBinding((CardView) rootView, btnClose, cancelCV,
          linearLayout2, subscriptionTV, subscriptionTV1, yesCV);
    }
    // Resolves the failing id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
