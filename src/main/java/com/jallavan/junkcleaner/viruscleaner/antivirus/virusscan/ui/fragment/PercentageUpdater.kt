/*
 * Runnable that increases a shared counter by one and shows it as a percentage in the loading
 * dialog.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteLoadingCleanerBinding
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class PercentageUpdater(
    private val currentValue: Ref.IntRef,
    private val deleteLoadingBinding: DialogDeleteLoadingCleanerBinding
):Runnable {
    override fun run() {
        // Increased on the calling thread; the main-thread update reads the value when it runs, so
        // 41 becomes "42%" unless another run came first.
        currentValue.element++
        CoroutineScope(Dispatchers.Main).launch {
            deleteLoadingBinding.actvPercentage.text = "${currentValue.element}%"
            cancel()
        }

    }

}
