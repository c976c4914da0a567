/*
 * Runs the screen that sells a single one-time in-app product named "lifetimepurchase" through
 * Google Play Billing, and records whether it is owned in SharedPrefsCleaner. onCreate replaces
 * the shared billing client held in SplashActivityCleaner with one whose purchase listener reports
 * back here. It then starts two independent connections on that client: one loads and shows the
 * price, and the other checks past purchases. Tapping buy opens a third connection that launches
 * the purchase flow. Each confirmed purchase passes through verifySubPurchase, which acknowledges
 * it, stores the owned flag and shows a full-screen congratulations dialog. The skip and cross
 * buttons route the user to MainActivityCleaner or close the screen, depending on how the screen
 * was opened.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogCongratulationsCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.PremiumBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements View.OnClickListener itself, so onClick tells the buy and skip buttons apart by
 * comparing the clicked view against the binding's views.
 */
class InAppPremiumActivityCleaner : AppCompatActivity(), View.OnClickListener {

    /**
     * Assigned in onCreate before any other method touches a view; until then it is uninitialized.
     */
    lateinit var binding: PremiumBinding
    /**
     * Created only when congratulationsDialog runs, so onDestroy checks isInitialized before
     * dismissing it.
     */
    private lateinit var dialog: Dialog
    /**
     * Set to true only inside verifySubPurchase and never reset here, so once a lifetime purchase
     * is seen it stays true for the rest of this activity instance.
     */
    var isInAppPremiumPurchased: Boolean = false
    private val TAG = "InAppPremiumActivity_"
    /**
     * Retry counters for the three startConnection paths. Each one caps its own path at five
     * attempts, and onCreate and purchase() set all three back to zero.
     */
    private var establishConnectionCount: Int = 0
    private var establishConnection2Count: Int = 0
    private var getPriceCount: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PremiumBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val mFirebaseAnalytics1 = FirebaseAnalytics.getInstance(this)
        val bundle1 = Bundle()
        bundle1.putString("In_App_Premium_Activity_Screen", "In_App_Premium_Activity_Screen")
        mFirebaseAnalytics1.logEvent("In_App_Premium_Activity_Screen", bundle1)
        setBackPress()
        // Keeps the screen on while this activity is shown; onDestroy clears the flag again.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.statusBarColor = resources.getColor(R.color.dark_blue)
        // The counters are reset here so that each new instance starts with a full set of five
        // attempts per path.
        establishConnectionCount = 0
        establishConnection2Count = 0
        getPriceCount = 0
        // Must run before setupListeners, getPrices and the delayed establishConnection2, because
        // all of them use SplashActivityCleaner.billingClient and expect it to carry this
        // activity's purchase listener.
        initClient()
        setupListeners()
        getPrices()
        setupViews()

