/*
 * Gives typed access to the trash-cleaner fragment layout. inflate builds the view tree from
 * R.layout.fragment_trash_cleaner and passes it to bind, which finds five required child views by
 * id and stores them, with the root, in one object whose fields never change. bind can also be
 * called on a view that is already inflated. A binding exists only if every lookup succeeds, so
 * callers can read each public field without a null check.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class FragmentTrashCleanerBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; every other field is a view inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbDelete;

  @NonNull
  public final AppCompatButton acbRestore;

  @NonNull
  public final AppCompatTextView actvEmpty;

  @NonNull
  public final AppCompatTextView actvSelectedFilesCount;

  @NonNull
  public final RecyclerView rvFiles;

  private FragmentTrashCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbDelete, @NonNull AppCompatButton acbRestore,
      @NonNull AppCompatTextView actvEmpty, @NonNull AppCompatTextView actvSelectedFilesCount,
      @NonNull RecyclerView rvFiles) {
    this.rootView = rootView;
    this.acbDelete = acbDelete;
    this.acbRestore = acbRestore;
    this.actvEmpty = actvEmpty;
    this.actvSelectedFilesCount = actvSelectedFilesCount;
    this.rvFiles = rvFiles;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTrashCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no container supplies layout parameters for the root, and the root stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTrashCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout parameters and the inflater
    // returns the layout's own root. Attaching is done by hand below. If attachToParent is true,
    // parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_trash_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTrashCleanerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still in "id" so the error can name it.
    int id;
    missingId: {
      id = R.id.acb_delete;
      AppCompatButton acbDelete = ViewBindings.findChildViewById(rootView, id);
      if (acbDelete == null) {
        break missingId;
      }

      id = R.id.acb_restore;
      AppCompatButton acbRestore = ViewBindings.findChildViewById(rootView, id);
      if (acbRestore == null) {
        break missingId;
      }

      id = R.id.actv_empty;
      AppCompatTextView actvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (actvEmpty == null) {
        break missingId;
      }

      id = R.id.actv_selected_files_count;
      AppCompatTextView actvSelectedFilesCount = ViewBindings.findChildViewById(rootView, id);
      if (actvSelectedFilesCount == null) {
        break missingId;
      }

      id = R.id.rv_files;
      RecyclerView rvFiles = ViewBindings.findChildViewById(rootView, id);
      if (rvFiles == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. Any other type throws ClassCastException, and only
      // after all five lookups have passed.
      return new FragmentTrashCleanerBinding((ConstraintLayout) rootView, acbDelete, acbRestore,
          actvEmpty, actvSelectedFilesCount, rvFiles);
    }
    // getResourceName gives the full "package:id/name" form, so a missing rv_files produces a
    // message ending in ":id/rv_files".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
