/*
 * Marks the audio files scan row finished by swapping its animation for the done icon.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.view.View

class AudioFileDoneUpdate(private val cleaner: JunkScanFragmentCleaner) {

    suspend operator fun invoke() {
        // Touches the binding only while the fragment is attached and still has a view.
        if (cleaner.view != null && cleaner.isRemoving.not() && cleaner.isAdded) {
            cleaner.binding.audioFileLottie.visibility = View.INVISIBLE
            cleaner.binding.audioFileDoneIV.visibility = View.VISIBLE
        }
    }
}
