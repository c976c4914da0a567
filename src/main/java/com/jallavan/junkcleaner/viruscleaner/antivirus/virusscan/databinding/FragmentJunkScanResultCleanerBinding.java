/*
 * Wraps the inflated fragment_junk_scan_result_cleaner layout and its included row. inflate builds
 * the tree unattached and passes the root to bind. bind fetches twenty views by id in field order,
 * wraps the included row in its own ItemExpandGroupNormalCleanerBinding, and stops with an
 * exception naming the first absent view. The private constructor only stores what bind found, so
 * every public field is non-null once a binding exists. Six categories each pair a
 * LottieAnimationView with an ImageView, and seven plain TextViews complete the set.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

/**
 * Binding for fragment_junk_scan_result_cleaner, the junk scanning screen: per category a running
 * animation, a done icon and the size texts. itemFiles is the included
 * item_expand_group_normal_cleaner row of the temp files.
 */
public final class FragmentJunkScanResultCleanerBinding implements ViewBinding {
  /**
   * The root is kept private and typed as LinearLayout; getRoot is the only way to reach it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each category's DoneIV and Lottie are separate views, and this binding sets no visibility on
   * either.
   */
  @NonNull
  public final ImageView apkFilesDoneIV;

  /**
   * The binding only holds the animation view and starts no animation.
   */
  @NonNull
  public final LottieAnimationView apkFilesLottie;

  @NonNull
  public final TextView apkItem;

  @NonNull
  public final TextView apkSize;

  @NonNull
  public final TextView appCache;

  @NonNull
  public final TextView appCacheSize;

  @NonNull
  public final ImageView appResidualDoneIV;

  @NonNull
  public final LottieAnimationView appResidualLottie;

  @NonNull
  public final ImageView audioFileDoneIV;

  @NonNull
  public final LottieAnimationView audioFileLottie;

  @NonNull
  public final ImageView docsJunkDoneIV;

  @NonNull
  public final LottieAnimationView docsJunkLottie;

  @NonNull
  public final ImageView downloadFilesDoneIV;

  @NonNull
  public final LottieAnimationView downloadFilesLottie;

  /**
   * This is a binding, not a view; the included row's children are reached through its fields.
   */
  @NonNull
  public final ItemExpandGroupNormalCleanerBinding itemFiles;

  @NonNull
  public final TextView logFilesSizeTV;

  @NonNull
  public final TextView residualJunk;

  @NonNull
  public final TextView residualJunkSize;

  @NonNull
  public final ImageView tempFileDoneIV;

  @NonNull
  public final LottieAnimationView tempFileLottie;

