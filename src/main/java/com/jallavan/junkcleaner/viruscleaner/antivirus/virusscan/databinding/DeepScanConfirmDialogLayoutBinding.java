/*
 * Binds the views of the deep_scan_confirm_dialog_layout resource to typed fields. The inflate
 * overloads create the view tree and pass it to bind. bind finds the two MaterialButtons and two
 * CardViews by ID and wraps them, with the ConstraintLayout root, in one holder whose fields are
 * all final. Callers keep the returned object and reach the dialog's controls through its public
 * fields and getRoot, without repeating the lookups.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class DeepScanConfirmDialogLayoutBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the view it is given to ConstraintLayout, so a layout
   * with a different root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton acbCancel;

  @NonNull
  public final MaterialButton acbOkay;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CardView cardView3;

  private DeepScanConfirmDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton acbCancel, @NonNull MaterialButton acbOkay,
      @NonNull CardView cardView2, @NonNull CardView cardView3) {
    this.rootView = rootView;
    this.acbCancel = acbCancel;
    this.acbOkay = acbOkay;
    this.cardView2 = cardView2;
    this.cardView3 = cardView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepScanConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepScanConfirmDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, while a non-null parent still supplies
    // layout params; the attaching is done by addView below. If attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.deep_scan_confirm_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepScanConfirmDialogLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.acbCancel;
      MaterialButton acbCancel = ViewBindings.findChildViewById(rootView, id);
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

      return new DeepScanConfirmDialogLayoutBinding((ConstraintLayout) rootView, acbCancel, acbOkay,
          cardView2, cardView3);
    }
    // Reached only by a break, with id still holding the ID that failed. For example, if acbCancel
    // is found but acbOkay is missing, id is R.id.acbOkay, and its resource name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
