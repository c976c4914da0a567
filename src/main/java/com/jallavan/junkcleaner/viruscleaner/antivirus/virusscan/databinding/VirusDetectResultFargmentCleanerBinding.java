/*
 * Binds the virus_detect_result_fargment_cleaner layout, whose root must be a ConstraintLayout, to
 * typed fields for its list, progress bar, RecyclerView, text views and button. inflate builds the
 * layout and hands the root to bind. bind looks up each field's view by id, in the order the
 * fields are declared, and constructs the binding only when all of them are present. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class VirusDetectResultFargmentCleanerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ListView list;

  @NonNull
  public final ProgressBar loadingPB;

  @NonNull
  public final RecyclerView mainRV;

  @NonNull
  public final TextView noMalwareTV;

  @NonNull
  public final Button scanJunkFilesBtn;

  /**
   * The field name tvProgressing maps to the id tv_progressing here.
   * VirusDetectFargmentCleanerBinding maps the same field name to R.id.tvProgressing.
   */
  @NonNull
  public final TextView tvProgressing;

  private VirusDetectResultFargmentCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ListView list, @NonNull ProgressBar loadingPB, @NonNull RecyclerView mainRV,
      @NonNull TextView noMalwareTV, @NonNull Button scanJunkFilesBtn,
      @NonNull TextView tvProgressing) {
    this.rootView = rootView;
    this.list = list;
    this.loadingPB = loadingPB;
    this.mainRV = mainRV;
    this.noMalwareTV = noMalwareTV;
    this.scanJunkFilesBtn = scanJunkFilesBtn;
    this.tvProgressing = tvProgressing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirusDetectResultFargmentCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirusDetectResultFargmentCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the layout's own root is returned for bind. parent is used
    // only for layout params unless attachToParent is true.
    View root = inflater.inflate(R.layout.virus_detect_result_fargment_cleaner, parent, false);
    if (attachToParent) {
      // parent must not be null here, because addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirusDetectResultFargmentCleanerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // For example, in a layout without mainRV, list and loadingPB are found, id is set to
      // R.id.mainRV, and the break reports mainRV.
      id = R.id.list;
      ListView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loadingPB;
      ProgressBar loadingPB = ViewBindings.findChildViewById(rootView, id);
      if (loadingPB == null) {
        break missingId;
      }

      id = R.id.mainRV;
      RecyclerView mainRV = ViewBindings.findChildViewById(rootView, id);
      if (mainRV == null) {
        break missingId;
      }

      id = R.id.noMalwareTV;
      TextView noMalwareTV = ViewBindings.findChildViewById(rootView, id);
      if (noMalwareTV == null) {
        break missingId;
      }

      id = R.id.scanJunkFilesBtn;
      Button scanJunkFilesBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanJunkFilesBtn == null) {
        break missingId;
      }

      id = R.id.tv_progressing;
      TextView tvProgressing = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressing == null) {
        break missingId;
      }

      // The cast runs only after all six lookups succeed. A root that is not a ConstraintLayout
      // therefore fails with ClassCastException, not with the missing-view message.
      return new VirusDetectResultFargmentCleanerBinding((ConstraintLayout) rootView, list,
          loadingPB, mainRV, noMalwareTV, scanJunkFilesBtn, tvProgressing);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
