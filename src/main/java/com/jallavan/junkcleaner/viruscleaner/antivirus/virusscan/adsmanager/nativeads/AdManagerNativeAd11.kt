/*
 * Loads AdMob native ads and renders them into a caller-supplied FrameLayout, hiding a shimmer
 * placeholder once the ad is bound. Both load methods store the received ad in the shared
 * advanceNativeAd field and replace mAdvanceNativeAdLoader. inflateAdmobNativeAd binds an ad into
 * a NativeAdView and records it as displayedNativeAd. An impression on a loader built here starts
 * loadNativeAdInAdvance, so the next ad is fetched while the current one is on screen and can
 * later be shown through showLoadedAdvanceNativeAd. Because this is a singleton, all callers share
 * this state.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.nativeads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass

object AdManagerNativeAd11 {

    //============================== Native =========================================

    private var TAG = "_Ad_Manager_Class"
    /**
     * Replaced by whichever load call ran last. showLoadedAdvanceNativeAd treats null as "no load
     * ever started" and then leaves both views untouched.
     */
    var mAdvanceNativeAdLoader: AdLoader? = null
    /**
     * Most recent ad received by either load path. The next ad delivered to loadNativeAdInAdvance
     * destroys it unless it is displayedNativeAd.
     */
    var advanceNativeAd: NativeAd? = null
    /**
     * The ad currently bound into a view, kept so that preloading does not destroy an ad still on
     * screen.
     */
    private var displayedNativeAd: NativeAd? = null

    fun loadNativeAdInAdvance(
        context: Activity, adId: String
    ) {
        val mAdmobLoaderBuilder: AdLoader.Builder = AdLoader.Builder(context, adId)
        // Destroys the previously held ad before storing the new one, unless that ad is the one
        // currently on screen.
        mAdmobLoaderBuilder.forNativeAd {
            if (advanceNativeAd != null && advanceNativeAd !== displayedNativeAd) {
                advanceNativeAd!!.destroy()
            }
            advanceNativeAd = it
        }

        // Video assets begin muted.
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        mAdmobLoaderBuilder.withNativeAdOptions(adOptions)

        mAdvanceNativeAdLoader = mAdmobLoaderBuilder.withAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                Log.d(TAG, "onAdLoaded: Advance Ad Loaded")
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Log.d(TAG, "onAdFailedToLoad: Error: " + adError.message)
            }

            override fun onAdImpression() {
                super.onAdImpression()
                Log.d(TAG, "onAdImpression: ")
                // Each impression requests the next ad using the id from AdConstantsClass, not the
                // adId passed in, so preloading continues for as long as impressions keep
                // arriving.
                loadNativeAdInAdvance(context, AdConstantsClass.getNativeAdId(context))
            }
        }).build()
        mAdvanceNativeAdLoader!!.loadAd(AdRequest.Builder().build())
    }

    fun showLoadedAdvanceNativeAd(
        activity: Activity,
        frameLayout: FrameLayout?,
        shimmerLayout: ShimmerFrameLayout,
        adLayout: Int
    ) {
        // Three cases: with no loader, visibility is not changed. With a loader but no ad yet
        // (still loading or failed), both views are hidden. Otherwise the held ad is shown.
        if (mAdvanceNativeAdLoader != null) {
            if (advanceNativeAd != null) {
                Log.d(TAG, "showLoadedAdvanceNativeAd: Native Advance is not null")
                // The shimmer is shown only briefly, because inflateAdmobNativeAd hides it again
                // at its end. frameLayout must be non-null on both branches.
                shimmerLayout.visibility = View.VISIBLE
                frameLayout!!.visibility = View.VISIBLE
                inflateAdmobNativeAd(
                    activity,
                    frameLayout,
                    shimmerLayout,
                    adLayout,
                    advanceNativeAd!!
                )
            } else {
                Log.d(TAG, "showLoadedAdvanceNativeAd: native advacne is null")
                shimmerLayout.visibility = View.GONE
                frameLayout!!.visibility = View.GONE
            }
        }
    }

    fun loadAndShowNativeAd(
        activity: Activity, adId: String,
        frameLayout: FrameLayout?,
        shimmerLayout: ShimmerFrameLayout,
        adLayout: Int
    ) {
        val mAdmobLoaderBuilder: AdLoader.Builder = AdLoader.Builder(activity, adId)
        // Here the held ad is destroyed even when it is the one currently displayed.
        mAdmobLoaderBuilder.forNativeAd {
            if (advanceNativeAd != null) {
                advanceNativeAd!!.destroy()
            }
            advanceNativeAd = it
        }

        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        val adOptions = NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        mAdmobLoaderBuilder.withNativeAdOptions(adOptions)

        mAdvanceNativeAdLoader = mAdmobLoaderBuilder.withAdListener(object : AdListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                // The ad is shown as soon as the load succeeds. It uses advanceNativeAd, which the
                // forNativeAd callback above sets for this request.
                shimmerLayout.visibility = View.VISIBLE
                frameLayout!!.visibility = View.VISIBLE
                inflateAdmobNativeAd(
                    activity,
                    frameLayout,
                    shimmerLayout,
                    adLayout,
                    advanceNativeAd!!
                )
                Log.d(TAG, "onAdLoaded: Advance Ad Loaded")
            }

            // On failure, the views keep whatever visibility the caller gave them.
            override fun onAdFailedToLoad(adError: LoadAdError) {
                super.onAdFailedToLoad(adError)
                Log.d(TAG, "onAdFailedToLoad: Error: " + adError.message)
            }

            override fun onAdImpression() {
                super.onAdImpression()
                // Unlike the preloader, this passes the same adId on to the next request.
                loadNativeAdInAdvance(activity,adId)
                Log.d(TAG, "onAdImpression: ")
            }
        }).build()
        mAdvanceNativeAdLoader!!.loadAd(AdRequest.Builder().build())
    }

    private fun inflateAdmobNativeAd(
        context: Context?,
        adContainer: FrameLayout?,
        shimmerFrameLayout: ShimmerFrameLayout,
        layoutId: Int, mAdmobNative: NativeAd
    ) {
        // The view is inflated without a parent. The layout's root must be a NativeAdView and
        // contain the four ids below, or the cast or a later !! throws.
        val adView = LayoutInflater.from(context).inflate(layoutId, null) as NativeAdView
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.iconView = adView.findViewById(R.id.ad_app_icon)
        adView.storeView = adView.findViewById(R.id.ad_store)

        // Each asset may be absent. A null asset leaves that view with the layout's default
        // content.
        if (mAdmobNative.headline != null) {
            (adView.headlineView as TextView?)!!.text = mAdmobNative.headline
        }

        if (mAdmobNative.callToAction != null) {
            (adView.callToActionView as TextView?)!!.text = mAdmobNative.callToAction
        }

        if (mAdmobNative.icon != null) {
            (adView.iconView as ImageView?)!!.setImageDrawable(mAdmobNative.icon!!.drawable)
        }

        if (mAdmobNative.store != null) {
            (adView.storeView as TextView?)!!.text = mAdmobNative.store
        }
        // Registers the ad with the view so the SDK can track clicks and impressions.
        adView.setNativeAd(mAdmobNative)
        // Recorded so that loadNativeAdInAdvance will not destroy this ad while it is shown.
        displayedNativeAd = mAdmobNative
        // Clears any earlier ad view, so the container holds exactly one.
        adContainer!!.removeAllViews()
        adContainer.addView(adView)
        adContainer.visibility = View.VISIBLE
        shimmerFrameLayout.visibility = View.GONE

    }
}
