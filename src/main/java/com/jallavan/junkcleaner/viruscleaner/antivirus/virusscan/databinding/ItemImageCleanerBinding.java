/*
 * Binds the item_image_cleaner layout, whose ConstraintLayout root holds a folder image view, name
 * and size texts, and a CheckBox. inflate creates the tree and hands it to bind. bind finds the
 * four ids in order and returns a binding only when each one is present.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class ItemImageCleanerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivFolder;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvSize;

  /**
   * Found by R.id.cb_selected, the same id that the audio, duplicate image and duplicate group
   * bindings here look up for their checkbox.
   */
  @NonNull
  public final CheckBox cbSelected;

  private ItemImageCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivFolder, @NonNull AppCompatTextView actvName,
      @NonNull AppCompatTextView actvSize, @NonNull CheckBox cbSelected) {
    this.rootView = rootView;
    this.acivFolder = acivFolder;
    this.actvName = actvName;
    this.actvSize = actvSize;
    this.cbSelected = cbSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root instead of parent so that bind receives it, while
    // parent still provides layout params. With attachToParent true the root is added by hand, so
    // parent must be non-null.
    View root = inflater.inflate(R.layout.item_image_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageCleanerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id set to that view. If only actv_size is missing, aciv_folder
    // and actv_name are found and the message names R.id.actv_size.
    missingId: {
      id = R.id.aciv_folder;
      AppCompatImageView acivFolder = ViewBindings.findChildViewById(rootView, id);
      if (acivFolder == null) {
        break missingId;
      }

      id = R.id.actv_name;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actv_size;
      AppCompatTextView actvSize = ViewBindings.findChildViewById(rootView, id);
      if (actvSize == null) {
        break missingId;
      }

      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new ItemImageCleanerBinding((ConstraintLayout) rootView, acivFolder, actvName,
          actvSize, cbSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
