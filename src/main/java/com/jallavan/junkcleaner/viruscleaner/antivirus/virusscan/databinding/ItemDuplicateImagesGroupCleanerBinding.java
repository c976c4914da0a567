/*
 * Binds the item_duplicate_images_group_cleaner layout: a group title text, a CheckBox and a
 * nested RecyclerView under a LinearLayoutCompat root. Each inflate path ends in bind, which looks
 * up the three ids in order and throws NullPointerException naming the first one that is absent.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class ItemDuplicateImagesGroupCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvGroupName;

  @NonNull
  public final CheckBox cbSelected;

  /**
   * bind only finds this RecyclerView and sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDuplicateImages;

  private ItemDuplicateImagesGroupCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvGroupName, @NonNull CheckBox cbSelected,
      @NonNull RecyclerView rvDuplicateImages) {
    this.rootView = rootView;
    this.actvGroupName = actvGroupName;
    this.cbSelected = cbSelected;
    this.rvDuplicateImages = rvDuplicateImages;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDuplicateImagesGroupCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDuplicateImagesGroupCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's root, not parent, so bind gets the right
    // view. When attachToParent is true the root is added afterwards, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_duplicate_images_group_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDuplicateImagesGroupCleanerBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to it. If rv_duplicate_images is absent, the
    // first two lookups succeed and the message carries that id's name.
    missingId: {
      id = R.id.actv_group_name;
      AppCompatTextView actvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (actvGroupName == null) {
        break missingId;
      }

      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.rv_duplicate_images;
      RecyclerView rvDuplicateImages = ViewBindings.findChildViewById(rootView, id);
      if (rvDuplicateImages == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemDuplicateImagesGroupCleanerBinding((LinearLayoutCompat) rootView, actvGroupName,
          cbSelected, rvDuplicateImages);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
