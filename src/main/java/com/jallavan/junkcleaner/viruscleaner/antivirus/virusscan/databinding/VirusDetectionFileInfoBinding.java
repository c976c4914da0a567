/*
 * Binds the virus_detection_file_info layout, whose root is a LinearLayoutCompat, to eighteen
 * typed fields for its close button, its text views and the ConstraintLayout containers grouping
 * them. inflate builds the layout and passes the root to bind. bind looks up each view by id in
 * field order and constructs the binding only when none is missing; otherwise it throws, naming
 * the first absent id.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class VirusDetectionFileInfoBinding implements ViewBinding {
  /**
   * getRoot returns this LinearLayoutCompat type directly, so a caller using the binding as dialog
   * or list content needs no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final TextView fileName;

  @NonNull
  public final TextView filePathTV;

  /**
   * The containers are typed as ConstraintLayout. Because bind's lookup is generic and unchecked,
   * a layout that gives this id to another view type fails with ClassCastException at the
   * assignment in bind, not with a null result.
   */
  @NonNull
  public final ConstraintLayout nameCL;

  @NonNull
  public final ConstraintLayout packageCL;

  @NonNull
  public final TextView packageName;

  @NonNull
  public final ConstraintLayout scoreCL;

  @NonNull
  public final ConstraintLayout sourceCL;

  @NonNull
  public final TextView sourceTV;

  /**
   * textView through textView6 are bound by ids with exactly those names. bind treats them as
   * required like every other field, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView virusScoreTV;

  @NonNull
  public final ConstraintLayout virusTypeCL;

  @NonNull
  public final TextView virusTypeTV;

  /**
   * Private: reachable only from bind, after every parameter has been found.
   */
  private VirusDetectionFileInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView crossBtn, @NonNull TextView fileName, @NonNull TextView filePathTV,
      @NonNull ConstraintLayout nameCL, @NonNull ConstraintLayout packageCL,
      @NonNull TextView packageName, @NonNull ConstraintLayout scoreCL,
      @NonNull ConstraintLayout sourceCL, @NonNull TextView sourceTV, @NonNull TextView textView,
      @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView virusScoreTV,
      @NonNull ConstraintLayout virusTypeCL, @NonNull TextView virusTypeTV) {
    this.rootView = rootView;
    this.crossBtn = crossBtn;
    this.fileName = fileName;
    this.filePathTV = filePathTV;
    this.nameCL = nameCL;
    this.packageCL = packageCL;
    this.packageName = packageName;
    this.scoreCL = scoreCL;
    this.sourceCL = sourceCL;
    this.sourceTV = sourceTV;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.virusScoreTV = virusScoreTV;
    this.virusTypeCL = virusTypeCL;
    this.virusTypeTV = virusTypeTV;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static VirusDetectionFileInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root's layout_ attributes are not resolved, and the view
    // stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirusDetectionFileInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root for bind, not parent.
    View root = inflater.inflate(R.layout.virus_detection_file_info, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VirusDetectionFileInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in field order starting with crossBtn. If several ids are missing, the one
      // checked first is named and the rest go unreported until it is added.
      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.fileName;
      TextView fileName = ViewBindings.findChildViewById(rootView, id);
      if (fileName == null) {
        break missingId;
      }

      id = R.id.filePathTV;
      TextView filePathTV = ViewBindings.findChildViewById(rootView, id);
      if (filePathTV == null) {
        break missingId;
      }

      id = R.id.nameCL;
      ConstraintLayout nameCL = ViewBindings.findChildViewById(rootView, id);
      if (nameCL == null) {
        break missingId;
      }

      id = R.id.packageCL;
      ConstraintLayout packageCL = ViewBindings.findChildViewById(rootView, id);
      if (packageCL == null) {
        break missingId;
      }

      id = R.id.packageName;
      TextView packageName = ViewBindings.findChildViewById(rootView, id);
      if (packageName == null) {
        break missingId;
      }

      id = R.id.scoreCL;
      ConstraintLayout scoreCL = ViewBindings.findChildViewById(rootView, id);
      if (scoreCL == null) {
        break missingId;
      }

      id = R.id.sourceCL;
      ConstraintLayout sourceCL = ViewBindings.findChildViewById(rootView, id);
      if (sourceCL == null) {
        break missingId;
      }

      id = R.id.sourceTV;
      TextView sourceTV = ViewBindings.findChildViewById(rootView, id);
      if (sourceTV == null) {
        break missingId;
      }

      // The numbered text views are checked one after another, so with textView3 and textView5
      // both absent, only textView3 appears in the message.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.virusScoreTV;
      TextView virusScoreTV = ViewBindings.findChildViewById(rootView, id);
      if (virusScoreTV == null) {
        break missingId;
      }

      id = R.id.virusTypeCL;
      ConstraintLayout virusTypeCL = ViewBindings.findChildViewById(rootView, id);
      if (virusTypeCL == null) {
        break missingId;
      }

      id = R.id.virusTypeTV;
      TextView virusTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (virusTypeTV == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed. A root other than LinearLayoutCompat then
      // throws ClassCastException here.
      return new VirusDetectionFileInfoBinding((LinearLayoutCompat) rootView, crossBtn, fileName,
          filePathTV, nameCL, packageCL, packageName, scoreCL, sourceCL, sourceTV, textView,
          textView2, textView3, textView4, textView5, textView6, virusScoreTV, virusTypeCL,
          virusTypeTV);
    }
    // Converts the numeric id into its package:type/entry name so the message identifies the view,
    // e.g. ending in ":id/virusTypeTV".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
