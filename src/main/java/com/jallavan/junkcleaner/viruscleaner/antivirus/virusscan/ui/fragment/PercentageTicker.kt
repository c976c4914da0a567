/*
 * Each run increments a counter shared through an IntRef and writes it as "N%" to the loading
 * dialog's percentage text on the main thread, so run may be called from any thread.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteLoadingCleanerBinding

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class PercentageTicker(
    private val currentValue: Ref.IntRef,
    private val deleteLoadingBinding: DialogDeleteLoadingCleanerBinding
)
    : Runnable {

    override fun run() {
        currentValue.element++
        CoroutineScope(Dispatchers.Main).launch {
            deleteLoadingBinding.actvPercentage.text = "${currentValue.element}%"
            // Ends the one-off scope after the write.
            cancel()
        }
    }
}
