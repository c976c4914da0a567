/*
 * Shows one app-open ad from the Google Mobile Ads SDK at process start: the ON_START observer
 * waits, checks the "isFromSplash" flag, starts two once-a-second timers and requests an ad. The
 * loaded ad lives in the companion's appOpenAd, shared by every instance. It is shown by a Timer
 * tick once GDPR consent is stored and "isAdPushToShow" is false, or straight from the load
 * callback when "isAdPushToShow" is true. A failed first request is picked up by checkConditions
 * on the main-looper runnable, which sends a second request. Dismissal, show failure, second load
 * failure, the 15-tick timeout and no network all report through callBacks.getAdCallBacks and stop
 * the timers.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.CommonUtils
import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.SplashActivityCleaner

import java.util.Date
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements ActivityLifecycleCallbacks, but those overrides only log, so the work starts from the
 * ON_START observer. mActivity is the Context for SharedPref and the network checks, and it is
 * also the Activity the ad is shown on.
 */
class AppOpenAdManager(
    private val myApplication: Application,
    var mActivity: Activity,
    val callBacks : AdCallBacks
) : Application(), LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Holds the ad unit id of the latest request, read from AdConstantsClass.getAppOpenAdId.
     */
    var appOpenAdValue : String = ""
    /**
     * Volatile because the Timer thread reads and writes it through showAdIfAvailable, while the
     * ad callbacks on the main thread also write it.
     */
    @Volatile private var isShowingAd :Boolean = false
    private var isAdAbleToShow : Boolean = false
    private var loadCallback: AppOpenAdLoadCallback? = null
    private var isAdSearching = true
    /**
     * A per-instance flag, so it is always false inside init; getInstance is what keeps
     * registration to one instance.
     */
    private var isRegistered = false
    /**
     * Makes the show-failure and second-load-failure paths report at most once per ON_START;
     * onStart resets it.
     */
    private var isNewActivityCalled : Boolean = false
    /**
     * These flags drive the two-request sequence: onAdFailedToLoad sets isHighCPMFailed while no
     * second request has gone out, and checkConditions consumes it.
     */
    private var isHighCPMAdRequest = false
    private var isLowCPMAdRequest = false
    private var isHighCPMFailed = false
    private var isLowCPMFailed = false
    /**
     * Counts runnable ticks and is never reset, so on later starts the seconds >= 1 gate in
     * checkConditions is already met.
     */
    private var seconds: Int = 0

    private lateinit var runnable: Runnable

    /**
     * Bound to the main looper, so the increment runnable and checkConditions run on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val TAG = "AppManagerTag"
    /**
     * Epoch milliseconds of the last successful load; the four-hour check uses it together with a
     * non-null appOpenAd.
     */
    private var loadTime: Long = 0
    /**
     * onStart creates a new Timer before startTimer, because a cancelled java.util.Timer throws
     * IllegalStateException on schedule.
     */
    lateinit var timer: Timer
    lateinit var timerTask: TimerTask

    init {
        Log.d(TAG, "init: ")
        // Registers with the process lifecycle so onStart fires on each move to the foreground.
        if (!isRegistered) {
            ProcessLifecycleOwner.get().lifecycle.addObserver(this)
            myApplication.registerActivityLifecycleCallbacks(this)
            isRegistered = true
        }
    }

    /**
     * May run on the Timer thread or in the load callback; isShowingAd is set before the show is
     * posted, so a repeated call does nothing while a show is pending or on screen.
     */
    fun showAdIfAvailable() {
        if (!isShowingAd && isAdAvailable()) {
            isShowingAd = true
            isAdAbleToShow = true
            Log.d(TAG, "Ad is ready to show.")
            val fullScreenContentCallback: FullScreenContentCallback =
                object : FullScreenContentCallback() {

                    // Clears the shared ad so the next start loads a new one, reports true, and
                    // stops both timers.
                    override fun onAdDismissedFullScreenContent() {
                        CommonUtils.setFireBaseEvents(mActivity,"App Open Ad Dismiss")
                        // Set the reference to null so isAdAvailable() returns false.
                        appOpenAd = null
                        isShowingAd = false
                        callBacks.getAdCallBacks(true)
                        IS_APP_OPEN_AD_FINISHED = true
                        if (::timerTask.isInitialized){
                            timerTask.cancel()
                            timer.cancel()
                            handler.removeCallbacks(runnable)
                        }
                        Log.d(TAG, "Ad Dismissed")
                    }

                    // Reports false only on the first failure since onStart; clearing isShowingAd
                    // lets a later call try again.
                    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                        CommonUtils.setFireBaseEvents(mActivity,"App Open Ad Failed")
                        Log.d(TAG, "Ad Failed to show: ")
                        if (!isNewActivityCalled){
                            callBacks.getAdCallBacks(false)
                            IS_APP_OPEN_AD_FINISHED = true
                            isNewActivityCalled = true
                            appOpenAd = null
                        }
                        isShowingAd = false
                        if (::timerTask.isInitialized){
                            timerTask.cancel()
                            timer.cancel()
                            handler.removeCallbacks(runnable)
                        }
                    }

                    // Cancelling the Timer here keeps the 15-tick timeout from reporting false
                    // while the ad is on screen; the main-handler runnable keeps running until
                    // dismissal or failure.
                    override fun onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        Log.d(TAG, "Ad showing: ")
                        CommonUtils.setFireBaseEvents(mActivity,"App Open Ad Showed")
                        SplashActivityCleaner.IS_OPEN_AD_SHOWING = true
                        if (::timerTask.isInitialized){
                            timerTask.cancel()
                            timer.cancel()
                        }
                        isShowingAd = true
                    }
                }
            // Posted to Dispatchers.Main because calls from a Timer tick arrive off the main
            // thread; appOpenAd is read again when the block runs, and the callback is attached in
            // the same block as show.
            CoroutineScope(Dispatchers.Main).launch {
                Log.d(TAG, "showAdIfAvailable: ")
                appOpenAd?.apply {
                    show(mActivity)
                    this.fullScreenContentCallback = fullScreenContentCallback
                }
            }
        }
    }

    private fun wasLoadTimeLessThanNHoursAgo(): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = 3600000
        // Four hours is 14,400,000 ms; an ad loaded 14,340,000 ms ago still counts, one loaded
        // exactly four hours ago does not.
        return dateDifference < numMilliSecondsPerHour * 4
    }

    /** Check if ad exists and can be shown.  */
    private fun isAdAvailable(): Boolean {
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo()
    }

    /**
     * Ticks every 1000 ms with no initial delay, on the Timer's own thread; a tick does nothing
     * until the consent flag is stored.
     */
    private fun startTimer(){
        timerTask = object: TimerTask() {
            private var secondsElapsed = 0
            override fun run() {
                if (SharedPref.getBoolean(mActivity, "GDPR_CONSENT_DISPLAY_VALUE",false)){
                    if (!SharedPref.getBoolean(mActivity, "isAdPushToShow",false)){
                        showAdIfAvailable()
                    }
                    Log.d("Start_Timer", "run: Seconds: ${++secondsElapsed} -> ${isAdAvailable()}")
                    // secondsElapsed counts only ticks after consent, so consent stored three
                    // seconds in moves the timeout to about 18 s; if an ad is available at that
                    // point, ticking goes on and only showAdIfAvailable acts.
                    if (secondsElapsed >= 15){
                        if (!(isAdAvailable())){
                            Log.d("Start_Timer", "run: greater than 15")
                            callBacks.getAdCallBacks(false)
                            IS_APP_OPEN_AD_FINISHED = true
                            secondsElapsed = 0
                            isAdSearching = false
                            timerTask.cancel()
                            timer.cancel()
                            handler.removeCallbacks(runnable)
                        }
                    }
                }
            }
        }

        // Throws if timer was cancelled, which is why onStart creates timer first.
        timer.schedule(timerTask, 0, 1000)
    }

    /**
     * No network reports false at once and stops the timers without setting
     * IS_APP_OPEN_AD_FINISHED.
     */
    private fun loadAppOpenAd(){
        if (AdConstantsClass.isNetworkAvailable(mActivity)) {
            Log.d(TAG, "loadAppOpenAd: Send High CPM Request")
            appOpenAdValue = getHighCPMAdId(mActivity)
            loadAd(appOpenAdValue)
            isHighCPMAdRequest = true
        }
        else{
            Log.d(TAG, "loadAppOpenAd: No Internet Connected")
            callBacks.getAdCallBacks(false)
            cancelTimerTask()
        }
    }

    /**
     * removeCallbacks sits outside the guard because startIncrementTimer has already set runnable
     * on both calling paths.
     */
    private fun cancelTimerTask(){
        Log.d(TAG, "cancelTimerTask: ")
        if (::timerTask.isInitialized){
            timerTask.cancel()
            timer.cancel()
        }
        handler.removeCallbacks(runnable)
    }

    // Increment timer
    private fun startIncrementTimer() {
        // Runs on the main looper every 1000 ms until it is removed from the handler; seconds is
        // never reset.
        if (::runnable.isInitialized) handler.removeCallbacks(runnable)
        runnable = object : Runnable {
            override fun run() {
                checkConditions()
                seconds++
                handler.postDelayed(this, 1000)
            }
        }
        // The first run happens at once with seconds at 0, so checkConditions cannot act until at
        // least one tick later.
        handler.post(runnable)
    }

    // Request the low CPM ad once the high CPM request has failed
    private fun checkConditions() {
        // Example: the first request fails at 0.4 s; the tick with seconds = 1 sees both flags and
        // clears isHighCPMFailed so only one second request goes out; after isLowCPMAdRequest is
        // set, later failures no longer set isHighCPMFailed.
        if ((seconds >=1) && (isHighCPMFailed) && (isHighCPMAdRequest)){
            Log.d(TAG, "checkConditions: HighCPMFailed")
            isHighCPMFailed = false
            appOpenAdValue = getLowCPMAdId(mActivity)
            if (AdConstantsClass.isNetworkAvailable(mActivity)){
                loadAd(appOpenAdValue)
            }else{
                callBacks.getAdCallBacks(true)
                cancelTimerTask()
            }
            isLowCPMAdRequest = true
        }
    }

    private fun getHighCPMAdId(activity: Activity): String {
        return AdConstantsClass.getAppOpenAdId(activity)
    }

    private fun getLowCPMAdId(activity: Activity): String {
        return AdConstantsClass.getAppOpenAdId(activity)
    }

    private fun getAdRequest(): AdRequest = AdRequest.Builder().build()

    // Loading Ad
    private fun loadAd(adId : String) {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            // Keeps a loaded ad that is less than four hours old instead of replacing it.
            return
        }
        loadCallback =
            object : AppOpenAdLoadCallback() {
                /**
                 * Called when an app open ad has loaded.
                 *
                 * @param ad the loaded app open ad.
                 */
                override fun onAdLoaded(ad: AppOpenAd) {
                    // The ad goes into the companion field shared by all instances, and loadTime
                    // starts its four-hour window.
                    appOpenAd = ad
                    loadTime = Date().time
                    CommonUtils.setFireBaseEvents(mActivity,"App Open Ad Loaded")
                    Log.d(TAG, "onAdLoaded: Ad Loaded")
                    // With "isAdPushToShow" set, Timer ticks skip showing, so the ad is shown here
                    // as soon as it loads.
                    if (SharedPref.getBoolean(mActivity, "isAdPushToShow",false)){
                        showAdIfAvailable()
                    }
                }

                /**
                 * Called when an app open ad has failed to load.
                 *
                 * @param loadAdError the error.
                 */
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    CommonUtils.setFireBaseEvents(mActivity,"App Open Ad Failed To Load")
                    Log.d(TAG, "onAdFailedToLoad: ${loadAdError.message}")
                    // Set on a failure of the first request; checkConditions reads it to switch to the
                    // second request.
                    if (!isLowCPMAdRequest) isHighCPMFailed = true
                    // A failure of the second request ends the flow: report false once and stop
                    // both timers.
                    if (isLowCPMAdRequest){
                        if (!isNewActivityCalled){
                            Log.d(TAG, "onAdFailedToLoad: isNewActivityCalled: $isNewActivityCalled")
                            IS_APP_OPEN_AD_FINISHED = true
                            callBacks.getAdCallBacks(false)
                            isNewActivityCalled = true
                        }
                        if (::timerTask.isInitialized){
                            timerTask.cancel()
                            timer.cancel()
                            handler.removeCallbacks(runnable)
                        }
                    }
                }
            }

        // When AdConstantsClass.isAdAvailable does not allow a request, or load throws and the
        // exception is swallowed, no load callback arrives and the wait ends only through the
        // Timer's 15-tick timeout.
        if (AdConstantsClass.isAdAvailable(myApplication)){
            try {
                val request: AdRequest = getAdRequest()
                AppOpenAd.load(
                    myApplication, adId, request,
                    AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback!!
                )
            } catch (_: Exception) {

            }
        }
    }


    /** LifecycleObserver method that shows the app open ad when the app moves to foreground.  */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        // Reset on every move to the foreground so each start may report once again.
        isAdAbleToShow = false
        isNewActivityCalled = false
        Log.d("_splash_activity_clean", "onStart: ")
        // After 1000 ms the flow continues only when "isFromSplash" is set; clearing it at once
        // means a later start without the splash skips the ad.
        Handler(Looper.getMainLooper()).postDelayed({
            if (SharedPref.getBoolean(mActivity, "isFromSplash")){
                Log.d("_splash_activity_clean", "onStart: 1")
                SharedPref.setBoolean(mActivity, "isFromSplash",false)
                // A further 1200 ms wait, so the ad flow begins about 2.2 s after ON_START.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        SharedPref.setBoolean(mActivity, "isFromSplash",false)
                        if (AdConstantsClass.isAdAvailable(mActivity)){
                            Log.d("_splash_activity_clean", "onStart: 2")
                            timer = Timer()
                            startTimer()
                            startIncrementTimer()
                            // A fresh ad kept from an earlier start is reused and shown by the
                            // Timer instead of being requested again.
                            if (!isAdAvailable()){
                                loadAppOpenAd()
                            }
                        }else{
                            Log.d("_splash_activity_clean", "onStart: 3")
                            // When ads are not allowed, false is reported 100 ms later and no
                            // timers start.
                            Handler(Looper.getMainLooper()).postDelayed(
                                {
                                    callBacks.getAdCallBacks(false)
                                },100
                            )
                        }
                    }, 1200
                )
            }
        }, 1000)

    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        Log.d(TAG, "onActivityCreated: ")
    }

    override fun onActivityStarted(activity: Activity) {
        Log.d(TAG, "onActivityStarted: ")
    }

    override fun onActivityResumed(activity: Activity) {
        Log.d(TAG, "onActivityResumed: ")
    }

    override fun onActivityPaused(activity: Activity) {
        Log.d(TAG, "onActivityPaused: ")
    }

    override fun onActivityStopped(activity: Activity) {
        Log.d(TAG, "onActivityStopped: ")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        Log.d(TAG, "onActivitySaveInstanceState: ")
    }

    override fun onActivityDestroyed(activity: Activity) {
        Log.d(TAG, "onActivityDestroyed: ")
    }


    /**
     * Companion state is readable from other classes; in this code IS_APP_OPEN_AD_FINISHED is only
     * ever set to true.
     */
    companion object {
        var appOpenAd: AppOpenAd? = null
        var IS_APP_OPEN_AD_FINISHED = false

        var instance: AppOpenAdManager? = null
        fun getInstance(
            myApplication: Application,
            mActivity: Activity,
            callBacks: AdCallBacks
        ): AppOpenAdManager {
            // Later calls return the first instance and ignore their arguments, so callBacks stays
            // that of the first call; only the public mActivity can be changed afterwards.
            return instance ?: synchronized(this) {
                instance ?: AppOpenAdManager(myApplication, mActivity, callBacks).also {
                    instance = it
                }
            }
        }
    }
}
