/*
 * Binds the videos_screen_cleaner layout, which has a delete button, a selected-videos count, a
 * loadingPB container, a videos RecyclerView and an empty-state text view. inflate creates the
 * tree and passes its root to bind. bind checks all five children in order and returns the
 * binding, or throws naming the first absent id. Showing or hiding loadingPB, rvVideos and
 * tvEmptyId is left to the caller.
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

public final class VideosScreenCleanerBinding implements ViewBinding {
  /**
   * Exposed through getRoot with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbDelete;

  @NonNull
  public final AppCompatTextView actvSelectedVideosCount;

  /**
   * loadingPB is a LinearLayoutCompat, not a ProgressBar, so showing loading means changing this
   * container's visibility.
   */
  @NonNull
  public final LinearLayoutCompat loadingPB;

  /**
   * This binding sets no adapter on rvVideos; the caller supplies it.
   */
  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final TextView tvEmptyId;

  private VideosScreenCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbDelete, @NonNull AppCompatTextView actvSelectedVideosCount,
      @NonNull LinearLayoutCompat loadingPB, @NonNull RecyclerView rvVideos,
      @NonNull TextView tvEmptyId) {
    this.rootView = rootView;
    this.acbDelete = acbDelete;
    this.actvSelectedVideosCount = actvSelectedVideosCount;
    this.loadingPB = loadingPB;
    this.rvVideos = rvVideos;
    this.tvEmptyId = tvEmptyId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached root with no parent layout params applied.
   */
  @NonNull
  public static VideosScreenCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideosScreenCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; attaching happens in the next step, so
    // the bound view is always the layout root.
    View root = inflater.inflate(R.layout.videos_screen_cleaner, parent, false);
    // With attachToParent true, the parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideosScreenCleanerBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so a failed lookup can be reported by name.
    int id;
    // The order is acb_delete, actv_selected_videos_count, loadingPB, rv_videos, tvEmptyId; with
    // only tvEmptyId missing, the first four succeed and id ends as R.id.tvEmptyId.
    missingId: {
      id = R.id.acb_delete;
      AppCompatButton acbDelete = ViewBindings.findChildViewById(rootView, id);
      if (acbDelete == null) {
        break missingId;
      }

      id = R.id.actv_selected_videos_count;
      AppCompatTextView actvSelectedVideosCount = ViewBindings.findChildViewById(rootView, id);
      if (actvSelectedVideosCount == null) {
        break missingId;
      }

      id = R.id.loadingPB;
      LinearLayoutCompat loadingPB = ViewBindings.findChildViewById(rootView, id);
      if (loadingPB == null) {
        break missingId;
      }

      id = R.id.rv_videos;
      RecyclerView rvVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvVideos == null) {
        break missingId;
      }

      id = R.id.tvEmptyId;
      TextView tvEmptyId = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyId == null) {
        break missingId;
      }

      // Only runs after all five lookups succeed; rootView must be a ConstraintLayout for the
      // cast.
      return new VideosScreenCleanerBinding((ConstraintLayout) rootView, acbDelete,
          actvSelectedVideosCount, loadingPB, rvVideos, tvEmptyId);
    }
    // The exception message includes the resource name of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
