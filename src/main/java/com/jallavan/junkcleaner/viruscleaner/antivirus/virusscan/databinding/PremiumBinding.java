/*
 * Turns the premium layout into one object with a typed field for each required child view. Both
 * inflate overloads build the view tree and pass its root to bind. bind resolves the children by
 * id and either returns a fully populated binding or throws, so no half-filled instance can exist.
 * The constructor sets the fields once and they never change afterwards.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

/**
 * Binding for premium, the in-app purchase screen, rooted at a NestedScrollView. All six child
 * views are required, so every field is non-null after bind.
 */
public final class PremiumBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatButton acbPurchase;

  @NonNull
  public final AppCompatTextView actvPrice;

  @NonNull
  public final AppCompatTextView actvPrivacyPolicy;

  @NonNull
  public final AppCompatTextView actvSkip;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final TextView priceValueTV;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private PremiumBinding(@NonNull NestedScrollView rootView, @NonNull AppCompatButton acbPurchase,
      @NonNull AppCompatTextView actvPrice, @NonNull AppCompatTextView actvPrivacyPolicy,
      @NonNull AppCompatTextView actvSkip, @NonNull ImageView crossBtn,
      @NonNull TextView priceValueTV) {
    this.rootView = rootView;
    this.acbPurchase = acbPurchase;
    this.actvPrice = actvPrice;
    this.actvPrivacyPolicy = actvPrivacyPolicy;
    this.actvSkip = actvSkip;
    this.crossBtn = crossBtn;
    this.priceValueTV = priceValueTV;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root rather than the parent,
    // while the parent still supplies layout params. The root is then added by hand when asked, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.premium, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiumBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that was not
    // found. Example: if acb_purchase is found but actv_price is not, id still equals
    // R.id.actv_price and the message names that view; the remaining four are never searched.
    int id;
    // Lookups run in field order and stop at the first miss, which is the one reported.
    missingId: {
      id = R.id.acb_purchase;
      AppCompatButton acbPurchase = ViewBindings.findChildViewById(rootView, id);
      if (acbPurchase == null) {
        break missingId;
      }

      id = R.id.actv_price;
      AppCompatTextView actvPrice = ViewBindings.findChildViewById(rootView, id);
      if (actvPrice == null) {
        break missingId;
      }

      id = R.id.actv_privacy_policy;
      AppCompatTextView actvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (actvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.actv_skip;
      AppCompatTextView actvSkip = ViewBindings.findChildViewById(rootView, id);
      if (actvSkip == null) {
        break missingId;
      }

      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.priceValueTV;
      TextView priceValueTV = ViewBindings.findChildViewById(rootView, id);
      if (priceValueTV == null) {
        break missingId;
      }

      // rootView must be the NestedScrollView at the top of the premium layout; a view of another
      // type fails this cast with ClassCastException.
      return new PremiumBinding((NestedScrollView) rootView, acbPurchase, actvPrice,
          actvPrivacyPolicy, actvSkip, crossBtn, priceValueTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
