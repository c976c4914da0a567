/*
 * Holds typed references to the views of the native ad shimmer layout, whose root is a
 * LinearLayout, including a ShimmerFrameLayout and the text, card and constraint layouts inside
 * it. Either inflate overload builds the tree from R.layout.native_ad_shimmer_layout and passes
 * the root to bind; bind can also be called directly on an existing tree. bind checks thirteen
 * children in a fixed order and throws with the resource name of the first one missing, so every
 * public field is non-null once an instance exists.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class NativeAdShimmerLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the view passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final TextView body;

  @NonNull
  public final CardView c1;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView cta;

  @NonNull
  public final LinearLayout descLL;

  /**
   * headline is bound as a LinearLayout container, not a TextView, so its text must be set on
   * views inside it.
   */
  @NonNull
  public final LinearLayout headline;

  /**
   * icon is typed only as View, so callers need a cast to use any image-specific methods.
   */
  @NonNull
  public final View icon;

  @NonNull
  public final ConstraintLayout middle;

  @NonNull
  public final TextView primary;

  /**
   * Despite its name this field is a ConstraintLayout, not a CardView.
   */
  @NonNull
  public final ConstraintLayout shimmerCardView;

  /**
   * Container from the Facebook shimmer library; shimmer effects are driven through this view.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  /**
   * Called only from bind after every lookup has succeeded, so none of the stored references is
   * null.
   */
  private NativeAdShimmerLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView adAttribution, @NonNull ConstraintLayout background, @NonNull TextView body,
      @NonNull CardView c1, @NonNull ConstraintLayout content, @NonNull TextView cta,
      @NonNull LinearLayout descLL, @NonNull LinearLayout headline, @NonNull View icon,
      @NonNull ConstraintLayout middle, @NonNull TextView primary,
      @NonNull ConstraintLayout shimmerCardView,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.adAttribution = adAttribution;
    this.background = background;
    this.body = body;
    this.c1 = c1;
    this.content = content;
    this.cta = cta;
    this.descLL = descLL;
    this.headline = headline;
    this.icon = icon;
    this.middle = middle;
    this.primary = primary;
    this.shimmerCardView = shimmerCardView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root has no parent and no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdShimmerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always left to the code below, so parent only supplies layout params here; a
    // true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.native_ad_shimmer_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Any addView has already happened, so a missing child throws with the root still added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static NativeAdShimmerLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Checks run in field order; if both body and cta are missing, body is checked first and is
    // the name in the message.
    missingId: {
      id = R.id.adAttribution;
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.c1;
      CardView c1 = ViewBindings.findChildViewById(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.cta;
      TextView cta = ViewBindings.findChildViewById(rootView, id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.descLL;
      LinearLayout descLL = ViewBindings.findChildViewById(rootView, id);
      if (descLL == null) {
        break missingId;
      }

      id = R.id.headline;
      LinearLayout headline = ViewBindings.findChildViewById(rootView, id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      View icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.middle;
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.primary;
      TextView primary = ViewBindings.findChildViewById(rootView, id);
      if (primary == null) {
        break missingId;
      }

      id = R.id.shimmerCardView;
      ConstraintLayout shimmerCardView = ViewBindings.findChildViewById(rootView, id);
      if (shimmerCardView == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; a root that is not a LinearLayout makes
      // this cast throw ClassCastException.
      return new NativeAdShimmerLayoutBinding((LinearLayout) rootView, adAttribution, background,
          body, c1, content, cta, descLL, headline, icon, middle, primary, shimmerCardView,
          shimmerViewContainer);
    }
    // Only a break reaches here; the stored id is turned into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
