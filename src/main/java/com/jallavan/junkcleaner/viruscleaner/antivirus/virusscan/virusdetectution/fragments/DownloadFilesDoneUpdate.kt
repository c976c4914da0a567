/*
 * Marks the download files scan row finished by swapping its animation for the done icon.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.view.View

class DownloadFilesDoneUpdate(private val cleaner: JunkScanFragmentCleaner) {
    operator fun invoke() {
        // Touches the binding only while the fragment is attached and still has a view.
        if (cleaner.view != null && cleaner.isRemoving.not() && cleaner.isAdded) {
            cleaner.binding.downloadFilesLottie.visibility = View.INVISIBLE
            cleaner.binding.downloadFilesDoneIV.visibility = View.VISIBLE
        }
    }
}
