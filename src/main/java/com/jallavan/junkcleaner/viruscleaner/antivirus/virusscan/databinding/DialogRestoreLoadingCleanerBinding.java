/*
 * Gives typed access to the four text views of the dialog_restore_loading_cleaner layout under a
 * LinearLayoutCompat root. Either inflate overload creates the tree and passes it to bind. bind
 * finds each view by id and returns an instance holding them, or throws a NullPointerException
 * naming the first missing id. The fields are final, so updating what the dialog shows means
 * setting text on these views, not swapping them.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class DialogRestoreLoadingCleanerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind's cast means the layout's top element must be a
   * LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvMessage;

  @NonNull
  public final AppCompatTextView actvName;

  /**
   * Only bound here; nothing in this class writes a value into it.
   */
  @NonNull
  public final AppCompatTextView actvPercentage;

  @NonNull
  public final AppCompatTextView actvTitle;

  private DialogRestoreLoadingCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvMessage, @NonNull AppCompatTextView actvName,
      @NonNull AppCompatTextView actvPercentage, @NonNull AppCompatTextView actvTitle) {
    this.rootView = rootView;
    this.actvMessage = actvMessage;
    this.actvName = actvName;
    this.actvPercentage = actvPercentage;
    this.actvTitle = actvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRestoreLoadingCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent; the caller adds the root wherever it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRestoreLoadingCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here stops the inflater from attaching while parent still shapes the layout params;
    // the manual addView below runs only for attachToParent true and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_restore_loading_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRestoreLoadingCleanerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ids are checked in the same order as the fields, with id assigned first each time, so the
    // break leaves the failing id in place; for example, if actv_name is missing, actv_percentage
    // and actv_title are never searched and the error names actv_name.
    missingId: {
      id = R.id.actv_message;
      AppCompatTextView actvMessage = ViewBindings.findChildViewById(rootView, id);
      if (actvMessage == null) {
        break missingId;
      }

      id = R.id.actv_name;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actv_percentage;
      AppCompatTextView actvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (actvPercentage == null) {
        break missingId;
      }

      id = R.id.actv_title;
      AppCompatTextView actvTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvTitle == null) {
        break missingId;
      }

      // All four views were found at this point, so the constructor never receives null.
      return new DialogRestoreLoadingCleanerBinding((LinearLayoutCompat) rootView, actvMessage,
          actvName, actvPercentage, actvTitle);
    }
    // Entered only after a break; the id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
