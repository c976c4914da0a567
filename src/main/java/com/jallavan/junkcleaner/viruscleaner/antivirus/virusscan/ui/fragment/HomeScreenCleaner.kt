/*
 * Runs the home screen: it shows how much of the device storage is used, plays Lottie animations,
 * shows a native ad, and sends taps on a button and six cards to other destinations through the
 * Navigation component. Each tap stores a position code in fragmentPositionClicked and checks
 * storage access with isPermission. With access, the tap logs a FirebaseAnalytics event and
 * navigates. Without it, permissionDialogue asks the user and may open the all-files access
 * settings through permissionLauncher, whose result replays the stored position in
 * enableClickAfterPermissionGranted. hostActivity is set in onAttach and used by nearly every
 * method, so none of them may run before the fragment is attached. The companion fields are static
 * and shared with code outside this instance.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.Manifest
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.FragmentNavigator
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.CommonUtils
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.nativeads.AdManagerNativeAd11
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.HomeScreenCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.PermissionDialogLayoutBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.MainActivityCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.DiskStatusCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.UtilsCleaner
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.Job
import kotlin.math.roundToInt

/**
 * The layout id passed to the Fragment constructor is inflated by the framework, and onViewCreated
 * only binds to that view. The fragment is its own click listener, so onClick tells the views
 * apart by comparing them against the binding fields.
 */
