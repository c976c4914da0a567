/*
 * Marks the temp files scan row finished by hiding its animation and showing its done icon.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.view.View

class TempFileDoneUpdate(private val cleaner: JunkScanFragmentCleaner) {

    operator fun invoke() {
        // Skips the update once the fragment's view is gone or the fragment is detaching.
        if (cleaner.view != null && cleaner.isRemoving.not() && cleaner.isAdded) {
            cleaner.binding.tempFileLottie.visibility = View.INVISIBLE
            cleaner.binding.tempFileDoneIV.visibility = View.VISIBLE
        }
    }
}
