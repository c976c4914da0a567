/*
 * Holds typed references to the 27 required views of the splash layout, plus its LinearLayout
 * root. Both inflate methods build the tree from R.layout.activity_splash_cleaner and pass it to
 * bind. bind looks up every view by id in a fixed order and hands the results to the private
 * constructor. If any lookup comes back empty, bind throws and returns nothing. As a result, every
 * public field of an existing instance refers to a real view.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

import fr.castorflex.android.smoothprogressbar.SmoothProgressBar;

public final class ActivitySplashCleanerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is assigned once, in the constructor, from a lookup that bind has
   * already null-checked, so callers need no null checks of their own.
   */
  @NonNull
  public final TextView ConsentRequiredTV;

  @NonNull
  public final AppCompatButton acbGetStarted;

  @NonNull
  public final AppCompatTextView actvSplash;

  @NonNull
  public final AppCompatTextView actvVersion;

  @NonNull
  public final ConstraintLayout btnConsentCL;

  @NonNull
  public final TextView btnSubscribe;

  @NonNull
  public final CircularImageView civSplash;

  @NonNull
  public final TextView consentDetailsTV;

  @NonNull
  public final FrameLayout consentFormFL;

  @NonNull
  public final TextView consentPrivacyPolicyTV;

  @NonNull
  public final TextView consentTV;

  @NonNull
  public final MaterialButton consentTapButton;

  @NonNull
  public final TextView declineConsentTV;

  @NonNull
  public final LottieAnimationView lavCpu;

  @NonNull
  public final LinearLayout linearColumnrectangle4578;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLoadingBar;

  @NonNull
  public final LinearLayout linearRowloading;

  @NonNull
  public final SmoothProgressBar spbLoading;

  @NonNull
  public final ImageView splashConsentIV;

  @NonNull
  public final ConstraintLayout splashMainLL;

  @NonNull
  public final ProgressBar splashPB;

  @NonNull
  public final ImageView subscribeBtnIV;

  @NonNull
  public final TextView lorleBexPrivacyPolicyTV;

  @NonNull
  public final TextView txtLoading;

  @NonNull
  public final TextView txtPercentage;

  @NonNull
  public final TextView txtJallaVanConsent;

  /**
   * The constructor is private, so an instance can be made only through bind, either directly or
   * by way of inflate. The argument order must match the call at the end of bind. Many of these
   * parameters share the type TextView, so two swapped arguments would still compile and would
   * wire the wrong views.
   */
  private ActivitySplashCleanerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ConsentRequiredTV, @NonNull AppCompatButton acbGetStarted,
      @NonNull AppCompatTextView actvSplash, @NonNull AppCompatTextView actvVersion,
      @NonNull ConstraintLayout btnConsentCL, @NonNull TextView btnSubscribe,
      @NonNull CircularImageView civSplash, @NonNull TextView consentDetailsTV,
      @NonNull FrameLayout consentFormFL, @NonNull TextView consentPrivacyPolicyTV,
      @NonNull TextView consentTV, @NonNull MaterialButton consentTapButton,
      @NonNull TextView declineConsentTV, @NonNull LottieAnimationView lavCpu,
      @NonNull LinearLayout linearColumnrectangle4578, @NonNull LinearLayout linearLayout8,
      @NonNull LinearLayout linearLoadingBar, @NonNull LinearLayout linearRowloading,
      @NonNull SmoothProgressBar spbLoading, @NonNull ImageView splashConsentIV,
      @NonNull ConstraintLayout splashMainLL, @NonNull ProgressBar splashPB,
      @NonNull ImageView subscribeBtnIV, @NonNull TextView lorleBexPrivacyPolicyTV,
      @NonNull TextView txtLoading, @NonNull TextView txtPercentage,
      @NonNull TextView txtJallaVanConsent) {
    this.rootView = rootView;
    this.ConsentRequiredTV = ConsentRequiredTV;
    this.acbGetStarted = acbGetStarted;
    this.actvSplash = actvSplash;
    this.actvVersion = actvVersion;
    this.btnConsentCL = btnConsentCL;
    this.btnSubscribe = btnSubscribe;
    this.civSplash = civSplash;
    this.consentDetailsTV = consentDetailsTV;
    this.consentFormFL = consentFormFL;
    this.consentPrivacyPolicyTV = consentPrivacyPolicyTV;
    this.consentTV = consentTV;
    this.consentTapButton = consentTapButton;
    this.declineConsentTV = declineConsentTV;
    this.lavCpu = lavCpu;
    this.linearColumnrectangle4578 = linearColumnrectangle4578;
    this.linearLayout8 = linearLayout8;
    this.linearLoadingBar = linearLoadingBar;
    this.linearRowloading = linearRowloading;
    this.spbLoading = spbLoading;
    this.splashConsentIV = splashConsentIV;
    this.splashMainLL = splashMainLL;
    this.splashPB = splashPB;
    this.subscribeBtnIV = subscribeBtnIV;
    this.lorleBexPrivacyPolicyTV = lorleBexPrivacyPolicyTV;
    this.txtLoading = txtLoading;
    this.txtPercentage = txtPercentage;
    this.txtJallaVanConsent = txtJallaVanConsent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to the screen.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching happens in the next
    // step. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the descendants of rootView and not just its direct children. The only
   * type check on rootView itself is the LinearLayout cast at the return.
   */
  @NonNull
  public static ActivitySplashCleanerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several views are missing, only the first one
      // in the sequence is reported.
      id = R.id.ConsentRequiredTV;
      TextView ConsentRequiredTV = ViewBindings.findChildViewById(rootView, id);
      if (ConsentRequiredTV == null) {
        break missingId;
      }

      // If the view found under an id has a different class than the declared variable, the
      // assignment throws ClassCastException, not the missing-view exception below.
      id = R.id.acb_get_started;
      AppCompatButton acbGetStarted = ViewBindings.findChildViewById(rootView, id);
      if (acbGetStarted == null) {
        break missingId;
      }

      id = R.id.actv_splash;
      AppCompatTextView actvSplash = ViewBindings.findChildViewById(rootView, id);
      if (actvSplash == null) {
        break missingId;
      }

      id = R.id.actv_version;
      AppCompatTextView actvVersion = ViewBindings.findChildViewById(rootView, id);
      if (actvVersion == null) {
        break missingId;
      }

      id = R.id.btnConsentCL;
      ConstraintLayout btnConsentCL = ViewBindings.findChildViewById(rootView, id);
      if (btnConsentCL == null) {
        break missingId;
      }

      id = R.id.btnSubscribe;
      TextView btnSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btnSubscribe == null) {
        break missingId;
      }

      id = R.id.civ_splash;
      CircularImageView civSplash = ViewBindings.findChildViewById(rootView, id);
      if (civSplash == null) {
        break missingId;
      }

      id = R.id.consentDetailsTV;
      TextView consentDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (consentDetailsTV == null) {
        break missingId;
      }

      id = R.id.consentFormFL;
      FrameLayout consentFormFL = ViewBindings.findChildViewById(rootView, id);
      if (consentFormFL == null) {
        break missingId;
      }

      id = R.id.consentPrivacyPolicyTV;
      TextView consentPrivacyPolicyTV = ViewBindings.findChildViewById(rootView, id);
      if (consentPrivacyPolicyTV == null) {
        break missingId;
      }

      id = R.id.consentTV;
      TextView consentTV = ViewBindings.findChildViewById(rootView, id);
      if (consentTV == null) {
        break missingId;
      }

      id = R.id.consentTapButton;
      MaterialButton consentTapButton = ViewBindings.findChildViewById(rootView, id);
      if (consentTapButton == null) {
        break missingId;
      }

      id = R.id.declineConsentTV;
      TextView declineConsentTV = ViewBindings.findChildViewById(rootView, id);
      if (declineConsentTV == null) {
        break missingId;
      }

      id = R.id.lav_cpu;
      LottieAnimationView lavCpu = ViewBindings.findChildViewById(rootView, id);
      if (lavCpu == null) {
        break missingId;
      }

      // These plain containers are also required, so removing one from the layout or renaming its
      // id makes bind throw, even if no caller reads the field.
      id = R.id.linearColumnrectangle4578;
      LinearLayout linearColumnrectangle4578 = ViewBindings.findChildViewById(rootView, id);
      if (linearColumnrectangle4578 == null) {
        break missingId;
      }

      id = R.id.linearLayout8;
      LinearLayout linearLayout8 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout8 == null) {
        break missingId;
      }

      id = R.id.linearLoadingBar;
      LinearLayout linearLoadingBar = ViewBindings.findChildViewById(rootView, id);
      if (linearLoadingBar == null) {
        break missingId;
      }

      id = R.id.linearRowloading;
      LinearLayout linearRowloading = ViewBindings.findChildViewById(rootView, id);
      if (linearRowloading == null) {
        break missingId;
      }

      // The SmoothProgressBar type comes from a library, so the layout must declare this id with
      // that class or a subclass, or this assignment fails its cast.
      id = R.id.spb_loading;
      SmoothProgressBar spbLoading = ViewBindings.findChildViewById(rootView, id);
      if (spbLoading == null) {
        break missingId;
      }

      id = R.id.splashConsentIV;
      ImageView splashConsentIV = ViewBindings.findChildViewById(rootView, id);
      if (splashConsentIV == null) {
        break missingId;
      }

      id = R.id.splashMainLL;
      ConstraintLayout splashMainLL = ViewBindings.findChildViewById(rootView, id);
      if (splashMainLL == null) {
        break missingId;
      }

      id = R.id.splashPB;
      ProgressBar splashPB = ViewBindings.findChildViewById(rootView, id);
      if (splashPB == null) {
        break missingId;
      }

      id = R.id.subscribeBtnIV;
      ImageView subscribeBtnIV = ViewBindings.findChildViewById(rootView, id);
      if (subscribeBtnIV == null) {
        break missingId;
      }

      // This id and the next few are checked last, so a missing view here is reported only when
      // every earlier lookup succeeded.
      id = R.id.lorleBexPrivacyPolicyTV;
      TextView lorleBexPrivacyPolicyTV = ViewBindings.findChildViewById(rootView, id);
      if (lorleBexPrivacyPolicyTV == null) {
        break missingId;
      }

      id = R.id.txtLoading;
      TextView txtLoading = ViewBindings.findChildViewById(rootView, id);
      if (txtLoading == null) {
        break missingId;
      }

      id = R.id.txtPercentage;
      TextView txtPercentage = ViewBindings.findChildViewById(rootView, id);
      if (txtPercentage == null) {
        break missingId;
      }

      id = R.id.txtJallaVanConsent;
      TextView txtJallaVanConsent = ViewBindings.findChildViewById(rootView, id);
      if (txtJallaVanConsent == null) {
        break missingId;
      }

      // rootView is cast only here, after all 27 lookups. A root of the wrong type therefore
      // passes every id check and then fails with ClassCastException.
      return new ActivitySplashCleanerBinding((LinearLayout) rootView, ConsentRequiredTV,
          acbGetStarted, actvSplash, actvVersion, btnConsentCL, btnSubscribe, civSplash,
          consentDetailsTV, consentFormFL, consentPrivacyPolicyTV, consentTV, consentTapButton,
          declineConsentTV, lavCpu, linearColumnrectangle4578, linearLayout8, linearLoadingBar,
          linearRowloading, spbLoading, splashConsentIV, splashMainLL, splashPB, subscribeBtnIV,
          lorleBexPrivacyPolicyTV, txtLoading, txtPercentage, txtJallaVanConsent);
    }
    // id still holds the failed lookup. For example, if consentFormFL is absent, the lookups
    // before it succeed and the loop of checks stops at it. The message then ends with a name of
    // the form package:id/consentFormFL.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException with the resource name is thrown, so a layout that does not match
    // this class fails at bind time and not later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
