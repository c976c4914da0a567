/*
 * Binds the warning_dialog_layout_cleaner layout, whose root must be a CardView, to typed fields
 * for its two buttons, checkbox, alert image and message text. inflate builds the layout and
 * passes the root to bind. bind checks the ids in order and throws, naming the first one that is
 * missing, instead of returning a partly filled binding.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class WarningDialogLayoutCleanerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button btnNo;

  @NonNull
  public final Button btnYes;

  /**
   * Holds only the checkbox view. Its checked state is neither read nor stored by this binding.
   */
  @NonNull
  public final CheckBox chkDontShow;

  @NonNull
  public final ImageView imgAlert;

  @NonNull
  public final TextView txtMsg;

  private WarningDialogLayoutCleanerBinding(@NonNull CardView rootView, @NonNull Button btnNo,
      @NonNull Button btnYes, @NonNull CheckBox chkDontShow, @NonNull ImageView imgAlert,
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
  public static WarningDialogLayoutCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WarningDialogLayoutCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the CardView itself is returned and bound, whatever parent is
    // given.
    View root = inflater.inflate(R.layout.warning_dialog_layout_cleaner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WarningDialogLayoutCleanerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The id is stored before each lookup, so a layout lacking btnYes breaks here with id equal
      // to R.id.btnYes, even if txtMsg is missing too.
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
      ImageView imgAlert = ViewBindings.findChildViewById(rootView, id);
      if (imgAlert == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      // The CardView cast runs only after all five lookups succeed.
      return new WarningDialogLayoutCleanerBinding((CardView) rootView, btnNo, btnYes, chkDontShow,
          imgAlert, txtMsg);
    }
    // Turns the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
