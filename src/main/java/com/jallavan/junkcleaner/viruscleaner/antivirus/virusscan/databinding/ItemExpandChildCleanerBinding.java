/*
 * Binds the item_expand_child_cleaner layout, whose LinearLayout root holds two inner
 * LinearLayouts and three TextViews. inflate builds the tree and passes it to bind. bind searches
 * the five ids in order and either builds the binding with all of them or throws naming the first
 * one missing. The fields are final and are set once in the private constructor.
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

public final class ItemExpandChildCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The two LinearLayout fields are children found by id, separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout llAppcacheItem;

  @NonNull
  public final LinearLayout llChildOuter;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPathchild;

  @NonNull
  public final TextView tvSize;

  private ItemExpandChildCleanerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAppcacheItem, @NonNull LinearLayout llChildOuter,
      @NonNull TextView tvName, @NonNull TextView tvPathchild, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.llAppcacheItem = llAppcacheItem;
    this.llChildOuter = llChildOuter;
    this.tvName = tvName;
    this.tvPathchild = tvPathchild;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpandChildCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpandChildCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach false makes inflate return the layout's root, which bind needs, while parent still
    // gives layout params. With attachToParent true the root is added by hand, so parent must then
    // be non-null.
    View root = inflater.inflate(R.layout.item_expand_child_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpandChildCleanerBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so the break leaves it on the view that was null. For
    // example, if tv_pathchild is missing after three good lookups, the exception carries that
    // id's resource name.
    missingId: {
      id = R.id.ll_appcache_item;
      LinearLayout llAppcacheItem = ViewBindings.findChildViewById(rootView, id);
      if (llAppcacheItem == null) {
        break missingId;
      }

      id = R.id.ll_child_outer;
      LinearLayout llChildOuter = ViewBindings.findChildViewById(rootView, id);
      if (llChildOuter == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pathchild;
      TextView tvPathchild = ViewBindings.findChildViewById(rootView, id);
      if (tvPathchild == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      return new ItemExpandChildCleanerBinding((LinearLayout) rootView, llAppcacheItem,
          llChildOuter, tvName, tvPathchild, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
