/*
 * Gives typed access to the views of the dialog_permission_cleaner layout: two buttons and a card
 * under a ConstraintLayout root. inflate creates the tree and delegates to bind. bind looks up
 * each required id and returns a populated instance, or throws a NullPointerException naming the
 * first missing view. Callers can also bind an already inflated view directly, as long as its top
 * element is a ConstraintLayout.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class DialogPermissionCleanerBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; the cast in bind fails with ClassCastException if
   * the root is not a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbCancel;

  @NonNull
  public final AppCompatButton acbOkay;

  @NonNull
  public final MaterialCardView mcvParent;

  private DialogPermissionCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbCancel, @NonNull AppCompatButton acbOkay,
      @NonNull MaterialCardView mcvParent) {
    this.rootView = rootView;
    this.acbCancel = acbCancel;
    this.acbOkay = acbOkay;
    this.mcvParent = mcvParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so attaching is decided only by the check below; that
    // branch calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.dialog_permission_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionCleanerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Searches start below rootView, and each sets id first, so a null result breaks out with id
    // naming the view that failed; for example, a layout without mcv_parent fails on the third
    // lookup.
    missingId: {
      id = R.id.acb_cancel;
      AppCompatButton acbCancel = ViewBindings.findChildViewById(rootView, id);
      if (acbCancel == null) {
        break missingId;
      }

      id = R.id.acb_okay;
      AppCompatButton acbOkay = ViewBindings.findChildViewById(rootView, id);
      if (acbOkay == null) {
        break missingId;
      }

      id = R.id.mcv_parent;
      MaterialCardView mcvParent = ViewBindings.findChildViewById(rootView, id);
      if (mcvParent == null) {
        break missingId;
      }

      return new DialogPermissionCleanerBinding((ConstraintLayout) rootView, acbCancel, acbOkay,
          mcvParent);
    }
    // The id is converted to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
