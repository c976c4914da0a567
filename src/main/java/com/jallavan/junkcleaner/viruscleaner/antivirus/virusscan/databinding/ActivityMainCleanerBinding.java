/*
 * Holds typed references to the main screen's views, whose root is a DrawerLayout. Both inflate
 * methods build the view tree from R.layout.activity_main_cleaner and pass it to bind. bind casts
 * the root, looks up each required descendant by id, binds the included menu view through its own
 * binding class and fills the final fields. A missing view makes bind throw, so no partial binding
 * is ever returned.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class ActivityMainCleanerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout dlMain;

  @NonNull
  public final FragmentContainerView fcvMain;

  @NonNull
  public final MainMenuItemsLayoutBinding mainMenuItemsLayout;

  @NonNull
  public final LinearLayout mainMenuItemsLl;

  @NonNull
  public final NavigationView nvMain;

  @NonNull
  public final Toolbar tbMain;

  private ActivityMainCleanerBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout dlMain,
      @NonNull FragmentContainerView fcvMain,
      @NonNull MainMenuItemsLayoutBinding mainMenuItemsLayout,
      @NonNull LinearLayout mainMenuItemsLl, @NonNull NavigationView nvMain,
      @NonNull Toolbar tbMain) {
    this.rootView = rootView;
    this.dlMain = dlMain;
    this.fcvMain = fcvMain;
    this.mainMenuItemsLayout = mainMenuItemsLayout;
    this.mainMenuItemsLl = mainMenuItemsLl;
    this.nvMain = nvMain;
    this.tbMain = tbMain;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent's layout params apply while
    // leaving attachment to the next step; if attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.activity_main_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainCleanerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast throws ClassCastException before any lookup if the given root is not a
      // DrawerLayout.
      DrawerLayout dlMain = (DrawerLayout) rootView;

      id = R.id.fcv_main;
      FragmentContainerView fcvMain = ViewBindings.findChildViewById(rootView, id);
      if (fcvMain == null) {
        break missingId;
      }

      id = R.id.main_menu_items_layout;
      View mainMenuItemsLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemsLayout == null) {
        break missingId;
      }
      // This runs only after the null check above, so MainMenuItemsLayoutBinding.bind always
      // receives a non-null view.
      MainMenuItemsLayoutBinding binding_mainMenuItemsLayout = MainMenuItemsLayoutBinding.bind(mainMenuItemsLayout);

      id = R.id.main_menu_items_ll;
      LinearLayout mainMenuItemsLl = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuItemsLl == null) {
        break missingId;
      }

      id = R.id.nv_main;
      NavigationView nvMain = ViewBindings.findChildViewById(rootView, id);
      if (nvMain == null) {
        break missingId;
      }

      id = R.id.tb_main;
      Toolbar tbMain = ViewBindings.findChildViewById(rootView, id);
      if (tbMain == null) {
        break missingId;
      }

      return new ActivityMainCleanerBinding((DrawerLayout) rootView, dlMain, fcvMain,
          binding_mainMenuItemsLayout, mainMenuItemsLl, nvMain, tbMain);
    }
    // id still holds the lookup that failed, so the message names the first missing view in check
    // order; for example, with nv_main absent the text ends in a name of the form
    // package:id/nv_main.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
