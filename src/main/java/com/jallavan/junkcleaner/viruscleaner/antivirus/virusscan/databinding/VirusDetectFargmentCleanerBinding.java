/*
 * Binds the views of the virus_detect_fargment_cleaner layout to typed final fields, so callers
 * can reach them without looking them up. Both inflate overloads build the layout and pass its
 * root to bind. bind looks up sixteen descendant views by id in a fixed order and calls the
 * private constructor only after every lookup succeeds, so each field of a returned binding refers
 * to a view that was found. virusJunkBg is not looked up: it is the root itself, cast to
 * ConstraintLayout, and is the same object that getRoot returns.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class VirusDetectFargmentCleanerBinding implements ViewBinding {
  /**
   * Top-level view of the inflated layout. bind casts it to ConstraintLayout, so the layout's root
   * element must be one, or that cast throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbStartScan;

  @NonNull
  public final AppCompatImageView acivIcon;

  @NonNull
  public final AppCompatTextView actvFileTitle;

  @NonNull
  public final AppCompatTextView actvFilename;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvPackage;

  @NonNull
  public final AppCompatTextView actvPercentage;

  @NonNull
  public final AppCompatTextView actvScanning;

  @NonNull
  public final ImageView infoBtn;

  @NonNull
  public final LottieAnimationView lavAntivirus;

  @NonNull
  public final LottieAnimationView lavAntivirus1;

  /**
   * Found by id among the root's descendants, unlike virusJunkBg, which is taken from the root
   * without a lookup.
   */
  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final ProgressBar pbScanning;

  @NonNull
  public final TextView lorleBexTV;

  @NonNull
  public final TextView tvProgressing;

  /**
   * Same object as rootView, because bind assigns both from one cast. A change made through either
   * field shows in the other.
   */
  @NonNull
  public final ConstraintLayout virusJunkBg;

  /**
   * The constructor is private, so instances come only from bind, which passes a view it has
   * already found for every parameter.
   */
  private VirusDetectFargmentCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbStartScan, @NonNull AppCompatImageView acivIcon,
      @NonNull AppCompatTextView actvFileTitle, @NonNull AppCompatTextView actvFilename,
      @NonNull AppCompatTextView actvName, @NonNull AppCompatTextView actvPackage,
      @NonNull AppCompatTextView actvPercentage, @NonNull AppCompatTextView actvScanning,
      @NonNull ImageView infoBtn, @NonNull LottieAnimationView lavAntivirus,
      @NonNull LottieAnimationView lavAntivirus1, @NonNull ConstraintLayout mainCL,
      @NonNull ProgressBar pbLoading, @NonNull ProgressBar pbScanning,
      @NonNull TextView lorleBexTV, @NonNull TextView tvProgressing,
      @NonNull ConstraintLayout virusJunkBg) {
    this.rootView = rootView;
    this.acbStartScan = acbStartScan;
    this.acivIcon = acivIcon;
    this.actvFileTitle = actvFileTitle;
    this.actvFilename = actvFilename;
    this.actvName = actvName;
    this.actvPackage = actvPackage;
    this.actvPercentage = actvPercentage;
    this.actvScanning = actvScanning;
    this.infoBtn = infoBtn;
    this.lavAntivirus = lavAntivirus;
    this.lavAntivirus1 = lavAntivirus1;
    this.mainCL = mainCL;
    this.pbLoading = pbLoading;
    this.pbScanning = pbScanning;
    this.lorleBexTV = lorleBexTV;
    this.tvProgressing = tvProgressing;
    this.virusJunkBg = virusJunkBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VirusDetectFargmentCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no container to resolve the root's layout_
    // attributes against, and the root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VirusDetectFargmentCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot set to false, so the call returns the layout's own root rather
    // than parent. Attaching is left to addView below. Passing parent still lets the inflater
    // build layout params that suit that container.
    View root = inflater.inflate(R.layout.virus_detect_fargment_cleaner, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a view inflated from this layout by other means, as long as its root is a
   * ConstraintLayout.
   */
  @NonNull
  public static VirusDetectFargmentCleanerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so after a break, id still holds the view that
      // was not found. For example, if both aciv_icon and actv_name are absent, the aciv_icon
      // check breaks first and only aciv_icon is reported.
      id = R.id.acb_start_scan;
      AppCompatButton acbStartScan = ViewBindings.findChildViewById(rootView, id);
      if (acbStartScan == null) {
        break missingId;
      }

      id = R.id.aciv_icon;
      AppCompatImageView acivIcon = ViewBindings.findChildViewById(rootView, id);
      if (acivIcon == null) {
        break missingId;
      }

      id = R.id.actv_file_title;
      AppCompatTextView actvFileTitle = ViewBindings.findChildViewById(rootView, id);
      if (actvFileTitle == null) {
        break missingId;
      }

      id = R.id.actv_filename;
      AppCompatTextView actvFilename = ViewBindings.findChildViewById(rootView, id);
      if (actvFilename == null) {
        break missingId;
      }

      id = R.id.actv_name;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actv_package;
      AppCompatTextView actvPackage = ViewBindings.findChildViewById(rootView, id);
      if (actvPackage == null) {
        break missingId;
      }

      id = R.id.actv_percentage;
      AppCompatTextView actvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (actvPercentage == null) {
        break missingId;
      }

      id = R.id.actv_scanning;
      AppCompatTextView actvScanning = ViewBindings.findChildViewById(rootView, id);
      if (actvScanning == null) {
        break missingId;
      }

      id = R.id.infoBtn;
      ImageView infoBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoBtn == null) {
        break missingId;
      }

      id = R.id.lav_antivirus;
      LottieAnimationView lavAntivirus = ViewBindings.findChildViewById(rootView, id);
      if (lavAntivirus == null) {
        break missingId;
      }

      id = R.id.lav_antivirus_1;
      LottieAnimationView lavAntivirus1 = ViewBindings.findChildViewById(rootView, id);
      if (lavAntivirus1 == null) {
        break missingId;
      }

      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pb_scanning;
      ProgressBar pbScanning = ViewBindings.findChildViewById(rootView, id);
      if (pbScanning == null) {
        break missingId;
      }

      id = R.id.lorleBexTV;
      TextView lorleBexTV = ViewBindings.findChildViewById(rootView, id);
      if (lorleBexTV == null) {
        break missingId;
      }

      id = R.id.tvProgressing;
      TextView tvProgressing = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressing == null) {
        break missingId;
      }

      // Reuses the root instead of searching for it, so virusJunkBg and rootView are always the
      // same object.
      ConstraintLayout virusJunkBg = (ConstraintLayout) rootView;

      return new VirusDetectFargmentCleanerBinding((ConstraintLayout) rootView, acbStartScan,
          acivIcon, actvFileTitle, actvFilename, actvName, actvPackage, actvPercentage,
          actvScanning, infoBtn, lavAntivirus, lavAntivirus1, mainCL, pbLoading, pbScanning,
          lorleBexTV, tvProgressing, virusJunkBg);
    }
    // getResourceName returns the package:type/entry form, so a missing pb_loading is reported as
    // the app's package followed by ":id/pb_loading".
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so inflate and bind declare nothing, and a layout without
    // a required id fails the first time it is bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
