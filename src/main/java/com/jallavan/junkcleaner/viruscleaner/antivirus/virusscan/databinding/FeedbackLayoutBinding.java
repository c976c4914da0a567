/*
 * Turns feedback_layout into typed references to eight child views under a LinearLayout root: a
 * close image, five MaterialButtons msg1 to msg5, a submit button and an EditText. Both inflate
 * overloads end in bind, which finds each child by id in declaration order and creates an instance
 * only when none is missing. Only bind reaches the private constructor, so every field of an
 * instance is non-null.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class FeedbackLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossBtn;

  @NonNull
  public final MaterialButton msg1;

  @NonNull
  public final MaterialButton msg2;

  @NonNull
  public final MaterialButton msg3;

  @NonNull
  public final MaterialButton msg4;

  @NonNull
  public final MaterialButton msg5;

  @NonNull
  public final MaterialButton submitBtn;

  @NonNull
  public final EditText submitETV;

  private FeedbackLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossBtn,
      @NonNull MaterialButton msg1, @NonNull MaterialButton msg2, @NonNull MaterialButton msg3,
      @NonNull MaterialButton msg4, @NonNull MaterialButton msg5,
      @NonNull MaterialButton submitBtn, @NonNull EditText submitETV) {
    this.rootView = rootView;
    this.crossBtn = crossBtn;
    this.msg1 = msg1;
    this.msg2 = msg2;
    this.msg3 = msg3;
    this.msg4 = msg4;
    this.msg5 = msg5;
    this.submitBtn = submitBtn;
    this.submitETV = submitETV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the inflated root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, so root is always the layout's own root and
    // bind can cast it.
    View root = inflater.inflate(R.layout.feedback_layout, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.crossBtn;
      ImageView crossBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossBtn == null) {
        break missingId;
      }

      id = R.id.msg1;
      // msg1 to msg5 are five separate lookups of the same type; each must exist under its own id
      // or bind fails on it.
      MaterialButton msg1 = ViewBindings.findChildViewById(rootView, id);
      if (msg1 == null) {
        break missingId;
      }

      id = R.id.msg2;
      MaterialButton msg2 = ViewBindings.findChildViewById(rootView, id);
      if (msg2 == null) {
        break missingId;
      }

      id = R.id.msg3;
      MaterialButton msg3 = ViewBindings.findChildViewById(rootView, id);
      if (msg3 == null) {
        break missingId;
      }

      id = R.id.msg4;
      MaterialButton msg4 = ViewBindings.findChildViewById(rootView, id);
      if (msg4 == null) {
        break missingId;
      }

      id = R.id.msg5;
      MaterialButton msg5 = ViewBindings.findChildViewById(rootView, id);
      if (msg5 == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      MaterialButton submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.submitETV;
      // A view with this id that is not an EditText throws ClassCastException at this assignment
      // rather than leaving via break.
      EditText submitETV = ViewBindings.findChildViewById(rootView, id);
      if (submitETV == null) {
        break missingId;
      }

      return new FeedbackLayoutBinding((LinearLayout) rootView, crossBtn, msg1, msg2, msg3, msg4,
          msg5, submitBtn, submitETV);
    }
    // Example: crossBtn, msg1 and msg2 are found but msg3 is missing, so id is R.id.msg3 when the
    // block is left and the message names msg3; msg4, msg5, submitBtn and submitETV are never
    // looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
