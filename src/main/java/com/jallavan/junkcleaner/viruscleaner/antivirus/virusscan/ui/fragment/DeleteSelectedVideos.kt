/*
 * Moves each selected video out of the list by copying its file into the given folder (with the
 * loading dialog's text views passed to the copy), removing it from the media store and dropping
 * it from the screen's video list. When all are done, the selection is cleared and the count,
 * delete button and list are refreshed on the main thread. After a fixed wait, the loading dialog
 * is closed, either at once or after an interstitial ad if the network, preference and purchase
 * checks allow one.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.view.View
import android.widget.Toast
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteLoadingCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.UtilsCleaner
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun deleteSelectedVideos(
    videosScreenCleaner: VideosScreenCleaner,
    deleteFolder: File,
    deleteLoadingBinding: DialogDeleteLoadingCleanerBinding
) {
    // Iterates by index over the selection, which stays unchanged until the loop ends so the
    // indices remain valid; an empty selection goes straight to the refresh.
    for (aVideosScreenCleaner in videosScreenCleaner.selectedVideoCleaners.indices) {
        val videosCleaner = videosScreenCleaner.selectedVideoCleaners[aVideosScreenCleaner]
        val file = File(videosCleaner.path)
        val sourcePath: String = file.path
        val destinationPath: String = deleteFolder.path
        // The copy runs before the media-store removal, so the source path still refers to the
        // file when it is read.
        UtilsCleaner.copyFile(
            sourcePath, destinationPath, deleteLoadingBinding.actvPercentage,
            deleteLoadingBinding.actvName
        )
        videosScreenCleaner.deleteFileFromMediaStore(
            videosScreenCleaner.activity.applicationContext.contentResolver,
            file
        )
        // The adapter later shows what is left in videoCleaners, and the same list decides whether
        // the empty view appears.
        videosScreenCleaner.videoCleaners.remove(videosCleaner)
    }
    videosScreenCleaner.selectedVideoCleaners.clear()
    // View updates are switched to the main thread; since the selection was just cleared, the
    // count shows zero before the label and the delete button is disabled.
    withContext(Dispatchers.Main) {
        videosScreenCleaner.binding.actvSelectedVideosCount.text = "${videosScreenCleaner.selectedVideoCleaners.size} ${videosScreenCleaner.activity.getString(
            R.string.videos_selected)}"
        videosScreenCleaner.binding.acbDelete.isEnabled = videosScreenCleaner.selectedVideoCleaners.isNotEmpty()
        videosScreenCleaner.adapter.notifyDataSetChanged()
    }
    // Keeps the loading dialog on screen for 4500 ms after the list refresh before the closing
    // step.
    delay(4500)
    withContext(Dispatchers.Main) {
        // Because of the short-circuit, the speed check is made only when a network is available.
        val networkSpeedHigh = AdConstantsClass.isNetworkAvailable(videosScreenCleaner.activity) && UtilsConstants.isNetworkSpeedHigh(
            videosScreenCleaner.activity
        )
        if (networkSpeedHigh) {
            val shouldShowAd = SharedPref.getBoolean(videosScreenCleaner.activity, "IS_INTERNET_DATA_AVAILABLE")
                if (shouldShowAd) {
                    // An ad is shown only when no in-app purchase is recorded and a preloaded
                    // interstitial exists; otherwise the same closing steps run at once.
                    if (!SharedPrefsCleaner.getInAppPurchaseValue(videosScreenCleaner.activity) && AdManagerClass.zInterstitialAdInAdvance != null) {
                        AdManagerClass.showInterstitialAd(
                            videosScreenCleaner.activity,
                            object : AdCallBacks {
                                // The isAdClosed flag is not read, so the toast, empty-view update
                                // and dismissal run whenever the callback fires.
                                override fun getAdCallBacks(isAdClosed: Boolean) {
                                    Toast.makeText(
                                        videosScreenCleaner.activity,
                                        R.string.files_moved_to_trash_successfully,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    videosScreenCleaner.binding.tvEmptyId.visibility =
                                        if (videosScreenCleaner.videoCleaners.isEmpty()) View.VISIBLE else View.GONE
                                    videosScreenCleaner.deleteLoadingDialog.dismiss()
                                }
                            })
                    } else {
                        Toast.makeText(videosScreenCleaner.activity, R.string.files_moved_to_trash_successfully,
                            Toast.LENGTH_SHORT).show()
                        videosScreenCleaner.binding.tvEmptyId.visibility =
                            if (videosScreenCleaner.videoCleaners.isEmpty()) View.VISIBLE else View.GONE
                        videosScreenCleaner.deleteLoadingDialog.dismiss()
                    }

                } else {
                    Toast.makeText(videosScreenCleaner.activity, R.string.files_moved_to_trash_successfully,
                        Toast.LENGTH_SHORT).show()
                    videosScreenCleaner.binding.tvEmptyId.visibility =
                        if (videosScreenCleaner.videoCleaners.isEmpty()) View.VISIBLE else View.GONE
                    videosScreenCleaner.deleteLoadingDialog.dismiss()
                }

            } else {
            Toast.makeText(videosScreenCleaner.activity, R.string.files_moved_to_trash_successfully, Toast.LENGTH_SHORT).show()
            videosScreenCleaner.binding.tvEmptyId.visibility =
                if (videosScreenCleaner.videoCleaners.isEmpty()) View.VISIBLE else View.GONE
            videosScreenCleaner.deleteLoadingDialog.dismiss()
        }
    }
}
