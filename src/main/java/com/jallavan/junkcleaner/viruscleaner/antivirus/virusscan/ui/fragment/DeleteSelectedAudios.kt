/*
 * Moves or deletes the audio entries the user selected, then refreshes the list screen and
 * finishes behind the loading dialog. Both extension functions walk selectedAudioCleaners, remove
 * each entry from MediaStore and from audioCleaners, clear the selection, and update the count,
 * delete button and adapter on the main thread. After a fixed 4.5 second pause, an interstitial ad
 * is shown if network, speed, the stored data flag and purchase state allow it and one is
 * preloaded; completion then runs from the ad's callback, otherwise directly. The two-argument
 * variant first copies each file into safeFilesDir, and the no-argument variant ends by navigating
 * to the common list screen.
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
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteLoadingCleanerBinding
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.UtilsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun AudiosScreenCleaner.deleteSelectedAudios(
    safeFilesDir: File,
    deleteLoadingBinding: DialogDeleteLoadingCleanerBinding
) {
    selectedAudioCleaners.forEach { audioCleaner ->
        val file = File(audioCleaner.path)
        // The copy runs before the MediaStore removal, so the source file is still in place while
        // it is read; the dialog's percentage and name views are passed in for progress display.
        UtilsCleaner.copyFile(
            file.path,
            safeFilesDir.path,
            deleteLoadingBinding.actvPercentage,
            deleteLoadingBinding.actvName
        )
        val contentResolver = activity.applicationContext.contentResolver
        deleteFileFromMediaStore(contentResolver, file)
        // Dropping the entry from audioCleaners is what later decides whether the empty-state view
        // is shown.
        audioCleaners.remove(audioCleaner)
    }

    // Because the selection is cleared here, the count below always reads zero, e.g. "0 audios
    // selected", and the delete button is disabled.
    selectedAudioCleaners.clear()

    // Update UI on the main thread
    withContext(Dispatchers.Main) {
        binding.actvSelectedAudiosCount.text =
            "${selectedAudioCleaners.size} ${activity.getString(R.string.audios_selected)}"
        binding.acbDelete.isEnabled = selectedAudioCleaners.isNotEmpty()
        adapter.notifyDataSetChanged()
    }

    // Keeps the loading dialog up for about 4.5 seconds before the result appears, however many
    // files were handled.
    delay(4500)
    withContext(Dispatchers.Main) {
    // An ad is considered only when all four checks pass: network present, speed high enough, the
    // stored IS_INTERNET_DATA_AVAILABLE flag true, and no in-app purchase recorded.
    if (AdConstantsClass.isNetworkAvailable(activity) && UtilsConstants.isNetworkSpeedHigh(activity) && SharedPref.getBoolean(activity,
            "IS_INTERNET_DATA_AVAILABLE") && !SharedPrefsCleaner.getInAppPurchaseValue(activity))
    {
        // Without a preloaded ad, completion runs at once, the same as in the no-ad branch.
        if (AdManagerClass.zInterstitialAdInAdvance != null) {
            AdManagerClass.showInterstitialAd(activity, object : AdCallBacks {
                // The callback's value is ignored; the toast, empty view and dialog dismissal run
                // once the ad flow reports back.
                override fun getAdCallBacks(value: Boolean) {

                    Toast.makeText(
                        activity,
                        R.string.files_moved_to_trash_successfully,
                        Toast.LENGTH_SHORT
                    ).show()
                    // The empty-state view is shown only when no audio entries remain.
                    binding.actvEmpty.visibility =
                        if (audioCleaners.isNotEmpty()) View.GONE else View.VISIBLE
                    deleteLoadingDialog.dismiss()
                }

            })
        }
        else {
            Toast.makeText(
                activity,
                R.string.files_moved_to_trash_successfully,
                Toast.LENGTH_SHORT
            ).show()
            binding.actvEmpty.visibility =
                if (audioCleaners.isNotEmpty()) View.GONE else View.VISIBLE
            deleteLoadingDialog.dismiss()
        }
    }
    else{

        Toast.makeText(
            activity,
            R.string.files_moved_to_trash_successfully,
            Toast.LENGTH_SHORT
        ).show()
        binding.actvEmpty.visibility =
            if (audioCleaners.isNotEmpty()) View.GONE else View.VISIBLE
        deleteLoadingDialog.dismiss()
    }
    }
}

// region: AudiosScreenCleaner.deleteSelectedAudios
internal suspend fun AudiosScreenCleaner.deleteSelectedAudios() {
    selectedAudioCleaners.forEach {
        val audioFile = File(it.path)
        val contentResolver = activity.applicationContext.contentResolver
        deleteFileFromMediaStore(contentResolver, audioFile)
        audioCleaners.remove(it)
    }
    selectedAudioCleaners.clear()
    withContext(Dispatchers.Main) {
        binding.actvSelectedAudiosCount.text =
            (selectedAudioCleaners.size.toString() + " " + activity.getString(R.string.audios_selected))
        binding.acbDelete.isEnabled = selectedAudioCleaners.isNotEmpty()
        adapter.notifyDataSetChanged()
    }

    delay(4500)
    withContext(Dispatchers.Main) {
        // These are the same conditions as in the other variant, only nested; if any check fails,
        // control falls through to the completion steps after the nested blocks.
        if (AdConstantsClass.isNetworkAvailable(activity)) {
            if (UtilsConstants.isNetworkSpeedHigh(activity)) {
                if (SharedPref.getBoolean(activity, "IS_INTERNET_DATA_AVAILABLE")) {
                    if (!SharedPrefsCleaner.getInAppPurchaseValue(activity)
                        && AdManagerClass.zInterstitialAdInAdvance != null
                    ) {
                        AdManagerClass.showInterstitialAd(activity, object : AdCallBacks {
                            override fun getAdCallBacks(value: Boolean) {
                                Toast.makeText(
                                    activity,
                                    R.string.files_deleted_successfully,
                                    Toast.LENGTH_SHORT
                                ).show()
                                binding.actvEmpty.visibility =
                                    if (audioCleaners.isEmpty()) View.VISIBLE else View.GONE
                                dismissDeleteLoading()
                                val bundle = Bundle()
                                bundle.putBoolean("IS_DEEP_CLEAN_ACTIVE", true)
                                // The shared fragment_Value string and the bundle flag are both
                                // set before navigate, so they are in place when the destination
                                // is created.
                                ConstantUtils.fragment_Value = activity.resources.getString(R.string.audio_deleted)
                                findNavController().navigate(R.id.action_audiosFragment_to_mainCommonListFragment, bundle)
                            }
                        })
                        // Returning here skips the direct completion below, so the toast and
                        // navigation happen only once, from the ad callback.
                        return@withContext
                    }
                }
            }
        }
        Toast.makeText(activity, R.string.files_deleted_successfully, Toast.LENGTH_SHORT).show()
        binding.actvEmpty.visibility = if (audioCleaners.isEmpty()) View.VISIBLE else View.GONE
        dismissDeleteLoading()
        val bundle = Bundle()
        bundle.putBoolean("IS_DEEP_CLEAN_ACTIVE", true)
        ConstantUtils.fragment_Value = activity.resources.getString(R.string.audio_deleted)
        findNavController().navigate(R.id.action_audiosFragment_to_mainCommonListFragment, bundle)
    }

}

// endregion
