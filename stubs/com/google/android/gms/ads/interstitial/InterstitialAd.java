/*
 * Stand-in for Google AdMob (com.google.android.gms.ads), which the registry does not serve at a
 * version that fits this app. load() never fills: the callback gets onAdFailedToLoad with
 * AdRequest.ERROR_CODE_NO_FILL on the main thread. No InterstitialAd is ever made, so show() and
 * the content callback only describe what the app would call on a loaded ad.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest adRequest,
            InterstitialAdLoadCallback loadCallback) {
        final LoadAdError error = new LoadAdError(AdRequest.ERROR_CODE_NO_FILL,
                "No fill for ad unit " + adUnitId + ": no ad network in this build (AdMob stand-in).");
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.onAdFailedToLoad(error));
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback callback);

    public abstract void show(Activity activity);
}
