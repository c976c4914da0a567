package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.os.Handler
import android.os.Looper
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteLoadingCleanerBinding
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class DeleteLoadingTimerTask(
    private val currentValue: Ref.IntRef,
    private val deleteLoadingBinding: DialogDeleteLoadingCleanerBinding
) : TimerTask() {
    /**
     * run() is called on the Timer's own thread. Posting to the main looper lets the runnable
     * update views. Each tick adds another 100 ms.
     */
    override fun run() {
        Handler(Looper.getMainLooper()).postDelayed(
            DeleteLoadingRunnable(currentValue, deleteLoadingBinding), 100
        )
    }
}
