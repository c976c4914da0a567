/*
 * Binds the delete_files_dialog_cleaner layout, whose root is a LinearLayoutCompat, to two
 * TextViews and a LottieAnimationView. inflate builds the tree from the layout resource, and bind
 * looks the three children up by ID. bind returns a holder once all three are found, and otherwise
 * throws NullPointerException with the resource name of the first one absent.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class DeleteFilesDialogCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView itemDeletingTV;

  @NonNull
  public final TextView itemDeletingTtileTV;

  @NonNull
  public final LottieAnimationView lavDelete;

  /**
   * Private and reached only from bind, so the three children are set only after each lookup has
   * returned non-null.
   */
  private DeleteFilesDialogCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView itemDeletingTV, @NonNull TextView itemDeletingTtileTV,
      @NonNull LottieAnimationView lavDelete) {
    this.rootView = rootView;
    this.itemDeletingTV = itemDeletingTV;
    this.itemDeletingTtileTV = itemDeletingTtileTV;
    this.lavDelete = lavDelete;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeleteFilesDialogCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeleteFilesDialogCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.delete_files_dialog_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeleteFilesDialogCleanerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.itemDeletingTV;
      TextView itemDeletingTV = ViewBindings.findChildViewById(rootView, id);
      if (itemDeletingTV == null) {
        break missingId;
      }

      id = R.id.itemDeletingTtileTV;
      TextView itemDeletingTtileTV = ViewBindings.findChildViewById(rootView, id);
      if (itemDeletingTtileTV == null) {
        break missingId;
      }

      // The ID is R.id.lav_delete although the field is lavDelete; the lookup and any error
      // message use the ID's resource name.
      id = R.id.lav_delete;
      LottieAnimationView lavDelete = ViewBindings.findChildViewById(rootView, id);
      if (lavDelete == null) {
        break missingId;
      }

      return new DeleteFilesDialogCleanerBinding((LinearLayoutCompat) rootView, itemDeletingTV,
          itemDeletingTtileTV, lavDelete);
    }
    // id names whichever lookup broke out. If itemDeletingTV is found but itemDeletingTtileTV is
    // not, the message carries the resource name of R.id.itemDeletingTtileTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
