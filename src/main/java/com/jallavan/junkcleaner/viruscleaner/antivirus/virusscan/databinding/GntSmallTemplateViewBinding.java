/*
 * Binds the small native-ad template layout, whose root is a Google Mobile Ads NativeAdView.
 * inflate builds the tree from R.layout.gnt_small_template_view and hands it to bind. bind looks
 * up eleven child views in a fixed order and stops at the first one that is absent. When it
 * succeeds, every field holds a non-null view, and the root is stored twice: privately for getRoot
 * and publicly as nativeAdView.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class GntSmallTemplateViewBinding implements ViewBinding {
  /**
   * Backs getRoot. It is the same object as the public nativeAdView field.
   */
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final ImageView adAppIcon;

  @NonNull
  public final TextView adAttribution;

  @NonNull
  public final TextView adCallToAction;

  @NonNull
  public final TextView adHeadline;

  @NonNull
  public final TextView adStore;

  @NonNull
  public final ConstraintLayout background;

  @NonNull
  public final CardView c1;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout descLL;

  @NonNull
  public final LinearLayout headline;

  @NonNull
  public final ConstraintLayout middle;

  /**
   * Not looked up by id. bind fills it by casting the root itself, so it is identical to what
   * getRoot returns.
   */
  @NonNull
  public final NativeAdView nativeAdView;

  private GntSmallTemplateViewBinding(@NonNull NativeAdView rootView, @NonNull ImageView adAppIcon,
      @NonNull TextView adAttribution, @NonNull TextView adCallToAction,
      @NonNull TextView adHeadline, @NonNull TextView adStore,
      @NonNull ConstraintLayout background, @NonNull CardView c1, @NonNull ConstraintLayout content,
      @NonNull LinearLayout descLL, @NonNull LinearLayout headline, @NonNull ConstraintLayout middle,
      @NonNull NativeAdView nativeAdView) {
    this.rootView = rootView;
    this.adAppIcon = adAppIcon;
    this.adAttribution = adAttribution;
    this.adCallToAction = adCallToAction;
    this.adHeadline = adHeadline;
    this.adStore = adStore;
    this.background = background;
    this.c1 = c1;
    this.content = content;
    this.descLL = descLL;
    this.headline = headline;
    this.middle = middle;
    this.nativeAdView = nativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static GntSmallTemplateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root receives no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GntSmallTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The parent, if given, only shapes layout parameters, and the
    // returned view is always the template's NativeAdView root, not the parent.
    View root = inflater.inflate(R.layout.gnt_small_template_view, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true. A null parent here throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GntSmallTemplateViewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still in "id" so the error can name it.
    int id;
    missingId: {
      // Lookup order decides which id the error names when several are missing: the earliest one
      // in this sequence wins.
      id = R.id.ad_app_icon;
      ImageView adAppIcon = ViewBindings.findChildViewById(rootView, id);
      if (adAppIcon == null) {
        break missingId;
      }

      id = R.id.adAttribution;
      TextView adAttribution = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action;
      TextView adCallToAction = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction == null) {
        break missingId;
      }

      id = R.id.ad_headline;
      TextView adHeadline = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline == null) {
        break missingId;
      }

      id = R.id.ad_store;
      TextView adStore = ViewBindings.findChildViewById(rootView, id);
      if (adStore == null) {
        break missingId;
      }

      id = R.id.background;
      ConstraintLayout background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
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

      id = R.id.middle;
      ConstraintLayout middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      // The root is cast only after all eleven children are found. A root of another type
      // therefore fails with ClassCastException rather than with the missing-view message.
      NativeAdView nativeAdView = (NativeAdView) rootView;

      // The same cast root is passed twice, so rootView and nativeAdView refer to one object.
      return new GntSmallTemplateViewBinding((NativeAdView) rootView, adAppIcon, adAttribution,
          adCallToAction, adHeadline, adStore, background, c1, content, descLL, headline, middle,
          nativeAdView);
    }
    // The message carries the full "package:id/name" resource name, for example one ending in
    // ":id/middle" when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
