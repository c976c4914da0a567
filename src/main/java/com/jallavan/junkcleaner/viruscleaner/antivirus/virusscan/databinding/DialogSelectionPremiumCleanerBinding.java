/*
 * Gives typed access to the views of the dialog_selection_premium_cleaner layout: two buttons and
 * an image view under a LinearLayoutCompat root. inflate creates the tree and forwards it to bind.
 * bind resolves the three ids in a fixed order and either returns a populated instance or throws a
 * NullPointerException naming the first missing id. Click handling is not set up here; callers
 * attach listeners to the public fields after binding.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class DialogSelectionPremiumCleanerBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; the cast in bind requires a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbDeleteFive;

  @NonNull
  public final AppCompatButton acbPurchaseNow;

  @NonNull
  public final AppCompatImageView acivClose;

  private DialogSelectionPremiumCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbDeleteFive, @NonNull AppCompatButton acbPurchaseNow,
      @NonNull AppCompatImageView acivClose) {
    this.rootView = rootView;
    this.acbDeleteFive = acbDeleteFive;
    this.acbPurchaseNow = acbPurchaseNow;
    this.acivClose = acivClose;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectionPremiumCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and has no parent-based layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectionPremiumCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the check below adds the view only on request and
    // then dereferences parent, so parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_selection_premium_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectionPremiumCleanerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup so the break keeps it; for example, if aciv_close is
    // absent from the layout, both buttons are found first and the error names aciv_close.
    missingId: {
      id = R.id.acb_delete_five;
      AppCompatButton acbDeleteFive = ViewBindings.findChildViewById(rootView, id);
      if (acbDeleteFive == null) {
        break missingId;
      }

      id = R.id.acb_purchase_now;
      AppCompatButton acbPurchaseNow = ViewBindings.findChildViewById(rootView, id);
      if (acbPurchaseNow == null) {
        break missingId;
      }

      id = R.id.aciv_close;
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      return new DialogSelectionPremiumCleanerBinding((LinearLayoutCompat) rootView, acbDeleteFive,
          acbPurchaseNow, acivClose);
    }
    // Only a failed lookup reaches this line; the message carries the resource name, not the raw
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
