/*
 * Wraps an inflated item_trash_cleaner row. inflate creates it unattached and passes the root to
 * bind. bind finds the icon, name text, size text and checkbox by id and throws a
 * NullPointerException naming the first one that is absent. The private constructor only stores
 * those views, so a binding is obtained only through inflate or bind.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

/**
 * Binding for item_trash_cleaner. The file icon, two text views and checkbox are all required,
 * so none of the public fields is ever null.
 */
public final class ItemTrashCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivTrashFile;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvSize;

  @NonNull
  public final CheckBox cbSelected;

  private ItemTrashCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivTrashFile, @NonNull AppCompatTextView actvName,
      @NonNull AppCompatTextView actvSize, @NonNull CheckBox cbSelected) {
    this.rootView = rootView;
    this.acivTrashFile = acivTrashFile;
    this.actvName = actvName;
    this.actvSize = actvSize;
    this.cbSelected = cbSelected;
  }

  /**
   * The root is the LinearLayoutCompat that bind cast from its argument.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrashCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent returns a detached root whose layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrashCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_trash_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrashCleanerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, which is the one reported.
    missingId: {
      id = R.id.aciv_trash_file;
      AppCompatImageView acivTrashFile = ViewBindings.findChildViewById(rootView, id);
      if (acivTrashFile == null) {
        break missingId;
      }

      // actv_name, actv_size and cb_selected are also used by item_video_cleaner; searching under
      // this rootView keeps each lookup to this row.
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

      // The cast runs after all four children were found. It throws ClassCastException if the
      // row's root is not a LinearLayoutCompat.
      return new ItemTrashCleanerBinding((LinearLayoutCompat) rootView, acivTrashFile, actvName,
          actvSize, cbSelected);
    }
    // id holds the missing view's id, for example R.id.cb_selected when only the checkbox is
    // absent. getResourceName turns it into package:id/cb_selected for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
