/*
 * Gives typed access to the views of the dialog_move_to_trash_delete_cleaner layout: two buttons
 * and a text view under a LinearLayoutCompat root. Either inflate overload creates the tree and
 * forwards it to bind. bind resolves the three ids in order and either builds the instance or
 * throws a NullPointerException with the first missing id's name. The private constructor runs
 * only after all lookups succeed, so no field is ever null.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class DialogMoveToTrashDeleteCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbDelete;

  @NonNull
  public final AppCompatButton acbMoveToTrash;

  @NonNull
  public final AppCompatTextView deleteTV;

  private DialogMoveToTrashDeleteCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbDelete, @NonNull AppCompatButton acbMoveToTrash,
      @NonNull AppCompatTextView deleteTV) {
    this.rootView = rootView;
    this.acbDelete = acbDelete;
    this.acbMoveToTrash = acbMoveToTrash;
    this.deleteTV = deleteTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMoveToTrashDeleteCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMoveToTrashDeleteCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passing false keeps control of attaching here; parent still lets the inflater choose
    // matching layout params, and attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_move_to_trash_delete_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMoveToTrashDeleteCleanerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A lookup that returns null breaks out of this block with id still set to that view's id; for
    // example, if acb_delete and acb_move_to_trash exist but deleteTV does not, the message names
    // deleteTV.
    missingId: {
      id = R.id.acb_delete;
      AppCompatButton acbDelete = ViewBindings.findChildViewById(rootView, id);
      if (acbDelete == null) {
        break missingId;
      }

      id = R.id.acb_move_to_trash;
      AppCompatButton acbMoveToTrash = ViewBindings.findChildViewById(rootView, id);
      if (acbMoveToTrash == null) {
        break missingId;
      }

      id = R.id.deleteTV;
      AppCompatTextView deleteTV = ViewBindings.findChildViewById(rootView, id);
      if (deleteTV == null) {
        break missingId;
      }

      return new DialogMoveToTrashDeleteCleanerBinding((LinearLayoutCompat) rootView, acbDelete,
          acbMoveToTrash, deleteTV);
    }
    // Only reached through a break, never after the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
