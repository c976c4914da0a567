/*
 * Wraps the inflated fragment_junk_scan_fargment_cleaner layout. inflate creates the tree
 * unattached and hands its root to bind. bind fetches the button, the RecyclerView and the
 * ViewPager2 by id in that order and fails on the first one that is absent. The private
 * constructor only stores the found views, so callers get a binding only through inflate or bind.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

/**
 * Binding for fragment_junk_scan_fargment_cleaner, the junk result screen: the category chips,
 * the pager of junk pages and the clean button.
 */
public final class FragmentJunkScanFargmentCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button cleanCacheBtn;

  /**
   * Only the view is bound here; the binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentJunkScanFargmentCleanerBinding(@NonNull LinearLayout rootView,
      @NonNull Button cleanCacheBtn, @NonNull RecyclerView recyclerView,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.cleanCacheBtn = cleanCacheBtn;
    this.recyclerView = recyclerView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJunkScanFargmentCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's own layout_ attributes are not applied, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJunkScanFargmentCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the root is added by hand when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_junk_scan_fargment_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJunkScanFargmentCleanerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Ids are searched under rootView only, so a view with the same id elsewhere on the screen
      // is not picked up.
      id = R.id.cleanCacheBtn;
      Button cleanCacheBtn = ViewBindings.findChildViewById(rootView, id);
      if (cleanCacheBtn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new FragmentJunkScanFargmentCleanerBinding((LinearLayout) rootView, cleanCacheBtn,
          recyclerView, viewPager);
    }
    // This is reached only through a break, with id still set to the view that was not found. The
    // message names it, for example one ending in id/viewPager.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
