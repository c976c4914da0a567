/*
 * Lists the launcher apps installed on the device, minus system apps and this app itself, as a
 * checkable list, and uninstalls the checked ones through the system uninstall screen. getAppList
 * builds the rows on a background coroutine and hands them to the adapter on the main thread. The
 * adapter's row callback fills uninstallList, which the uninstall button turns into one
 * ACTION_UNINSTALL_PACKAGE intent per app, either directly or after a warning dialog. Results come
 * back through uninstallAppLauncher, which counts them and then opens a completion dialog; after a
 * delay that dialog may show an interstitial ad and then navigates to mainCommonListFragment. The
 * list is rebuilt on every resume, which also clears the selection.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.MenuHost
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.navigation.fragment.findNavController
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adapter.AppManagerAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.AppManagerScreenCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DeleteFilesDialogCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.WarningDialogLayoutCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.InstalledAppsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.WrapContentLinearLayoutManagerCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils
import java.util.Locale
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves both as the click listener for the uninstall button and as the adapter's row-check
 * callback, so selecting apps and launching uninstalls both run through this one object.
 */
class AppManagerScreenCleaner : Fragment(R.layout.app_manager_screen_cleaner), View.OnClickListener,
    AppManagerAdapterCleaner.OnClickListener {

    private lateinit var binding: AppManagerScreenCleanerBinding
    /**
     * Replaced by the filtered launcher entries on every getAppList call.
     */
    private lateinit var appList: ArrayList<ResolveInfo>
    /**
     * Entries the user has checked, in the order they were checked. Its size is the target count
     * in the result callback and the number shown in the completion message.
     */
    private val uninstallList: ArrayList<ResolveInfo> =
        ArrayList()
    /**
     * Row models handed to the adapter. Row positions from the adapter index straight into this
     * list, so its sorted order must match the order on screen.
     */
    private val checkedList: ArrayList<InstalledAppsCleaner> =
        ArrayList()

    private lateinit var adapter: AppManagerAdapterCleaner
    private lateinit var layoutManager: WrapContentLinearLayoutManagerCleaner
    private lateinit var hostActivity: Activity

    private var myTrace: Trace? = null
    /**
     * Checked by the warning dialog's launch loop before each uninstall intent is launched.
     */
    private var isAttached: Boolean = false
    /**
     * Holds only the warning dialog, so onPause can dismiss it; the completion dialog is a local
     * inside showTransitionWhenBothItemsAreEmpty.
     */
    private var dialog: Dialog? = null

    /**
     * Parent of the coroutines that launch uninstall intents; cancelling it in onDestroy stops
     * launches that are still pending.
     */
    private val job: CompletableJob = Job()

    /**
     * First visible row, saved when the uninstall button is pressed and restored by
     * scrollToPosition on the next reload.
     */
    private var itemPosition = 0
    /**
     * Reset to 0 on each press of the uninstall button, so results from an earlier batch do not
     * count toward the new one.
     */
    var appCounter = 0

    var sortList: ArrayList<ResolveInfo> = ArrayList()

    /**
     * Registered while the fragment is being constructed, because activity result launchers must
     * be registered before the fragment is created.
     */
    private val uninstallAppLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            // Every result code other than RESULT_OK counts toward appCounter, and the completion
            // dialog opens when that count reaches the number of selected apps. With 3 apps
            // selected, it opens on the third such result.
            if (it.resultCode == Activity.RESULT_OK) {
                Log.d("DebugDeviceCleaner", "App Uninstalled: " + it.resultCode)
            } else {
                appCounter += 1
                if (uninstallList.size == 1) {
                    showTransitionWhenBothItemsAreEmpty()
                } else if (appCounter == uninstallList.size) {
                    Log.d("DebugDeviceCleaner", "Fragment Called")
                    showTransitionWhenBothItemsAreEmpty()
                }
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        isAttached = true
        // hostActivity stays unassigned when the context is not an Activity, and every later use
        // of it would then throw.
        if (context is Activity) hostActivity = context
    }


    override fun onDetach() {
        super.onDetach()
        isAttached = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is created only here, so the listener setup and list loading in onResume rely on
        // this having run first.
        binding = AppManagerScreenCleanerBinding.bind(view)
        // Called at this point because setupMenu requires a non-null view and an added fragment,
        // and both hold inside onViewCreated.
        setupMenu()

        FirebaseAnalytics.getInstance(hostActivity).apply {
            Bundle().apply {
                putString("Application_Uninstall_Screen_View", "Application_Uninstall_Screen_View")
                logEvent("Application_Uninstall_Screen_View", this)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A fresh trace is created on each resume and stopped in onPause, so each visible period
        // is timed on its own.
        myTrace = FirebasePerformance.getInstance().newTrace("AppManagerScreen")
        myTrace?.start()
        // Reloading here rebuilds the list after the user returns from the system uninstall
        // screen, and it drops any earlier selection. Descending label order is the default.
        getAppList(false)
        setupListeners()
    }

    override fun onPause() {
        super.onPause()
        myTrace?.stop()
        dialog?.dismiss()
    }

    private fun getAppList(isAscending: Boolean) {

        // Both lists are emptied before the background load, so the row callback sees no stale
        // entries while the new rows are built.
        uninstallList.clear()
        checkedList.clear()

        appList = ArrayList()

        // Get the PackageManager class instance
        val packageManager = hostActivity.packageManager

        // Initialize a new Intent
        val intent = Intent(Intent.ACTION_MAIN, null)

        // Set the newly created intent category
        intent.addCategory(Intent.CATEGORY_LAUNCHER)


        // The query returns one ResolveInfo per launcher activity, so a package with two launcher
        // activities produces two rows.
        val pkgAppsList = packageManager
            .queryIntentActivities(
                intent,
                PackageManager.GET_META_DATA
            )
        // The filtering and the getApplicationInfo lookups run off the main thread; only the
        // hand-off in the withContext block touches views.
        CoroutineScope(Dispatchers.Default).launch {
            val apps = ArrayList<ResolveInfo>()
            val checkedApps = ArrayList<InstalledAppsCleaner>()
            for (i in pkgAppsList.indices) {
                try {
                    val applicationInfo: ApplicationInfo =
                        packageManager.getApplicationInfo(
                            pkgAppsList[i].activityInfo.packageName,
                            0
                        )
                    // FLAG_SYSTEM is bit 0x1. Flags 0x5 give 1 here and the app is skipped; flags
                    // 0x4 give 0 and the app is kept.
                    if (applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM == 0) {
                        // Installed apps other than system apps
                        if (applicationInfo.packageName != hostActivity.packageName) {
                            // Only non-system packages reach this point, and this app's own
                            // package is left out of the list.
                            apps.add(pkgAppsList[i])
                            // Points at the same list object each time, so after the loop sortList
                            // and appList refer to the same list.
                            sortList = apps
                            checkedApps.add(
                                InstalledAppsCleaner(
                                    false,
                                    pkgAppsList[i]
                                )
                            )
                        }
                    }
                } catch (e: PackageManager.NameNotFoundException) {
                    // A package that vanishes between the query and this lookup is logged and
                    // skipped, and the loop moves on to the next entry.
                    Log.e("DebugDeviceCleaner", e.toString())
                } catch (e1: ArrayIndexOutOfBoundsException) {
                    Log.e("DebugDeviceCleaner", e1.toString())
                }
            }
            withContext(Dispatchers.Main) {
                appList = apps
                checkedList.clear()
                checkedList.addAll(checkedApps)
                // isAscending is true only from the menu item handled as ascending; every other
                // call sorts labels in descending order.
                if (isAscending) {
                    if (checkedList.size > 1)
                        // Both ascending and descending order compare lowercased labels.
                        checkedList.sortBy { it.resolveInfo.loadLabel(packageManager).toString().lowercase(Locale.getDefault()) }
                } else {
                    if (checkedList.size > 1)
                        checkedList.sortByDescending {
                            it.resolveInfo.loadLabel(packageManager).toString().lowercase(Locale.getDefault())
                        }
                }
                // A new adapter and layout manager are built on every reload. layoutManager is
                // assigned only here, so the button handler can read the first visible position
                // only after a load has finished.
                adapter = AppManagerAdapterCleaner(hostActivity, this@AppManagerScreenCleaner)
                adapter.submitList(checkedList)
                layoutManager = WrapContentLinearLayoutManagerCleaner(hostActivity)
                binding.rvAppList.apply {
                    layoutManager = this@AppManagerScreenCleaner.layoutManager
                    adapter = this@AppManagerScreenCleaner.adapter
                    itemAnimator = null
                    scrollToPosition(itemPosition)
                }
                binding.pbLoading.visibility = View.GONE
                // uninstallList was cleared at the top, so after a reload the button stays
                // disabled until a row is checked again.
                binding.acbUninstall.isEnabled = uninstallList.isNotEmpty()
            }
        }
    }

    private fun setupListeners() {
        binding.acbUninstall.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view) {
            binding.acbUninstall -> {
                FirebaseAnalytics.getInstance(hostActivity).apply {
                    Bundle().apply {
                        putString(
                            "uninstall_apps_button_key",
                            "Uninstall Apps Button"
                        )
                        logEvent("Uninstall_Apps_Button", this)
                    }
                }
                itemPosition = layoutManager.findFirstVisibleItemPosition()
                binding.pbLoading.visibility = View.VISIBLE
                binding.acbUninstall.isEnabled = false
                appCounter = 0
                // True when the user ticked the don't-show box in an earlier warning dialog; in
                // that case the intents are launched without asking.
                if (SharedPrefsCleaner.getWarningDialogValue(hostActivity)) {
                    CoroutineScope(Dispatchers.Default + job).launch {
                        when (view) {
                            binding.acbUninstall -> {
                                for (element in uninstallList) {
                                    // For a package named com.example.app this gives the URI
                                    // package:com.example.app, which names the app the system
                                    // uninstall screen removes.
                                    val packageURI =
                                        Uri.fromParts(
                                            "package",
                                            element.activityInfo.packageName,
                                            null
                                        )
                                    val uninstallIntent =
                                        Intent(
                                            Intent.ACTION_UNINSTALL_PACKAGE,
                                            packageURI
                                        )
                                    // Intents are launched back to back, and each outcome arrives
                                    // separately through uninstallAppLauncher's callback.
                                    uninstallAppLauncher.launch(uninstallIntent)
                                }
                            }
                        }
                    }
                } else {
                    warningDialog()
                }


                // This reset and the button re-enable run right away, before the coroutine or the
                // warning dialog has launched anything; uninstallList itself keeps its entries.
                for (i in checkedList) {
                    i.isSelected = false
                }

                binding.acbUninstall.isEnabled = true
                binding.pbLoading.visibility = View.GONE
            }
        }
    }

    /**
     * Row callback from the adapter, where position indexes checkedList and isChecked is the row's
     * new state.
     */
    override fun onClick(position: Int, isChecked: Boolean) {
        try {
            when {
                // An entry is added only if it is not already present, so repeated checks of the
                // same row do not add it twice.
                isChecked && !uninstallList.contains(checkedList[position].resolveInfo) -> {
                    uninstallList.add(checkedList[position].resolveInfo)
                    binding.acbUninstall.isEnabled = true
                }

                !isChecked && uninstallList.contains(checkedList[position].resolveInfo) -> {
                    // Removal matches by package name, so when two rows share a package,
                    // unchecking one removes the first entry of that package in uninstallList.
                    val removeItem = checkedList[position].resolveInfo.activityInfo.packageName

                    for (element in uninstallList) {
                        if (element.activityInfo.packageName == removeItem) {
                            uninstallList.remove(element)
                            // Leaving the loop right after remove avoids the
                            // ConcurrentModificationException that the next iteration over the
                            // modified ArrayList would throw.
                            break
                        }
                    }
                    if (uninstallList.isEmpty()) {
                        binding.acbUninstall.isEnabled = false
                    }
                }
            }
        } catch (e: Exception) {
            // A position outside checkedList's range ends up here and is only logged.
            Log.d("DebugDeviceCleaner", "onClick: Error: ${e.message}")
        }
    }

    private fun warningDialog() {
        val viewBinding = WarningDialogLayoutCleanerBinding.inflate(
            layoutInflater
        )
        // Built as non-cancelable, so only the two buttons can close it.
        dialog =
            (MaterialAlertDialogBuilder(hostActivity).setView(viewBinding.root)
                .setCancelable(false)).create()

        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        viewBinding.btnNo.setOnClickListener {
            dialog?.dismiss()
        }

        viewBinding.btnYes.setOnClickListener {
            dialog?.dismiss()
            if (viewBinding.chkDontShow.isChecked) {
                // Saving true makes later button presses skip this dialog and launch the uninstall
                // intents directly.
                SharedPrefsCleaner.setWarningDialogValue(hostActivity, true)
            }
            CoroutineScope(Dispatchers.Default + job).launch {
                for (element in uninstallList) {
                    val packageURI =
                        Uri.fromParts(
                            "package",
                            element.activityInfo.packageName,
                            null
                        )
                    val uninstallIntent =
                        Intent(
                            Intent.ACTION_UNINSTALL_PACKAGE,
                            packageURI
                        )
                    // Launches are skipped once the fragment has detached, while the loop itself
                    // keeps running to the end.
                    if (isAttached) {
                        uninstallAppLauncher.launch(uninstallIntent)
                    }
                }
            }
        }


        dialog?.show()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the uninstall-launch coroutines tied to job.
        job.cancel()
    }

    /**
     * Opens a full-screen, non-cancelable completion dialog. After 4800 ms it closes the dialog
     * and navigates to mainCommonListFragment, showing an interstitial first when one is ready.
     */
    private fun showTransitionWhenBothItemsAreEmpty() {
        val dialogeBinding: DeleteFilesDialogCleanerBinding =
            DeleteFilesDialogCleanerBinding.inflate(hostActivity.layoutInflater)
        val dialog = Dialog(hostActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = dialogeBinding.root
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialogeBinding.itemDeletingTtileTV.text = ""
        // With 3 apps selected, the message reads the_uninstallation_process, then 3, then
        // app_has_been_completed_successfully, joined by single spaces.
        dialogeBinding.itemDeletingTV.text = hostActivity.resources.getString(
            R.string.the_uninstallation_process
        ) + " " + uninstallList.size + " " + hostActivity.resources.getString(
            R.string.app_has_been_completed_successfully
        )
        try {
            // Starts loading the interstitial now so that it may be ready when the delayed check
            // below runs.
            AdManagerClass.loadInterstitialAd(
                hostActivity,
                AdConstantsClass.getUnInstallAppsInterstitialAdId(hostActivity)
            )
            val lavDelete = dialogeBinding.lavDelete
            loadMainScanAnim(
                "lottie/a101/data.json",
                "lottie/a101/images",
                lavDelete
            )
            // Written to a shared static field before navigating.
            ConstantUtils.fragment_Value =
                hostActivity.resources.getString(R.string.apps_success_uninstalled)
            val handler = Handler(Looper.getMainLooper())
            // The 4800 ms delay keeps the completion dialog and its animation on screen before the
            // dialog is closed.
            handler.postDelayed({
                val bundle = Bundle()
                bundle.putBoolean("IS_MANAGE_APP_ACTIVE", true)
                try {
                    // The ad is shown only when the network is available and fast, the
                    // IS_INTERNET_DATA_AVAILABLE pref is true, no in-app purchase is recorded, and
                    // a preloaded ad exists; if any check fails, navigation happens directly.
                    if (AdConstantsClass.isNetworkAvailable(
                            hostActivity
                        ) && UtilsConstants.isNetworkSpeedHigh(hostActivity) && SharedPref.getBoolean(
                            hostActivity,
                            "IS_INTERNET_DATA_AVAILABLE"
                        )
                        && !SharedPrefsCleaner.getInAppPurchaseValue(
                            hostActivity
                        ) && AdManagerClass.zInterstitialAdInAdvance != null
                    ) {
                        AdManagerClass.showInterstitialAd(
                            hostActivity,
                            object : AdCallBacks {
                                // The callback's value is ignored, so the dialog closes and
                                // navigation happens whatever the ad reports.
                                override fun getAdCallBacks(value: Boolean) {
                                    dialog.dismiss()
                                    findNavController().navigate(R.id.mainCommonListFragment, bundle)
                                }
                            }
                        )
                    } else {
                        dialog.dismiss()
                        findNavController().navigate(R.id.mainCommonListFragment, bundle)
                    }
                } catch (e: Exception) {

                }
            }, 4800)
        } catch (e: Exception) {
        }
        // Runs even if the ad or animation setup above threw, because that exception is caught
        // before reaching this line.
        dialog.show()
    }

    private fun loadMainScanAnim(
        fileName: String,
        folderPath: String,
        animation: LottieAnimationView
    ) {
        // The JSON is loaded from assets, and the images folder is needed for animations that
        // reference image assets.
        animation.setAnimation(fileName)
        animation.imageAssetsFolder = folderPath
        animation.playAnimation()
    }

    private fun setupMenu() {
        // The provider is tied to viewLifecycleOwner at CREATED, so it is removed when this
        // fragment's view is destroyed.
        if (view != null && isAdded && !isRemoving) {
            (hostActivity as MenuHost).addMenuProvider(
                object : MenuProvider {
                    override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                        menuInflater.inflate(R.menu.tb_menu_cleaner_1, menu)
                    }

                    override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                        try {
                            // item_sort_by_name_desc reloads in descending label order and
                            // item_sort_by_date_asc in ascending label order; any other item
                            // returns false.
                            return when (menuItem.itemId) {
                                R.id.item_sort_by_name_desc -> {
                                    getAppList(false)
                                    true
                                }

                                R.id.item_sort_by_date_asc -> {
                                    getAppList(true)
                                    true
                                }

                                else -> false
                            }
                        } catch (e: Exception) {
                            Log.e("DebugDeviceCleaner", "onMenuItemSelected: ${e.message}", e)
                            // On any error during the reload, the fragment pops itself off the
                            // navigation back stack.
                            findNavController().popBackStack()
                            return false
                        }
                    }

                    override fun onPrepareMenu(menu: Menu) {
                        super.onPrepareMenu(menu)
                        // These items are made visible here, but onMenuItemSelected has no branch
                        // for them, so selecting one returns false.
                        menu.findItem(R.id.item_sort)?.apply { isVisible = true }
                        menu.findItem(R.id.item_sort_by_name_asc)?.apply { isVisible = true }
                        menu.findItem(R.id.item_sort_by_date_desc)?.apply { isVisible = true }
                    }

                },
                viewLifecycleOwner,
                Lifecycle.State.CREATED
            )
        }
    }
}
