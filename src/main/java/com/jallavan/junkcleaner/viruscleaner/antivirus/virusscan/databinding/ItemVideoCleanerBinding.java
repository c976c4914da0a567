/*
 * Wraps an inflated item_video_cleaner row. inflate creates it unattached and passes the root to
 * bind. bind finds the thumbnail, three texts and the checkbox by id in field order and throws a
 * NullPointerException naming the first one that is absent. The private constructor stores only
 * what bind found, so inflate and bind are the only ways to get a binding.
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
 * Binding for item_video_cleaner. The thumbnail, three text views and checkbox are all required,
 * so none of the public fields is ever null.
 */
public final class ItemVideoCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivVideo;

  @NonNull
  public final AppCompatTextView actvName;

  /**
   * Apart from the thumbnail, actvPath is the one view with no counterpart in
   * ItemTrashCleanerBinding.
   */
  @NonNull
  public final AppCompatTextView actvPath;

  @NonNull
  public final AppCompatTextView actvSize;

  @NonNull
  public final CheckBox cbSelected;

  private ItemVideoCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivVideo, @NonNull AppCompatTextView actvName,
      @NonNull AppCompatTextView actvPath, @NonNull AppCompatTextView actvSize,
      @NonNull CheckBox cbSelected) {
    this.rootView = rootView;
    this.acivVideo = acivVideo;
    this.actvName = actvName;
    this.actvPath = actvPath;
    this.actvSize = actvSize;
    this.cbSelected = cbSelected;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVideoCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives a detached root and leaves its layout_ attributes unapplied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_video_cleaner, parent, false);
    // When attachToParent is true the root is added before bind runs, so a bind failure still
    // leaves it in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoCleanerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, which is the one reported.
    missingId: {
      id = R.id.aciv_video;
      AppCompatImageView acivVideo = ViewBindings.findChildViewById(rootView, id);
      if (acivVideo == null) {
        break missingId;
      }

      // R.id.actv_name is the same constant that item_trash_cleaner uses; only the search under
      // this rootView ties it to this row.
      id = R.id.actv_name;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actv_path;
      AppCompatTextView actvPath = ViewBindings.findChildViewById(rootView, id);
      if (actvPath == null) {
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

      // The root is cast last, after all five lookups. A root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new ItemVideoCleanerBinding((LinearLayoutCompat) rootView, acivVideo, actvName,
          actvPath, actvSize, cbSelected);
    }
    // This is reached only by break, with id left at the missing view. For example, a missing
    // actv_path gives a message ending in id/actv_path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
