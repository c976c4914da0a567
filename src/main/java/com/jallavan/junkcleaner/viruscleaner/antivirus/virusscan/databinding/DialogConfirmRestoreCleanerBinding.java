/*
 * Binds the dialog_confirm_restore_cleaner layout, a LinearLayoutCompat root with two
 * AppCompatButtons, to typed fields. Callers either inflate it or pass an existing root to bind,
 * then use acbCancel and acbRestore directly. bind checks both IDs in order and throws if either
 * is absent.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class DialogConfirmRestoreCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbCancel;

  @NonNull
  public final AppCompatButton acbRestore;

  private DialogConfirmRestoreCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbCancel, @NonNull AppCompatButton acbRestore) {
    this.rootView = rootView;
    this.acbCancel = acbCancel;
    this.acbRestore = acbRestore;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmRestoreCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmRestoreCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_confirm_restore_cleaner, parent, false);
    if (attachToParent) {
      // Runs after inflating without attaching, so the root is added to parent exactly once;
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmRestoreCleanerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // IDs here are snake_case (acb_cancel) while the fields are camelCase. The deep-scan dialog
      // uses R.id.acbCancel, so the two layouts' cancel buttons have separate IDs.
      id = R.id.acb_cancel;
      AppCompatButton acbCancel = ViewBindings.findChildViewById(rootView, id);
      if (acbCancel == null) {
        break missingId;
      }

      id = R.id.acb_restore;
      AppCompatButton acbRestore = ViewBindings.findChildViewById(rootView, id);
      if (acbRestore == null) {
        break missingId;
      }

      return new DialogConfirmRestoreCleanerBinding((LinearLayoutCompat) rootView, acbCancel,
          acbRestore);
    }
    // If acb_cancel is present but acb_restore is not, id is R.id.acb_restore here and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
