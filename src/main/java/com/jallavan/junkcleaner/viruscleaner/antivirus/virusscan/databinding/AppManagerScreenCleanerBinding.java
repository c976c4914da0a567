/*
 * Binds the app_manager_screen_cleaner layout, whose root is a CoordinatorLayout, to six typed
 * view fields. Callers go through inflate, which always ends in bind. bind resolves the views one
 * at a time, in the same order as the fields and the constructor parameters, and throws on the
 * first id it cannot find. Because the constructor is private and only bind calls it, every field
 * of an instance is non-null and refers to a view under the same root that getRoot returns.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class AppManagerScreenCleanerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppCompatButton acbUninstall;

  @NonNull
  public final FrameLayout animationLL;

  @NonNull
  public final TextView appsUninstalledTV;

  @NonNull
  public final LottieAnimationView lavUninstallApps;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvAppList;

  private AppManagerScreenCleanerBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppCompatButton acbUninstall, @NonNull FrameLayout animationLL,
      @NonNull TextView appsUninstalledTV, @NonNull LottieAnimationView lavUninstallApps,
      @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvAppList) {
    this.rootView = rootView;
    this.acbUninstall = acbUninstall;
    this.animationLL = animationLL;
    this.appsUninstalledTV = appsUninstalledTV;
    this.lavUninstallApps = lavUninstallApps;
    this.pbLoading = pbLoading;
    this.rvAppList = rvAppList;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppManagerScreenCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout parameters are not taken from any container and
    // the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppManagerScreenCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, because with true it would return the parent; the
    // next step adds the view itself, so bind always receives the layout root.
    View root = inflater.inflate(R.layout.app_manager_screen_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppManagerScreenCleanerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.acb_uninstall;
      AppCompatButton acbUninstall = ViewBindings.findChildViewById(rootView, id);
      if (acbUninstall == null) {
        break missingId;
      }

      id = R.id.animationLL;
      FrameLayout animationLL = ViewBindings.findChildViewById(rootView, id);
      if (animationLL == null) {
        break missingId;
      }

      id = R.id.appsUninstalledTV;
      TextView appsUninstalledTV = ViewBindings.findChildViewById(rootView, id);
      if (appsUninstalledTV == null) {
        break missingId;
      }

      id = R.id.lav_uninstall_apps;
      LottieAnimationView lavUninstallApps = ViewBindings.findChildViewById(rootView, id);
      if (lavUninstallApps == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rv_app_list;
      RecyclerView rvAppList = ViewBindings.findChildViewById(rootView, id);
      if (rvAppList == null) {
        break missingId;
      }

      // Fields are passed in the order they were looked up, and the root is cast to
      // CoordinatorLayout without a check.
      return new AppManagerScreenCleanerBinding((CoordinatorLayout) rootView, acbUninstall,
          animationLL, appsUninstalledTV, lavUninstallApps, pbLoading, rvAppList);
    }
    // Reached only through a break, with id still holding the missing view's id. For example, when
    // acb_uninstall is found but animationLL is not, id is the animationLL id and the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
