/*
 * Turns fragment_all_apps into typed references to five child views under a ConstraintLayout root.
 * Both inflate overloads inflate the layout and call bind, which finds the children by id in a
 * fixed order and throws on the first missing one, so an instance exists only with all five fields
 * non-null.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class FragmentAllAppsBinding implements ViewBinding {
  /**
   * Cast from bind's argument at construction; a root that is not a ConstraintLayout throws
   * ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RecyclerView mainRV;

  @NonNull
  public final CardView searchView;

  @NonNull
  public final EditText searchViewET;

  @NonNull
  public final TextView textView;

  private FragmentAllAppsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull RecyclerView mainRV, @NonNull CardView searchView,
      @NonNull EditText searchViewET, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.mainRV = mainRV;
    this.searchView = searchView;
    this.searchViewET = searchViewET;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAllAppsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: null parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAllAppsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root's layout params come from parent while
    // keeping the returned view as the root itself.
    View root = inflater.inflate(R.layout.fragment_all_apps, parent, false);
    if (attachToParent) {
      // parent cannot be null here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAllAppsBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.mainRV;
      // A view with this id of a type other than RecyclerView throws ClassCastException on
      // assignment.
      RecyclerView mainRV = ViewBindings.findChildViewById(rootView, id);
      if (mainRV == null) {
        break missingId;
      }

      id = R.id.searchView;
      CardView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.searchViewET;
      EditText searchViewET = ViewBindings.findChildViewById(rootView, id);
      if (searchViewET == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new FragmentAllAppsBinding((ConstraintLayout) rootView, imageView3, mainRV, searchView,
          searchViewET, textView);
    }
    // Example: if searchView is missing, id is R.id.searchView at the break, so its resource name
    // is reported and the searchViewET and textView lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
