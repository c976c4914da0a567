/*
 * Binds the item_app_cache_itm_cleaner layout to typed fields. inflate builds the view tree, bind
 * finds the four TextViews under its root, and the object then returns the root and each child.
 * Both inflate overloads end in bind, so a layout without any required id fails when the binding
 * is created rather than when a field is used later.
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

public final class ItemAppCacheItmCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDeep;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSize;

  private ItemAppCacheItmCleanerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDeep,
      @NonNull TextView tvName, @NonNull TextView tvPath, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.tvDeep = tvDeep;
    this.tvName = tvName;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppCacheItmCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppCacheItmCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes the call return the layout's own root, while parent
    // still supplies layout params. Attaching is then done by hand, so attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_app_cache_itm_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppCacheItmCleanerBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup being tried, so a break reports the first missing view in order.
    // For example, if tv_path is absent, tv_deep and tv_name succeed, id stays R.id.tv_path, and
    // the exception names it.
    missingId: {
      id = R.id.tv_deep;
      TextView tvDeep = ViewBindings.findChildViewById(rootView, id);
      if (tvDeep == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = ViewBindings.findChildViewById(rootView, id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemAppCacheItmCleanerBinding((LinearLayout) rootView, tvDeep, tvName, tvPath,
          tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
