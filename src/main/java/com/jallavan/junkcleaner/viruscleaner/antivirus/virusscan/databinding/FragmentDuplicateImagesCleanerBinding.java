/*
 * Turns fragment_duplicate_images_cleaner into typed references to nine child views under a
 * LinearLayoutCompat root: a delete button, three text views, a Lottie animation, two more
 * LinearLayoutCompat containers, a ProgressBar and a RecyclerView. Both inflate overloads inflate
 * the layout and call bind. bind finds the children by id in the order listed, leaves its labelled
 * block at the first missing one and throws with that id's resource name. Only when all nine are
 * found does it call the private constructor, so each field of an instance is non-null.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class FragmentDuplicateImagesCleanerBinding implements ViewBinding {
  /**
   * Set from a cast of bind's argument; a root that is not a LinearLayoutCompat throws
   * ClassCastException when the instance is built.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbDeleteImages;

  @NonNull
  public final AppCompatTextView actvPercentage;

  @NonNull
  public final AppCompatTextView actvScanning;

  @NonNull
  public final AppCompatTextView actvSelectedGroupsCount;

  @NonNull
  public final LottieAnimationView lavFindDuplicateImages;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final LinearLayoutCompat llcEmpty;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvDuplicateGroups;

  private FragmentDuplicateImagesCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbDeleteImages, @NonNull AppCompatTextView actvPercentage,
      @NonNull AppCompatTextView actvScanning, @NonNull AppCompatTextView actvSelectedGroupsCount,
      @NonNull LottieAnimationView lavFindDuplicateImages,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull LinearLayoutCompat llcEmpty,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvDuplicateGroups) {
    this.rootView = rootView;
    this.acbDeleteImages = acbDeleteImages;
    this.actvPercentage = actvPercentage;
    this.actvScanning = actvScanning;
    this.actvSelectedGroupsCount = actvSelectedGroupsCount;
    this.lavFindDuplicateImages = lavFindDuplicateImages;
    this.linearLayoutCompat = linearLayoutCompat;
    this.llcEmpty = llcEmpty;
    this.pbLoading = pbLoading;
    this.rvDuplicateGroups = rvDuplicateGroups;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDuplicateImagesCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attaching, so the root is returned on its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDuplicateImagesCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the root it returns is passed to bind as is, and
    // attaching, if asked for, happens below.
    View root = inflater.inflate(R.layout.fragment_duplicate_images_cleaner, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDuplicateImagesCleanerBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.acb_delete_images;
      // Lookups run in a fixed order, so when several ids are missing, the exception names the
      // first one in this order.
      AppCompatButton acbDeleteImages = ViewBindings.findChildViewById(rootView, id);
      if (acbDeleteImages == null) {
        break missingId;
      }

      id = R.id.actv_percentage;
      AppCompatTextView actvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (actvPercentage == null) {
        break missingId;
      }

      id = R.id.actv_scanning;
      AppCompatTextView actvScanning = ViewBindings.findChildViewById(rootView, id);
      if (actvScanning == null) {
        break missingId;
      }

      id = R.id.actv_selected_groups_count;
      // A view with this id that is not an AppCompatTextView throws ClassCastException at this
      // assignment instead of leaving via break.
      AppCompatTextView actvSelectedGroupsCount = ViewBindings.findChildViewById(rootView, id);
      if (actvSelectedGroupsCount == null) {
        break missingId;
      }

      id = R.id.lav_find_duplicate_images;
      LottieAnimationView lavFindDuplicateImages = ViewBindings.findChildViewById(rootView, id);
      if (lavFindDuplicateImages == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      // linearLayoutCompat and llcEmpty share the root's type but are separate lookups, each
      // needing its own id in the layout.
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.llc_empty;
      LinearLayoutCompat llcEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llcEmpty == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_duplicate_groups;
      RecyclerView rvDuplicateGroups = ViewBindings.findChildViewById(rootView, id);
      if (rvDuplicateGroups == null) {
        break missingId;
      }

      // Reached only when none of the nine lookups returned null.
      return new FragmentDuplicateImagesCleanerBinding((LinearLayoutCompat) rootView,
          acbDeleteImages, actvPercentage, actvScanning, actvSelectedGroupsCount,
          lavFindDuplicateImages, linearLayoutCompat, llcEmpty, pbLoading, rvDuplicateGroups);
    }
    // Example: if acb_delete_images and actv_percentage are found but actv_scanning is not, id is
    // R.id.actv_scanning at the break, so its name is reported and the remaining six lookups never
    // run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
