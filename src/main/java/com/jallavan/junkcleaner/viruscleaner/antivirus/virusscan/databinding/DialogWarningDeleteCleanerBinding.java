/*
 * Gives typed access to the views of the dialog_warning_delete_cleaner layout: two buttons, a
 * checkbox, an image and a text view under a CardView root. Either inflate overload builds the
 * tree and passes it to bind. bind looks up the five ids in order and returns an instance, or
 * throws a NullPointerException naming the first missing id. Unlike most layouts bound this way,
 * the widgets here mix framework types with AppCompatImageView, so the layout must declare
 * matching classes for the lookups to assign.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class DialogWarningDeleteCleanerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts its argument to CardView, so the layout must have a
   * CardView at its top.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * Only the view is held here; reading or storing its checked state is left to the caller.
   */
  @NonNull
  public final CheckBox chkDontShow;

  @NonNull
  public final AppCompatImageView imgAlert;

  @NonNull
  public final TextView txtMsg;

  private DialogWarningDeleteCleanerBinding(@NonNull CardView rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull CheckBox chkDontShow, @NonNull AppCompatImageView imgAlert,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnNo = btnNo;
    this.btnYes = btnYes;
    this.chkDontShow = chkDontShow;
    this.imgAlert = imgAlert;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWarningDeleteCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the full form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWarningDeleteCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still supplies layout params;
    // the branch below attaches on request and calls addView on parent, so it must not be null
    // then.
    View root = inflater.inflate(R.layout.dialog_warning_delete_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWarningDeleteCleanerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before each lookup, so a null result breaks out with that id kept; for
    // example, if chkDontShow is missing, btnNo and btnYes are found first, imgAlert and txtMsg
    // are never searched, and the message names chkDontShow.
    missingId: {
      id = R.id.btnNo;
      Button btnNo = ViewBindings.findChildViewById(rootView, id);
      if (btnNo == null) {
        break missingId;
      }

      id = R.id.btnYes;
      Button btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.chkDontShow;
      CheckBox chkDontShow = ViewBindings.findChildViewById(rootView, id);
      if (chkDontShow == null) {
        break missingId;
      }

      id = R.id.imgAlert;
      AppCompatImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, so every argument is non-null.
      return new DialogWarningDeleteCleanerBinding((CardView) rootView, btnNo, btnYes, chkDontShow,
          imgAlert, txtMsg);
    }
    // Only a break leads here; the id is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
