/*
 * Wraps the inflated fragment_image_cleaner layout. inflate builds the view tree without attaching
 * it and passes the root to bind. bind finds each required child by id and stops at the first one
 * that is absent. The private constructor only stores what bind found, so a binding exists only
 * when all four children were found.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

/**
 * Holds the image and the three action icons of fragment_image_cleaner. Every field is non-null.
 */
public final class FragmentImageCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView acivDelete;

  @NonNull
  public final AppCompatImageView acivInfo;

  @NonNull
  public final AppCompatImageView acivShare;

  @NonNull
  public final ImageView pvImage;

  private FragmentImageCleanerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView acivDelete, @NonNull AppCompatImageView acivInfo,
      @NonNull AppCompatImageView acivShare, @NonNull ImageView pvImage) {
    this.rootView = rootView;
    this.acivDelete = acivDelete;
    this.acivInfo = acivInfo;
    this.acivShare = acivShare;
    this.pvImage = pvImage;
  }

  /**
   * The root stays typed as the layout's LinearLayout, so callers get it without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentImageCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout
    // params, and the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentImageCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added by hand when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_image_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentImageCleanerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.aciv_delete;
      AppCompatImageView acivDelete = ViewBindings.findChildViewById(rootView, id);
      if (acivDelete == null) {
        break missingId;
      }

      id = R.id.aciv_info;
      AppCompatImageView acivInfo = ViewBindings.findChildViewById(rootView, id);
      if (acivInfo == null) {
        break missingId;
      }

      id = R.id.aciv_share;
      AppCompatImageView acivShare = ViewBindings.findChildViewById(rootView, id);
      if (acivShare == null) {
        break missingId;
      }

      id = R.id.pv_image;
      ImageView pvImage = ViewBindings.findChildViewById(rootView, id);
      if (pvImage == null) {
        break missingId;
      }

      // The cast runs only after every child was found. It throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentImageCleanerBinding((LinearLayout) rootView, acivDelete, acivInfo,
          acivShare, pvImage);
    }
    // The name has the form package:id/entry, so a missing pv_image gives a message ending in
    // id/pv_image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
