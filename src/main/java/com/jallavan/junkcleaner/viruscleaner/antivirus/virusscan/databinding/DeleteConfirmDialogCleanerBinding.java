/*
 * Binds the delete_confirm_dialog_cleaner layout to typed fields: a ConstraintLayout root holding
 * a LinearLayoutCompat, a TextView, a ProgressBar and two MaterialButtons. The inflate overloads
 * build the tree and hand it to bind. bind resolves the five children by ID in a fixed order, then
 * either returns one holder or throws, naming the first child not found. All fields are final and
 * set once, so each keeps referring to the view found at bind time even if the tree is later
 * changed.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class DeleteConfirmDialogCleanerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat btnCL;

  @NonNull
  public final TextView itemSizeTV;

  @NonNull
  public final ProgressBar loadingPB;

  @NonNull
  public final MaterialButton noBtn;

  @NonNull
  public final MaterialButton yesBtn;

  /**
   * Takes children that bind has already checked against null; it is private so that no other path
   * can build a partly filled holder.
   */
  private DeleteConfirmDialogCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat btnCL, @NonNull TextView itemSizeTV,
      @NonNull ProgressBar loadingPB, @NonNull MaterialButton noBtn,
      @NonNull MaterialButton yesBtn) {
    this.rootView = rootView;
    this.btnCL = btnCL;
    this.itemSizeTV = itemSizeTV;
    this.loadingPB = loadingPB;
    this.noBtn = noBtn;
    this.yesBtn = yesBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteConfirmDialogCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteConfirmDialogCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asked to attach, so parent supplies
    // only layout params and the single addView below does the attaching. A null parent combined
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.delete_confirm_dialog_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteConfirmDialogCleanerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnCL;
      LinearLayoutCompat btnCL = ViewBindings.findChildViewById(rootView, id);
      if (btnCL == null) {
        break missingId;
      }

      id = R.id.itemSizeTV;
      TextView itemSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (itemSizeTV == null) {
        break missingId;
      }

      id = R.id.loadingPB;
      ProgressBar loadingPB = ViewBindings.findChildViewById(rootView, id);
      if (loadingPB == null) {
        break missingId;
      }

      id = R.id.noBtn;
      MaterialButton noBtn = ViewBindings.findChildViewById(rootView, id);
      if (noBtn == null) {
        break missingId;
      }

      id = R.id.yesBtn;
      MaterialButton yesBtn = ViewBindings.findChildViewById(rootView, id);
      if (yesBtn == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast assumes the layout's root is a
      // ConstraintLayout.
      return new DeleteConfirmDialogCleanerBinding((ConstraintLayout) rootView, btnCL, itemSizeTV,
          loadingPB, noBtn, yesBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
