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
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkDataModel;

/**
 * Binding for item_layout_cleaner, one junk category chip. The root LinearLayout is mainLL itself.
 * It also holds the row's item: setItem only stores it, and executePendingBindings shows its
 * title and total size in the two text views.
 */
public final class ItemLayoutCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout mainLL;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView tvSize;

  @Nullable
  private JunkDataModel mItem;

  private ItemLayoutCleanerBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout mainLL,
      @NonNull TextView textViewTitle, @NonNull TextView tvSize) {
    this.rootView = rootView;
    this.mainLL = mainLL;
    this.textViewTitle = textViewTitle;
    this.tvSize = tvSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  public void setItem(@Nullable JunkDataModel item) {
    this.mItem = item;
  }

  @Nullable
  public JunkDataModel getItem() {
    return mItem;
  }

  /**
   * Shows the current item in the views now. A null item clears both texts.
   */
  public void executePendingBindings() {
    String title = null;
    String totalSize = null;
    if (mItem != null) {
      title = mItem.getTitle();
      totalSize = mItem.getTotalSize();
    }
    textViewTitle.setText(title);
    tvSize.setText(totalSize);
  }

  @NonNull
  public static ItemLayoutCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_layout_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutCleanerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss, which is the one reported.
    missingId: {
      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView tvSize = ViewBindings.findChildViewById(rootView, id);
      if (tvSize == null) {
        break missingId;
      }

      // The root is cast rather than searched for, as mainLL is the root itself.
      LinearLayout mainLL = (LinearLayout) rootView;

      return new ItemLayoutCleanerBinding((LinearLayout) rootView, mainLL, textViewTitle, tvSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
