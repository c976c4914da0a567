/*
 * Inflates a small layout rooted at a ConstraintLayout and keeps typed references to three
 * children: a LinearLayout, a TextView and a SwitchCompat. Both inflate overloads end in bind,
 * which checks all three before the private constructor stores them.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout DarkMood;

  @NonNull
  public final TextView DarkMoodTv;

  @NonNull
  public final SwitchCompat switch1;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout DarkMood, @NonNull TextView DarkMoodTv,
      @NonNull SwitchCompat switch1) {
    this.rootView = rootView;
    this.DarkMood = DarkMood;
    this.DarkMoodTv = DarkMoodTv;
    this.switch1 = switch1;
  }

  /**
   * Returns the same stored root on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so bind receives the inflated root, not parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up DarkMood, DarkMoodTv and switch1 in that order; the first one absent is named in the
   * thrown NullPointerException, and a rootView that is not a ConstraintLayout fails the cast with
   * ClassCastException.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.DarkMood;
      LinearLayout DarkMood = ViewBindings.findChildViewById(rootView, id);
      if (DarkMood == null) {
        break missingId;
      }

      id = R.id.DarkMoodTv;
      TextView DarkMoodTv = ViewBindings.findChildViewById(rootView, id);
      if (DarkMoodTv == null) {
        break missingId;
      }

      id = R.id.switch1;
      SwitchCompat switch1 = ViewBindings.findChildViewById(rootView, id);
      if (switch1 == null) {
        break missingId;
      }

      return new FragmentSettingsBinding((ConstraintLayout) rootView, DarkMood, DarkMoodTv,
          switch1);
    }
    // Resolves the id left over from the failed lookup to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
