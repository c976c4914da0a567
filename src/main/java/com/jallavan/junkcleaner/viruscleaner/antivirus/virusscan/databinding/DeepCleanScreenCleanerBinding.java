/*
 * Binds deep_clean_screen_cleaner, a LinearLayoutCompat root with four AppCompatTextView fields
 * and five nested LinearLayoutCompat containers, to public final fields. inflate always routes
 * through bind, which resolves the nine ids in a fixed order and builds the object only when all
 * are present. The first absent id ends the search and is reported in a NullPointerException. The
 * class holds no state beyond these references, and getRoot returns the root passed to bind.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class DeepCleanScreenCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvPercAr;

  @NonNull
  public final AppCompatTextView actvPercOther;

  @NonNull
  public final AppCompatTextView actvPercentage;

  @NonNull
  public final AppCompatTextView actvStorage;

  /**
   * These five fields are typed LinearLayoutCompat, so bind needs views of that type for their
   * ids; a different view type with a matching id fails with ClassCastException.
   */
  @NonNull
  public final LinearLayoutCompat llcAudioFiles;

  @NonNull
  public final LinearLayoutCompat llcImageFiles;

  @NonNull
  public final LinearLayoutCompat llcStill;

  @NonNull
  public final LinearLayoutCompat llcTrashFiles;

  @NonNull
  public final LinearLayoutCompat llcVideoFiles;

  /**
   * Private, and bind is its only caller, which keeps every field non-null.
   */
  private DeepCleanScreenCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvPercAr, @NonNull AppCompatTextView actvPercOther,
      @NonNull AppCompatTextView actvPercentage, @NonNull AppCompatTextView actvStorage,
      @NonNull LinearLayoutCompat llcAudioFiles, @NonNull LinearLayoutCompat llcImageFiles,
      @NonNull LinearLayoutCompat llcStill, @NonNull LinearLayoutCompat llcTrashFiles,
      @NonNull LinearLayoutCompat llcVideoFiles) {
    this.rootView = rootView;
    this.actvPercAr = actvPercAr;
    this.actvPercOther = actvPercOther;
    this.actvPercentage = actvPercentage;
    this.actvStorage = actvStorage;
    this.llcAudioFiles = llcAudioFiles;
    this.llcImageFiles = llcImageFiles;
    this.llcStill = llcStill;
    this.llcTrashFiles = llcTrashFiles;
    this.llcVideoFiles = llcVideoFiles;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DeepCleanScreenCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeepCleanScreenCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout root itself, which bind needs;
    // attachment then happens by hand and requires a non-null parent.
    View root = inflater.inflate(R.layout.deep_clean_screen_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeepCleanScreenCleanerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // actv_perc_ar, actv_perc_other and actv_percentage are also looked up in
      // battery_screen_cleaner; each lookup searches only under the given root, so the ids resolve
      // within this layout alone.
      id = R.id.actv_perc_ar;
      AppCompatTextView actvPercAr = ViewBindings.findChildViewById(rootView, id);
      if (actvPercAr == null) {
        break missingId;
      }

      id = R.id.actv_perc_other;
      AppCompatTextView actvPercOther = ViewBindings.findChildViewById(rootView, id);
      if (actvPercOther == null) {
        break missingId;
      }

      id = R.id.actv_percentage;
      AppCompatTextView actvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (actvPercentage == null) {
        break missingId;
      }

      id = R.id.actv_storage;
      AppCompatTextView actvStorage = ViewBindings.findChildViewById(rootView, id);
      if (actvStorage == null) {
        break missingId;
      }

      id = R.id.llc_audio_files;
      LinearLayoutCompat llcAudioFiles = ViewBindings.findChildViewById(rootView, id);
      if (llcAudioFiles == null) {
        break missingId;
      }

      id = R.id.llc_image_files;
      LinearLayoutCompat llcImageFiles = ViewBindings.findChildViewById(rootView, id);
      if (llcImageFiles == null) {
        break missingId;
      }

      // llc_still is checked between the image and trash containers; lookup order only decides
      // which id the error names when several are missing.
      id = R.id.llc_still;
      LinearLayoutCompat llcStill = ViewBindings.findChildViewById(rootView, id);
      if (llcStill == null) {
        break missingId;
      }

      id = R.id.llc_trash_files;
      LinearLayoutCompat llcTrashFiles = ViewBindings.findChildViewById(rootView, id);
      if (llcTrashFiles == null) {
        break missingId;
      }

      id = R.id.llc_video_files;
      LinearLayoutCompat llcVideoFiles = ViewBindings.findChildViewById(rootView, id);
      if (llcVideoFiles == null) {
        break missingId;
      }

      // The root cast assumes a LinearLayoutCompat root; any other root type throws
      // ClassCastException here.
      return new DeepCleanScreenCleanerBinding((LinearLayoutCompat) rootView, actvPercAr,
          actvPercOther, actvPercentage, actvStorage, llcAudioFiles, llcImageFiles, llcStill,
          llcTrashFiles, llcVideoFiles);
    }
    // For example, if actv_storage and llc_video_files are both absent, the block exits at
    // actv_storage and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
