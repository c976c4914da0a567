package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteLoadingCleanerBinding

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Each run adds one to the shared counter and shows it as a percentage label. The counter is a
 * shared IntRef, so the caller sees each increment this runnable makes.
 */
class ProgressTickRunnable(
    private val currentValue: Ref.IntRef,
    private val deleteLoadingBinding: DialogDeleteLoadingCleanerBinding
) : Runnable {
    override fun run() {
        // Incremented on the calling thread; only the text write moves to Main.
        currentValue.element++
        // Launch a coroutine to update the progress text on the UI thread
        CoroutineScope(Dispatchers.Main).launch {
            // The value is read when the coroutine runs, so after quick repeated ticks the label
            // may skip numbers or show a newer value than this tick set.
            deleteLoadingBinding.actvPercentage.text = "${currentValue.element}%"
            this.cancel() // Cancel the scope after updating the UI
        }
    }
}
