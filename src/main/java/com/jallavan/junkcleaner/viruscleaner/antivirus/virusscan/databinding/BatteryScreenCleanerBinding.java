/*
 * Wraps the battery_screen_cleaner layout, a LinearLayoutCompat root holding eight
 * AppCompatTextView fields and one LottieAnimationView, as one object with final public fields.
 * Control always flows from inflate to bind to the private constructor. bind checks each of the
 * nine ids in turn and stops at the first absent one with a NullPointerException naming it. The
 * class sets no text and touches no animation; it only hands out the views it found.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class BatteryScreenCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView actvBattery;

  @NonNull
  public final AppCompatTextView actvHealth;

  @NonNull
  public final AppCompatTextView actvPercAr;

  @NonNull
  public final AppCompatTextView actvPercOther;

  @NonNull
  public final AppCompatTextView actvPercentage;

  @NonNull
  public final AppCompatTextView actvTechnology;

  @NonNull
  public final AppCompatTextView actvTemperature;

  @NonNull
  public final AppCompatTextView actvVoltage;

  @NonNull
  public final LottieAnimationView lavCpu;

  /**
   * The constructor is private and only bind calls it, so each field is non-null by the time the
   * instance can be used.
   */
  private BatteryScreenCleanerBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView actvBattery, @NonNull AppCompatTextView actvHealth,
      @NonNull AppCompatTextView actvPercAr, @NonNull AppCompatTextView actvPercOther,
      @NonNull AppCompatTextView actvPercentage, @NonNull AppCompatTextView actvTechnology,
      @NonNull AppCompatTextView actvTemperature, @NonNull AppCompatTextView actvVoltage,
      @NonNull LottieAnimationView lavCpu) {
    this.rootView = rootView;
    this.actvBattery = actvBattery;
    this.actvHealth = actvHealth;
    this.actvPercAr = actvPercAr;
    this.actvPercOther = actvPercOther;
    this.actvPercentage = actvPercentage;
    this.actvTechnology = actvTechnology;
    this.actvTemperature = actvTemperature;
    this.actvVoltage = actvVoltage;
    this.lavCpu = lavCpu;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BatteryScreenCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BatteryScreenCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; when attachToParent is true, the root is added to parent
    // afterwards, and parent must then be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.battery_screen_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BatteryScreenCleanerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.actv_battery;
      AppCompatTextView actvBattery = ViewBindings.findChildViewById(rootView, id);
      if (actvBattery == null) {
        break missingId;
      }

      id = R.id.actv_health;
      AppCompatTextView actvHealth = ViewBindings.findChildViewById(rootView, id);
      if (actvHealth == null) {
        break missingId;
      }

      // actv_perc_ar and actv_perc_other are separate ids and both must be present; the layout
      // cannot drop either one without bind failing.
      id = R.id.actv_perc_ar;
      AppCompatTextView actvPercAr = ViewBindings.findChildViewById(rootView, id);
      if (actvPercAr == null) {
        break missingId;
      }

      id = R.id.actv_perc_other;
      AppCompatTextView actvPercOther = ViewBindings.findChildViewById(rootView, id);
      if (actvPercOther == null) {
        break missingId;
      }

      id = R.id.actv_percentage;
      AppCompatTextView actvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (actvPercentage == null) {
        break missingId;
      }

      id = R.id.actv_technology;
      AppCompatTextView actvTechnology = ViewBindings.findChildViewById(rootView, id);
      if (actvTechnology == null) {
        break missingId;
      }

      id = R.id.actv_temperature;
      AppCompatTextView actvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (actvTemperature == null) {
        break missingId;
      }

      id = R.id.actv_voltage;
      AppCompatTextView actvVoltage = ViewBindings.findChildViewById(rootView, id);
      if (actvVoltage == null) {
        break missingId;
      }

      // The last lookup: if only this id is missing, eight lookups succeed and the thrown message
      // names lav_cpu.
      id = R.id.lav_cpu;
      LottieAnimationView lavCpu = ViewBindings.findChildViewById(rootView, id);
      if (lavCpu == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the root is cast to LinearLayoutCompat
      // without a check, so a layout with another root type fails here.
      return new BatteryScreenCleanerBinding((LinearLayoutCompat) rootView, actvBattery, actvHealth,
          actvPercAr, actvPercOther, actvPercentage, actvTechnology, actvTemperature, actvVoltage,
          lavCpu);
    }
    // getResourceName turns the stored id back into its package:type/entry resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
