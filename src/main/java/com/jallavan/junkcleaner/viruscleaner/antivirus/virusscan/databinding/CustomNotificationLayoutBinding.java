/*
 * Binds custom_notification_layout, a LinearLayout root with one Button and one TextView, to two
 * public final fields. inflate hands the new view to bind, which looks up btnClearAll and then
 * txtNotificationMsg and throws a NullPointerException naming whichever is absent first. The root
 * itself is cast without any check, so bind also needs a LinearLayout root.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class CustomNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearAll;

  @NonNull
  public final TextView txtNotificationMsg;

  private CustomNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClearAll, @NonNull TextView txtNotificationMsg) {
    this.rootView = rootView;
    this.btnClearAll = btnClearAll;
    this.txtNotificationMsg = txtNotificationMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind gets the layout root; a true attachToParent with
    // a null parent throws at addView.
    View root = inflater.inflate(R.layout.custom_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNotificationLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnClearAll;
      Button btnClearAll = ViewBindings.findChildViewById(rootView, id);
      if (btnClearAll == null) {
        break missingId;
      }

      id = R.id.txtNotificationMsg;
      TextView txtNotificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtNotificationMsg == null) {
        break missingId;
      }

      // Reached only after both lookups succeed, so neither field can be null.
      return new CustomNotificationLayoutBinding((LinearLayout) rootView, btnClearAll,
          txtNotificationMsg);
    }
    // If btnClearAll is absent, id still holds its id, so the message names btnClearAll even when
    // txtNotificationMsg is also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
