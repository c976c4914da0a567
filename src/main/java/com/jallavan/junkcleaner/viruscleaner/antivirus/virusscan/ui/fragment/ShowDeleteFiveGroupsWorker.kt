/*
 * Deletes the checked images from at most the first five selected groups, clears the shared
 * selection state and the fragment's lists, waits for non-purchasers, then runs
 * ShowDeleteFiveGroupsUi on the main thread. The deletion and the delay run on the caller's
 * dispatcher, and only the UI step switches to Main.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.FileListUtilCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal class ShowDeleteFiveGroupsWorker(private val fragment: DuplicateImagesFragmentCleaner) {

    suspend fun run() {
        val list = FileListUtilCleaner.selectedGroups
        for ((i, imageGroup) in list.withIndex()) {
            // Only indices 0 to 4 are processed. With seven selected groups, groups 0 through 4
            // are handled and the loop breaks at i = 5, so the last two groups are left untouched
            // before the list is cleared below.
            if (i<5){
                for (duplicateImageCleaner in imageGroup.duplicateImageCleaners) {
                    val pathFile = duplicateImageCleaner.path
                    // Only the selected copies go; the group's first image is the one kept.
                    if (pathFile != null && duplicateImageCleaner.isChecked) {
                        val file = File(pathFile)
                        fragment.delete(fragment.activity, file)
                    }
                }
            }else{
                break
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
        if (!SharedPrefsCleaner.getInAppPurchaseValue(fragment.activity))
            delay(8000)
        withContext((Dispatchers.Main)) {
            ShowDeleteFiveGroupsUi(fragment).run()
        }
    }
}
