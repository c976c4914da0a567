/*
 * Gives typed access to the five required views of the audios_screen_cleaner layout under a
 * ConstraintLayout root. Both inflate overloads delegate to bind, which fetches each view by id
 * and passes them to the private constructor, so an instance exists only when all five were found.
 * The instance stores references and holds no other state; getRoot returns the same root view that
 * bind was handed.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

public final class AudiosScreenCleanerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbDelete;

  @NonNull
  public final AppCompatTextView actvEmpty;

  @NonNull
  public final AppCompatTextView actvSelectedAudiosCount;

  /**
   * Its type is LinearLayoutCompat, and bind looks it up as that type, so the view with this id
   * must be one.
   */
  @NonNull
  public final LinearLayoutCompat loadingPB;

  @NonNull
  public final RecyclerView rvAudios;

  private AudiosScreenCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbDelete, @NonNull AppCompatTextView actvEmpty,
      @NonNull AppCompatTextView actvSelectedAudiosCount, @NonNull LinearLayoutCompat loadingPB,
      @NonNull RecyclerView rvAudios) {
    this.rootView = rootView;
    this.acbDelete = acbDelete;
    this.actvEmpty = actvEmpty;
    this.actvSelectedAudiosCount = actvSelectedAudiosCount;
    this.loadingPB = loadingPB;
    this.rvAudios = rvAudios;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AudiosScreenCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AudiosScreenCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.audios_screen_cleaner, parent, false);
    // Attachment is done here rather than by the inflater, so the value passed to bind is the
    // layout root; a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AudiosScreenCleanerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.acb_delete;
      AppCompatButton acbDelete = ViewBindings.findChildViewById(rootView, id);
      if (acbDelete == null) {
        break missingId;
      }

      id = R.id.actv_empty;
      AppCompatTextView actvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (actvEmpty == null) {
        break missingId;
      }

      id = R.id.actv_selected_audios_count;
      AppCompatTextView actvSelectedAudiosCount = ViewBindings.findChildViewById(rootView, id);
      if (actvSelectedAudiosCount == null) {
        break missingId;
      }

      id = R.id.loadingPB;
      // findChildViewById is generic, so the declared type drives an unchecked cast; a view with
      // this id of another type fails with ClassCastException rather than returning null.
      LinearLayoutCompat loadingPB = ViewBindings.findChildViewById(rootView, id);
      if (loadingPB == null) {
        break missingId;
      }

      id = R.id.rv_audios;
      RecyclerView rvAudios = ViewBindings.findChildViewById(rootView, id);
      if (rvAudios == null) {
        break missingId;
      }

      return new AudiosScreenCleanerBinding((ConstraintLayout) rootView, acbDelete, actvEmpty,
          actvSelectedAudiosCount, loadingPB, rvAudios);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
