/*
 * Deletes the chosen duplicate images, resets the shared selection state and the fragment's lists,
 * then hands off to ShowDeleteDialogUi on the main thread. Because run is a suspend function, the
 * file deletions happen on whatever dispatcher the caller uses.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model.DuplicateImageCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.FileListUtilCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ShowDeleteDialogWorker(private val selectedImages: ArrayList<DuplicateImageCleaner>,
                             private val fragment: DuplicateImagesFragmentCleaner) {

    suspend fun run() {
            for (duplicateImageCleaner in selectedImages) {
                val pathFile = duplicateImageCleaner.path
                // Entries without a path are skipped instead of stopping the loop.
                if (pathFile != null) {
                    val file = File(pathFile)
                    fragment.delete(fragment.activity, file)
                }
            }
            FileListUtilCleaner.updateList = true
            FileListUtilCleaner.selectAll = false
            FileListUtilCleaner.selectedImages.clear()
            FileListUtilCleaner.selectedGroups.clear()
            fragment.duplicateCameraImages.clear()
            fragment.duplicateImageCleaners.clear()
            fragment.groups.clear()
            FileListUtilCleaner.firstTimeSelection = true
            FileListUtilCleaner.fromClick = true
        // Users without the in-app purchase wait 8000 ms before the UI step, and the loading
        // dialog stays open until ShowDeleteDialogUi dismisses it. Purchasers go straight on.
        if (!SharedPrefsCleaner.getInAppPurchaseValue(fragment.activity))
            delay(8000)
        withContext((Dispatchers.Main)) {
            ShowDeleteDialogUi(fragment).run()
        }
    }
}
