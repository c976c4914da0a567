/*
 * Binds the stop_scanning_dialog_layout, which has a cancel button, an okay button and two card
 * views under a ConstraintLayout root. inflate creates the tree and passes the root to bind. bind
 * finds all four children and builds the binding, or throws naming the first one it cannot find.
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

public final class StopScanningDialogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete ConstraintLayout type.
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

  private StopScanningDialogLayoutBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Leaves the root unattached and without parent-derived layout params.
   */
  @NonNull
  public static StopScanningDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopScanningDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflate, so the root is always what gets bound, even when a parent
    // is supplied.
    View root = inflater.inflate(R.layout.stop_scanning_dialog_layout, parent, false);
    // A true flag with a null parent is not allowed here, because addView is called on the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopScanningDialogLayoutBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so a failed lookup leaves the matching id behind for the error
    // message.
    int id;
    // Checks acbCancel, acbOkay, cardView2 and cardView3 in that order; if only cardView3 is
    // absent, the first three pass and id ends as R.id.cardView3.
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

      // The root must be a ConstraintLayout for this cast to succeed.
      return new StopScanningDialogLayoutBinding((ConstraintLayout) rootView, acbCancel, acbOkay,
          cardView2, cardView3);
    }
    // The message carries the full resource name of the first missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