        // Posted to the main looper with a 100 ms delay, so the purchase check starts only after
        // onCreate has returned and after getPrices has already called startConnection.
        Handler(Looper.getMainLooper()).postDelayed({
            establishConnection2()
        }, 100)
    }

    //Establish connection to Billing Client & Retry to initialization if disconnected
    private fun establishConnection2() {
        // Trace of the guard: the count is 0 on the first call, and each disconnect while the
        // network is good raises it by one and calls again. The call made at count 5 does nothing,
        // so at most five startConnection calls happen.
        if (establishConnection2Count < 5) {
            SplashActivityCleaner.billingClient.startConnection(object :
                BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    // Any response code other than OK ends this path quietly, with no retry and no
                    // message.
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        showProducts2()
                    }
                }

                // Retries only when AdConstantsClass and UtilsConstants both report a usable, fast
                // network; otherwise the disconnect is dropped and no further attempt is made.
                override fun onBillingServiceDisconnected() {
                    // Try to establishConnection again
                    if (AdConstantsClass.isNetworkAvailable(this@InAppPremiumActivityCleaner) && UtilsConstants.isNetworkSpeedHigh(
                            this@InAppPremiumActivityCleaner
                        )
                    ) {
                        ++establishConnection2Count
                        establishConnection2()
                    }
                }
            })
        }
    }

    //Query the available products from Play Store and verify existing purchases
    private fun showProducts2() {

        //Get available in app prenium purchases
        val inAppPremiums: MutableList<String> = ArrayList()
        // The single product ID queried throughout this class; every query and comparison below
        // uses the same literal.
        inAppPremiums.add("lifetimepurchase")

        val skuDetailsParams1 = SkuDetailsParams.newBuilder()
        skuDetailsParams1
            .setSkusList(inAppPremiums)
            .setType(BillingClient.SkuType.INAPP)

        // Looks up the product first and checks existing purchases only when Play returns details
        // for "lifetimepurchase". An unknown or empty product list therefore skips the ownership
        // check entirely.
        SplashActivityCleaner.billingClient.querySkuDetailsAsync(skuDetailsParams1.build()) { billingResult1: BillingResult, skuDetailsList: MutableList<SkuDetails>? ->
            // Process the result.
            if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    if (skuDetails.sku == "lifetimepurchase") {
                        // Each purchase in the PURCHASED state triggers verifySubPurchase. A
                        // pending or unspecified purchase is skipped and leaves the stored flag
                        // unchanged.
                        SplashActivityCleaner.billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult: BillingResult, list: MutableList<Purchase> ->
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                for (purchase in list) {
                                    if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                        verifySubPurchase(purchase)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    }

    //Step 1 - create main instance of billing client object
    private fun initClient() {
        // Replaces the client shared through SplashActivityCleaner, so any other screen using that
        // field afterwards gets this instance and this activity's listener.
        SplashActivityCleaner.billingClient =
            BillingClient.newBuilder(this).setListener { billingResult: BillingResult, list: MutableList<Purchase>? ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && list != null) {
                    for (purchase in list) {
                        verifySubPurchase(purchase)
                    }
                }
            }.enablePendingPurchases().build()
    }

    private fun setupListeners() {
        binding.acbPurchase.setOnClickListener(this)
        binding.actvSkip.setOnClickListener(this)
    }


    /**
     * Called only after establishConnection reports a successful setup. It fetches the product
     * details that launchPurchaseFlow needs.
     */
    fun showProducts() {

        //Get available in app prenium purchases
        val inAppPremiums: MutableList<String> = ArrayList()
        inAppPremiums.add("lifetimepurchase")

        val skuDetailsParams1 = SkuDetailsParams.newBuilder()
        skuDetailsParams1
            .setSkusList(inAppPremiums)
            .setType(BillingClient.SkuType.INAPP)

        SplashActivityCleaner.billingClient.querySkuDetailsAsync(skuDetailsParams1.build()) { billingResult1: BillingResult, skuDetailsList: MutableList<SkuDetails>? ->
            // Process the result.
            if (billingResult1.responseCode == BillingClient.BillingResponseCode.OK && skuDetailsList != null) {
                for (skuDetails in skuDetailsList) {
                    // If Play returns no matching product, no purchase sheet opens and the user
                    // sees no feedback.
                    if (skuDetails.sku == "lifetimepurchase") {
                        launchPurchaseFlow(skuDetails)
                    }
                }
            }
        }

    }

    /**
     * Opens Play's purchase sheet over this activity; its outcome reaches the listener set in
     * initClient, not this method.
     */
    private fun launchPurchaseFlow(skuDetails: SkuDetails) {
        val billingFlowParams = BillingFlowParams.newBuilder()
            .setSkuDetails(skuDetails)
            .build()
        SplashActivityCleaner.billingClient.launchBillingFlow(this, billingFlowParams)
    }

    /**
     * Asks Play for the full list of in-app purchases and evaluates every returned entry on its
     * own.
     */
    private fun verifySubPurchase(purchases: Purchase) {

        CoroutineScope(Dispatchers.Default).launch {
            delay(100L)
        }
        Log.d("verifySubPurchase_", "verifySubPurchase: ")

        val params = QueryPurchasesParams.newBuilder()
            .setProductType(BillingClient.SkuType.INAPP)
            .build()
        SplashActivityCleaner.billingClient.queryPurchasesAsync(params) { billingResult, purchaseList ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                Log.d("verifySubPurchase_", "verifySubPurchase: ")
                for (ob in purchaseList) {
                    Log.d("verifySubPurchase_", "verifySubPurchase: ${ob.skus}")
                    // A match needs both the product ID in skus and the PURCHASED state. Each
                    // entry that matches writes true, and each entry that does not match writes
                    // false.
                    if (ob.skus.contains("lifetimepurchase") && ob.purchaseState == Purchase.PurchaseState.PURCHASED) {
                        Log.d("verifySubPurchase_", "verifySubPurchase: purchased true")
                        // Acknowledgement happens only once per purchase; the result is logged and
                        // otherwise not acted on.
                        if (!ob.isAcknowledged) {
                            val acknowledgeParams = AcknowledgePurchaseParams.newBuilder()
                                .setPurchaseToken(ob.purchaseToken)
                                .build()
                            SplashActivityCleaner.billingClient.acknowledgePurchase(acknowledgeParams) { ackResult ->
                                Log.d("verifySubPurchase_", "acknowledgePurchase: ${ackResult.responseCode}")
                            }
                        }
                        isInAppPremiumPurchased = true
                        SharedPrefsCleaner.setInAppPurchaseValue(this, true)
                        // The dialog is requested only while this activity is at least RESUMED, so
                        // a callback that arrives while the screen is paused stores the flag
                        // without showing anything.
                        if (this.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                            congratulationsDialog()
                        }
                    } else {
                        SharedPrefsCleaner.setInAppPurchaseValue(this, false)
                        Log.d("verifySubPurchase_", "verifySubPurchase purchased false")
                    }
                }

                // Also covers an empty purchase list: with no matching entry the flag stays false,
                // and false is written to storage.
                if (!isInAppPremiumPurchased) {
                    Log.d("verifySubPurchase_", "verifySubPurchase ----> purchased false")
                    SharedPrefsCleaner.setInAppPurchaseValue(this, false)
                }
            } else {
                Log.d("verifySubPurchase_", "verifySubPurchase: failed")
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun congratulationsDialog() {
        // Runs on the main dispatcher because the billing callback that reaches here may not be on
        // the UI thread, and views may only be built on it.
        CoroutineScope(Dispatchers.Main).launch {
            val dialogBinding =
                DialogCongratulationsCleanerBinding.inflate(layoutInflater)
            dialog = MaterialAlertDialogBuilder(this@InAppPremiumActivityCleaner)
                .setCancelable(false)
                .setView(dialogBinding.root)
                .create()

            // Requested before the dialog is shown; with MATCH_PARENT on both axes and a black
            // background it fills the screen.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.BLACK))
            dialog.window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT
            )
            // Chooses the subscribed wording only if the stored flag is already true; otherwise
            // the layout's own default text is kept.
            if (SharedPrefsCleaner.getInAppPurchaseValue(this@InAppPremiumActivityCleaner))
                dialogBinding.actvSubscription.text =
                    getString(R.string.you_have_subscribed_the_premium_version)

            // Both links open the same page through showPrivacyPolicy.
            dialogBinding.actvTermsAndConditions.setOnClickListener {
                showPrivacyPolicy()
            }

            dialogBinding.actvPrivacyPolicy.setOnClickListener {
                showPrivacyPolicy()
            }

            dialogBinding.acivClose.setOnClickListener {
                dialog.dismiss()
            }

            dialogBinding.mcvReturnToApp.setOnClickListener {
                dialog.dismiss()
            }

            // Every way of closing the dialog goes through here. Opened from the splash screen, it
            // starts MainActivityCleaner and leaves this activity on the stack; otherwise it
            // finishes this screen.
            dialog.setOnDismissListener {
                if (intent.getBooleanExtra("fromSplash", false)) {
                    startActivity(Intent(this@InAppPremiumActivityCleaner, MainActivityCleaner::class.java))
                } else {
                    finish()
                }
            }
            // Checked a second time, because the lifecycle may have changed between launching the
            // coroutine and running it.
            if (this@InAppPremiumActivityCleaner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                dialog.show()
            }
            // Hides the menu item held in MainActivityCleaner.register, if one is set, and writes
            // the owned flag again, even when the dialog was not shown.
            val mainMenu = MainActivityCleaner.register
            mainMenu?.isVisible = false
            SharedPrefsCleaner.setInAppPurchaseValue(this@InAppPremiumActivityCleaner, true)
        }
    }


    /**
     * Runs on every return to the screen, for example after the Play purchase sheet closes, to
     * pick up purchases that are not yet acknowledged.
     */
    override fun onResume() {
        super.onResume()
        // The response code is not checked here; the loop simply walks whatever list comes back.
        SplashActivityCleaner.billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { billingResult, list ->
            for (purchase in list) {
                Log.d(TAG, "onResume: Purchase State: ${purchase.purchaseState}")
                // Already acknowledged purchases are skipped on resume, so they are only verified
                // through showProducts2 when the screen is created.
                if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED &&
                    !purchase.isAcknowledged
                ) {
                    verifySubPurchase(purchase)
                }

            }
        }
    }

    /**
     * Both branches run their action first and log the analytics event afterwards, so the event is
     * logged even when the action finishes the activity.
     */
    override fun onClick(v: View?) {

        when (v) {
            binding.acbPurchase -> {
                purchase()
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                val bundle = Bundle()
                bundle.putString("buy_now_key", "Buy Now Button")
                mFirebaseAnalytics.logEvent("Buy_Now_Button", bundle)
            }

            binding.actvSkip -> {
                showInterstitialAds()
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
                val bundle = Bundle()
                bundle.putString("continue_without_purchase_key", "Continue Without Purchase")
                mFirebaseAnalytics.logEvent("Continue_Without_Purchase", bundle)
            }
        }
    }


    /**
     * Resets all three retry counters, so each tap on buy gets a fresh set of five connection
     * attempts.
     */
    private fun purchase() {
        establishConnectionCount = 0
        establishConnection2Count = 0
        getPriceCount = 0
        // Without a network, or when the stored flag already says owned, the user sees a toast and
        // no billing call is made.
        if (AdConstantsClass.isNetworkAvailable(this)) {
            if (SharedPrefsCleaner.getInAppPurchaseValue(this)) {
                Toast.makeText(this, R.string.already_subscribed, Toast.LENGTH_SHORT).show()
            } else {
                establishConnection()
            }
        } else {
            Toast.makeText(this, R.string.please_check_internet, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * resolveActivity returns null when no app can handle the link, and in that case nothing
     * happens.
     */
    private fun showPrivacyPolicy() {
        val privacyIntent = Intent(Intent.ACTION_VIEW)
        privacyIntent.data = Uri.parse("https://policy.example/Privacy-Policy")
        if (privacyIntent.resolveActivity(packageManager) != null) {
            startActivity(privacyIntent)
        }
    }

    //Establish connection to Billing Client & Retry to initialization if disconnected
    private fun establishConnection() {
        // Same five-attempt cap as establishConnection2, but it ends in showProducts, so a
        // successful setup leads straight to the purchase sheet.
        if (establishConnectionCount < 5) {
            SplashActivityCleaner.billingClient.startConnection(object :
                BillingClientStateListener {
                override fun onBillingSetupFinished(billingResult: BillingResult) {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        showProducts()
                    }
                }

                override fun onBillingServiceDisconnected() {
                    // Try to establishConnection again
                    if (AdConstantsClass.isNetworkAvailable(this@InAppPremiumActivityCleaner) && UtilsConstants.isNetworkSpeedHigh(
                            this@InAppPremiumActivityCleaner
                        )
                    ) {
                        ++establishConnectionCount
                        establishConnection()
                    }
                }
            })
        }
    }

    /**
     * Fills the two price views, using the cached value when there is one and the billing client
     * otherwise. Disconnects retry through the same method, up to five attempts.
     */
    private fun getPrices() {
        if (getPriceCount < 5) {
            // An empty string counts as not cached, and any stored non-empty value is shown as it
            // stands without asking Play.
            val inAppPrice = SharedPrefsCleaner.getString(this, "inAppPrice", "")
            // isDestroyed guards against writing to the views of a screen that is already gone.
            if (inAppPrice != "" && !isDestroyed) {
                binding.actvPrice.text = inAppPrice
                binding.priceValueTV.text =
                    resources.getString(R.string.you_will_be_charge) + " '" + inAppPrice + "' " + resources.getString(
                        R.string.for_once_life_time
                    )
            } else {
                // Exceptions thrown while starting the connection are caught and logged, leaving
                // the price views as the layout set them.
                try {
                    // Query all available products with the callbacks
                    SplashActivityCleaner.billingClient.startConnection(object :
                        BillingClientStateListener {
                        override fun onBillingSetupFinished(billingResult: BillingResult) {
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {

                                val inAppPremiums: MutableList<String> = ArrayList()
                                inAppPremiums.add("lifetimepurchase")

                                val skuDetailsParams = SkuDetailsParams.newBuilder()
                                skuDetailsParams
                                    .setSkusList(inAppPremiums)
                                    .setType(BillingClient.SkuType.INAPP)

                                // The billing result is ignored, and only a non-null list matters.
                                // Each returned product overwrites the views, so the last one
                                // wins.
                                val skuDetailsResponseListener =
                                    SkuDetailsResponseListener { _, list ->
                                        if (list != null) {
                                            for (product in list) {
                                                val price = product.price
                                                // Example of the text built: a price of "$4.99"
                                                // gives you_will_be_charge + " '$4.99' " +
                                                // for_once_life_time. Views are updated only on the
                                                // main dispatcher.
                                                CoroutineScope(Dispatchers.Main).launch {
                                                    if (!isDestroyed) {
                                                        binding.actvPrice.text = price
                                                        binding.priceValueTV.text =
                                                            resources.getString(R.string.you_will_be_charge) + " '" + price + "' " + resources.getString(
                                                                R.string.for_once_life_time
                                                            )
                                                    }
                                                }
                                            }
                                        }
                                    }

                                SplashActivityCleaner.billingClient.querySkuDetailsAsync(
                                    skuDetailsParams.build(),
                                    skuDetailsResponseListener
                                )
                            }
                        }

                        override fun onBillingServiceDisconnected() {
                            if (AdConstantsClass.isNetworkAvailable(this@InAppPremiumActivityCleaner) && UtilsConstants.isNetworkSpeedHigh(
                                    this@InAppPremiumActivityCleaner
                                )
                            ) {
                                // Raises getPriceCount before calling again; since the cached
                                // price is still empty, the call reconnects until the count
                                // reaches five.
                                ++getPriceCount
                                getPrices()
                            }
                        }
                    })
                } catch (e: Exception) {
                    Log.e(TAG, "getPrices: ${e.message}", e)
                }
            }
        }
    }

    /**
     * Builds the policy text with two clickable spans, one per link, both opening
     * showPrivacyPolicy.
     */
    private fun setupViews() {
        try {
            val privacyPolicyText = SpannableString(getString(R.string.privacy_policy_details))
            val privacyPolicySpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showPrivacyPolicy()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.light_yellow)
                }
            }
            val termsAndConditionSpan = object : ClickableSpan() {
                override fun onClick(widget: View) {
                    showPrivacyPolicy()
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = resources.getColor(R.color.light_yellow)
                }
            }

            // Span offsets depend on the translated text of each language
            when (SharedPrefsCleaner.getString(this, "language", "en")) {
                "es" -> {
                    // Spans are character ranges, start inclusive and end exclusive, into this
                    // language's privacy_policy_details string. If the translation changes, these
                    // numbers must be updated, or a range past the string's end makes setSpan
                    // throw, which the catch below logs.
                    privacyPolicyText.setSpan(privacyPolicySpan, 29, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    privacyPolicyText.setSpan(
                        termsAndConditionSpan,
                        41,
                        64,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "hi" -> {
                    privacyPolicyText.setSpan(privacyPolicySpan, 18, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    privacyPolicyText.setSpan(
                        termsAndConditionSpan,
                        29,
                        45,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "de" -> {
                    privacyPolicyText.setSpan(privacyPolicySpan, 42, 61, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    privacyPolicyText.setSpan(
                        termsAndConditionSpan,
                        66,
                        91,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "fr" -> {
                    privacyPolicyText.setSpan(privacyPolicySpan, 33, 43, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    privacyPolicyText.setSpan(
                        termsAndConditionSpan,
                        47,
                        76,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "ar" -> {
                    privacyPolicyText.setSpan(privacyPolicySpan, 27, 33, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    privacyPolicyText.setSpan(
                        termsAndConditionSpan,
                        35,
                        50,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "in" -> {
                    privacyPolicyText.setSpan(privacyPolicySpan, 36, 47, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    privacyPolicyText.setSpan(
                        termsAndConditionSpan,
                        52,
                        69,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "pt" -> {
                    privacyPolicyText.setSpan(privacyPolicySpan, 38, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    privacyPolicyText.setSpan(
                        termsAndConditionSpan,
                        48,
                        72,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "ja" -> {
                    privacyPolicyText.setSpan(privacyPolicySpan, 7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    privacyPolicyText.setSpan(
                        termsAndConditionSpan,
                        12,
                        23,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "ru" -> {
                    privacyPolicyText.setSpan(privacyPolicySpan, 36, 45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    privacyPolicyText.setSpan(
                        termsAndConditionSpan,
                        48,
                        76,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "tr" -> {
                    privacyPolicyText.setSpan(privacyPolicySpan, 13, 25, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    privacyPolicyText.setSpan(
                        termsAndConditionSpan,
                        29,
                        54,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                "ko" -> {
                    privacyPolicyText.setSpan(privacyPolicySpan, 5, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    privacyPolicyText.setSpan(
                        termsAndConditionSpan,
                        10,
                        19,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                else -> {
                    // Used for "en" and any language code not listed above, including the "en"
                    // default when no language is stored.
                    privacyPolicyText.setSpan(privacyPolicySpan, 31, 36, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    privacyPolicyText.setSpan(
                        termsAndConditionSpan,
                        41,
                        57,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }

            // LinkMovementMethod is what sends taps to the ClickableSpan objects; without it the
            // underlined text would not respond.
            binding.actvPrivacyPolicy.text = privacyPolicyText
            binding.actvPrivacyPolicy.movementMethod = LinkMovementMethod.getInstance()
        } catch (e: Exception) {
            // On any failure the text view keeps its layout text and no links work.
            Log.e(TAG, "setupViews: ${e.message}", e)
        }

    }


     /**
      * Shows no ad itself; it only decides where the user goes next. The splash launch starts
      * MainActivityCleaner without finishing this screen.
      */
     fun showInterstitialAds() {
        if (intent.getBooleanExtra("fromSplash", false)) {
            startActivity(Intent(this@InAppPremiumActivityCleaner, MainActivityCleaner::class.java))
        } else {
            // Starts the main screen only when SplashActivityCleaner.countValue is exactly 2 and
            // isSplashScreen is true, then resets both; any other state just closes this screen.
            if (SplashActivityCleaner.countValue == 2 && SplashActivityCleaner.isSplashScreen) {
                startActivity(Intent(this@InAppPremiumActivityCleaner, MainActivityCleaner::class.java))
                SplashActivityCleaner.countValue = 0
                SplashActivityCleaner.isSplashScreen = false
            } else {
                finish()
            }
        }
    }

    /**
     * Clears the keep-screen-on flag and dismisses the dialog if one was created, so that no
     * window is left attached to the destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        if (::dialog.isInitialized){
            dialog.dismiss()
        }
    }

    /**
     * The cross button shows a preloaded interstitial ad when AdManagerClass holds one, and then
     * logs the event and navigates.
     */
    private fun setBackPress() {
        binding.crossBtn.setOnClickListener {
            // In the ad branch, the event and navigation run inside the callback, whatever value
            // it passes. Without a ad they run immediately.
            if (AdManagerClass.zInterstitialAdInAdvance != null) {
                AdManagerClass.showInterstitialAd(this@InAppPremiumActivityCleaner, object : AdCallBacks {
                    override fun getAdCallBacks(value: Boolean) {
                        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@InAppPremiumActivityCleaner)
                        val bundle = Bundle()
                        bundle.putString("in_app_cross_btn_key", "In App Cross Button")
                        mFirebaseAnalytics.logEvent("In_App_Cross_Button", bundle)

                        showInterstitialAds()
                    }
                })
            } else {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@InAppPremiumActivityCleaner)
                val bundle = Bundle()
                bundle.putString("in_app_cross_btn_key", "In App Cross Button")
                mFirebaseAnalytics.logEvent("In_App_Cross_Button", bundle)

                showInterstitialAds()

            }
        }
    }


}
