/*
 * Binds the image-cleaning screen layout, rooted at a ConstraintLayout. inflate creates the tree
 * from R.layout.images_screen_cleaner and passes it to bind. bind checks six required children in
 * a fixed order and builds the binding only if all six are found, so each public field is
 * non-null. The first child not found ends the lookups and is named in a NullPointerException.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class ImagesScreenCleanerBinding implements ViewBinding {
  /**
   * Root returned by getRoot; all six public fields are views under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbDelete;

  @NonNull
  public final AppCompatTextView actvSelectedImagesCount;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat2;

  @NonNull
  public final LinearLayoutCompat loadingPB;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvEmptyId;

  private ImagesScreenCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbDelete, @NonNull AppCompatTextView actvSelectedImagesCount,
      @NonNull LinearLayoutCompat linearLayoutCompat2, @NonNull LinearLayoutCompat loadingPB,
      @NonNull RecyclerView rvImages, @NonNull TextView tvEmptyId) {
    this.rootView = rootView;
    this.acbDelete = acbDelete;
    this.actvSelectedImagesCount = actvSelectedImagesCount;
    this.linearLayoutCompat2 = linearLayoutCompat2;
    this.loadingPB = loadingPB;
    this.rvImages = rvImages;
    this.tvEmptyId = tvEmptyId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImagesScreenCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImagesScreenCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout root that bind casts, never
    // the parent. Attaching is done below.
    View root = inflater.inflate(R.layout.images_screen_cleaner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImagesScreenCleanerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still in "id" so the error can name it.
    int id;
    missingId: {
      // Lookup order sets which id the error names: if both acb_delete and rv_images are missing,
      // only acb_delete is reported.
      id = R.id.acb_delete;
      AppCompatButton acbDelete = ViewBindings.findChildViewById(rootView, id);
      if (acbDelete == null) {
        break missingId;
      }

      id = R.id.actv_selected_images_count;
      AppCompatTextView actvSelectedImagesCount = ViewBindings.findChildViewById(rootView, id);
      if (actvSelectedImagesCount == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat2;
      LinearLayoutCompat linearLayoutCompat2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat2 == null) {
        break missingId;
      }

      id = R.id.loadingPB;
      LinearLayoutCompat loadingPB = ViewBindings.findChildViewById(rootView, id);
      if (loadingPB == null) {
        break missingId;
      }

      id = R.id.rv_images;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.tvEmptyId;
      TextView tvEmptyId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyId == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout. A different root type throws ClassCastException here,
      // after all six children were found.
      return new ImagesScreenCleanerBinding((ConstraintLayout) rootView, acbDelete,
          actvSelectedImagesCount, linearLayoutCompat2, loadingPB, rvImages, tvEmptyId);
    }
    // The full "package:id/name" resource name is appended, so a missing tvEmptyId yields a
    // message ending in ":id/tvEmptyId".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
