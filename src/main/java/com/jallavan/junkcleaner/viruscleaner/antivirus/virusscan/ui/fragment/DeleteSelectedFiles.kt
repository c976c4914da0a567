/*
 * Moves the selected images into a safe folder and refreshes the image screen, then closes the
 * loading dialog, possibly after an interstitial ad. Each selected file is copied into
 * safeFilesDir with progress shown in the dialog, deleted from the media store, and removed from
 * imageCleaners. The selection is then cleared and the count label, delete button and adapter are
 * updated on the main thread. After a fixed 4.5-second pause, a toast appears, the empty-state
 * view is set and the dialog is dismissed, either directly or from the ad callback.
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

suspend fun deleteSelectedFiles(
    imagesScreenCleaner: ImagesScreenCleaner, safeFilesDir: File,
    deleteLoadingBinding: DialogDeleteLoadingCleanerBinding
) {
    // Iterates over a copy of the selection, so changes to selectedImageCleaners during the loop
    // do not disturb the iteration.
    for (item in imagesScreenCleaner.selectedImageCleaners.toList()) {
        val fileToDelete = File(item.path)
        // The copy runs before the media store deletion, so each file reaches safeFilesDir before
        // it is removed, and copyFile is given the dialog's percentage and name views.
        UtilsCleaner.copyFile(
            fileToDelete.path,
            safeFilesDir.path, deleteLoadingBinding.actvPercentage,
            deleteLoadingBinding.actvName
        )
        val contentResolver = imagesScreenCleaner.activity.applicationContext.contentResolver
        imagesScreenCleaner.deleteFileFromMediaStore(contentResolver, fileToDelete)
        // imageCleaners is what later decides whether tvEmptyId is shown.
        imagesScreenCleaner.imageCleaners.remove(item)
    }
    imagesScreenCleaner.selectedImageCleaners.clear()

    withContext(Dispatchers.Main) {
        // The size is read after clear(), so the label shows 0 and the next statement disables the
        // delete button.
        imagesScreenCleaner.binding.actvSelectedImagesCount.text =
            "${imagesScreenCleaner.selectedImageCleaners.size} ${imagesScreenCleaner.activity.getString(R.string.images_selected)}"
        imagesScreenCleaner.binding.acbDelete.isEnabled = imagesScreenCleaner.selectedImageCleaners.isNotEmpty()

        imagesScreenCleaner.adapter.notifyDataSetChanged()

    }
    // Wait 4.5 seconds before finishing up
    delay(4500)
    // Show an interstitial ad if possible, then report the result on the UI thread
    withContext(Dispatchers.Main) {

        val isNetAvailable=AdConstantsClass.isNetworkAvailable(
            imagesScreenCleaner.activity
        )
        // The ad is shown only when all five checks pass, including a preloaded ad; otherwise the
        // else branch finishes at once.
        if (isNetAvailable
            && UtilsConstants.isNetworkSpeedHigh(imagesScreenCleaner.activity)
            && SharedPref.getBoolean(imagesScreenCleaner.activity, "IS_INTERNET_DATA_AVAILABLE")
            && !SharedPrefsCleaner.getInAppPurchaseValue(imagesScreenCleaner.activity)
            && AdManagerClass.zInterstitialAdInAdvance != null){
            AdManagerClass.showInterstitialAd(
                imagesScreenCleaner.activity,
                object : AdCallBacks {
                    // The Boolean is not read, so the toast, empty view and dismissal happen
                    // whatever the ad reports.
                    override fun getAdCallBacks(value: Boolean) {
                        Toast.makeText(
                            imagesScreenCleaner.activity,
                            R.string.files_moved_to_trash_successfully,
                            Toast.LENGTH_SHORT
                        ).show()

                        imagesScreenCleaner.binding.tvEmptyId.visibility =
                            if (imagesScreenCleaner.imageCleaners.isEmpty()) View.VISIBLE else View.GONE
                        imagesScreenCleaner.deleteLoadingDialog.dismiss()
                    }
                }
            )
        } else{
            Toast.makeText(
                imagesScreenCleaner.activity,
                R.string.files_moved_to_trash_successfully,
                Toast.LENGTH_SHORT
            ).show()

            imagesScreenCleaner.binding.tvEmptyId.visibility =
                if (imagesScreenCleaner.imageCleaners.isEmpty()) android.view.View.VISIBLE else android.view.View.GONE
            imagesScreenCleaner.deleteLoadingDialog.dismiss()
        }
    }
}
