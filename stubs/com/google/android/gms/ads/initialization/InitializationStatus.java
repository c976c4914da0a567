/*
 * Stand-in for Google AdMob (com.google.android.gms.ads), which the registry does not serve at a
 * version that fits this app. The result of MobileAds.initialize. This stand-in has no ad network
 * adapters to report on, and the app does not read the status, so it has no members.
 */
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