  /**
   * The twenty-one parameters come in a fixed order. Many share the type TextView, ImageView or
   * LottieAnimationView, so the call in bind must list them in exactly this order. The compiler
   * catches a swap only between differing types.
   */
  private FragmentJunkScanResultCleanerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView apkFilesDoneIV, @NonNull LottieAnimationView apkFilesLottie,
      @NonNull TextView apkItem, @NonNull TextView apkSize, @NonNull TextView appCache,
      @NonNull TextView appCacheSize, @NonNull ImageView appResidualDoneIV,
      @NonNull LottieAnimationView appResidualLottie, @NonNull ImageView audioFileDoneIV,
      @NonNull LottieAnimationView audioFileLottie, @NonNull ImageView docsJunkDoneIV,
      @NonNull LottieAnimationView docsJunkLottie, @NonNull ImageView downloadFilesDoneIV,
      @NonNull LottieAnimationView downloadFilesLottie,
      @NonNull ItemExpandGroupNormalCleanerBinding itemFiles, @NonNull TextView logFilesSizeTV,
      @NonNull TextView residualJunk, @NonNull TextView residualJunkSize,
      @NonNull ImageView tempFileDoneIV, @NonNull LottieAnimationView tempFileLottie) {
    this.rootView = rootView;
    this.apkFilesDoneIV = apkFilesDoneIV;
    this.apkFilesLottie = apkFilesLottie;
    this.apkItem = apkItem;
    this.apkSize = apkSize;
    this.appCache = appCache;
    this.appCacheSize = appCacheSize;
    this.appResidualDoneIV = appResidualDoneIV;
    this.appResidualLottie = appResidualLottie;
    this.audioFileDoneIV = audioFileDoneIV;
    this.audioFileLottie = audioFileLottie;
    this.docsJunkDoneIV = docsJunkDoneIV;
    this.docsJunkLottie = docsJunkLottie;
    this.downloadFilesDoneIV = downloadFilesDoneIV;
    this.downloadFilesLottie = downloadFilesLottie;
    this.itemFiles = itemFiles;
    this.logFilesSizeTV = logFilesSizeTV;
    this.residualJunk = residualJunk;
    this.residualJunkSize = residualJunkSize;
    this.tempFileDoneIV = tempFileDoneIV;
    this.tempFileLottie = tempFileLottie;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root that bind received, so for a binding from inflate this is the freshly
    // inflated view.
    return rootView;
  }

  @NonNull
  public static FragmentJunkScanResultCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's layout_ attributes unapplied and the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJunkScanResultCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added by hand when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_junk_scan_result_cleaner, parent, false);
    if (attachToParent) {
      // addView runs before bind, so when a child is missing the root stays attached to parent
      // although no binding is returned.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJunkScanResultCleanerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labelled block is left by break on a miss and by return on success, so the code after it
    // runs only for a miss.
    missingId: {
      id = R.id.apkFilesDoneIV;
      // findChildViewById searches below rootView only, so the ids resolve within this layout even
      // where other layouts reuse them.
      ImageView apkFilesDoneIV = ViewBindings.findChildViewById(rootView, id);
      if (apkFilesDoneIV == null) {
        break missingId;
      }

      id = R.id.apkFilesLottie;
      LottieAnimationView apkFilesLottie = ViewBindings.findChildViewById(rootView, id);
      if (apkFilesLottie == null) {
        break missingId;
      }

      id = R.id.apkItem;
      TextView apkItem = ViewBindings.findChildViewById(rootView, id);
      if (apkItem == null) {
        break missingId;
      }

      id = R.id.apkSize;
      TextView apkSize = ViewBindings.findChildViewById(rootView, id);
      if (apkSize == null) {
        break missingId;
      }

      id = R.id.appCache;
      TextView appCache = ViewBindings.findChildViewById(rootView, id);
      if (appCache == null) {
        break missingId;
      }

      id = R.id.appCacheSize;
      TextView appCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (appCacheSize == null) {
        break missingId;
      }

      id = R.id.appResidualDoneIV;
      ImageView appResidualDoneIV = ViewBindings.findChildViewById(rootView, id);
      if (appResidualDoneIV == null) {
        break missingId;
      }

      id = R.id.appResidualLottie;
      LottieAnimationView appResidualLottie = ViewBindings.findChildViewById(rootView, id);
      if (appResidualLottie == null) {
        break missingId;
      }

      id = R.id.audioFileDoneIV;
      ImageView audioFileDoneIV = ViewBindings.findChildViewById(rootView, id);
      if (audioFileDoneIV == null) {
        break missingId;
      }

      id = R.id.audioFileLottie;
      LottieAnimationView audioFileLottie = ViewBindings.findChildViewById(rootView, id);
      if (audioFileLottie == null) {
        break missingId;
      }

      id = R.id.docsJunkDoneIV;
      ImageView docsJunkDoneIV = ViewBindings.findChildViewById(rootView, id);
      if (docsJunkDoneIV == null) {
        break missingId;
      }

      id = R.id.docsJunkLottie;
      LottieAnimationView docsJunkLottie = ViewBindings.findChildViewById(rootView, id);
      if (docsJunkLottie == null) {
        break missingId;
      }

      id = R.id.downloadFilesDoneIV;
      ImageView downloadFilesDoneIV = ViewBindings.findChildViewById(rootView, id);
      if (downloadFilesDoneIV == null) {
        break missingId;
      }

      id = R.id.downloadFilesLottie;
      LottieAnimationView downloadFilesLottie = ViewBindings.findChildViewById(rootView, id);
      if (downloadFilesLottie == null) {
        break missingId;
      }

      id = R.id.itemFiles;
      // The included row is looked up as a plain View and gets its type only from the nested
      // binding built from it.
      View itemFiles = ViewBindings.findChildViewById(rootView, id);
      if (itemFiles == null) {
        break missingId;
      }
      // The included row gets its own binding, built on the view found under itemFiles.
      ItemExpandGroupNormalCleanerBinding binding_itemFiles = ItemExpandGroupNormalCleanerBinding.bind(itemFiles);

      // Any exception from the nested bind above is not caught. It ends this method before the
      // lookups from here on run.
      id = R.id.logFilesSizeTV;
      TextView logFilesSizeTV = ViewBindings.findChildViewById(rootView, id);
      if (logFilesSizeTV == null) {
        break missingId;
      }

      id = R.id.residualJunk;
      TextView residualJunk = ViewBindings.findChildViewById(rootView, id);
      if (residualJunk == null) {
        break missingId;
      }

      id = R.id.residualJunkSize;
      TextView residualJunkSize = ViewBindings.findChildViewById(rootView, id);
      if (residualJunkSize == null) {
        break missingId;
      }

      id = R.id.tempFileDoneIV;
      ImageView tempFileDoneIV = ViewBindings.findChildViewById(rootView, id);
      if (tempFileDoneIV == null) {
        break missingId;
      }

      id = R.id.tempFileLottie;
      LottieAnimationView tempFileLottie = ViewBindings.findChildViewById(rootView, id);
      if (tempFileLottie == null) {
        break missingId;
      }

      // The root cast comes last, after all twenty lookups. It throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new FragmentJunkScanResultCleanerBinding((LinearLayout) rootView, apkFilesDoneIV,
          apkFilesLottie, apkItem, apkSize, appCache, appCacheSize, appResidualDoneIV,
          appResidualLottie, audioFileDoneIV, audioFileLottie, docsJunkDoneIV, docsJunkLottie,
          downloadFilesDoneIV, downloadFilesLottie, binding_itemFiles, logFilesSizeTV,
          residualJunk, residualJunkSize, tempFileDoneIV, tempFileLottie);
    }
    // id still holds the last id tried, which is the missing one. For a missing tempFileLottie the
    // message ends in id/tempFileLottie.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
