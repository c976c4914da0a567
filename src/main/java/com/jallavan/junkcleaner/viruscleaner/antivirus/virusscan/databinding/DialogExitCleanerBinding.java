/*
 * Gives typed access to the views of the dialog_exit_cleaner layout so callers do not repeat id
 * lookups. Both inflate overloads build the view tree and pass it to bind. bind looks up the two
 * buttons, the Lottie view and the card, then builds the instance, or throws a
 * NullPointerException naming the first view it cannot find. Callers that already hold an inflated
 * tree can call bind directly. getRoot returns the top ConstraintLayout, which is what gets set as
 * dialog content.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R;

public final class DialogExitCleanerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton acbCancel;

  @NonNull
  public final AppCompatButton acbOkay;

  @NonNull
  public final LottieAnimationView lavRateUs;

  @NonNull
  public final MaterialCardView mcvParent;

  private DialogExitCleanerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton acbCancel, @NonNull AppCompatButton acbOkay,
      @NonNull LottieAnimationView lavRateUs, @NonNull MaterialCardView mcvParent) {
    this.rootView = rootView;
    this.acbCancel = acbCancel;
    this.acbOkay = acbOkay;
    this.lavRateUs = lavRateUs;
    this.mcvParent = mcvParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitCleanerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root view gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitCleanerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here but still receives parent, so it can build layout params
    // from parent without attaching; attaching is done separately below, and attachToParent true
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_exit_cleaner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitCleanerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null and the break runs, id still
    // holds the missing one; for example, with acb_cancel found but acb_okay absent, the message
    // names acb_okay.
    missingId: {
      id = R.id.acb_cancel;
      AppCompatButton acbCancel = ViewBindings.findChildViewById(rootView, id);
      if (acbCancel == null) {
        break missingId;
      }

      id = R.id.acb_okay;
      AppCompatButton acbOkay = ViewBindings.findChildViewById(rootView, id);
      if (acbOkay == null) {
        break missingId;
      }

      id = R.id.lav_rate_us;
      LottieAnimationView lavRateUs = ViewBindings.findChildViewById(rootView, id);
      if (lavRateUs == null) {
        break missingId;
      }

      id = R.id.mcv_parent;
      MaterialCardView mcvParent = ViewBindings.findChildViewById(rootView, id);
      if (mcvParent == null) {
        break missingId;
      }

      return new DialogExitCleanerBinding((ConstraintLayout) rootView, acbCancel, acbOkay,
          lavRateUs, mcvParent);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the error
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
