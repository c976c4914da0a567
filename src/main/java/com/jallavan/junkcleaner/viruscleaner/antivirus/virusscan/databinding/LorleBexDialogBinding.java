/*
 * Binds the trust_look_dialog layout to typed fields, so callers can reach the agree and decline
 * buttons, the bottom sheet, the LinearLayoutCompat and the three text views without looking up
 * ids themselves. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds every required child and hands them all to the private constructor. bind can also be
 * called on a view that was inflated elsewhere, as long as the view has the same ids.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class LorleBexDialogBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, so callers get the CoordinatorLayout type without a
   * cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button agreeBtn;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final MaterialButton declineBtn;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat4;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView lorleBexLinkTV;

  @NonNull
  public final TextView lorleBexTV;

  private LorleBexDialogBinding(@NonNull CoordinatorLayout rootView, @NonNull Button agreeBtn,
      @NonNull ConstraintLayout bottomSheet, @NonNull MaterialButton declineBtn,
      @NonNull LinearLayoutCompat linearLayoutCompat4, @NonNull TextView textView8,
      @NonNull TextView lorleBexLinkTV, @NonNull TextView lorleBexTV) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.bottomSheet = bottomSheet;
    this.declineBtn = declineBtn;
    this.linearLayoutCompat4 = linearLayoutCompat4;
    this.textView8 = textView8;
    this.lorleBexLinkTV = lorleBexLinkTV;
    this.lorleBexTV = lorleBexTV;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root's layout_* attributes have nothing to resolve against and the root
   * is left detached; the caller must add getRoot() to a container.
   */
  @NonNull
  public static LorleBexDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LorleBexDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given, so the parent only supplies
    // layout params and inflate returns the layout root instead of the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.trust_look_dialog, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LorleBexDialogBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and control breaks out of the block, id
    // still holds the id of the view that was missing.
    int id;
    // Lookups run in a fixed order and the first missing view ends the block: if agreeBtn is found
    // but bottom_sheet is not, id is R.id.bottom_sheet when the exception is built, and the later
    // views are never looked up.
    missingId: {
      id = R.id.agreeBtn;
      Button agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.declineBtn;
      MaterialButton declineBtn = ViewBindings.findChildViewById(rootView, id);
      if (declineBtn == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat4;
      LinearLayoutCompat linearLayoutCompat4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat4 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.lorleBexLinkTV;
      TextView lorleBexLinkTV = ViewBindings.findChildViewById(rootView, id);
      if (lorleBexLinkTV == null) {
        break missingId;
      }

      id = R.id.lorleBexTV;
      TextView lorleBexTV = ViewBindings.findChildViewById(rootView, id);
      if (lorleBexTV == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; rootView must itself be a CoordinatorLayout,
      // or the cast throws ClassCastException.
      return new LorleBexDialogBinding((CoordinatorLayout) rootView, agreeBtn, bottomSheet,
          declineBtn, linearLayoutCompat4, textView8, lorleBexLinkTV, lorleBexTV);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
