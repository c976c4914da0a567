package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.os.Handler
import android.os.Looper
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteLoadingCleanerBinding
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/**
 * Posts the delete-loading progress update on each timer tick: each run posts a
 * ProgressTickRunnable to the main looper 100 ms later, because TimerTask runs
 * on the Timer's own thread and views must be touched on the main thread.
 */
class DeleteLoadingTimerTask(
    private val currentValue: Ref.IntRef,
    private val deleteLoadingBinding: DialogDeleteLoadingCleanerBinding
) : TimerTask() {
    /**
     * run() is called on the Timer's own thread. Posting to the main looper lets the runnable
     * update views. Each tick adds another 100 ms. The shared IntRef keeps one counter across
     * ticks.
     */
    override fun run() {
        Handler(Looper.getMainLooper()).postDelayed(
            ProgressTickRunnable(currentValue, deleteLoadingBinding), 100
        )
    }
}
