/*
 * Binds the notification item layout, a MaterialCardView root holding an ImageView, a
 * ConstraintLayout, a SwitchCompat and a TextView, so callers reach each through a field. Either
 * inflate overload builds the tree from R.layout.notification_item_layout and hands its root to
 * bind. bind checks the four children in order and throws with the resource name of the first one
 * missing, so a built instance never holds a null view.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class NotificationItemLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView appIconIV;

  @NonNull
  public final ConstraintLayout mainCL;

  /**
   * packageNameCB holds a SwitchCompat; its checked state is read and set through that widget.
   */
  @NonNull
  public final SwitchCompat packageNameCB;

  @NonNull
  public final TextView packageNameTV;

  /**
   * Only bind calls this, after all four lookups have returned views.
   */
  private NotificationItemLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView appIconIV, @NonNull ConstraintLayout mainCL,
      @NonNull SwitchCompat packageNameCB, @NonNull TextView packageNameTV) {
    this.rootView = rootView;
    this.appIconIV = appIconIV;
    this.mainCL = mainCL;
    this.packageNameCB = packageNameCB;
    this.packageNameTV = packageNameTV;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attachment is done below, and attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.notification_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its id.
    int id;
    // Order decides the report: if both mainCL and packageNameTV are absent, mainCL is checked
    // first and named in the message.
    missingId: {
      id = R.id.appIconIV;
      ImageView appIconIV = ViewBindings.findChildViewById(rootView, id);
      if (appIconIV == null) {
        break missingId;
      }

      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
        break missingId;
      }

      id = R.id.packageNameCB;
      SwitchCompat packageNameCB = ViewBindings.findChildViewById(rootView, id);
      if (packageNameCB == null) {
        break missingId;
      }

      id = R.id.packageNameTV;
      TextView packageNameTV = ViewBindings.findChildViewById(rootView, id);
      if (packageNameTV == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a MaterialCardView.
      return new NotificationItemLayoutBinding((MaterialCardView) rootView, appIconIV, mainCL,
          packageNameCB, packageNameTV);
    }
    // Reached only by a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
