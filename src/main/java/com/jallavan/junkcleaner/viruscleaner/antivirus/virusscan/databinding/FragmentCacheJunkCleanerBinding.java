/*
 * Turns fragment_cache_junk_cleaner into typed references to eight child views under a
 * LinearLayout root, among them a RecyclerView, three ConstraintLayouts, a Lottie animation, a
 * CheckBox and two text views. inflate builds the tree and passes its root to bind; bind finds
 * each child by id, stops at the first one missing and throws with its resource name, and
 * otherwise calls the private constructor. Because that constructor has no other caller, every
 * field on an instance holds a found, non-null view.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class FragmentCacheJunkCleanerBinding implements ViewBinding {
  /**
   * Assigned from a cast of bind's argument to LinearLayout, so a root of another type fails at
   * construction with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView allJunkRV;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView fragmentTextTv;

  @NonNull
  public final LottieAnimationView lavNoDataFound;

  @NonNull
  public final ConstraintLayout mainCL;

  @NonNull
  public final ConstraintLayout mainLCL;

  @NonNull
  public final CheckBox selectAllCB;

  @NonNull
  public final TextView selectAllTV;

  private FragmentCacheJunkCleanerBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView allJunkRV, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView fragmentTextTv, @NonNull LottieAnimationView lavNoDataFound,
      @NonNull ConstraintLayout mainCL, @NonNull ConstraintLayout mainLCL,
      @NonNull CheckBox selectAllCB, @NonNull TextView selectAllTV) {
    this.rootView = rootView;
    this.allJunkRV = allJunkRV;
    this.constraintLayout2 = constraintLayout2;
    this.fragmentTextTv = fragmentTextTv;
    this.lavNoDataFound = lavNoDataFound;
    this.mainCL = mainCL;
    this.mainLCL = mainLCL;
    this.selectAllCB = selectAllCB;
    this.selectAllTV = selectAllTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCacheJunkCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCacheJunkCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false: with true the inflater would return parent, and bind would
    // then search for the children and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_cache_junk_cleaner, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCacheJunkCleanerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.allJunkRV;
      RecyclerView allJunkRV = ViewBindings.findChildViewById(rootView, id);
      if (allJunkRV == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      // constraintLayout2, mainCL and mainLCL are three ConstraintLayout lookups by distinct ids;
      // each is checked on its own and none may be absent.
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.fragmentTextTv;
      TextView fragmentTextTv = ViewBindings.findChildViewById(rootView, id);
      if (fragmentTextTv == null) {
        break missingId;
      }

      id = R.id.lav_no_data_found;
      LottieAnimationView lavNoDataFound = ViewBindings.findChildViewById(rootView, id);
      if (lavNoDataFound == null) {
        break missingId;
      }

      id = R.id.mainCL;
      ConstraintLayout mainCL = ViewBindings.findChildViewById(rootView, id);
      if (mainCL == null) {
        break missingId;
      }

      id = R.id.mainLCL;
      ConstraintLayout mainLCL = ViewBindings.findChildViewById(rootView, id);
      if (mainLCL == null) {
        break missingId;
      }

      id = R.id.selectAllCB;
      // A view with this id that is not a CheckBox throws ClassCastException at this assignment,
      // not a NullPointerException.
      CheckBox selectAllCB = ViewBindings.findChildViewById(rootView, id);
      if (selectAllCB == null) {
        break missingId;
      }

      id = R.id.selectAllTV;
      TextView selectAllTV = ViewBindings.findChildViewById(rootView, id);
      if (selectAllTV == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null.
      return new FragmentCacheJunkCleanerBinding((LinearLayout) rootView, allJunkRV,
          constraintLayout2, fragmentTextTv, lavNoDataFound, mainCL, mainLCL, selectAllCB,
          selectAllTV);
    }
    // Example: with allJunkRV present but constraintLayout2 missing, id equals
    // R.id.constraintLayout2 at the break, so that name is reported and the six later lookups
    // never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
