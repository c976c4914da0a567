/*
 * Deletes every selected video, then finishes the screen after a pause, with or without an
 * interstitial ad first. Each selected entry is passed to deleteFileFromMediaStore as a File and
 * removed from videoCleaners. The selection is then cleared and the count label, delete button and
 * adapter are refreshed on the main thread. After 4.5 seconds, either branch shows a toast,
 * updates the empty view, dismisses the delete loading and navigates to the common list screen.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.navigation.fragment.findNavController
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import java.io.File

internal suspend fun VideosScreenCleaner.confirmDeleteVideos() {
    // The deletion and list edits run on the caller's dispatcher; only the UI steps below switch
    // to Main. remove drops only the first equal entry and does nothing if the entry is absent.
    for (index in selectedVideoCleaners.indices) {
        val deleteFile = File(selectedVideoCleaners[index].path)
        deleteFileFromMediaStore(activity.applicationContext.contentResolver, deleteFile)
        videoCleaners.remove(selectedVideoCleaners[index])
    }
    // Clearing only after the loop keeps the indices valid while iterating.
    selectedVideoCleaners.clear()
    withContext(Dispatchers.Main) {
        // The selection is empty at this point, so the label always reads 0 followed by the
        // selected text.
        binding.actvSelectedVideosCount.text =
            "${selectedVideoCleaners.size} ${activity.getString(R.string.videos_selected)}"
        // Always false here, which disables delete until something new is selected.
        binding.acbDelete.isEnabled = selectedVideoCleaners.isNotEmpty()
        adapter.notifyDataSetChanged()
    }
    // Suspends rather than blocking, so the loading dialog stays up for this time.
    delay(4500L)
    withContext(Dispatchers.Main) {
        // Show an interstitial first only when online, fast, data allowed, not purchased and an ad is loaded
        if (AdConstantsClass.isNetworkAvailable(activity) &&
            UtilsConstants.isNetworkSpeedHigh(activity) &&
            SharedPref.getBoolean(activity, "IS_INTERNET_DATA_AVAILABLE") &&
            !SharedPrefsCleaner.getInAppPurchaseValue(activity) &&
            AdManagerClass.zInterstitialAdInAdvance != null
        ) {
            // The finishing steps run only when the ad callback fires; its Boolean value is
            // ignored.
            AdManagerClass.showInterstitialAd(activity, object : AdCallBacks {
                override fun getAdCallBacks(value: Boolean) {
                    Toast.makeText(
                        activity,
                        R.string.files_deleted_successfully,
                        Toast.LENGTH_SHORT
                    ).show()
                    // The empty view is shown only when no videos remain.
                    binding.tvEmptyId.visibility =
                        if (videoCleaners.isNotEmpty()) View.GONE else View.VISIBLE
                    dismissDeleteLoading()
                    // Set before navigating, so the shared value holds the success text when the
                    // next screen opens.
                    ConstantUtils.fragment_Value = activity.resources.getString(R.string.video_delete_successfully)
                    val bundle = Bundle()
                    bundle.putBoolean("IS_DEEP_CLEAN_ACTIVE", true)
                    findNavController().navigate(
                        R.id.action_videosFragment_to_mainCommonListFragment,
                        bundle
                    )
                }
            })
        } else {
            // Same finishing steps as the ad callback, run at once.
            Toast.makeText(activity, R.string.files_deleted_successfully, Toast.LENGTH_SHORT)
                .show()
            binding.tvEmptyId.visibility =
                if (videoCleaners.isNotEmpty()) View.GONE else View.VISIBLE
            dismissDeleteLoading()
            ConstantUtils.fragment_Value = activity.resources.getString(R.string.video_delete_successfully)
            val bundle = Bundle()
            bundle.putBoolean("IS_DEEP_CLEAN_ACTIVE", true)
            findNavController().navigate(
                R.id.action_videosFragment_to_mainCommonListFragment,
                bundle
            )
        }
    }
}
