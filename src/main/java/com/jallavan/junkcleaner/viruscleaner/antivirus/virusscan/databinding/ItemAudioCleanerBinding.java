/*
 * Binds the item_audio_cleaner layout to typed fields: one image view, four text views and a
 * CheckBox, found by id under a LinearLayoutCompat root. inflate builds the tree and always passes
 * it to bind. bind checks the six ids in declaration order and builds the object only when all are
 * found. The fields are final, so one binding stays tied to one view tree.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class ItemAudioCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivAudio;

  @NonNull
  public final AppCompatTextView actvArtist;

  @NonNull
  public final AppCompatTextView actvName;

  @NonNull
  public final AppCompatTextView actvPath;

  @NonNull
  public final AppCompatTextView actvSize;

  /**
   * cbSelected is only located here; bind sets no checked state or listener on it.
   */
  @NonNull
  public final CheckBox cbSelected;

  private ItemAudioCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivAudio, @NonNull AppCompatTextView actvArtist,
      @NonNull AppCompatTextView actvName, @NonNull AppCompatTextView actvPath,
      @NonNull AppCompatTextView actvSize, @NonNull CheckBox cbSelected) {
    this.rootView = rootView;
    this.acivAudio = acivAudio;
    this.actvArtist = actvArtist;
    this.actvName = actvName;
    this.actvPath = actvPath;
    this.actvSize = actvSize;
    this.cbSelected = cbSelected;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAudioCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAudioCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the call returns the layout root rather than parent, and bind
    // needs that root. parent is still used for layout params. With attachToParent true, addView
    // is called on parent, so it must then be non-null.
    View root = inflater.inflate(R.layout.item_audio_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAudioCleanerBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup the break skips the constructor, and id still names the view that failed.
    // For example, a layout lacking actv_size passes the first four lookups and throws naming
    // R.id.actv_size.
    missingId: {
      id = R.id.aciv_audio;
      AppCompatImageView acivAudio = ViewBindings.findChildViewById(rootView, id);
      if (acivAudio == null) {
        break missingId;
      }

      id = R.id.actv_artist;
      AppCompatTextView actvArtist = ViewBindings.findChildViewById(rootView, id);
      if (actvArtist == null) {
        break missingId;
      }

      id = R.id.actv_name;
      AppCompatTextView actvName = ViewBindings.findChildViewById(rootView, id);
      if (actvName == null) {
        break missingId;
      }

      id = R.id.actv_path;
      AppCompatTextView actvPath = ViewBindings.findChildViewById(rootView, id);
      if (actvPath == null) {
        break missingId;
      }

      id = R.id.actv_size;
      AppCompatTextView actvSize = ViewBindings.findChildViewById(rootView, id);
      if (actvSize == null) {
        break missingId;
      }

      id = R.id.cb_selected;
      CheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new ItemAudioCleanerBinding((LinearLayoutCompat) rootView, acivAudio, actvArtist,
          actvName, actvPath, actvSize, cbSelected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
