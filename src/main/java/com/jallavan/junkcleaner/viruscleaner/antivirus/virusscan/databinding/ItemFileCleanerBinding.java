/*
 * Binds the item_file_cleaner layout: two buttons, an icon and four text views under a
 * LinearLayoutCompat root. inflate creates the view tree and always passes it to bind. bind checks
 * the seven ids in declaration order and builds the binding only when all are found. The binding
 * only holds references and sets no text, image or click listener on any child.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class ItemFileCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * acbDelete and acbIgnore are plain references; bind wires no click handling to them.
   */
  @NonNull
  public final AppCompatButton acbDelete;

  @NonNull
  public final AppCompatButton acbIgnore;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvDateModified;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvPath;

  @NonNull
  public final AppCompatTextView actvSize;

  private ItemFileCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbDelete, @NonNull AppCompatButton acbIgnore,
      @NonNull AppCompatImageView acivIcon, @NonNull AppCompatTextView actvDateModified,
      @NonNull AppCompatTextView actvName, @NonNull AppCompatTextView actvPath,
      @NonNull AppCompatTextView actvSize) {
    this.rootView = rootView;
    this.acbDelete = acbDelete;
    this.acbIgnore = acbIgnore;
    this.acivIcon = acivIcon;
    this.actvDateModified = actvDateModified;
    this.actvName = actvName;
    this.actvPath = actvPath;
    this.actvSize = actvSize;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFileCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout's root rather than parent, which bind needs,
    // while parent still gives layout params. With attachToParent true the root is then added by
    // hand, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_file_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFileCleanerBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each of the seven lookups, so a break leaves it on the first null
    // one. For example, a layout without actv_date_modified passes the button and icon lookups and
    // throws naming R.id.actv_date_modified.
    missingId: {
      id = R.id.acb_delete;
      AppCompatButton acbDelete = ViewBindings.findChildViewById(rootView, id);
      if (acbDelete == null) {
        break missingId;
      }

      id = R.id.acb_ignore;
      AppCompatButton acbIgnore = ViewBindings.findChildViewById(rootView, id);
      if (acbIgnore == null) {
        break missingId;
      }

      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actv_date_modified;
      AppCompatTextView actvDateModified = ViewBindings.findChildViewById(rootView, id);
      if (actvDateModified == null) {
        break missingId;
      }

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

      return new ItemFileCleanerBinding((LinearLayoutCompat) rootView, acbDelete, acbIgnore, acivIcon,
          actvDateModified, actvName, actvPath, actvSize);
    }
    // getResourceName turns the int id into its resource name for the message. It throws
    // Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
