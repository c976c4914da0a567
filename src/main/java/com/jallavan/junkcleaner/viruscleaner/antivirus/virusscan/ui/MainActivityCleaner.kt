/*
 * Hosts the app's single navigation graph in fcv_main, with a toolbar and side drawer, and sends
 * drawer taps, toolbar Up and Back to screens, dialogs or scan-stop prompts. onCreate runs its
 * setup in order: it inflates the binding, fetches the shared view models, seeds the toolbar theme
 * through sharedVM and observes it, and builds the nav controller in initVars before setupViews
 * attaches the toolbar and drawer to it. Smart scan first checks storage access, which is
 * all-files access on API 30+ and write permission below that. It shows an explanatory dialog,
 * asks the system, and on a grant ends in moveToAntivirusScreen. That method also needs a
 * connectivity preference that checkInternetRealtime keeps updating. Static flags on the scan
 * fragments decide what Back and Up do, and the companion object shares sharedVM and the premium
 * menu item beyond this instance.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.Window
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toDrawable
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ChangeLanguageClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.CommonUtils
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.MainCommonListFragment
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.ConnectionLiveData
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.ActivityMainCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogCongratulationsCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.PermissionDialogLayoutBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.NotificationViewModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.receiver.NotificationButtonReceiver
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.rating.RattingObject
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.rating.SelectedPositionViewModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment.HomeScreenCleanerDirections
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.FileListUtilCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.UtilsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.viewModel.FilesViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.JunkScanFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.JunkScanResultFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.VirusDeepDetectFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.VirusDetectFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.VirusDetectItemFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.models.SharedViewModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusMainViewModelCleaner

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Hilt entry point; it also receives onToolbarColorChanged callbacks from both virus detect
 * fragments through their listener interfaces.
 */
