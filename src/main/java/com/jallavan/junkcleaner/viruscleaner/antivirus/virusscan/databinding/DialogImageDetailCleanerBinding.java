/*
 * Gives typed access to the views of the dialog_image_detail_cleaner layout: one button and five
 * text views. inflate builds the tree and hands it to bind, which finds each view by id in a fixed
 * order. It returns an instance holding all six, or throws a NullPointerException naming the first
 * id it could not find. getRoot exposes the LinearLayoutCompat that the dialog shows. Fields are
 * final and set only in the private constructor, so each instance keeps the views it was bound
 * with.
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

public final class DialogImageDetailCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbOkay;

  /**
   * The text views below are bound but never filled in here; setting their text is left to the
   * caller after binding.
   */
  @NonNull
  public final AppCompatTextView actvFileModifiedTime;

  @NonNull
  public final AppCompatTextView actvFileName;

  @NonNull
  public final AppCompatTextView actvFilePath;

  @NonNull
  public final AppCompatTextView actvFileSize;

  @NonNull
  public final AppCompatTextView actvFileType;

  private DialogImageDetailCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbOkay, @NonNull AppCompatTextView actvFileModifiedTime,
      @NonNull AppCompatTextView actvFileName, @NonNull AppCompatTextView actvFilePath,
      @NonNull AppCompatTextView actvFileSize, @NonNull AppCompatTextView actvFileType) {
    this.rootView = rootView;
    this.acbOkay = acbOkay;
    this.actvFileModifiedTime = actvFileModifiedTime;
    this.actvFileName = actvFileName;
    this.actvFilePath = actvFilePath;
    this.actvFileSize = actvFileSize;
    this.actvFileType = actvFileType;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageDetailCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent; the root is left detached and without parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageDetailCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater never attaches; parent is still given so layout
    // params fit it, and attaching happens only on request, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_image_detail_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageDetailCleanerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the constructor parameters, and each assigns id first, so a
    // break leaves id pointing at the missing view; for example, if only actv_file_path is absent,
    // the error names actv_file_path and the later two ids are never searched.
    missingId: {
      id = R.id.acb_okay;
      AppCompatButton acbOkay = ViewBindings.findChildViewById(rootView, id);
      if (acbOkay == null) {
        break missingId;
      }

      id = R.id.actv_file_modified_time;
      AppCompatTextView actvFileModifiedTime = ViewBindings.findChildViewById(rootView, id);
      if (actvFileModifiedTime == null) {
        break missingId;
      }

      id = R.id.actv_file_name;
      AppCompatTextView actvFileName = ViewBindings.findChildViewById(rootView, id);
      if (actvFileName == null) {
        break missingId;
      }

      id = R.id.actv_file_path;
      AppCompatTextView actvFilePath = ViewBindings.findChildViewById(rootView, id);
      if (actvFilePath == null) {
        break missingId;
      }

      id = R.id.actv_file_size;
      AppCompatTextView actvFileSize = ViewBindings.findChildViewById(rootView, id);
      if (actvFileSize == null) {
        break missingId;
      }

      id = R.id.actv_file_type;
      AppCompatTextView actvFileType = ViewBindings.findChildViewById(rootView, id);
      if (actvFileType == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all fields passed here are non-null.
      return new DialogImageDetailCleanerBinding((LinearLayoutCompat) rootView, acbOkay,
          actvFileModifiedTime, actvFileName, actvFilePath, actvFileSize, actvFileType);
    }
    // Only a failed lookup gets here; the resource name of the last assigned id becomes part of
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
