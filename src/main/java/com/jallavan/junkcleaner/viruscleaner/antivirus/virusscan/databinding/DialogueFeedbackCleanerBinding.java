/*
 * Turns the dialogue_feedback_cleaner layout into typed view references. Both inflate overloads
 * inflate that layout and pass its root to bind, which looks up four child views by id and builds
 * an instance only when all four are found. Only bind calls the private constructor, after every
 * null check, so each public field is non-null.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class DialogueFeedbackCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView acivClose;

  @NonNull
  public final AppCompatTextView actvSubmit;

  @NonNull
  public final TextInputEditText tietFeedback;

  @NonNull
  public final TextInputLayout tilFeedback;

  private DialogueFeedbackCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView acivClose, @NonNull AppCompatTextView actvSubmit,
      @NonNull TextInputEditText tietFeedback, @NonNull TextInputLayout tilFeedback) {
    this.rootView = rootView;
    this.acivClose = acivClose;
    this.actvSubmit = actvSubmit;
    this.tietFeedback = tietFeedback;
    this.tilFeedback = tilFeedback;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogueFeedbackCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogueFeedbackCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching and adds the view by hand, so bind gets the layout's own
    // root rather than the parent that LayoutInflater returns when attaching.
    View root = inflater.inflate(R.layout.dialogue_feedback_cleaner, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogueFeedbackCleanerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.aciv_close;
      // A view with this id that is not an AppCompatImageView makes this assignment throw
      // ClassCastException rather than leave via break.
      AppCompatImageView acivClose = ViewBindings.findChildViewById(rootView, id);
      if (acivClose == null) {
        break missingId;
      }

      id = R.id.actv_submit;
      AppCompatTextView actvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (actvSubmit == null) {
        break missingId;
      }

      id = R.id.tiet_feedback;
      TextInputEditText tietFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tietFeedback == null) {
        break missingId;
      }

      id = R.id.til_feedback;
      TextInputLayout tilFeedback = ViewBindings.findChildViewById(rootView, id);
      if (tilFeedback == null) {
        break missingId;
      }

      return new DialogueFeedbackCleanerBinding((LinearLayoutCompat) rootView, acivClose,
          actvSubmit, tietFeedback, tilFeedback);
    }
    // Example: aciv_close is found but actv_submit is not, so id still holds R.id.actv_submit, the
    // message names it and the last two lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
