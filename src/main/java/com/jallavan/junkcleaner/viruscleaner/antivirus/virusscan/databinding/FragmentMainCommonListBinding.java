/*
 * Inflates one layout and wraps it in an object holding typed, non-null references to its
 * ConstraintLayout root and thirteen child views, so callers reach those views without repeated
 * lookups. Both inflate overloads build the view tree and pass it to bind, which can also be
 * called directly on a tree inflated elsewhere. bind looks the children up one by one in a fixed
 * order. It then either builds the object through the private constructor or throws on the first
 * child it cannot find. Every field is final and set once, so a binding never changes after it is
 * built.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

/**
 * Instances come only from bind, so holding one means every listed child was found under the root.
 */
public final class FragmentMainCommonListBinding implements ViewBinding {
  /**
   * The same view bind received, cast to ConstraintLayout; exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  @NonNull
  public final LottieAnimationView lavDone;

  @NonNull
  public final LinearLayoutCompat llNestedCpu;

  @NonNull
  public final FrameLayout llcTitle;

  @NonNull
  public final MaterialCardView mcvAntivirus;

  @NonNull
  public final MaterialCardView mcvAntivirusDeep;

  @NonNull
  public final MaterialCardView mcvCleaner;

  @NonNull
  public final MaterialCardView mcvDeepClean;

  @NonNull
  public final MaterialCardView mcvDuplicateImages;

  @NonNull
  public final MaterialCardView mcvManageApps;

  @NonNull
  public final MaterialCardView mcvRateUs;

  @NonNull
  public final AppCompatTextView noFilesFoundTv;

  @NonNull
  public final NestedScrollView nsNestedCpu;

  /**
   * Only stores its arguments and checks nothing; bind has already rejected every null before
   * calling it.
   */
  private FragmentMainCommonListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView appCompatTextView, @NonNull LottieAnimationView lavDone,
      @NonNull LinearLayoutCompat llNestedCpu, @NonNull FrameLayout llcTitle,
      @NonNull MaterialCardView mcvAntivirus, @NonNull MaterialCardView mcvAntivirusDeep,
      @NonNull MaterialCardView mcvCleaner, @NonNull MaterialCardView mcvDeepClean,
      @NonNull MaterialCardView mcvDuplicateImages, @NonNull MaterialCardView mcvManageApps,
      @NonNull MaterialCardView mcvRateUs, @NonNull AppCompatTextView noFilesFoundTv,
      @NonNull NestedScrollView nsNestedCpu) {
    this.rootView = rootView;
    this.appCompatTextView = appCompatTextView;
    this.lavDone = lavDone;
    this.llNestedCpu = llNestedCpu;
    this.llcTitle = llcTitle;
    this.mcvAntivirus = mcvAntivirus;
    this.mcvAntivirusDeep = mcvAntivirusDeep;
    this.mcvCleaner = mcvCleaner;
    this.mcvDeepClean = mcvDeepClean;
    this.mcvDuplicateImages = mcvDuplicateImages;
    this.mcvManageApps = mcvManageApps;
    this.mcvRateUs = mcvRateUs;
    this.noFilesFoundTv = noFilesFoundTv;
    this.nsNestedCpu = nsNestedCpu;
  }

  /**
   * Returns the stored root, so every call gives the same view instance; the return type is
   * narrowed to ConstraintLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no container to resolve the root's layout parameters against.
   */
  @NonNull
  public static FragmentMainCommonListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainCommonListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachment off lets the inflater build layout parameters from
    // the parent without adding the view. Attaching by hand afterwards keeps root as the layout's
    // own root; inflating with attachment on would return the parent instead, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_main_common_list, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be this layout's root and a ConstraintLayout; the cast when building the result
   * throws ClassCastException otherwise.
   */
  @NonNull
  public static FragmentMainCommonListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labeled block with id still holding the id it was
    // looking for, so the code after the block can name it; the block cannot end normally because
    // its last statement returns.
    missingId: {
      // Lookups follow the constructor's parameter order and stop at the first miss, so if both
      // lav_done and mcv_cleaner were absent, the exception would name lav_done.
      id = R.id.appCompatTextView;
      AppCompatTextView appCompatTextView = ViewBindings.findChildViewById(rootView, id);
      if (appCompatTextView == null) {
        break missingId;
      }

      id = R.id.lav_done;
      LottieAnimationView lavDone = ViewBindings.findChildViewById(rootView, id);
      if (lavDone == null) {
        break missingId;
      }

      id = R.id.ll_nested_cpu;
      LinearLayoutCompat llNestedCpu = ViewBindings.findChildViewById(rootView, id);
      if (llNestedCpu == null) {
        break missingId;
      }

      id = R.id.llc_title;
      FrameLayout llcTitle = ViewBindings.findChildViewById(rootView, id);
      if (llcTitle == null) {
        break missingId;
      }

      id = R.id.mcv_antivirus;
      MaterialCardView mcvAntivirus = ViewBindings.findChildViewById(rootView, id);
      if (mcvAntivirus == null) {
        break missingId;
      }

      id = R.id.mcv_antivirus_deep;
      MaterialCardView mcvAntivirusDeep = ViewBindings.findChildViewById(rootView, id);
      if (mcvAntivirusDeep == null) {
        break missingId;
      }

      id = R.id.mcv_cleaner;
      MaterialCardView mcvCleaner = ViewBindings.findChildViewById(rootView, id);
      if (mcvCleaner == null) {
        break missingId;
      }

      id = R.id.mcv_deep_clean;
      MaterialCardView mcvDeepClean = ViewBindings.findChildViewById(rootView, id);
      if (mcvDeepClean == null) {
        break missingId;
      }

      id = R.id.mcv_duplicate_images;
      MaterialCardView mcvDuplicateImages = ViewBindings.findChildViewById(rootView, id);
      if (mcvDuplicateImages == null) {
        break missingId;
      }

      id = R.id.mcv_manage_apps;
      MaterialCardView mcvManageApps = ViewBindings.findChildViewById(rootView, id);
      if (mcvManageApps == null) {
        break missingId;
      }

      id = R.id.mcv_rate_us;
      MaterialCardView mcvRateUs = ViewBindings.findChildViewById(rootView, id);
      if (mcvRateUs == null) {
        break missingId;
      }

      id = R.id.no_files_found_tv;
      AppCompatTextView noFilesFoundTv = ViewBindings.findChildViewById(rootView, id);
      if (noFilesFoundTv == null) {
        break missingId;
      }

      id = R.id.ns_nested_cpu;
      NestedScrollView nsNestedCpu = ViewBindings.findChildViewById(rootView, id);
      if (nsNestedCpu == null) {
        break missingId;
      }

      return new FragmentMainCommonListBinding((ConstraintLayout) rootView, appCompatTextView,
          lavDone, llNestedCpu, llcTitle, mcvAntivirus, mcvAntivirusDeep, mcvCleaner,
          mcvDeepClean, mcvDuplicateImages, mcvManageApps, mcvRateUs, noFilesFoundTv,
          nsNestedCpu);
    }
    // getResourceName turns the integer id into its full resource name, which makes the message
    // readable; the failure is reported as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