class HomeScreenCleaner : androidx.fragment.app.Fragment(R.layout.home_screen_cleaner),
    View.OnClickListener {
    /**
     * Assigned in onViewCreated and read by onClick and enableClickAfterPermissionGranted.
     * Touching it before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var analtytics: FirebaseAnalytics
    /**
     * Bound to the fragment's view in onViewCreated. Every view access in onResume, checkStatus
     * and the click handlers goes through it, so those calls need a created view.
     */
    private lateinit var binding: HomeScreenCleanerBinding
    /**
     * Assigned only when the attaching context is an Activity. If it is not, the property stays
     * uninitialized and the first read throws.
     */
    private lateinit var hostActivity: Activity
    /**
     * Used only below API 30. isPermission requires every entry to be granted, and
     * requestPermissionsForManagerAllFiles requests the whole array at once.
     */
    private var permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    private val job: CompletableJob = Job()
    /**
     * Becomes true in onAttach and false in onDetach. animateTextView checks it on every frame so
     * it stops writing to views once the fragment is detached.
     */
    private var isAttached = false
    /**
     * animateTextView writes the final percentage a second time only while this is false; nothing
     * in this class changes it.
     */
    private var isCancelled = false
    private var list: ArrayList<ResolveInfo>? = null
    val TAG = "Home_Screen_Frag"
    /**
     * Null until the first onResume. A new trace named "HomeScreen" is started on every resume and
     * stopped on the next pause.
     */
    private var myTrace: Trace? = null

    /**
     * The companion fields live for the whole process, not for one fragment instance, so their
     * values remain after this screen is destroyed.
     */
    companion object {
        @SuppressLint("StaticFieldLeak")
        var constantBinding: HomeScreenCleanerBinding? = null
        /**
         * Read by animateTextView when the count-up finishes, to pick between showing the scan
         * animation after a delay and hiding it; nothing in this class assigns it.
         */
        var isScanning = false
        /**
         * Set to true just before navigating to the deep clean destination, whether directly from
         * onClick or after a permission grant. It is never set back to false here.
         */
        var IS_DEEP_CLEAN_SELECT = false
    }

    /**
     * Position codes: 1 for Clean Now and the junk cleaner card, 2 antivirus, 3 notifications, 4
     * manage apps, 5 duplicate images, 6 deep clean. Both Clean Now and the junk cleaner card
     * store 1, so a grant that follows either one replays the junk cleaner route. The starting
     * value 0 matches no branch in enableClickAfterPermissionGranted.
     */
    private var fragmentPositionClicked = 0
    /**
     * Registered in a property initializer, so the registration happens while the fragment is
     * being created, before it is started, which the Activity Result API requires. The result code
     * is ignored; the callback checks isExternalStorageManager itself, so the outcome depends only
     * on the real access state. Below API 30 the callback does nothing.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    Toast.makeText(hostActivity, R.string.permission_granted, Toast.LENGTH_SHORT)
                        .show()
                    val analtytics = FirebaseAnalytics.getInstance(hostActivity)
                    val bundle = Bundle()
                    bundle.putString("permission_granted_key", "Permission Granted")
                    analtytics.logEvent("Permission_Granted", bundle)
                    // Grant path: this repeats the navigation for the card the user tapped before
                    // the settings screen opened, which is kept in fragmentPositionClicked.
                    enableClickAfterPermissionGranted()
                } else {
                    Toast.makeText(hostActivity, R.string.permission_denied, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }

    private var roomViewModelCleaner: RoomViewModelCleaner? = null
    /**
     * Runs after the framework inflates the layout, and sets up binding, analytics, the one-time
     * redirect check, the static binding and the view model, in that order.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = HomeScreenCleanerBinding.bind(view)
        MainActivityCleaner.sharedVM.setPremiumButtonVisible(true)

        // analtytics must be set before the redirect below, and before any click can reach
        // onClick, which reads it.
        analtytics = FirebaseAnalytics.getInstance(hostActivity)
        val bundle = Bundle()
        bundle.putString("Home_Screen_Fragment_View", "Home_Screen_Fragment_View")
        analtytics.logEvent("Home_Screen_Fragment_View", bundle)

        // A one-time redirect flag set elsewhere. It is cleared before navigating so that
        // returning to this screen does not redirect to notifications again.
        if (SharedPref.getBoolean(hostActivity, "FRAGMENT_VALUE")) {
            SharedPref.setBoolean(hostActivity, "FRAGMENT_VALUE", false)
            safeNavigateFromNavController(
                this@HomeScreenCleaner,
                HomeScreenCleanerDirections.actionHomeScreenToNotificationFragment()
            )
        }
        // Static copy of the binding for use outside this instance. It is cleared in
        // onDestroyView and again in onDestroy.
        constantBinding = HomeScreenCleanerBinding.bind(view)
        // Scoping the provider to this fragment gives a view model that survives configuration
        // changes and is cleared when the fragment is destroyed for good.
        roomViewModelCleaner = ViewModelProvider(this)[RoomViewModelCleaner::class.java]
        // The flag is true while this screen is in front. onPause sets it to false and onResume
        // sets it back to true.
        UtilsCleaner.BACK_PRESSED_VALUE = true

    }

    /**
     * Called from onResume only on the branches where storage access is granted, so the menu
     * becomes visible only with access.
     */
    private fun setupViews() {
        binding.llcMenu.visibility = View.VISIBLE
    }

    /**
     * Whole-GB values are rounded before the ratio is taken. For example, 64.4 GB used of 127.8 GB
     * total becomes 64 of 128, which gives (64 / 128) * 100 = 50, so the text shows "50%" and "64
     * GB / 128 GB". If both sizes round to 0, the ratio is NaN and roundToInt throws.
     */
    private fun checkStatus() {

        val diskStatus = DiskStatusCleaner()
        // sizes in whole GB (1 GB = 2^30 bytes)
        val totalSpace: Float = (diskStatus.getTotalSpace().div(1.0737418E9f)).roundToInt().toFloat()
        val usedSpace: Float = (diskStatus.getUsedSpace().div(1.0737418E9f)).roundToInt().toFloat()
        val percentage = ((usedSpace / totalSpace)*100).roundToInt()
        // When the stored flag reads true, the percentage counts up from 0 over five seconds, and
        // the call after it writes false under the same key. When it reads false, the else branch
        // shows the number at once and hides the scan animation.
        if (SharedPrefsCleaner.isFirstTime(hostActivity, "isFirstTime", false)) {
            binding.clProgress.visibility = View.VISIBLE
            animateTextView(percentage, binding.tvPercentageId, 5000L)
            SharedPrefsCleaner.setFirstTime(hostActivity, "isFirstTime", false)
        } else {
            binding.lottieAnimationView.visibility = View.INVISIBLE
            binding.clProgress.visibility = View.VISIBLE
            binding.mainBorderAnimationView.visibility = View.VISIBLE
            binding.tvPercentageId.text = "$percentage%"

        }
        // Both floats already hold whole numbers, so toInt drops only the ".0".
        binding.actvStorage.text =
            "${usedSpace.toInt()} GB / ${totalSpace.toInt()} GB"
        binding.actvStoragePercentage.text =
            "$percentage${hostActivity.getString(R.string.of_storage_space)}"

    }

    /**
     * Counts an integer from 0 to finalValue over the given duration, writing "n%" on each frame.
     * With finalValue 50 and 5000 ms, the text moves through 0% to 50% over five seconds. The
     * frame whose value equals finalValue also decides the visibility of the scan animation.
     */
    private fun animateTextView(finalValue: Int, textView: TextView, duration: Long) {
        val animator = ValueAnimator.ofInt(0, finalValue)
        animator.duration = duration
        animator.addUpdateListener {
            // The animator keeps running after the fragment detaches, so this check keeps later
            // frames away from the views.
            if (isAttached) {
                textView.text = "${animator.animatedValue}%"
                binding.apply {
                    // animatedValue is boxed, but == compares by value, so this is true on the
                    // last frame. With finalValue 0 it is true on every frame.
                    if (animator.animatedValue == finalValue) {
                        if (isScanning) {
                            // When scanning, the scan animation appears one second after the count
                            // reaches its final value; otherwise it is removed from the layout.
                            Handler(Looper.getMainLooper()).postDelayed({
                                lottieAnimationView.visibility = View.VISIBLE
                            }, 1000L)
                        } else {
                            lottieAnimationView.visibility = View.GONE
                        }
                        if (!isCancelled) {
                            tvPercentageId.text = "${animator.animatedValue}%"
                        }
                    }
                }
            }
        }
        animator.start()
    }

    /**
     * Called on every onResume. setOnClickListener replaces the previous listener, so listeners do
     * not pile up across resumes.
     */
    private fun setupClickListener() {
        binding.apply {
            acbCleanNow.setOnClickListener(this@HomeScreenCleaner)
            mcvCleaner.setOnClickListener(this@HomeScreenCleaner)
            mcvAntiVirus.setOnClickListener(this@HomeScreenCleaner)
            mcvNotificationInfo.setOnClickListener(this@HomeScreenCleaner)
            mcvManageApps.setOnClickListener(this@HomeScreenCleaner)
            mcvDuplicateImages.setOnClickListener(this@HomeScreenCleaner)
            mcvDeepClean.setOnClickListener(this@HomeScreenCleaner)
        }
    }

    /**
     * Every branch has the same shape. It stores the position code, then either logs and navigates
     * at once when access is granted, or shows permissionDialogue with the same steps as its
     * callback.
     */
    override fun onClick(v: View?) {
        when (v) {
            // Clean Now goes to the second junk scan action, but it stores the same position code
            // as the junk cleaner card below.
            binding.acbCleanNow -> {
                fragmentPositionClicked = 1
                if (isPermission()) {
                    val bundle = Bundle()
                    bundle.putString("clean_now_key", "Clean Now Button")
                    analtytics.logEvent("Clean_Now_button", bundle)
                    safeNavigateFromNavController(
                        this@HomeScreenCleaner,
                        HomeScreenCleanerDirections.actionHomeScreenToJunkScanResultFragment2()
                    )
                } else {
                    // The Boolean the lambda receives is ignored.
                    // requestPermissionsForManagerAllFiles calls it only when all-files access is
                    // already granted on API 30 and above; other grants come back through
                    // permissionLauncher instead.
                    permissionDialogue(hostActivity) {
                        val bundle = Bundle()
                        bundle.putString("clean_now_key", "Clean Now Button")
                        analtytics.logEvent("Clean_Now_button", bundle)
                        safeNavigateFromNavController(
                            this@HomeScreenCleaner,
                            HomeScreenCleanerDirections.actionHomeScreenToJunkScanResultFragment2()
                        )
                    }
                }
            }

            binding.mcvCleaner -> {
                fragmentPositionClicked = 1
                if (isPermission()) {
                    val bundle = Bundle()
                    bundle.putString("junk_cleaner_key", "Junk Cleaner Button")
                    analtytics.logEvent("Junk_Cleaner_Button", bundle)
                    safeNavigateFromNavController(
                        this@HomeScreenCleaner,
                        HomeScreenCleanerDirections.actionHomeScreenToJunkScanResultFragment()
                    )
                } else {
                    permissionDialogue(hostActivity) {
                        val bundle = Bundle()
                        bundle.putString("junk_cleaner_key", "Junk Cleaner Button")
                        analtytics.logEvent("Junk_Cleaner_Button", bundle)
                        safeNavigateFromNavController(
                            this@HomeScreenCleaner,
                            HomeScreenCleanerDirections.actionHomeScreenToJunkScanResultFragment()
                        )
                    }
                }
            }

            // The antivirus route needs three things: storage access, a network connection from
            // isNetworkAvailable, and the stored IS_INTERNET_DATA_AVAILABLE flag. Failing either
            // of the last two shows the same info dialog.
            binding.mcvAntiVirus -> {
                fragmentPositionClicked = 2
                if (isPermission()) {
                    if (AdConstantsClass.isNetworkAvailable(hostActivity)) {
                        if (SharedPref.getBoolean(hostActivity, "IS_INTERNET_DATA_AVAILABLE")) {
                            val bundle = Bundle()
                            bundle.putString("antivirus_button_key", "Antivirus Button")
                            analtytics.logEvent("Antivirus_Button", bundle)
                            safeNavigateFromNavController(
                                this@HomeScreenCleaner,
                                HomeScreenCleanerDirections.actionHomeScreenToVirusDeepDetectFragment()
                            )
                        } else {
                            CommonUtils.antivirusInfoDialog(
                                hostActivity,
                                hostActivity.resources.getString(R.string.deep_scan_internet_check),
                                hostActivity.resources.getString(R.string.deep_scan_internet_check_message)
                            )
                        }
                    } else {
                        CommonUtils.antivirusInfoDialog(
                            hostActivity,
                            hostActivity.resources.getString(R.string.deep_scan_internet_check),
                            hostActivity.resources.getString(R.string.deep_scan_internet_check_message)
                        )
                    }
                } else {
                    permissionDialogue(hostActivity) {
                        if (AdConstantsClass.isNetworkAvailable(hostActivity)) {
                            if (SharedPref.getBoolean(hostActivity, "IS_INTERNET_DATA_AVAILABLE")) {
                                val bundle = Bundle()
                                bundle.putString("antivirus_button_key", "Antivirus Button")
                                analtytics.logEvent("Antivirus_Button", bundle)
                                safeNavigateFromNavController(
                                    this@HomeScreenCleaner,
                                    HomeScreenCleanerDirections.actionHomeScreenToVirusDeepDetectFragment()
                                )
                            } else {
                                CommonUtils.antivirusInfoDialog(
                                    hostActivity,
                                    hostActivity.resources.getString(R.string.deep_scan_internet_check),
                                    hostActivity.resources.getString(R.string.deep_scan_internet_check_message)
                                )
                            }
                        } else {
                            CommonUtils.antivirusInfoDialog(
                                hostActivity,
                                hostActivity.resources.getString(R.string.deep_scan_internet_check),
                                hostActivity.resources.getString(R.string.deep_scan_internet_check_message)
                            )
                        }
                    }
                }
            }

            binding.mcvNotificationInfo -> {
                fragmentPositionClicked = 3

                if (isPermission()) {
                    val bundle = Bundle()
                    bundle.putString("notifications_key", "Notifications Button")
                    analtytics.logEvent("Notifications_Button", bundle)
                    safeNavigateFromNavController(
                        this@HomeScreenCleaner,
                        HomeScreenCleanerDirections.actionHomeScreenToNotificationFragment()
                    )
                } else {
                    permissionDialogue(hostActivity) {
                        val bundle = Bundle()
                        bundle.putString("notifications_key", "Notifications Button")
                        analtytics.logEvent("Notifications_Button", bundle)
                        safeNavigateFromNavController(
                            this@HomeScreenCleaner,
                            HomeScreenCleanerDirections.actionHomeScreenToNotificationFragment()
                        )
                    }
                }
            }

            binding.mcvManageApps -> {
                // manage apps
                fragmentPositionClicked = 4
                if (isPermission()) {
                    val bundle = Bundle()
                    bundle.putString("manage_all_apps_key", "Manage All Apps Button")
                    analtytics.logEvent("Manage_All_Apps_Button", bundle)
                    safeNavigateFromNavController(
                        this@HomeScreenCleaner,
                        HomeScreenCleanerDirections.actionHomeScreenToAppManagerFragment()
                    )
                } else {
                    permissionDialogue(hostActivity) {
                        val bundle = Bundle()
                        bundle.putString("manage_all_apps_key", "Manage All Apps Button")
                        analtytics.logEvent("Manage_All_Apps_Button", bundle)
                        safeNavigateFromNavController(
                            this@HomeScreenCleaner,
                            HomeScreenCleanerDirections.actionHomeScreenToAppManagerFragment()
                        )
                    }
                }

            }


            binding.mcvDuplicateImages -> {
                fragmentPositionClicked = 5
                if (isPermission()) {
                    val bundle = Bundle()
                    bundle.putString("duplicated_images_key", "Duplicate Images Button")
                    analtytics.logEvent("Duplicate_Images_Button", bundle)
                    safeNavigateFromNavController(
                        this@HomeScreenCleaner,
                        HomeScreenCleanerDirections.actionHomeScreenToDuplicateImagesFragment()
                    )
                } else {
                    permissionDialogue(hostActivity) {
                        val bundle = Bundle()
                        bundle.putString("duplicated_images_key", "Duplicate Images Button")
                        analtytics.logEvent("Duplicate_Images_Button", bundle)
                        safeNavigateFromNavController(
                            this@HomeScreenCleaner,
                            HomeScreenCleanerDirections.actionHomeScreenToDuplicateImagesFragment()
                        )

                    }
                }
            }

            binding.mcvDeepClean -> {

                fragmentPositionClicked = 6
                if (isPermission()) {
                    IS_DEEP_CLEAN_SELECT = true
                    val bundle = Bundle()
                    bundle.putString("deep_clean_key", "Deep Clean Button")
                    analtytics.logEvent("Deep_Clean_Button", bundle)
                    // This boolean is added after logEvent, so the logged event does not contain
                    // it.
                    bundle.putBoolean("Is_FroM_Home_Screen", true)
                    safeNavigateFromNavController(
                        this@HomeScreenCleaner,
                        HomeScreenCleanerDirections.actionHomeScreenToDeepCleanScreen()
                    )
                } else {
                    permissionDialogue(hostActivity) {
                        IS_DEEP_CLEAN_SELECT = true
                        val bundle = Bundle()
                        bundle.putString("deep_clean_key", "Deep Clean Button")
                        analtytics.logEvent("Deep_Clean_Button", bundle)
                        bundle.putBoolean("Is_FroM_Home_Screen", true)
                        safeNavigateFromNavController(
                            this@HomeScreenCleaner,
                            HomeScreenCleanerDirections.actionHomeScreenToDeepCleanScreen()
                        )
                    }
                }
            }
        }
    }

    /**
     * Navigates only when the current destination's class name equals this fragment's class. A
     * second quick tap, made after the first navigation has already changed the destination, is
     * therefore dropped instead of failing on a missing action. A destination of any other
     * navigator type does nothing. The catch repeats the lookup and navigates without the check,
     * and an exception there reaches the caller.
     */
    private fun safeNavigateFromNavController(fragment: Fragment, id: NavDirections) {
        try {
            val navController = fragment.findNavController()
            when (val currentNode = navController.currentDestination) {
                is FragmentNavigator.Destination -> {
                    if (fragment::class.java.name == currentNode.className) {
                        navController.navigate(id)
                    }
                }

                is DialogFragmentNavigator.Destination -> {
                    if (fragment::class.java.name == currentNode.className) {
                        navController.navigate(id)
                    }
                }
            }
        } catch (e: Exception) {
            fragment.findNavController().navigate(id)
        }
    }

    // Utility function to load animations
    fun loadAnimation(
        fileName: String,
        folderName: String,
        lavAntivirus1: LottieAnimationView
    ) {
        // The image folder is set before the JSON, so image assets named in the animation resolve
        // from that asset folder; the animation then starts playing right away.
        lavAntivirus1.setImageAssetsFolder(folderName)
        lavAntivirus1.setAnimation(fileName)
        lavAntivirus1.playAnimation()
    }

    fun loadMainScanAnim(
        fileName: String,
        folderName: String,
        lavAntivirus: LottieAnimationView
    ) {
        // Same steps as loadAnimation, used here for the scan animation view.
        lavAntivirus.setImageAssetsFolder(folderName)
        lavAntivirus.setAnimation(fileName)
        lavAntivirus.playAnimation()
    }


    /**
     * An ad is shown only when three checks pass: network available, the stored internet flag set,
     * and no purchase recorded. It reuses the ad held in advanceNativeAd when one exists, and
     * otherwise loads one with the stored ad id. In every other case the shimmer card stays
     * visible for users who have not purchased and is hidden for those who have.
     */
    private fun loadNativeAd() {

        if (AdConstantsClass.isNetworkAvailable(hostActivity)) {
            if (SharedPref.getBoolean(hostActivity, "IS_INTERNET_DATA_AVAILABLE")) {

                if (!SharedPrefsCleaner.getInAppPurchaseValue(hostActivity)) {
                    if (AdManagerNativeAd11.advanceNativeAd != null) {
                        AdManagerNativeAd11.showLoadedAdvanceNativeAd(
                            hostActivity,
                            binding.myTempleView,
                            binding.shimmerNativeAdLL.shimmerViewContainer,
                            R.layout.gnt_small_template_view
                        )
                    } else {
                        AdManagerNativeAd11.loadAndShowNativeAd(
                            hostActivity,
                            AdConstantsClass.getNativeAdId(hostActivity),
                            binding.myTempleView,
                            binding.shimmerNativeAdLL.shimmerViewContainer,
                            R.layout.gnt_small_template_view
                        )
                    }
                } else {
                    // This branch is reached only after the purchase flag has just read true, so
                    // unless the value changes between the two reads, the card is hidden here.
                    Log.d(TAG, "loadNativeAd: false")
                    if (!SharedPrefsCleaner.getInAppPurchaseValue(hostActivity)) {
                        binding.mainShimmerCV.visibility = View.VISIBLE
                    } else {
                        binding.mainShimmerCV.visibility = View.GONE
                    }
                }
            } else {
                Log.d(TAG, "loadNativeAd: false")
                if (!SharedPrefsCleaner.getInAppPurchaseValue(hostActivity)) {
                    binding.mainShimmerCV.visibility = View.VISIBLE
                } else {
                    binding.mainShimmerCV.visibility = View.GONE
                }
            }
        } else {
            Log.d(TAG, "loadNativeAd: false")
            if (!SharedPrefsCleaner.getInAppPurchaseValue(hostActivity)) {
                binding.mainShimmerCV.visibility = View.VISIBLE
            } else {
                binding.mainShimmerCV.visibility = View.GONE
            }
        }
    }

    /**
     * Ends the performance trace started in onResume, so each trace covers one visible period of
     * the screen.
     */
    override fun onPause() {
        super.onPause()
        myTrace?.stop()
        UtilsCleaner.BACK_PRESSED_VALUE = false
    }

    /**
     * The order is: ad, back-press flag, click listeners, trace, storage figures, then the
     * animations that depend on access. checkStatus runs before the animation block, so its
     * visibility settings are applied first.
     */
    override fun onResume() {
        super.onResume()
        loadNativeAd()
        UtilsCleaner.BACK_PRESSED_VALUE = true
        setupClickListener()
        myTrace = FirebasePerformance.getInstance().newTrace("HomeScreen")
        myTrace?.start()
        checkStatus()

        // An exception from loading the animations or from touching the binding is logged, and the
        // rest of the screen stays as it is.
        try {
            // On API 30 and above, access means all-files access. Without it, only the border
            // animation and the progress block are shown, and the menu stays as the layout sets
            // it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (Environment.isExternalStorageManager()) {
                    loadAnimation(
                        "lottie/a106/data.json",
                        "lottie/a106/images",
                        binding.mainBorderAnimationView
                    )
                    loadMainScanAnim(
                        "lottie/a53/data.json",
                        "lottie/a53/images",
                        binding.lottieAnimationView
                    )
                    setupViews()
                } else {
                    binding.clProgress.visibility = View.VISIBLE
                    loadAnimation(
                        "lottie/a106/data.json",
                        "lottie/a106/images",
                        binding.mainBorderAnimationView
                    )
                }
            } else {
                // Below API 30 this branch mirrors the one above, with access decided by the
                // storage permission checks in isPermission.
                if (isPermission()) {
                    loadAnimation(
                        "lottie/a106/data.json",
                        "lottie/a106/images",
                        binding.mainBorderAnimationView
                    )
                    loadMainScanAnim(
                        "lottie/a53/data.json",
                        "lottie/a53/images",
                        binding.lottieAnimationView
                    )
                    setupViews()
                } else {
                    binding.clProgress.visibility = View.VISIBLE
                    loadAnimation(
                        "lottie/a106/data.json",
                        "lottie/a106/images",
                        binding.mainBorderAnimationView
                    )
                }
            }
        } catch (e: Exception) {
            Log.d(TAG, "onResume: Error: ${e.message}")
        }

    }

    /**
     * All-files access on API 30 and above; below that, grant checks for the read and write
     * storage permissions.
     */
    private fun isPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()

        } else {
            // all returns false as soon as one permission is not granted, so both read and write
            // must be held.
            permissions.all {
                ContextCompat.checkSelfPermission(
                    hostActivity,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }
        }
    }

    /**
     * Shows a non-cancelable dialog with Cancel and Allow buttons. Cancel logs an event and closes
     * the dialog without calling callback. Allow logs an event, closes the dialog, and hands
     * callback to requestPermissionsForManagerAllFiles.
     */
    private fun permissionDialogue(activity: Activity, callback: (Boolean) -> Unit) {
        val permissionBinding = PermissionDialogLayoutBinding.inflate(activity.layoutInflater)
        val allowPermissionDialog =
            MaterialAlertDialogBuilder(activity)
                .setView(permissionBinding.root)
                .setCancelable(true)
                .create()
        // The window exists once create() has run, so these calls take effect. The safe calls skip
        // them if it is null.
        allowPermissionDialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimation
        allowPermissionDialog.window?.setBackgroundDrawable(
            Color.TRANSPARENT.toDrawable()
        )
        // This overrides the cancelable flag given to the builder, so Back and outside touches do
        // not close the dialog; only the two buttons do.
        allowPermissionDialog.setCancelable(false)
        allowPermissionDialog.setCanceledOnTouchOutside(false)
        permissionBinding.acbCancel.setOnClickListener {
            val analtytics = FirebaseAnalytics.getInstance(activity)
            val bundle = Bundle()
            bundle.putString("permission_cancel_key", "Permission Cancel Button")
            analtytics.logEvent("Permission_Cancel_Button", bundle)
            allowPermissionDialog.dismiss()
        }
        permissionBinding.acbOkay.setOnClickListener {
            val analtytics = FirebaseAnalytics.getInstance(activity)
            val bundle = Bundle()
            bundle.putString("permission_allow_key", "Permission Allow Button")
            analtytics.logEvent("Permission_Allow_Button", bundle)
            allowPermissionDialog.dismiss()
            requestPermissionsForManagerAllFiles {
                callback.invoke(it)
            }

        }
        // The asset folder is set before the JSON, the same way as in loadAnimation, so the
        // dialog's animation finds its images.
        permissionBinding.lavPermission.setImageAssetsFolder("lottie/a80/images")
        permissionBinding.lavPermission.setAnimation("lottie/a80/data.json")
        permissionBinding.lavPermission.playAnimation()
        allowPermissionDialog.show()


    }

    /**
     * On API 30 and above without access, this opens the all-files access settings page for this
     * package, and the outcome arrives in permissionLauncher, not in callback. With access already
     * granted, callback receives true at once. Below API 30, the runtime permission request is
     * made with code 123, and its result comes through the fragment's permission-result callback,
     * not through callback.
     */
    private fun requestPermissionsForManagerAllFiles(callback: (Boolean) -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {
                    val intent =
                        Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION).apply {
                            data =
                                Uri.fromParts("package", hostActivity.packageName, null)
                        }

                    // permissionLauncher was registered when the fragment was created, so
                    // launching here from a click is allowed.
                    permissionLauncher.launch(intent)

                } catch (e: Exception) {
                    // If no activity handles the settings intent, the exception is logged and the
                    // user sees nothing further.
                    Log.d(TAG, "requestPermissionsForManagerAllFiles: Error: ${e.message}")
                }

            } else {
                callback.invoke(true)
            }
        } else {
// Request READ and WRITE Storage Permission
            requestPermissions(permissions, 123)

        }

    }

    /**
     * Replays the action for the card stored in fragmentPositionClicked after access is granted in
     * settings. Each branch repeats the granted path of the matching onClick branch. Position 1
     * always takes the junk cleaner route, and any code outside 1 to 6 does nothing.
     */
    private fun enableClickAfterPermissionGranted() {
        when (fragmentPositionClicked) {
            1 -> {
                val bundle = Bundle()
                bundle.putString("junk_cleaner_key", "Junk Cleaner Button")
                analtytics.logEvent("Junk_Cleaner_Button", bundle)
                safeNavigateFromNavController(
                    this@HomeScreenCleaner,
                    HomeScreenCleanerDirections.actionHomeScreenToJunkScanResultFragment()
                )
            }

            // Access is now granted, but network and the stored internet flag are still checked,
            // exactly as in onClick.
            2 -> {
                if (AdConstantsClass.isNetworkAvailable(hostActivity)) {
                    if (SharedPref.getBoolean(hostActivity, "IS_INTERNET_DATA_AVAILABLE")) {
                        val bundle = Bundle()
                        bundle.putString("antivirus_button_key", "Antivirus Button")
                        analtytics.logEvent("Antivirus_Button", bundle)
                        safeNavigateFromNavController(
                            this@HomeScreenCleaner,
                            HomeScreenCleanerDirections.actionHomeScreenToVirusDeepDetectFragment()
                        )
                    } else {
                        CommonUtils.antivirusInfoDialog(
                            hostActivity,
                            hostActivity.resources.getString(R.string.deep_scan_internet_check),
                            hostActivity.resources.getString(R.string.deep_scan_internet_check_message)
                        )
                    }
                } else {
                    CommonUtils.antivirusInfoDialog(
                        hostActivity,
                        hostActivity.resources.getString(R.string.deep_scan_internet_check),
                        hostActivity.resources.getString(R.string.deep_scan_internet_check_message)
                    )
                }
            }

            3 -> {
                val bundle = Bundle()
                bundle.putString("notifications_key", "Notifications Button")
                analtytics.logEvent("Notifications_Button", bundle)
                safeNavigateFromNavController(
                    this@HomeScreenCleaner,
                    HomeScreenCleanerDirections.actionHomeScreenToNotificationFragment()
                )
            }

            4 -> {
                // manage apps
                val bundle = Bundle()
                bundle.putString("manage_all_apps_key", "Manage All Apps Button")
                analtytics.logEvent("Manage_All_Apps_Button", bundle)
                safeNavigateFromNavController(
                    this@HomeScreenCleaner,
                    HomeScreenCleanerDirections.actionHomeScreenToAppManagerFragment()
                )
            }

            5 -> {
                val bundle = Bundle()
                bundle.putString("duplicated_images_key", "Duplicate Images Button")
                analtytics.logEvent("Duplicate_Images_Button", bundle)
                safeNavigateFromNavController(
                    this@HomeScreenCleaner,
                    HomeScreenCleanerDirections.actionHomeScreenToDuplicateImagesFragment()
                )
            }

            // As in onClick, the deep clean flag is set before navigating so the destination can
            // read it.
            6 -> {
                IS_DEEP_CLEAN_SELECT = true
                val bundle = Bundle()
                bundle.putString("deep_clean_key", "Deep Clean Button")
                analtytics.logEvent("Deep_Clean_Button", bundle)
                bundle.putBoolean("Is_FroM_Home_Screen", true)
                safeNavigateFromNavController(
                    this@HomeScreenCleaner,
                    HomeScreenCleanerDirections.actionHomeScreenToDeepCleanScreen()
                )
            }
        }
    }

    /**
     * Runs before onViewCreated, so hostActivity and isAttached are ready before any view code or
     * click handler uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttached = true
        if (context is Activity) {
            hostActivity = context
        }
    }

    /**
     * After this, animateTextView stops updating views on its remaining frames.
     */
    override fun onDetach() {
        super.onDetach()
        isAttached = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The companion field outlives the view, so clearing it lets the destroyed view hierarchy
        // be garbage collected.
        constantBinding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing again in onDestroy leaves the static field null even when onDestroy is reached
        // without a matching onDestroyView.
        constantBinding = null

    }


}
