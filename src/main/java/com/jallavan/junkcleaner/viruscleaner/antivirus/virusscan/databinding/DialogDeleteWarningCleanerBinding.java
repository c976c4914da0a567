/*
 * Binds the dialog_delete_warning_cleaner layout, a LinearLayoutCompat root with two
 * AppCompatButtons, to typed fields. Its shape matches DialogConfirmRestoreCleanerBinding: it
 * shares the acb_cancel ID and differs in the second button, acb_delete. bind checks the two IDs
 * in that order and throws, naming the first one absent.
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

public final class DialogDeleteWarningCleanerBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, not one found by ID.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbCancel;

  @NonNull
  public final AppCompatButton acbDelete;

  /**
   * Private, so a holder exists only after bind has found both buttons.
   */
  private DialogDeleteWarningCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbCancel, @NonNull AppCompatButton acbDelete) {
    this.rootView = rootView;
    this.acbCancel = acbCancel;
    this.acbDelete = acbDelete;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteWarningCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteWarningCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attachToParent true leads to the addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_delete_warning_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteWarningCleanerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.acb_cancel;
      AppCompatButton acbCancel = ViewBindings.findChildViewById(rootView, id);
      if (acbCancel == null) {
        break missingId;
      }

      id = R.id.acb_delete;
      AppCompatButton acbDelete = ViewBindings.findChildViewById(rootView, id);
      if (acbDelete == null) {
        break missingId;
      }

      return new DialogDeleteWarningCleanerBinding((LinearLayoutCompat) rootView, acbCancel,
          acbDelete);
    }
    // When acb_cancel is missing, id stays R.id.acb_cancel and acb_delete is never looked up, so
    // the message names only the first gap.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