@AndroidEntryPoint(BaseActivity::class)
class MainActivityCleaner : Hilt_MainActivityCleaner(), VirusDeepDetectFragmentCleaner.ToolbarColorChangeListener,
    VirusDetectFragmentCleaner.ToolbarColorChangeListener {
    private var junkResultFragment: JunkScanFragmentCleaner? = null
    /**
     * Passed to FileListUtilCleaner.loadLists, which fills it with file lists; those lists load
     * only once storage access is known to be granted.
     */
    private lateinit var viewModel: FilesViewModelCleaner
    /**
     * Set in initVars from the NavHostFragment in fcv_main; setupViews, drawer listeners, Up and
     * Back all depend on it being set first.
     */
    private lateinit var navController: NavController
    /**
     * Marks homeScreen as the only top-level destination and ties the drawer to Up navigation.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    private lateinit var binding: ActivityMainCleanerBinding
    private lateinit var virusVM: VirusMainViewModelCleaner
    /**
     * Assigned in onCreate; the drawer and menu click handlers log through it, so they rely on
     * onCreate having run.
     */
    lateinit var analtytics: FirebaseAnalytics
    /**
     * Held as a field so its observer stays bound to this activity's lifecycle.
     */
    private lateinit var connectionLiveData: ConnectionLiveData

    val TAG = "Main_Activity"
    /**
     * Requested together with code 123 below API 30; onRequestPermissionsResult checks only the
     * first result, which belongs to WRITE_EXTERNAL_STORAGE.
     */
    private val permissions = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE
    )
    lateinit var viewModel2: NotificationViewModel

    /**
     * Static state outlives a single activity instance; sharedVM is replaced with this activity's
     * instance on every onCreate.
     */
    companion object {
        lateinit var sharedVM: SharedViewModel
        /**
         * Reset to false in initVars; if true when onDestroy runs, register is kept rather than
         * cleared.
         */
        var isLanguageChanged: Boolean = false

        /**
         * Premium menu item captured in onPrepareOptionsMenu and cleared in onDestroy unless a
         * language change is under way.
         */
        var register: MenuItem? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainCleanerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The summary notification's Clear button opens this activity with "delete all"; the
        // receiver of the summary's delete intent clears what it counted.
        if (savedInstanceState == null && intent.getStringExtra("EXTRA_VALUE") == "delete all") {
            // The explicit intent targets NotificationButtonReceiver alone. The savedInstanceState
            // check stops the broadcast from firing again when the activity is recreated with the
            // same intent, for example after rotation.
            sendBroadcast(Intent(this, NotificationButtonReceiver::class.java).setAction("DELETE_NOTIFICATION"))
        }
        // Starts keeping IS_INTERNET_DATA_AVAILABLE up to date; the write is asynchronous, so a
        // read soon after may still see the previously stored value.
        checkInternetRealtime()
        //ViewModel is used for changing the background color of toolbar according to the selected theme of user.
        sharedVM = ViewModelProvider(this).get(SharedViewModel::class.java)
        // Pushes the initial theme into sharedVM before the observer below is attached; LiveData
        // still hands the latest value to an observer when it becomes active, so the starting
        // toolbar color is applied.
        changeToolbarBackground()
        virusVM = ViewModelProvider(this).get(VirusMainViewModelCleaner::class.java)

        viewModel = ViewModelProvider(this).get(FilesViewModelCleaner::class.java)
        analtytics = FirebaseAnalytics.getInstance(this)

        val bundle = Bundle()
        bundle.putString("Main_Activity_Screen", "Main_Activity_Screen")
        analtytics.logEvent("Main_Activity_Screen", bundle)

        //The toolbar's background color is dynamically updated based on the return value of the LiveData sharedVM.updateThemeValue when changed.
        val updateThemeValue = sharedVM.updateThemeValue
        updateThemeValue.observe(this) { isDarkTheme ->
            // Stores the selected theme and picks the matching toolbar color.
            SharedPrefsCleaner.setDayAndNight(this, isDarkTheme)

            val color: Int = if (isDarkTheme) {
                ContextCompat.getColor(this, R.color.light_black)
            } else {
                ContextCompat.getColor(this, R.color.blue)
            }
            binding.tbMain.setBackgroundColor(color)
        }



        junkResultFragment = JunkScanFragmentCleaner()



        // When a first-time purchase flag is set but no purchase is recorded, the flag is cleared;
        // with a recorded purchase the flag is left set.
        if (SharedPrefsCleaner.getFirstTimeAppPurchase(this@MainActivityCleaner)) {
            if (!SharedPrefsCleaner.getInAppPurchaseValue(this@MainActivityCleaner)) {
                SharedPrefsCleaner.setFirstTimeAppPurchase(this@MainActivityCleaner, false)
            }
        }

        // Must run before setupViews and setupListeners, which read navController and
        // appBarConfiguration.
        initVars()

        // Preloading the lists
        if (UtilsCleaner.checkPermissions(this)) {
            // Lists are preloaded only when permission already exists; otherwise the permission
            // result paths load them later.
            loadData()
        }


        setupViews()
        setupListeners()
        registerInstallAppBroadcastReceiver(this@MainActivityCleaner)
        // Schedules the rating dialog only when the stored counter condition holds.
        showRatingDialogue()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Used at start-up and after a runtime grant; onActivityResult calls loadLists directly with
     * the same arguments.
     */
    private fun loadData() {
        FileListUtilCleaner.loadLists(this@MainActivityCleaner, viewModel)
    }

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        //Only handled when the menu contains the premium item.
        if (menu != null && menu.findItem(R.id.premiumItem) != null) {
            // Kept in the companion, where it is reachable without a reference to this activity.
            register = menu.findItem(R.id.premiumItem)
            // Hides the premium item once the purchase has been made.
            register?.isVisible = !SharedPrefsCleaner.getInAppPurchaseValue(this)

            //Determines visibility of the Premium feature by observing the premiumButtonVisible LiveData.
            sharedVM.premiumButtonVisible.observe(this) { isVisible ->
                //Changes the visibility of the Premium and Rating menu items.
                menu.findItem(R.id.premiumItem).isVisible = isVisible
                menu.findItem(R.id.ratingItem).isVisible = isVisible
            }
        }
        // Returning true lets the menu be displayed.
        return true
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Inflating here makes premiumItem and ratingItem exist before onPrepareOptionsMenu looks
        // them up.
        menuInflater.inflate(R.menu.options_menu_cleaner, menu)
        return true
    }


    /**
     * Returns true when a menu item is consumed; the Up arrow goes through the same ordered
     * scan-state checks as onBackPressed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {

            R.id.premiumItem -> {
                //do the premium functioning.
                val bundle = Bundle()
                bundle.putString(
                    "premium_icon_main_key",
                    "Premium Icon Main Button"
                )
                analtytics.logEvent("Premium_Icon_Main_Button", bundle)

                // Users with a recorded purchase see the congratulations dialog instead of the
                // purchase screen.
                if (SharedPrefsCleaner.getInAppPurchaseValue(this)) {
                    congratulationsDialog()
                } else
                    startActivity(Intent(this, InAppPremiumActivityCleaner::class.java))

                return true
            }

            R.id.ratingItem -> {
                // A new instance is created for each tap rather than taken from a
                // ViewModelProvider.
                val selectedPosition = SelectedPositionViewModel()
                RattingObject.setRatingBarDialogue(this@MainActivityCleaner, this, selectedPosition)
                return true
            }

            // Static flags are checked in a fixed order: running deep scan, running quick scan,
            // junk result screen, virus item screen, recommended list, then running junk scan, and
            // the first one set decides the action. With none set, the fallback uses the
            // non-short-circuit `or`, so super.onSupportNavigateUp is evaluated even when
            // navigateUp succeeds.
            android.R.id.home -> {
                try {
                    if (VirusDeepDetectFragmentCleaner.isScanning) {
                        UtilsCleaner.stopVirusScanningDialogue(
                            this@MainActivityCleaner,
                            navController
                        )
                        // The deep-scan pause flag is set as soon as the stop prompt has been
                        // requested.
                        VirusDeepDetectFragmentCleaner.isVirusDeepScanningPause = true
                    } else if (VirusDetectFragmentCleaner.isScanning) {
                        UtilsCleaner.stopVirusScanningDialogue(
                            this@MainActivityCleaner,
                            navController
                        )
                        // Same handling as the deep scan, but it sets the quick scan's own pause
                        // flag.
                        VirusDetectFragmentCleaner.isVirusScanningPause = true
                    } else if (JunkScanResultFragmentCleaner.isJunkScanResultFragment) {
                        // Navigates with an explicit action id instead of popping the back stack.
                        this.findNavController(R.id.fcv_main)
                            .navigate(R.id.action_junkScanFragment_to_homeScreen)
                    } else if (VirusDetectItemFragmentCleaner.isvirusDeepDetectFragment) {
                        UtilsCleaner.showConfirmationDialog(this, this@MainActivityCleaner)
                    } else if (MainCommonListFragment.isRecommendedFragment) {
                        this.findNavController(R.id.fcv_main)
                            .navigate(R.id.action_mainCommonListFragment_to_homeScreen)
                    } else if (JunkScanFragmentCleaner.isScanning) {
                        // A newly created, unattached JunkScanFragmentCleaner is passed, not the
                        // fragment that is on screen.
                        val scanFragment = JunkScanFragmentCleaner()
                        UtilsCleaner.stopJunkScanningDialogue(
                            this@MainActivityCleaner,
                            navController,
                            scanFragment
                        )
                        // This pause is stored in preferences under isJunkPause, unlike the virus
                        // scan pauses, which use static flags.
                        SharedPrefsCleaner.setBoolean(
                            this@MainActivityCleaner,
                            "isJunkPause",
                            true
                        )
                    } else return navController.navigateUp(appBarConfiguration) or super.onSupportNavigateUp()
                } catch (e: Exception) {
                    Log.e(TAG, "onOptionsItemSelected: Error: ${e.message}", e)
                }
                // Every branch except the final navigateUp fallback ends here, and so does any
                // logged exception.
                return false
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }

    /**
     * Resetting isLanguageChanged here means a true value lasts only until the next onCreate.
     */
    private fun initVars() {
        isLanguageChanged = false
        //Initiate nav controller to be used for navigation in main activity:
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.fcv_main)
                as NavHostFragment
        // Takes the controller from the NavHostFragment itself; looking it up by view id on the
        // activity during onCreate can fail with a FragmentContainerView.
        navController = navHostFragment.findNavController()

        //Top-level destinations, which show no Up button
        val topLevelDestinations = setOf(R.id.homeScreen)

        //Configure the toolbar's to work with the navigation
        appBarConfiguration = AppBarConfiguration.Builder(topLevelDestinations)
            .setOpenableLayout(binding.dlMain)
            .setFallbackOnNavigateUpListener {
                // Returning false reports that Up was not handled outside the graph, so the
                // caller's or-expression decides the result.
                false
            }
            .build()
    }

    private fun setupViews() {
        //Toolbar initialization with setup navigation:
        setSupportActionBar(binding.tbMain)
        setupActionBarWithNavController(
            navController,
            appBarConfiguration
        )
        // Destination labels from the nav controller replace this title whenever the current
        // destination has a label.
        title = getString(R.string.app_name)

        // Initializing the Navigation in the Navigation Drawer:
        with(binding.nvMain) {
            // Drawer menu items whose ids match graph destinations navigate to them directly.
            setupWithNavController(navController)
            // A null tint keeps the drawer icons in their own colors.
            itemIconTintList = null
        }
    }

    /**
     * Most drawer rows log an analytics event, close the drawer, then open their target; smart
     * scan instead goes straight into the permission flow.
     */
    private fun setupListeners() {
        //JunkCleaner Menu:
        with(binding.mainMenuItemsLayout) {
            layoutChangeLanguage.setOnClickListener {
                val bundle = Bundle()
                bundle.putString(
                    "menu_bar_language_key",
                    "Menu Bar Language Button"
                )
                analtytics.logEvent("Menu_Bar_Language_Button", bundle)
                //Close the drawer before showing the dialog.
                binding.dlMain.closeDrawer(GravityCompat.START)
                ChangeLanguageClass.showChangeLanguageDialog(this@MainActivityCleaner)
            }
            layoutSmartScan.setOnClickListener {
                // Logs nothing and leaves the drawer open here; moveToAntivirusScreen closes the
                // drawer once the network checks pass.
                initPermissions()

            }
            layoutBattery.setOnClickListener {
                binding.dlMain.closeDrawer(GravityCompat.START)
                // The generated action starts from homeScreen, so the stack is popped back to home
                // first; the battery screen then always sits directly above home.
                navController.popBackStack(R.id.homeScreen, false)
                navController.navigate(HomeScreenCleanerDirections.actionHomeScreenToBatteryScreen())
            }
            layoutPremium.setOnClickListener {

                val bundle = Bundle()
                bundle.putString(
                    "menu_bar_premium_key",
                    "Menu Bar Premium Button"
                )
                analtytics.logEvent("Menu_Bar_Premium_Button", bundle)
                binding.dlMain.closeDrawer(GravityCompat.START)
                // Same purchase check as the toolbar premium item.
                if (SharedPrefsCleaner.getInAppPurchaseValue(this@MainActivityCleaner)) {

                    congratulationsDialog()

                } else
                    startActivity(Intent(this@MainActivityCleaner, InAppPremiumActivityCleaner::class.java))
            }
            layoutRateUs.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("menu_bar_rate_us_key", "Menu Bar Rate Us Button")
                analtytics.logEvent("Menu_Bar_Rate_Us_Button", bundle)
                binding.dlMain.closeDrawer(GravityCompat.START)
                val selectedPosition = SelectedPositionViewModel()
                RattingObject.setRatingBarDialogue(this@MainActivityCleaner, this@MainActivityCleaner, selectedPosition)
            }
            layoutFeedback.setOnClickListener {
                val bundle = Bundle()
                bundle.putString(
                    "menu_bar_feedback_key",
                    "Menu Bar Feedback Button"
                )
                analtytics.logEvent("Menu_Bar_Feedback_Button", bundle)
                binding.dlMain.closeDrawer(GravityCompat.START)
                UtilsCleaner.showFeedBackDialogue(this@MainActivityCleaner)
            }
            layoutPrivacyPolicy.setOnClickListener {
                val bundle = Bundle()
                bundle.putString(
                    "menu_bar_privacy_policy_key",
                    "Menu Bar Privacy Policy Button"
                )
                analtytics.logEvent("Menu_Bar_Privacy_Policy_Button", bundle)
                binding.dlMain.closeDrawer(GravityCompat.START)
                showPrivacyPolicy()
            }
            layoutMoreApps.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("menu_bar_more_apps_key", "Menu Bar Nore Apps Button")
                analtytics.logEvent("Menu_Bar_more_apps_Button", bundle)
                binding.dlMain.closeDrawer(GravityCompat.START)
                UtilsCleaner.showMoreApps(this@MainActivityCleaner)
            }
            layoutSettings.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("menu_bar_setting_key", "Menu Bar Setting Button")
                analtytics.logEvent("Menu_Bar_Setting_Button", bundle)
                binding.dlMain.closeDrawer(GravityCompat.START)
                // Navigates by destination id, so settings is pushed on top of whatever screen is
                // current.
                this@MainActivityCleaner.findNavController(R.id.fcv_main).navigate(R.id.settingsFragment)
            }
            layoutShare.setOnClickListener {
                val bundle = Bundle()
                bundle.putString("menu_bar_share_key", "Menu Bar Share Button")
                analtytics.logEvent("Menu_Bar_Share_Button", bundle)
                binding.dlMain.closeDrawer(GravityCompat.START)
                UtilsCleaner.shareApplication(this@MainActivityCleaner)
            }
        }
    }

    /**
     * Opens the policy page in an external viewer; when no activity resolves the intent, the tap
     * does nothing.
     */
    private fun showPrivacyPolicy() {

        val intent = Intent(
            Intent.ACTION_VIEW,
            Uri.parse("https://policies.example/privacy-policy")
        )
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }
    /**
     * Full-screen, non-cancelable dialog on a black background; only the close icon and the return
     * button dismiss it, and both the terms link and the privacy link open the same policy page.
     */
    private fun congratulationsDialog() {

        val dBinding = DialogCongratulationsCleanerBinding.inflate(layoutInflater)

        val bottomSheetDialog = MaterialAlertDialogBuilder(this).setCancelable(false)
            .setView(dBinding.root).create()
        // Requested before show, while the dialog's window content has not been created yet.
        bottomSheetDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = bottomSheetDialog.window
        window?.setBackgroundDrawable(Color.BLACK.toDrawable())
        window?.setLayout(MATCH_PARENT, MATCH_PARENT)

        // Both callers in this class reach here only with a recorded purchase, so in practice the
        // subscription text is always replaced.
        if (SharedPrefsCleaner.getInAppPurchaseValue(this)) {
            dBinding.actvSubscription.text =
                getString(R.string.you_have_subscribed_the_premium_version)
        }
        dBinding.actvTermsAndConditions.setOnClickListener {
            showPrivacyPolicy()
        }
        dBinding.actvPrivacyPolicy.setOnClickListener {
            showPrivacyPolicy()

        }
        dBinding.acivClose.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        dBinding.mcvReturnToApp.setOnClickListener {
            bottomSheetDialog.dismiss()
        }
        bottomSheetDialog.show()

    }

    // USED IN ANDROID 11 AND ABOVE (I.E., API 30).
    private val permissionLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (Build.VERSION.SDK_INT >= 30) {
                // The activity result itself is ignored; access is judged by reading
                // isExternalStorageManager again after the settings screen returns.
                if (Environment.isExternalStorageManager()) {
                    Toast.makeText(this, R.string.permission_granted, Toast.LENGTH_SHORT)
                        .show()
                    val instance = FirebaseAnalytics.getInstance(this)
                    val bundle = Bundle()
                    bundle.putString("permission_granted_key", "Permission Granted")
                    instance.logEvent("Permission_Granted", bundle)
                    // Unlike the runtime-permission path, this branch navigates without calling
                    // loadData first.
                    moveToAntivirusScreen()
                } else {
                    Toast.makeText(this, R.string.permission_denied, Toast.LENGTH_SHORT)
                        .show()
                }
            }

        }

    /**
     * Handles request code 123, used below API 30. An empty grantResults array, which arrives when
     * the request is interrupted, counts as a denial, as does a denied first entry.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == 123) {
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "permission denied", Toast.LENGTH_SHORT).show()
            } else {
                loadData()
                moveToAntivirusScreen()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads the lists for request code 123; results from permissionLauncher go to its own
        // callback, not here.
        if (requestCode == 123) {
            FileListUtilCleaner.loadLists(this@MainActivityCleaner, viewModel)
        }
    }

    @Deprecated(
        "Deprecated in Java",
        ReplaceWith("")
    )
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Back runs the same ordered scan-state checks as Up, then closes an open drawer.
        // Otherwise UtilsCleaner.BACK_PRESSED_VALUE chooses between the exit dialog and the
        // default Back behavior.
        try {
            if (VirusDeepDetectFragmentCleaner.isScanning) {
                UtilsCleaner.stopVirusScanningDialogue(this@MainActivityCleaner, navController)

                VirusDeepDetectFragmentCleaner.isVirusDeepScanningPause = true
            } else if (VirusDetectFragmentCleaner.isScanning) {
                UtilsCleaner.stopVirusScanningDialogue(this@MainActivityCleaner, navController)
                VirusDetectFragmentCleaner.isVirusScanningPause = true
            } else if (JunkScanResultFragmentCleaner.isJunkScanResultFragment) {
                this@MainActivityCleaner.findNavController(R.id.fcv_main)
                    .navigate(R.id.action_junkScanFragment_to_homeScreen)
            } else if (VirusDetectItemFragmentCleaner.isvirusDeepDetectFragment) {
                UtilsCleaner.showConfirmationDialog(
                    this@MainActivityCleaner,
                    this@MainActivityCleaner
                )
            } else if (MainCommonListFragment.isRecommendedFragment) {
                this@MainActivityCleaner.findNavController(R.id.fcv_main)
                    .navigate(R.id.action_mainCommonListFragment_to_homeScreen)
            } else if (JunkScanFragmentCleaner.isScanning) {
                val scanFragment = JunkScanFragmentCleaner()
                UtilsCleaner.stopJunkScanningDialogue(
                    this@MainActivityCleaner,
                    navController,
                    scanFragment
                )
                SharedPrefsCleaner.setBoolean(
                    this@MainActivityCleaner,
                    "isJunkPause",
                    true
                )
            } else if (binding.dlMain.isDrawerOpen(GravityCompat.START))
                // An open drawer is closed first.
                binding.dlMain.closeDrawer(GravityCompat.START)
            else {

                if (UtilsCleaner.BACK_PRESSED_VALUE) {
                    UtilsCleaner.showExitDialogue(this@MainActivityCleaner, this@MainActivityCleaner)
                } else
                    super.onBackPressed()
            }
        } catch (e: Exception) {
            Log.e(TAG, "onBackPressed: Error: ${e.message}", e)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // When no language change is in progress, the static item is cleared so the companion does
        // not keep this destroyed activity's menu item.
        if (!isLanguageChanged)
            register = null
    }

    /**
     * On API 30+ opens the system all-files-access screen and sends the result to
     * permissionLauncher, and does nothing if access is already granted. Below that it requests
     * both legacy storage permissions with code 123.
     */
    private fun requestPermissionsForManagerAllFiles() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (!Environment.isExternalStorageManager()) {
                try {

                    // The package URI scopes the settings screen to this app.
                    val uri = Uri.fromParts("package", this.packageName, null)
                    val intent = Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")
                    intent.data = uri
                    permissionLauncher.launch(intent)
                } catch (e: Exception) {
                    // A failure to start the settings screen, such as no activity handling the
                    // action, is only logged, and the flow stops there.
                    Log.d(TAG, "requestPermissionsForManagerAllFiles: Error: ${e.message}")
                }
            }
        } else {
            requestPermissions(permissions, 123)
        }
    }

    /**
     * Explains the storage need before the system prompt; only Allow continues to
     * requestPermissionsForManagerAllFiles, while Cancel logs an event and dismisses.
     */
    private fun permissionDialogue(activity: Activity) {
        val dBinding = PermissionDialogLayoutBinding.inflate(activity.layoutInflater)
        val bottomSheetDialog =
            MaterialAlertDialogBuilder(activity).setView(dBinding.root).setCancelable(true).create()
        // The window can be null, so the animation style is applied only when it exists.
        bottomSheetDialog.window.apply {
            if (this != null) {
                attributes?.windowAnimations = R.style.DialogAnimation
            }
        }
        bottomSheetDialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        // These calls override setCancelable(true) from the builder, so only the two buttons can
        // close the dialog.
        bottomSheetDialog.setCancelable(false)
        bottomSheetDialog.setCanceledOnTouchOutside(false)
        dBinding.acbCancel.setOnClickListener{
            val instance = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("permission_cancel_key", "Permission Cancel Button")
            instance.logEvent("Permission_Cancel_Button", bundle)
            bottomSheetDialog.dismiss()

        }
        dBinding.acbOkay.setOnClickListener {
            val instance = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("permission_allow_key", "Permission Allow Button")
            instance.logEvent("Permission_Allow_Button", bundle)
            bottomSheetDialog.dismiss()
            requestPermissionsForManagerAllFiles()

        }
        // Points Lottie at the folder holding the bitmaps the animation JSON uses.
        dBinding.lavPermission.imageAssetsFolder = "lottie/a80/images"
        dBinding.lavPermission.setAnimation("lottie/a80/data.json")
        dBinding.lavPermission.playAnimation()


        bottomSheetDialog.show()
    }

    //Callback of the ToolbarColorChangeListener interfaces of the virus detect fragments.
    //Sets the toolbar color and its popup theme.
    override fun onToolbarColorChanged(color: Int) {
        binding.tbMain.setBackgroundColor(color)
        // The popup theme is set together with the color so the overflow menu is styled along with
        // the recolored toolbar.
        binding.tbMain.setPopupTheme(R.style.toolbarPopupTheme)
    }

    //Shows the rating dialog once the stored rating counter reaches 3, then resets the counter.
    private fun showRatingDialogue() {
        if (SharedPrefsCleaner.getInt(this@MainActivityCleaner,SplashActivityCleaner.RATING_COUNTER_VALUE,0)==3) {
            // Only an exact match triggers: a counter of 3 shows the dialog, while 2 or 4 do not.
            SharedPrefsCleaner.setBoolean(this@MainActivityCleaner,"RATTING_OBSERVE_VALUE",true)
            // Posted 500 ms later on the main looper, so the dialog opens after onCreate has
            // finished; the counter goes back to 0 in the same callback, once the dialog has been
            // requested.
            Handler(Looper.getMainLooper()).postDelayed({
                val selectedPosition = SelectedPositionViewModel()
                RattingObject.setRatingBarDialogue(this@MainActivityCleaner, this@MainActivityCleaner, selectedPosition)
                SharedPrefsCleaner.setInt(
                    this@MainActivityCleaner,
                    SplashActivityCleaner.RATING_COUNTER_VALUE,
                    0
                )
            }, 500)
        }
    }

    //used in onCreate:
    private fun changeToolbarBackground() {
        //Setting the toolbar background according to the current theme of the device (default theme).
        if (SharedPrefsCleaner.getBoolean(this, "KEY_THEME_CHOICE_MADE", false)) {
            sharedVM.updateThemeValue(false)
        } else {
            // The mask isolates the night bits: UI_MODE_NIGHT_YES selects dark, and both
            // UI_MODE_NIGHT_NO and an undefined mode select light.
            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES
            ) {
                sharedVM.updateThemeValue(true)
            } else if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_NO
            ) {
                sharedVM.updateThemeValue(false)
            } else {
                sharedVM.updateThemeValue(false)
            }
        }
    }

    /**
     * check is true when access is missing. With access missing the explanation dialog is posted
     * 300 ms later on the main thread; with access present the scan opens immediately.
     */
    private fun initPermissions() {
        val check: Boolean = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) !Environment.isExternalStorageManager()
        else ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
        if (check)
            Handler(Looper.getMainLooper()).postDelayed({
                permissionDialogue(this)
            }, 300)
        else
            moveToAntivirusScreen()
        viewModel2 = ViewModelProvider(this)[NotificationViewModel::class.java]
    }

    /**
     * Both live reachability and the stored IS_INTERNET_DATA_AVAILABLE flag must be true. For
     * example, a connected device whose flag is still false gets the info dialog instead of the
     * scan.
     */
    private fun moveToAntivirusScreen() {
        if (AdConstantsClass.isNetworkAvailable(this@MainActivityCleaner) &&
            SharedPref.getBoolean(this@MainActivityCleaner, "IS_INTERNET_DATA_AVAILABLE")) {
            val bundle = Bundle()
            bundle.putString("menu_bar_deep_scan_key", "Menu Bar Deep Scan Button")
            analtytics.logEvent("Menu_Bar_Deep_Scan_Button", bundle)
            binding.dlMain.closeDrawer(GravityCompat.START)
            this@MainActivityCleaner.findNavController(R.id.fcv_main)
                .navigate(R.id.action_homeScreen_to_virusDetectFragment)
        } else {
            val title = resources.getString(R.string.deep_scan_internet_check)
            val message = resources.getString(R.string.deep_scan_internet_check_message)
            CommonUtils.antivirusInfoDialog(this, title, message)
        }
    }

    /**
     * On each non-null connectivity emission, IS_INTERNET_DATA_AVAILABLE is rewritten from
     * AdConstantsClass.isInternetIsConnected on an IO coroutine, which keeps that check off the
     * main thread.
     */
    private fun checkInternetRealtime() {
        connectionLiveData = ConnectionLiveData(this)
        connectionLiveData.observe(this) {
            it?.let { connected ->
                CoroutineScope(Dispatchers.IO).launch {
                    SharedPref.setBoolean(
                        this@MainActivityCleaner,
                        "IS_INTERNET_DATA_AVAILABLE",
                        AdConstantsClass.isInternetIsConnected()
                    )
                }
            }
        }
    }

    private fun registerInstallAppBroadcastReceiver(context: Context) {
    }
}
