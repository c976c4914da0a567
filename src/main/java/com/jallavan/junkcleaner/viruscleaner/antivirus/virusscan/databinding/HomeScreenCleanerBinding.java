/*
 * Binds the home screen layout, rooted at a LinearLayoutCompat, to typed fields. inflate builds
 * the tree from R.layout.home_screen_cleaner and hands it to bind. bind looks up twenty-two
 * required children in a fixed order. One of them, shimmerNativeAdLL, is an included layout: it is
 * wrapped in its own NativeAdShimmerLayoutBinding, and that nested object is what the field holds.
 * The object is built only when every lookup and the nested bind succeed. The first missing id
 * stops the chain and is named in a NullPointerException.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class HomeScreenCleanerBinding implements ViewBinding {
  /**
   * Root of the tree, exposed only through getRoot; all public fields are descendants of it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton acbCleanNow;

  @NonNull
  public final AppCompatTextView actvDuplicate;

  @NonNull
  public final AppCompatTextView actvManageApps;

  @NonNull
  public final AppCompatTextView actvSecurityScan;

  @NonNull
  public final AppCompatTextView actvStorage;

  @NonNull
  public final AppCompatTextView actvStoragePercentage;

  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final LinearLayoutCompat llcMenu;

  @NonNull
  public final LinearLayoutCompat llcStill;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final LottieAnimationView mainBorderAnimationView;

  @NonNull
  public final LinearLayoutCompat mainShimmerCV;

  @NonNull
  public final MaterialCardView mcvAntiVirus;

  @NonNull
  public final MaterialCardView mcvCleaner;

  @NonNull
  public final MaterialCardView mcvDeepClean;

  @NonNull
  public final MaterialCardView mcvDuplicateImages;

  @NonNull
  public final MaterialCardView mcvManageApps;

  @NonNull
  public final MaterialCardView mcvNotificationInfo;

  @NonNull
  public final FrameLayout myTempleView;

  /**
   * Holds a nested binding object rather than a view. The included layout's own child views are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final NativeAdShimmerLayoutBinding shimmerNativeAdLL;

  @NonNull
  public final TextView tvOptimizeId;

  @NonNull
  public final TextView tvPercentageId;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null and
   * already type-checked by the lookups.
   */
  private HomeScreenCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton acbCleanNow, @NonNull AppCompatTextView actvDuplicate,
      @NonNull AppCompatTextView actvManageApps, @NonNull AppCompatTextView actvSecurityScan,
      @NonNull AppCompatTextView actvStorage, @NonNull AppCompatTextView actvStoragePercentage,
      @NonNull ConstraintLayout clProgress, @NonNull LinearLayoutCompat llcMenu,
      @NonNull LinearLayoutCompat llcStill, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull LottieAnimationView mainBorderAnimationView,
      @NonNull LinearLayoutCompat mainShimmerCV, @NonNull MaterialCardView mcvAntiVirus,
      @NonNull MaterialCardView mcvCleaner, @NonNull MaterialCardView mcvDeepClean,
      @NonNull MaterialCardView mcvDuplicateImages, @NonNull MaterialCardView mcvManageApps,
      @NonNull MaterialCardView mcvNotificationInfo, @NonNull FrameLayout myTempleView,
      @NonNull NativeAdShimmerLayoutBinding shimmerNativeAdLL, @NonNull TextView tvOptimizeId,
      @NonNull TextView tvPercentageId) {
    this.rootView = rootView;
    this.acbCleanNow = acbCleanNow;
    this.actvDuplicate = actvDuplicate;
    this.actvManageApps = actvManageApps;
    this.actvSecurityScan = actvSecurityScan;
    this.actvStorage = actvStorage;
    this.actvStoragePercentage = actvStoragePercentage;
    this.clProgress = clProgress;
    this.llcMenu = llcMenu;
    this.llcStill = llcStill;
    this.lottieAnimationView = lottieAnimationView;
    this.mainBorderAnimationView = mainBorderAnimationView;
    this.mainShimmerCV = mainShimmerCV;
    this.mcvAntiVirus = mcvAntiVirus;
    this.mcvCleaner = mcvCleaner;
    this.mcvDeepClean = mcvDeepClean;
    this.mcvDuplicateImages = mcvDuplicateImages;
    this.mcvManageApps = mcvManageApps;
    this.mcvNotificationInfo = mcvNotificationInfo;
    this.myTempleView = myTempleView;
    this.shimmerNativeAdLL = shimmerNativeAdLL;
    this.tvOptimizeId = tvOptimizeId;
    this.tvPercentageId = tvPercentageId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScreenCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout parameters; the
    // caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScreenCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the inflater always returns the layout root, which bind
    // needs to cast to LinearLayoutCompat. Attaching happens separately below.
    View root = inflater.inflate(R.layout.home_screen_cleaner, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or addView throws before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScreenCleanerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id still in "id" so the error can name it.
    int id;
    missingId: {
      // Lookups run in this sequence. When several views are missing, the error names the earliest
      // in this order, not the earliest in the layout file.
      id = R.id.acb_cleanNow;
      AppCompatButton acbCleanNow = ViewBindings.findChildViewById(rootView, id);
      if (acbCleanNow == null) {
        break missingId;
      }

      id = R.id.actv_duplicate;
      AppCompatTextView actvDuplicate = ViewBindings.findChildViewById(rootView, id);
      if (actvDuplicate == null) {
        break missingId;
      }

      id = R.id.actv_manage_apps;
      AppCompatTextView actvManageApps = ViewBindings.findChildViewById(rootView, id);
      if (actvManageApps == null) {
        break missingId;
      }

      id = R.id.actv_security_scan;
      AppCompatTextView actvSecurityScan = ViewBindings.findChildViewById(rootView, id);
      if (actvSecurityScan == null) {
        break missingId;
      }

      id = R.id.actv_storage;
      AppCompatTextView actvStorage = ViewBindings.findChildViewById(rootView, id);
      if (actvStorage == null) {
        break missingId;
      }

      id = R.id.actv_storage_percentage;
      AppCompatTextView actvStoragePercentage = ViewBindings.findChildViewById(rootView, id);
      if (actvStoragePercentage == null) {
        break missingId;
      }

      id = R.id.cl_progress;
      ConstraintLayout clProgress = ViewBindings.findChildViewById(rootView, id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.llc_menu;
      LinearLayoutCompat llcMenu = ViewBindings.findChildViewById(rootView, id);
      if (llcMenu == null) {
        break missingId;
      }

      id = R.id.llc_still;
      LinearLayoutCompat llcStill = ViewBindings.findChildViewById(rootView, id);
      if (llcStill == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.mainBorderAnimationView;
      LottieAnimationView mainBorderAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (mainBorderAnimationView == null) {
        break missingId;
      }

      id = R.id.mainShimmerCV;
      LinearLayoutCompat mainShimmerCV = ViewBindings.findChildViewById(rootView, id);
      if (mainShimmerCV == null) {
        break missingId;
      }

      id = R.id.mcv_anti_virus;
      MaterialCardView mcvAntiVirus = ViewBindings.findChildViewById(rootView, id);
      if (mcvAntiVirus == null) {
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

      id = R.id.mcv_notification_info;
      MaterialCardView mcvNotificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (mcvNotificationInfo == null) {
        break missingId;
      }

      id = R.id.myTempleView;
      FrameLayout myTempleView = ViewBindings.findChildViewById(rootView, id);
      if (myTempleView == null) {
        break missingId;
      }

      id = R.id.shimmerNativeAdLL;
      // Fetched as a plain View because this method does not check its concrete type. The nested
      // binding's bind decides how the view is used.
      View shimmerNativeAdLL = ViewBindings.findChildViewById(rootView, id);
      if (shimmerNativeAdLL == null) {
        break missingId;
      }
      // The nested bind sits outside the null-check chain. Anything it throws for a view missing
      // inside the included layout leaves this method directly, with its own message, instead of
      // reaching the handler at the end of this method.
      NativeAdShimmerLayoutBinding binding_shimmerNativeAdLL = NativeAdShimmerLayoutBinding.bind(shimmerNativeAdLL);

      // Lookups resume only after the nested binding is built, so tvOptimizeId and tvPercentageId
      // are checked only when the included layout bound successfully.
      id = R.id.tvOptimizeId;
      TextView tvOptimizeId = ViewBindings.findChildViewById(rootView, id);
      if (tvOptimizeId == null) {
        break missingId;
      }

      id = R.id.tvPercentageId;
      TextView tvPercentageId = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageId == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or this cast throws ClassCastException after every
      // lookup has passed. The nested binding object, not the raw included view, fills the
      // shimmerNativeAdLL slot.
      return new HomeScreenCleanerBinding((LinearLayoutCompat) rootView, acbCleanNow,
          actvDuplicate, actvManageApps, actvSecurityScan, actvStorage, actvStoragePercentage,
          clProgress, llcMenu, llcStill, lottieAnimationView, mainBorderAnimationView,
          mainShimmerCV, mcvAntiVirus, mcvCleaner, mcvDeepClean, mcvDuplicateImages,
          mcvManageApps, mcvNotificationInfo, myTempleView, binding_shimmerNativeAdLL,
          tvOptimizeId, tvPercentageId);
    }
    // id still holds the value set just before the failed lookup. getResourceName turns it into
    // "package:id/name", so a missing tvPercentageId gives a message ending in
    // ":id/tvPercentageId".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
