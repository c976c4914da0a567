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

internal suspend fun AudiosScreenCleaner.deleteSelectedAudios(
    safeFilesDir: File,
    deleteLoadingBinding: DialogDeleteLoadingCleanerBinding
) {
    // Each file is copied into safeFilesDir before its MediaStore entry is deleted, and only then
    // dropped from audioCleaners.
    selectedAudioCleaners.forEach { audioCleaner ->
        val file = File(audioCleaner.path)
        UtilsCleaner.copyFile(
            file.path,
            safeFilesDir.path,
            deleteLoadingBinding.actvPercentage,
            deleteLoadingBinding.actvName
        )
        val contentResolver = activity.applicationContext.contentResolver
        deleteFileFromMediaStore(contentResolver, file)
        audioCleaners.remove(audioCleaner)
    }

    // Cleared after the loop, so the count below always reads 0 and the delete button ends up
    // disabled.
    selectedAudioCleaners.clear()

    // Update UI on the main thread
    withContext(Dispatchers.Main) {
        binding.actvSelectedAudiosCount.text =
            "${selectedAudioCleaners.size} ${activity.getString(R.string.audios_selected)}"
        binding.acbDelete.isEnabled = selectedAudioCleaners.isNotEmpty()
        adapter.notifyDataSetChanged()
    }

    // Keeps the loading dialog up for 4500 ms before the ad check and dismissal.
    delay(4500)
    withContext(Dispatchers.Main) {
    // An interstitial is tried only with network, fast speed, the stored flag true and no in-app
    // purchase. Every path ends with the same toast, empty-view update and dialog dismissal.
    if (AdConstantsClass.isNetworkAvailable(activity) && UtilsConstants.isNetworkSpeedHigh(activity) && SharedPref.getBoolean(activity,
            "IS_INTERNET_DATA_AVAILABLE") && !SharedPrefsCleaner.getInAppPurchaseValue(activity))
    {
        if (AdManagerClass.zInterstitialAdInAdvance != null) {
            // Here the toast and dismissal wait for the ad callback, whatever value it reports.
            AdManagerClass.showInterstitialAd(activity, object : AdCallBacks {
                override fun getAdCallBacks(value: Boolean) {

                    Toast.makeText(
                        activity,
                        R.string.files_moved_to_trash_successfully,
                        Toast.LENGTH_SHORT
                    ).show()
                    // The empty placeholder is visible only when no audios remain.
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
