/*
 * Holds typed references to the views of the antivirus_info_layout layout, so callers need no
 * findViewById lookups. Both inflate overloads lead into bind, which looks up the three child
 * views by id in a fixed order and builds the instance through the private constructor. getRoot
 * then returns the LinearLayoutCompat root. If the layout lacks any of those ids, bind throws
 * instead of returning a partly filled object, so every public field is non-null once an instance
 * exists.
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

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class AntivirusInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView infoDetailsTv;

  @NonNull
  public final MaterialCardView infoOkayBtn;

  @NonNull
  public final TextView infoTitleTv;

  private AntivirusInfoLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView infoDetailsTv, @NonNull MaterialCardView infoOkayBtn,
      @NonNull TextView infoTitleTv) {
    this.rootView = rootView;
    this.infoDetailsTv = infoDetailsTv;
    this.infoOkayBtn = infoOkayBtn;
    this.infoTitleTv = infoTitleTv;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static AntivirusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AntivirusInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout parameters; attachment, when
    // asked for, is done by hand below, and a true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.antivirus_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AntivirusInfoLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.info_details_tv;
      TextView infoDetailsTv = ViewBindings.findChildViewById(rootView, id);
      if (infoDetailsTv == null) {
        break missingId;
      }

      id = R.id.info_okay_btn;
      MaterialCardView infoOkayBtn = ViewBindings.findChildViewById(rootView, id);
      if (infoOkayBtn == null) {
        break missingId;
      }

      id = R.id.info_title_tv;
      TextView infoTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (infoTitleTv == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; any other root type fails here
      // with ClassCastException.
      return new AntivirusInfoLayoutBinding((LinearLayoutCompat) rootView, infoDetailsTv,
          infoOkayBtn, infoTitleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
