/*
 * Binds the LinearLayout root of the item_expand_group_normal_cleaner layout and its two
 * TextViews, found by the ids name and size. inflate creates the tree and always passes it to
 * bind, which throws if either id is absent.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class ItemExpandGroupNormalCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  private ItemExpandGroupNormalCleanerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView name, @NonNull TextView size) {
    this.rootView = rootView;
    this.name = name;
    this.size = size;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandGroupNormalCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandGroupNormalCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false returns the layout root instead of parent, while parent still supplies layout
    // params. With attachToParent true the root is then added by hand, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_expand_group_normal_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandGroupNormalCleanerBinding bind(@NonNull View rootView) {
    int id;
    // If name is found but size is not, the break leaves id at R.id.size and the exception message
    // ends with its resource name.
    missingId: {
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a LinearLayout.
      return new ItemExpandGroupNormalCleanerBinding((LinearLayout) rootView, name, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
