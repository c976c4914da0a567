/*
 * Preloads one interstitial ad into a shared slot and later shows it, reporting the outcome
 * through AdCallBacks. loadInterstitialAd must run first. It checks connectivity, network speed,
 * the stored internet flag and the purchase flag, then stores the loaded ad in
 * zInterstitialAdInAdvance. showInterstitialAd acts only when that slot is filled, installs its
 * own content callback in place of the one set at load, and clears the slot once the ad closes or
 * fails. Both methods write the IS_INTERSTITIAL_AD_SHOWING preference to follow the ad's state.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager

import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

object AdManagerClass {
    /**
     * This is the shared slot for the single preloaded ad, where null means nothing is ready.
     * Showing, dismissal and show failure each reset it, so a loaded ad is shown at most once.
     */
    var zInterstitialAdInAdvance: InterstitialAd? = null
    private const val TAG = "_AdManagerForMedia"
    fun loadInterstitialAd(activity: Activity, interId: String) {
        // Launched on the main dispatcher because the Mobile Ads SDK expects InterstitialAd.load
        // to be called on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            var zCallBackCalled = false
            if (AdConstantsClass.isNetworkAvailable(activity) && UtilsConstants.isNetworkSpeedHigh(activity) && SharedPref.getBoolean(
                    activity,
                    "IS_INTERNET_DATA_AVAILABLE"
                ) && !SharedPrefsCleaner.getInAppPurchaseValue(
                    activity
                )
            ) {
                val adRequest = AdRequest.Builder().build()
                // The slot is cleared before requesting, so a previously loaded ad is dropped even
                // if this load fails.
                zInterstitialAdInAdvance = null
                InterstitialAd.load(activity, interId, adRequest,
                    object : InterstitialAdLoadCallback() {
                        override fun onAdLoaded(interstitialAd: InterstitialAd) {
                            zInterstitialAdInAdvance = interstitialAd
                            // This load-time callback stays in effect only until
                            // showInterstitialAd installs its own.
                            interstitialAd.setFullScreenContentCallback(object :
                                FullScreenContentCallback() {
                                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                                    zCallBackCalled = true
                                }

                                override fun onAdShowedFullScreenContent() {
                                    zInterstitialAdInAdvance = null
                                }

                                override fun onAdDismissedFullScreenContent() {
                                    super.onAdDismissedFullScreenContent()
                                    zInterstitialAdInAdvance = null
                                }
                            })
                            zCallBackCalled = true
                        }

                        // A failed load leaves the slot null and resets the showing flag to false.
                        override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                            zCallBackCalled = true
                            SharedPref.setBoolean(
                                activity,
                                "IS_INTERSTITIAL_AD_SHOWING",
                                false
                            )
                        }
                    })
            }
        }
    }


    /**
     * When no ad is preloaded, it only logs and never invokes adCallBacks, so a caller waiting on
     * the callback gets no answer in that case.
     */
    fun showInterstitialAd(activity: Activity, adCallBacks: AdCallBacks) {
        if (zInterstitialAdInAdvance != null) {
            zInterstitialAdInAdvance?.show(activity)
            zInterstitialAdInAdvance?.setFullScreenContentCallback(object :
                FullScreenContentCallback() {
                // A failure to show clears the slot and the showing flag, then reports false.
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    zInterstitialAdInAdvance = null
                    SharedPref.setBoolean(activity, "IS_INTERSTITIAL_AD_SHOWING", false)
                    adCallBacks.getAdCallBacks(false)
                }

                // Dismissal reports true to the caller first, then clears the slot and the showing
                // flag.
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    adCallBacks.getAdCallBacks(true)
                    zInterstitialAdInAdvance = null
                    SharedPref.setBoolean(activity, "IS_INTERSTITIAL_AD_SHOWING", false)
                }

                // The showing flag becomes true only when an impression is recorded, not when show
                // is called.
                override fun onAdImpression() {
                    super.onAdImpression()
                    SharedPref.setBoolean(activity, "IS_INTERSTITIAL_AD_SHOWING", true)
                }
            })
        } else {
            Log.d(TAG, "Ad Is null")
        }

    }

}
