/*
 * Shows the results of a junk scan as a horizontal strip of category chips, each with a size,
 * above a ViewPager2 that holds one page per category, and keeps the two in step. Tapping a chip
 * moves the pager through the adapter callback. Turning a page saves the position to prefs, pushes
 * it into the shared view model and scrolls the strip. A Room-backed view model supplies the
 * selected junk items; their summed size labels the clean button, which opens either a delete
 * dialog or a timed animation that may show an interstitial and then navigates on. cleanerActivity
 * comes from onAttach and must be set before any other callback uses it.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DeleteFilesDialogCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.FragmentJunkScanFargmentCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.RoomViewModelCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.UtilsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.JunkItemInterfaceCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters.JunkSelectionAdapterCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.adapters.ViewPagerAdapter
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.viewpager.ApkJunkFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.viewpager.AudioJunkFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.viewpager.DocsJunkFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.viewpager.DownloadJunkFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.viewpager.ResidualJunkFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments.viewpager.TempJunkFragmentCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkChildBeanClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkDataModel
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusMainViewModelCleaner
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JunkScanResultFragmentCleaner : Fragment() {
    /**
     * Set in onAttach only when the context is an Activity; every later callback reads it, so it
     * must be assigned before onCreateView.
     */
    lateinit var cleanerActivity: Activity
    lateinit var binding: FragmentJunkScanFargmentCleanerBinding
    val TAG = "Junks_Scan_Fragment"
    lateinit var layoutManager: LinearLayoutManager
    private val fragmentList = ArrayList<Fragment>()
    /**
     * Chip data for the top strip, one entry per category, in the same order as the pager pages
     * built in setUpTutorialViewPager.
     */
    private val mainList = ArrayList<JunkDataModel>()

    private lateinit var adapter: ViewPagerAdapter
    private lateinit var itemAdapter: JunkSelectionAdapterCleaner
    private lateinit var junkViewModel: RoomViewModelCleaner

    companion object {
        /**
         * Held statically so other classes can reach it; it is reassigned each time onViewCreated
         * runs.
         */
        lateinit var viewModel: VirusMainViewModelCleaner
        /**
         * True while this screen's view is active; cleared on pause, on detach and when the clean
         * button is tapped.
         */
        var isJunkScanResultFragment = false
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates through the attached activity's inflater, which is why onAttach must already
        // have run.
        binding = FragmentJunkScanFargmentCleanerBinding.inflate(LayoutInflater.from(cleanerActivity), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logs a screen-view analytics event each time the view is created.
        val firebaseAnalytics = FirebaseAnalytics.getInstance(cleanerActivity)
        val bundle = Bundle()
        bundle.putString("Junk_Scan_Fragment_Screen", "Junk_Scan_Fragment_Screen")
        firebaseAnalytics.logEvent("Junk_Scan_Fragment_Screen", bundle)

        // Scoped to this fragment, so the chip adapter and the page-change handling share one
        // selection state.
        viewModel =
            ViewModelProvider(this).get(VirusMainViewModelCleaner::class.java)

        addChildFragments()
        isJunkScanResultFragment = true

        junkViewModel =
            ViewModelProvider(this).get(RoomViewModelCleaner::class.java)

        // Marks each category page class as active before the pager creates those pages.
        TempJunkFragmentCleaner.Temp_Junk_Fragment = true
        ApkJunkFragmentCleaner.APK_Junk_Fragment = true
        AudioJunkFragmentCleaner.Audio_Junk_Fragment = true
        DownloadJunkFragmentCleaner.Cache_Junk_Fragment = true
        DocsJunkFragmentCleaner.Docs_Junk_Fragment = true
        ResidualJunkFragmentCleaner.Residual_Junk_Fragment = true

        // Must come after junkViewModel is assigned above, because it observes that view model's
        // data.
        updateCleanCacheSize()

        // Cleared first so that a recreated view does not add a second set of chips.
        mainList.clear()
        // Chip order is Temp, Download, Audio, Residual, APK, Docs, and it must match the pager
        // order so a chip position selects the same category page.
        mainList.add(JunkDataModel(cleanerActivity.resources.getString(R.string.tmp_junk), getTempJunkSize()))
        mainList.add(JunkDataModel(cleanerActivity.resources.getString(R.string.lbl_download), getAppCacheJunkSize()))
        mainList.add(JunkDataModel(cleanerActivity.resources.getString(R.string.audio_junk), getAudioJunkSize()))
        mainList.add(JunkDataModel(cleanerActivity.resources.getString(R.string.residual_junk), getResidualJunkSize()))
        mainList.add(JunkDataModel(cleanerActivity.resources.getString(R.string.apk_junk), getApkJunkSize()))
        mainList.add(JunkDataModel(cleanerActivity.resources.getString(R.string.lbl_doc), getDocJunkSize()))
        layoutManager = LinearLayoutManager(cleanerActivity, LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.layoutManager = layoutManager

        itemAdapter = JunkSelectionAdapterCleaner(cleanerActivity,
            mainList, viewModel,
            viewLifecycleOwner,
            object : JunkItemInterfaceCleaner {
                // A chip tap passes its index straight to the pager, which then calls back into
                // scrollToPosition through onPageSelected.
                override fun getItemPosition(position: Int) {
                    binding.viewPager.setCurrentItem(position)
                }
            })
        binding.recyclerView.adapter = itemAdapter

        setUpTutorialViewPager()
    }

    /**
     * Stores the selected index in prefs and in the view model, then scrolls the chip strip. Index
     * 1 jumps there instantly. Any other index up to totalCount - 1 smooth-snaps to the value just
     * read back from prefs. For example, with 6 pages, index 4 snaps and index 6 does not scroll.
     * The adapter is then fully rebound so the chips redraw against the new selection.
     */
    fun scrollToPosition(position: Int, totalCount: Int) {
        SharedPrefsCleaner.setInt(cleanerActivity, "FRAGMENT_SELECTED_POSITION", position)
        viewModel.updateSelectedPositionValue(position)
        if (position == 1) {
            binding.recyclerView.scrollToPosition(position)
        } else if (position <= (totalCount - 1)) {
            smoothSnapToPosition(binding.recyclerView, SharedPrefsCleaner.getInt(cleanerActivity, "FRAGMENT_SELECTED_POSITION", 0))
        }
        itemAdapter.notifyDataSetChanged()
    }

    private fun setUpTutorialViewPager() {
        // Six fresh page instances whose order matches mainList, so page N and chip N refer to the
        // same category.
        val list = arrayListOf(
            TempJunkFragmentCleaner(),
            DownloadJunkFragmentCleaner(),
            AudioJunkFragmentCleaner(),
            ResidualJunkFragmentCleaner(),
            ApkJunkFragmentCleaner(),
            DocsJunkFragmentCleaner()
        )


        // Uses childFragmentManager and this fragment's lifecycle, so the pages belong to this
        // fragment rather than to the activity.
        adapter = ViewPagerAdapter(list, childFragmentManager, lifecycle)

        binding.viewPager.adapter = adapter

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            // Fires both for swipes and for setCurrentItem calls triggered by chip taps, so every
            // selection path ends in scrollToPosition.
            override fun onPageSelected(position: Int) {
                scrollToPosition(position, adapter.itemCount)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

    }


    /**
     * Scrolls with animation and stops with the target item's start edge aligned to the
     * RecyclerView's start edge, which the default snap mode gives. If the layout manager is null,
     * nothing happens.
     */
    private fun smoothSnapToPosition(
        recyclerView: RecyclerView,
        position: Int,
        snapMode: Int = LinearSmoothScroller.SNAP_TO_START
    ) {
        val smoothScroller = object : LinearSmoothScroller(recyclerView.context) {
            override fun getVerticalSnapPreference(): Int = snapMode
            override fun getHorizontalSnapPreference(): Int = snapMode
        }
        smoothScroller.targetPosition = position
        recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
    }

    /**
     * Observes the selected junk rows for the view's lifetime and reruns on every emission. The
     * button text and click handler are rebuilt each time from the latest list.
     */
    private fun updateCleanCacheSize() {
        junkViewModel.getSelectedJunkData(true).observe(viewLifecycleOwner) { list ->
            for (i in list.indices) {
                Log.d(TAG, "updateCleanCacheSize: Path: " + list[i].filePath)
            }
            // Sums junkListSize over all selected rows. For example, rows of 1024 and 512 give
            // 1536, which is shown as "1.5 KB".
            var selectedSize = 0L
            if (list.isNotEmpty()) {
                for (i in list.indices) {
                    selectedSize += list[i].junkListSize.toLong()
                }
            }
            try {
                binding.cleanCacheBtn.setText(
                    cleanerActivity.resources.getString(R.string.clean) + ": " + getFileSize(
                        selectedSize
                    )
                )
                if (list.isEmpty()) {
                    // An empty selection makes the button non-clickable at this point.
                    binding.cleanCacheBtn.setClickable(false)
                }
                // The listener captures this emission's list and total. A nonzero total goes to
                // the delete dialog helper; otherwise the animated dialog path runs, and any
                // exception it throws is swallowed.
                binding.cleanCacheBtn.setOnClickListener {
                    isJunkScanResultFragment = false
                    if (selectedSize > 0) {
                        UtilsCleaner.showDeletedItemDialogue(
                            cleanerActivity, junkViewModel, list
                        )
                    } else {
                        try {
                            deleteItemAndFile()
                        } catch (e: Exception) {
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Shows a full-screen, transparent, untitled dialog that plays a delete animation, then
     * navigates to mainCommonListFragment after a fixed wait.
     */
    private fun deleteItemAndFile() {
        var dialogBinding = DeleteFilesDialogCleanerBinding.inflate(cleanerActivity.layoutInflater)
        val dialog = Dialog(cleanerActivity)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Starts loading the interstitial now so it may be ready when the 6-second wait below
        // ends.
        AdManagerClass.loadInterstitialAd(cleanerActivity,
            AdConstantsClass.getVirusJunkInterstitialAdId(
                cleanerActivity))

        var animation = dialogBinding.lavDelete
        loadMainScanAnim("lottie/a101/data.json",
            "lottie/a101/images",
            animation)

        // Launched in the view's lifecycle scope, so destroying the view cancels the wait and the
        // navigation.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            // The delay runs on the IO dispatcher. Navigation and UI work then switch to Main, as
            // views and NavController require.
            delay(6000)
            withContext(Dispatchers.Main) {
                val bundle = Bundle()
                // Tells the destination screen that it was reached from the junk cleaner.
                bundle.putBoolean("IS_JUNK_CLEANER_ACTIVE", true)
                // The ad is shown only when the network is up and fast, the internet-data pref is
                // true, no in-app purchase is recorded, and a preloaded ad exists. If any check
                // fails, the code navigates immediately.
                if (AdConstantsClass.isNetworkAvailable(cleanerActivity)
                    && UtilsConstants.isNetworkSpeedHigh(
                        cleanerActivity)
                    && SharedPref.getBoolean(
                        cleanerActivity,
                        "IS_INTERNET_DATA_AVAILABLE")
                    && !SharedPrefsCleaner.getInAppPurchaseValue(
                        cleanerActivity)
                    && AdManagerClass.zInterstitialAdInAdvance != null) {
                    AdManagerClass.showInterstitialAd(cleanerActivity,
                        object : AdCallBacks {
                            // Navigation and dismissal happen inside the ad callback, whatever
                            // boolean the callback passes.
                            override fun getAdCallBacks(value: Boolean) {
                                cleanerActivity.findNavController(R.id.fcv_main)
                                    .navigate(
                                        R.id.mainCommonListFragment,
                                        bundle
                                    )
                                dialog.dismiss()
                            }
                        })
                } else {
                    cleanerActivity.findNavController(R.id.fcv_main)
                        .navigate(R.id.mainCommonListFragment, bundle)
                    dialog.dismiss()
                }
                // The message is stored as soon as navigation is requested; on the ad path this
                // happens before the ad callback runs.
                ConstantUtils.fragment_Value =
                    cleanerActivity.resources.getString(R.string.files_deleted_successfully)
            }
        }.invokeOnCompletion { cause ->
            if (cause != null) dialog.dismiss()
        }
        // Shown after the coroutine is launched; the 6-second wait starts at launch, not when the
        // dialog becomes visible.
        dialog.show()
    }

    /**
     * Loads a Lottie animation from assets, together with its image folder, and starts playing it.
     */
    private fun loadMainScanAnim(fileName: String, imageFolder: String, animation: LottieAnimationView) {
        animation.setAnimation(fileName)
        animation.imageAssetsFolder = imageFolder
        animation.playAnimation()
    }

    /**
     * Uses 1024-based units. The unit index is floor(log base 1024 of size), so 1536 gives index
     * 1, and 1536 / 1024 = 1.5 formats as "1.5 KB". Sizes of zero or less return "0" with no unit.
     */
    private fun getFileSize(size: Long): String {
        if (size <= 0) return "0"
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        // Values of 1024^5 or more would give index 5, which is past the end of units.
        val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
        return DecimalFormat("#,##0.#").format(
            size / 1024.0.pow(digitGroups.toDouble())
        ) + " " + units[digitGroups]
    }

    /**
     * Reads entry 0 of the shared scan results; when that list is empty, it returns "0 B" without
     * indexing.
     */
    private fun getTempJunkSize(): String {
        return if (JunkChildBeanClassCleaner.junkMotherBeens.isNotEmpty()) {
            val object1 = JunkChildBeanClassCleaner.junkMotherBeens[0]
            val size = object1.size.toLong()
            UtilsCleaner.humanReadableByteCountBin(size)
        } else {
            "0 B"
        }
    }

    /**
     * Reads entry 1 of the shared scan results for the audio chip.
     */
    private fun getAudioJunkSize(): String {
        return if (JunkChildBeanClassCleaner.junkMotherBeens.isNotEmpty()) {
            val object1 = JunkChildBeanClassCleaner.junkMotherBeens[1]
            val size = object1.size.toLong()
            UtilsCleaner.humanReadableByteCountBin(size)
        } else {
            "0 B"
        }
    }

    /**
     * Reads entry 2 of the shared scan results for the docs chip.
     */
    private fun getDocJunkSize(): String {
        return if (JunkChildBeanClassCleaner.junkMotherBeens.isNotEmpty()) {
            val object1 = JunkChildBeanClassCleaner.junkMotherBeens[2]
            val size = object1.size.toLong()
            UtilsCleaner.humanReadableByteCountBin(size)
        } else {
            "0 B"
        }
    }

    /**
     * Reads entry 6 of the shared scan results for the download chip.
     */
    private fun getAppCacheJunkSize(): String {
        return if (JunkChildBeanClassCleaner.junkMotherBeens.isNotEmpty()) {
            val object1 = JunkChildBeanClassCleaner.junkMotherBeens[6]
            val size = object1.size.toLong()
            UtilsCleaner.humanReadableByteCountBin(size)
        } else {
            "0 B"
        }
    }

    /**
     * Reads entry 5 of the shared scan results for the APK chip.
     */
    private fun getApkJunkSize(): String {
        return if (JunkChildBeanClassCleaner.junkMotherBeens.isNotEmpty()) {
            val object1 = JunkChildBeanClassCleaner.junkMotherBeens[5]
            val size = object1.size.toLong()
            UtilsCleaner.humanReadableByteCountBin(size)
        } else {
            "0 B"
        }
    }

    /**
     * Reads entry 7 of the shared scan results for the residual chip.
     */
    private fun getResidualJunkSize(): String {
        return if (JunkChildBeanClassCleaner.junkMotherBeens.isNotEmpty()) {
            val object1 = JunkChildBeanClassCleaner.junkMotherBeens[7]
            val size = object1.size.toLong()
            UtilsCleaner.humanReadableByteCountBin(size)
        } else {
            "0 B"
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Other context types leave cleanerActivity unset, and any later read of it then throws.
        if (context is Activity) {
            cleanerActivity = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        isJunkScanResultFragment = false
    }

    override fun onPause() {
        super.onPause()
        // Resets the per-category selection prefs whenever the screen is paused, so each return
        // starts from the default choices.
        setAllCheckboxValue()
        isJunkScanResultFragment = false
    }

    /**
     * Adds three new page instances to fragmentList on every call. The pager builds its own list
     * in setUpTutorialViewPager.
     */
    private fun addChildFragments() {
        fragmentList.add(TempJunkFragmentCleaner())
        fragmentList.add(AudioJunkFragmentCleaner())
        fragmentList.add(DownloadJunkFragmentCleaner())
    }


    /**
     * Defaults: the Download, Residual and Temp categories are selected, and the APK, Audio and
     * Docs categories are not.
     */
    private fun setAllCheckboxValue() {
        SharedPrefsCleaner.setBoolean(cleanerActivity,
            ApkJunkFragmentCleaner.apkJunkSelectValue, false)
        SharedPrefsCleaner.setBoolean(cleanerActivity,
            AudioJunkFragmentCleaner.audioSelectValue, false)
        SharedPrefsCleaner.setBoolean(cleanerActivity,
            DownloadJunkFragmentCleaner.downloadSelectValue, true)
        SharedPrefsCleaner.setBoolean(cleanerActivity,
            DocsJunkFragmentCleaner.docsSelectValue, false)
        SharedPrefsCleaner.setBoolean(cleanerActivity,
            ResidualJunkFragmentCleaner.residualSelectValue, true)
        SharedPrefsCleaner.setBoolean(cleanerActivity,
            TempJunkFragmentCleaner.tempSelectValue, true)
    }
}
