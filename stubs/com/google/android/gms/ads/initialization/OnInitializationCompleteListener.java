/*
 * Stand-in for Google AdMob (com.google.android.gms.ads), which the registry does not serve at a
 * version that fits this app. Called once MobileAds.initialize has finished.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
