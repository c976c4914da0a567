/*
 * Runs the launch screen. It applies the saved or device language and shows a consent form on Play
 * installs. It then drives a progress bar with two java.util.Timer loops until an app open ad
 * finishes, a time budget runs out or no ad is available, and opens either the premium screen or
 * the main screen. Alongside, a Play Billing client stores whether "lifetimepurchase" is owned and
 * its price, ads are preloaded, and launch counters and network state go to shared preferences.
 * onStart decides on each visit whether the ad request and timers start, and moveToNextScreen,
 * reached from the progress timer or the ad callback, picks the next screen.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui

import android.annotation.SuppressLint
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.animation.Animation

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetailsParams
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AppOpenAdManager
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.ConnectionLiveData
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.nativeads.AdManagerNativeAd11
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.ActivitySplashCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.FileListUtilCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.UtilsCleaner

import java.util.Locale
import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivityCleaner : AppCompatActivity() {
    lateinit var binding: ActivitySplashCleanerBinding
    /**
     * Holds the instance obtained in loadApOpenAd(Boolean), created with the callback that moves
     * on when the ad is done.
     */
    var appOpenManager: AppOpenAdManager? = null
    private val TAG = "SplashActivityCleaner_"
    /**
     * Progress budget in milliseconds. It starts at 15000 and is set to 15000 or 3000 by
     * updateTotalTime one second after each onStart, so the percentage scales with whichever value
     * is current at each tick.
     */
    private var totalTime = 15000
    /**
     * Tick of both timer loops in milliseconds. Under the 15000 budget the percentage is
     * currentTime / 150 truncated, so 1500 ms shows 10%.
     */
    private val interval = 100
    private lateinit var animation: Animation
    private var showAd = false
    /**
     * Preference key of a counter raised on every onCreate, whose parity decides the premium
     * screen. The first launch stores 1 and goes to the main screen; the second stores 2 and opens
     * the premium screen unless the purchase is owned.
     */
    var PREMIUM_SCREEN_COUNTER = "PREMIUM_SCREEN_COUNTER"
    private var connectionLiveData: ConnectionLiveData? = null



    /**
     * Set true by verifySubPurchase when a purchase listing "lifetimepurchase" is seen, and read
     * there after the loop to decide the final stored value.
     */
    var isInAppPremiumPurchased = false
    companion object {
        /**
         * Lives in the companion and is rebuilt by initClient on every onCreate, so callbacks use
         * the client of the latest instance.
         */
        lateinit var billingClient: BillingClient
        /**
         * Read by both timer loops. While true, the progress loop cancels itself and the app open
         * loop fills the bar. onStart resets it to false.
         */
        var IS_OPEN_AD_SHOWING = false
        var IS_NET_OFF_AND_ACTIVITY_MOVE_TO__NEXT = false
        var RATING_COUNTER_VALUE = "RATING_COUNTER_VALUE"
        /**
         * Set true just before moveToNextScreen opens the premium screen.
         */
        var isSplashScreen = false
        var countValue = 0
    }

    /**
     * The locale is applied before inflation so the layout loads strings in the chosen language.
     * initClient must run before startConnection because billingClient is lateinit. Consent
     * handling comes after the views are bound, since setupViews and moveToNextAfterConsent touch
     * them.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        loadLocale()
        binding = ActivitySplashCleanerBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        val fontRegular = ResourcesCompat.getFont(
            this,
            R.font.poppinsregular
        )
        binding.consentPrivacyPolicyTV.typeface = fontRegular
        binding.consentDetailsTV.typeface = fontRegular
        binding.consentTV.typeface = fontRegular
        binding.lorleBexPrivacyPolicyTV.typeface = fontRegular


        //initializeTheme
        initializeTheme()


        loadApOpenAd(application)

        //incrementing counter to 1 for InApp Screen. showing from next time.
        SharedPrefsCleaner.setInt(
            this,
            PREMIUM_SCREEN_COUNTER,
            SharedPrefsCleaner.getInt(
                this,
                PREMIUM_SCREEN_COUNTER,
                0
            ) + 1
        )

        // This scope is not tied to the activity lifecycle. After one second, and only when ads
        // are available, it preloads the native ad, and also the interstitial when the counter is
        // even. That counter was already raised for this launch, which matches the check in
        // moveToNextScreen.
        CoroutineScope(
            Dispatchers.Main
        ).launch {
            delay(1000)
            //checking ads availability before execution
            if (AdConstantsClass.isAdAvailable(this@SplashActivityCleaner)) {
                //load native ad in advance
                AdManagerNativeAd11.loadNativeAdInAdvance(
                    this@SplashActivityCleaner,
                    AdConstantsClass.getNativeAdId(this@SplashActivityCleaner)
                )
                if (SharedPrefsCleaner.getInt(
                        this@SplashActivityCleaner,
                        PREMIUM_SCREEN_COUNTER,
                        0
                    ) % 2 == 0
                ) {
                    //loading interstitial ad for the times the premium screen will be shown
                    AdManagerClass.loadInterstitialAd(
                        this@SplashActivityCleaner,
                        AdConstantsClass.getInAppPremiumInterstitialAdId(this@SplashActivityCleaner)
                    )
                }
            }
        }

        // Logs one analytics event per onCreate, with the screen name as both the event name and
        // the bundle value.
        val analytics = FirebaseAnalytics.getInstance(this)
        val bundle = Bundle()
        bundle.putString("Splash_Activity_Screen", "Splash_Activity_Screen")
        analytics.logEvent(
            "Splash_Activity_Screen",
            bundle
        )



        // Reset before the client is built so each activity instance starts its price retries from
        // zero.
        getPriceCount = 0
        initClient()


        // Purchases and the price are asked once the billing client is connected.
        billingClient.startConnection(object : BillingClientStateListener {
            // The purchase check and the price query both wait for a successful setup; other
            // result codes and disconnects here are ignored.
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    verifySubPurchase()
                    getPrices()
                }
            }

            override fun onBillingServiceDisconnected() {
            }
        })


        checkInternetRealtime()

        // Builds not installed from Play skip the consent form: consent is recorded as given and
        // the progress flow starts at once on the first launch; on later launches onStart starts it.
        if (AdConstantsClass.isAppInstalledFromPlay(this)){
            setupViews()
        }else{
            SharedPref.setBoolean(this, "GDPR_CONSENT_DISPLAY_VALUE",true)
            if (SharedPref.getInt(this, "IS_APP_OPENED_FOR_FIRST_TIME_AFTER_INSTALLED", 0) == 0) {
                moveToNextAfterConsent()
            }
        }

        setRatingCounterValue()

        clearDuplicatedList()

    }

    fun initializeTheme(){
        SharedPrefsCleaner.getBoolean(this, "isSwitchThemeModeClicked", false)
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }



    /**
     * Chooses the language. With no stored value, the device language is kept if it is one of the
     * listed codes and replaced by "en" otherwise: a device set to "nl" gets "en" and one set to
     * "de" keeps "de". The choice is stored, so later launches take the else branch and reuse it.
     */
    private fun loadLocale() {
        val language = SharedPrefsCleaner.getString(this, "language", "")
        if ("" == language) {
            val currentLanguage = Locale.getDefault().language
            if (currentLanguage != "ar" && currentLanguage != "az"
                && currentLanguage != "da" && currentLanguage != "de"
                && currentLanguage != "es" && currentLanguage != "fa"
                && currentLanguage != "fi" && currentLanguage != "fr"
                && currentLanguage != "hi" && currentLanguage != "in"
                && currentLanguage != "it" && currentLanguage != "iw"
                && currentLanguage != "ja" && currentLanguage != "ko"
                && currentLanguage != "ms" && currentLanguage != "pl"
                && currentLanguage != "pt" && currentLanguage != "ru"
                && currentLanguage != "sv" && currentLanguage != "th"
                && currentLanguage != "tr" && currentLanguage != "uk"
                && currentLanguage != "vi" && currentLanguage != "zh"
            ) {
                setLocale("en")
                SharedPrefsCleaner.setString(this, "language", "en")
            } else {
                setLocale(currentLanguage)
                SharedPrefsCleaner.setString(this, "language", currentLanguage)
            }
        } else {
            setLocale(language)
            SharedPrefsCleaner.setString(this, "language", language)
        }
    }

    /**
     * Sets the JVM default locale and updates the base context resources, so resources loaded
     * afterwards, including the layout inflated in onCreate, use it. The code is then persisted
     * under "language".
     */
    private fun setLocale(lang: String) {
        val myLocale = Locale(lang)
        Locale.setDefault(myLocale)
        val config = Configuration()
        config.locale = myLocale
        baseContext.resources.updateConfiguration(
            config,
            baseContext.resources.displayMetrics
        )
        SharedPrefsCleaner.setString(this, "language", lang)
    }
    
    /**
     * The purchases-updated listener only re-queries prices on an OK result; the purchase list it
     * receives is not read.
     */
    private fun initClient() {
        billingClient = BillingClient.newBuilder(this)
            .setListener { billingResult: BillingResult, _: List<Purchase>? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    getPrices()
                }
            }
            .enablePendingPurchases()
            .build()
    }

    private var getPriceCount = 0
    /**
     * Opens a billing connection and asks for the in-app details of "lifetimepurchase", storing
     * each returned price under "inAppPrice". A disconnect retries only when a network is present
     * and UtilsConstants reports a high speed, each retry raising getPriceCount. Once the counter
     * reaches 5, every call, including the ones from onCreate and the purchase listener, does
     * nothing.
     */
    private fun getPrices() {
        if (getPriceCount < 5) {
            try {
                billingClient.startConnection(object : BillingClientStateListener {
                    override fun onBillingSetupFinished(billingResult: BillingResult) {
                        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                            val skuList: MutableList<String> = ArrayList()
                            skuList.add("lifetimepurchase")
                            val params = SkuDetailsParams.newBuilder()
                            params.setSkusList(skuList).setType(BillingClient.SkuType.INAPP)
                            billingClient.querySkuDetailsAsync(
                                params.build()
                            ) { _, skuDetailsList ->
                                if (skuDetailsList != null) {
                                    for (`object` in skuDetailsList) {
                                        val priceee = `object`.price
                                        // The price is written from the main thread and skipped
                                        // once the activity is destroyed, because the details
                                        // callback can arrive after the screen has moved on.
                                        CoroutineScope(Dispatchers.Main).launch{
                                            if (!this@SplashActivityCleaner.isDestroyed){
                                                SharedPrefsCleaner.setString(
                                                    this@SplashActivityCleaner,
                                                    "inAppPrice",
                                                    priceee
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    override fun onBillingServiceDisconnected() {
                        if (!AdConstantsClass.isNetworkAvailable(this@SplashActivityCleaner)
                        ) {
                        } else {
                            if (!UtilsConstants.isNetworkSpeedHigh(this@SplashActivityCleaner)) {
                            }
                            else {
                                getPriceCount += 1
                                getPrices()
                            }
                        }
                    }
                })
            } catch (e: Exception) {
                // Exceptions thrown while starting the connection are only logged; no retry
                // follows from this path.
                Log.e(TAG, "getPrices: " + e.message, e)
            }
        }
    }
    
    /**
     * Prepares the consent form for Play installs: it hides the system bars, shows the version and
     * icon, and wires accept and decline. Accept stores the consent value, which onStart reads on
     * later launches to hide the form, and starts the progress flow. Decline closes every activity
     * of the task.
     */
    private fun setupViews() {
        try {
            UtilsCleaner.hideSystemUI(this@SplashActivityCleaner)
        } catch (e: Exception) {
            Log.e(TAG, "onDestroy: " + e.message, e)
        }
        binding.actvVersion.text =
                "Version : ${UtilsCleaner.appVersion(this)}"
        Glide.with(this)
            .load(R.drawable.app_icon)
            .into(binding.splashConsentIV)


        //consent form


        //accept btn
        binding.btnConsentCL.setOnClickListener {
            SharedPref.setBoolean(this, "GDPR_CONSENT_DISPLAY_VALUE",true)
            moveToNextAfterConsent()
        }
        //decline btn
        binding.declineConsentTV.setOnClickListener {
            finishAffinity()
        }

        //showing subscribe animation in Premium IV
        Glide.with(this)
            .load(R.drawable.subscribe_anim)
            .into(binding.subscribeBtnIV)
    }

    /**
     * Starts both timer loops, then swaps the consent form for the progress layout. The loops tick
     * on timer threads and post their UI changes to the main thread.
     */
    private fun moveToNextAfterConsent() {
        appOpenTimer()
        updateAppOpenAdPB()

        binding.consentFormFL.visibility = View.GONE
        binding.splashMainLL.visibility = View.VISIBLE
        window.statusBarColor = ContextCompat.getColor(this, R.color.light_blue_A400)
    }

    /**
     * Cancels the timers so no further tick calls moveToNextScreen after destruction. The check on
     * appOpenTask guards appOpenTimer because appOpenTimer() assigns both together.
     */
    override fun onDestroy() {
        super.onDestroy()
        SharedPrefsCleaner.setBoolean(this, "isCleanedBefore", false)
        if (::appOpenTask.isInitialized) appOpenTimer.cancel()
        progressTimer?.cancel()
        try {
            UtilsCleaner.showSystemUI(this@SplashActivityCleaner)
        } catch (e: Exception) {
            Log.e(TAG, "onDestroy: " + e.message, e)
        }
    }

    /**
     * An owned lifetime purchase goes to the main screen. Otherwise an even counter opens the
     * premium screen with "fromSplash" set, and odd counters go to the main screen. The finished
     * flag is cleared first, so onStart of a later splash instance enters the ad branch again.
     */
    fun moveToNextScreen() {
        Log.d(TAG, "moveToNextScreen: ")
        AppOpenAdManager.IS_APP_OPEN_AD_FINISHED = false
        if (SharedPrefsCleaner.getInAppPurchaseValue(this)){
            startActivity(Intent(this, MainActivityCleaner::class.java))
            this.finish()
        }else if (SharedPrefsCleaner.getInt(this, PREMIUM_SCREEN_COUNTER, 0) % 2 == 0) {
            isSplashScreen = true
            val intent = Intent(this, InAppPremiumActivityCleaner::class.java)
            intent.putExtra("fromSplash", true)
            startActivity(intent)
            this.finish()
        }else{
            startActivity(Intent(this, MainActivityCleaner::class.java))
            this.finish()
        }
    }

    /**
     * Counts launches in RATING_COUNTER_VALUE until "RATTING_OBSERVE_VALUE" is stored as true,
     * after which the count stays fixed.
     */
    private fun setRatingCounterValue() {
        if (!SharedPrefsCleaner.getBoolean(
                applicationContext,
                "RATTING_OBSERVE_VALUE",
                false
            )
        ) {
            SharedPrefsCleaner.setInt(
                this,
                RATING_COUNTER_VALUE,
                SharedPrefsCleaner.getInt(
                    this,
                    RATING_COUNTER_VALUE,
                    0
                ) + 1
            )
        }
    }

    /**
     * Empties the shared duplicate group list and sets updateList, then records in preferences
     * that the splash screen has run.
     */
    private fun clearDuplicatedList() {
        FileListUtilCleaner.duplicateGroupCleaners.clear()
        FileListUtilCleaner.updateList = true

        SharedPref.setBoolean(this, "IS_SPLASH_SCREEN", true)
    }

    /**
     * Each non-null value from the lifecycle-bound LiveData runs a connectivity check on the IO
     * dispatcher and stores the result as "IS_INTERNET_DATA_AVAILABLE". updateTotalTime reads that
     * flag to pick the time budget.
     */
    private fun checkInternetRealtime() {
        connectionLiveData = ConnectionLiveData(this)
        connectionLiveData!!.observe(this)
        {isNetworkAvailable->
            isNetworkAvailable?.let {
                CoroutineScope(Dispatchers.IO).launch {
                    val connected = AdConstantsClass.isInternetIsConnected()
                SharedPref.setBoolean(this@SplashActivityCleaner, "IS_INTERNET_DATA_AVAILABLE", connected)
                }
            }
        }
    }


    /**
     * Only stores the "isFromSplash" flag; the ad itself is requested by the Boolean overload
     * called from onStart.
     */
    private fun loadApOpenAd(application: Application) {
        SharedPrefsCleaner.setBoolean(this, "isFromSplash", true)
    }

    override fun onResume() {
        super.onResume()
        Log.d("_splash_activity_clean", "onResume: onResume")
    }

    /**
     * Makes each of the two privacy policy text views open its page through ACTION_VIEW. onStart
     * wires them only on the first launch after install.
     */
    @SuppressLint("ResourceType")
    private fun createPrivacyPolicyLink() {
        binding.consentPrivacyPolicyTV.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://appmaker.example/privacy-policy"))
            startActivity(intent)
        }
        binding.lorleBexPrivacyPolicyTV.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.lorlebex.com/privacy-policy"))
            startActivity(intent)
        }
    }

    /**
     * Stores whether the ad is pushed to show: false on the first launch, true on later launches
     * with consent. It then gets the AppOpenAdManager instance with a callback. A true value posts
     * moveToNextScreen to the main looper, so navigation from that path runs on the main thread.
     */
    private fun loadApOpenAd(isAdPushToShow: Boolean) {
        SharedPref.setBoolean(this, "isFromSplash",true)
        SharedPref.setBoolean(this, "isAdPushToShow",isAdPushToShow)
        Log.d("_splash_activity_clean", "onStart: Splash -> LoadAppOpenAD")
        appOpenManager = AppOpenAdManager.getInstance(application,this@SplashActivityCleaner, object : AdCallBacks{
            override fun getAdCallBacks(value: Boolean) {
                if (value){
                    //called when the app open ad has finished, moves on to the next screen
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        moveToNextScreen()
                    }, 0)
                }
                Log.d(TAG, "getAdCallBacks: ")
            }

        })
    }

    /**
     * appOpenTimer and appOpenTask are assigned together, so the initialization check on the task
     * also covers the timer.
     */
    private lateinit var appOpenTimer: Timer
    private lateinit var appOpenTask: TimerTask
    private var progressTimer: Timer? = null
    /**
     * Polls every 100 ms from time zero. Once IS_OPEN_AD_SHOWING is seen true, the bar is filled
     * to 100% after a further 100 ms and this timer is cancelled. Any earlier timer is cancelled
     * first, so repeated calls leave a single poller.
     */
    private fun appOpenTimer(){
        if (::appOpenTask.isInitialized) appOpenTimer.cancel()
        val timer = Timer()
        appOpenTimer = timer
        appOpenTask = object : TimerTask() {
            override fun run() {
                CoroutineScope(Dispatchers.Main).launch{
                    if (IS_OPEN_AD_SHOWING){
                        val handler = Handler(Looper.getMainLooper())
                        handler.postDelayed({
                            binding.splashPB.progress = 100
                            binding.txtPercentage.text =
                                resources.getString(R.string.percentage_100)
                            timer.cancel()
                        }, 100)

                    }
                }
            }
        }
        appOpenTimer.schedule(appOpenTask, 0,100)
    }

    /**
     * Each tick adds interval to currentTime and ends the splash when the ad has finished or the
     * budget is exceeded; under 3000 ms, the tick at 3100 ms ends it. While no ad shows, the
     * percentage is currentTime / totalTime * 100, so 1500 ms gives 10% under 15000 and 50% under
     * 3000. Once an ad shows, this timer stops and the ad callback takes over. A previous progress
     * timer is cancelled first, so only one loop ticks.
     */
    private fun updateAppOpenAdPB() {
        progressTimer?.cancel()
        var timer = Timer()
        progressTimer = timer
        val timerTask = object : TimerTask() {
            var currentTime = 0
            override fun run() {
                currentTime += interval
                if (AppOpenAdManager.IS_APP_OPEN_AD_FINISHED || currentTime > totalTime) {
                    Log.d(TAG, "run: Else percentage is 100")
                    CoroutineScope(Dispatchers.Main).launch{
                        binding.splashPB.progress = 100
                        binding.txtPercentage.text =
                            resources.getString(R.string.percentage_100)
                    }
                    timer.cancel()
                    moveToNextScreen()
                } else {
                    Log.d(
                        TAG,
                        "run: if current time: $currentTime -> IS_OPEN_AD_SHOWING: $IS_OPEN_AD_SHOWING"
                    )
                    // Ends early when ads are reported unavailable by 5800 ms, which can only
                    // happen under the 15000 budget, since the 3000 budget ends at 3100 ms. The
                    // return skips the percentage update for this last tick.
                    if (currentTime >= 5800 && !AdConstantsClass.isAdAvailable(this@SplashActivityCleaner)) {
                        CoroutineScope(Dispatchers.Main).launch{
                            binding.splashPB.progress = 100
                            binding.txtPercentage.text =
                                resources.getString(R.string.percentage_100)
                        }
                        timer.cancel()
                        moveToNextScreen()
                        return
                    }
                    if (!IS_OPEN_AD_SHOWING) {
                        val percentageComplete = (currentTime.toFloat() / totalTime * 100).toInt()
                        CoroutineScope(Dispatchers.Main).launch{
                            binding.txtPercentage.text = "$percentageComplete%"
                            binding.splashPB.progress = percentageComplete
                        }
                    } else {
                        Log.d(TAG, "run: ad showing")
                        timer.cancel()
                    }
                }
            }
        }
        timer.schedule(timerTask, 0, interval.toLong())
    }


    /**
     * One second after onStart, picks 15000 ms when a network is present and the stored internet
     * flag is true, and 3000 ms otherwise. Ticks before then scale against the previous value.
     */
    private fun updateTotalTime() {
        Handler(Looper.getMainLooper()).postDelayed({
            totalTime = if (AdConstantsClass.isNetworkAvailable(this) && SharedPref.getBoolean(this,
                    "IS_INTERNET_DATA_AVAILABLE")) {
                Log.d(TAG, "onResume: ---> 15000")
                15000
            } else {
                Log.d(TAG, "onResume: ---> 3000")
                3000
            }

            Log.d(TAG, "onResume: Start AppOpenTimer")
        }, 1000)
    }

    /**
     * A stored consent hides the form on every start. While the app open ad has not finished, the
     * first launch after install only marks the launch, wires the policy links and requests the ad
     * without pushing it. On that launch the timers are left to the consent accept or to the
     * non-Play path in onCreate. Later launches with consent request a pushed ad and start both
     * timers. IS_OPEN_AD_SHOWING is set to false on every start that enters this branch.
     */
    override fun onStart() {
        super.onStart()
        val consentDisplayValue = SharedPref.getBoolean(this, "GDPR_CONSENT_DISPLAY_VALUE",false)
        if (consentDisplayValue){
            Log.d("_splash_activity_clean", "onResume: 1")
            binding.consentFormFL.visibility = View.GONE
            binding.splashMainLL.visibility = View.VISIBLE
            window.statusBarColor = ContextCompat.getColor(this, R.color.light_blue_A400)
        }

        if (!AppOpenAdManager.IS_APP_OPEN_AD_FINISHED) {
            Log.d(TAG, "onResume: 2")
            if (SharedPref.getInt(this, "IS_APP_OPENED_FOR_FIRST_TIME_AFTER_INSTALLED", 0) == 0) {

                Log.d("_splash_activity_clean", "onResume: 3")
                SharedPref.setInt(this, "IS_APP_OPENED_FOR_FIRST_TIME_AFTER_INSTALLED", 1)
                createPrivacyPolicyLink()
                loadApOpenAd(false)
            } else {
                Log.d("_splash_activity_clean", "onResume: 4")
                if (SharedPref.getBoolean(this, "GDPR_CONSENT_DISPLAY_VALUE", false)) {
                    Log.d("_splash_activity_clean", "onResume: 5")
                    binding.consentFormFL.visibility = View.GONE
                    binding.splashMainLL.visibility = View.VISIBLE
                    window.statusBarColor = ContextCompat.getColor(this, R.color.light_blue_A400)
                    Log.d("update_AppOpen_AdPB", "onResume: ->> 1")
                    loadApOpenAd(true)
                    appOpenTimer()
                    updateAppOpenAdPB()
                }
            }
            IS_OPEN_AD_SHOWING = false
        }

        updateTotalTime()



    }



    /**
     * Queries owned in-app purchases. A purchase listing "lifetimepurchase" sets the field and the
     * stored value to true, and any other purchase stores false. False is also stored when nothing
     * matched or the query failed. moveToNextScreen reads the stored value to skip the premium
     * screen.
     */
    private fun verifySubPurchase() {
        val netJob = CoroutineScope(Dispatchers.Default).launch {
            delay(500)
        }

        val params5 = QueryPurchasesParams.newBuilder().setProductType(BillingClient.SkuType.INAPP).build()
        billingClient.queryPurchasesAsync(params5) { billingResult, list ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                for (purchase in list) {
                    Log.d("verifySubPurchase_", "verifySubPurchase: " + purchase.skus)
                    if (purchase.skus.contains("lifetimepurchase")) {
                        Log.d("verifySubPurchase_", "verifySubPurchase: purchased true")
                        isInAppPremiumPurchased  = true
                        SharedPrefsCleaner.setInAppPurchaseValue(this, true)

                    } else {
                        SharedPrefsCleaner.setInAppPurchaseValue(this, false)
                        Log.d("verifySubPurchase_", "verifySubPurchase purchased false")
                    }
                }
                if (!isInAppPremiumPurchased){
                    Log.d(
                        "verifySubPurchase_",
                        "verifySubPurchase ----> purchased false"
                    )
                    SharedPrefsCleaner.setInAppPurchaseValue(this, false)
                }

            } else {
                Log.d("verifySubPurchase_", "verifySubPurchase: failed")
                SharedPrefsCleaner.setInAppPurchaseValue(this, false)
            }
        }

    }

}
