/*
 * Publishes the download cache item count to the shared view model and shows the size text on
 * screen.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.JunkChildBeanClassCleaner
import kotlin.jvm.internal.Ref

class DownloadCacheSizeUpdate(
    private val cleaner: JunkScanFragmentCleaner,
    private val downloadFileSize: Ref.ObjectRef<String?>
) {

    operator fun invoke() {
        // Sends the number of collected beans as a string, not a byte size.
        cleaner.sharedViewModel.updateDownloadCacheJunkValue(JunkChildBeanClassCleaner.downloadCacheBeans.size.toString())
        // Reads the text from a shared reference cell, so it shows whatever the cell holds at call
        // time.
        cleaner.binding.logFilesSizeTV.text = downloadFileSize.element
    }
}
