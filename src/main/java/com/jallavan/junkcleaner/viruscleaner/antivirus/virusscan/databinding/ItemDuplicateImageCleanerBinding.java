/*
 * Binds the item_duplicate_image_cleaner layout, whose ConstraintLayout root holds an image view,
 * a CardView and a CheckBox. inflate creates the tree and hands it to bind. bind finds each child
 * by id and returns the binding only when all three exist, throwing otherwise.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class ItemDuplicateImageCleanerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView acivDuplicateImage;

  /**
   * Found by the id R.id.cardView, which is written in camel case unlike the other ids here.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final CheckBox cbSelected;

  private ItemDuplicateImageCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView acivDuplicateImage, @NonNull CardView cardView,
      @NonNull CheckBox cbSelected) {
    this.rootView = rootView;
    this.acivDuplicateImage = acivDuplicateImage;
    this.cardView = cardView;
    this.cbSelected = cbSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDuplicateImageCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDuplicateImageCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false keeps the returned view the layout's root, which bind needs, while parent still
    // provides layout params. With attachToParent true the root is added by hand, so parent must
    // not be null then.
    View root = inflater.inflate(R.layout.item_duplicate_image_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDuplicateImageCleanerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order image, card, checkbox, and id keeps the last one tried. A
    // layout missing only cb_selected therefore throws with that id's resource name from
    // getResourceName.
    missingId: {
      id = R.id.aciv_duplicate_image;
      AppCompatImageView acivDuplicateImage = ViewBindings.findChildViewById(rootView, id);
      if (acivDuplicateImage == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      return new ItemDuplicateImageCleanerBinding((ConstraintLayout) rootView, acivDuplicateImage,
          cardView, cbSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
