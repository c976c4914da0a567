/*
 * A TimerTask that, on each tick, posts a DeleteLoadingProgressRunnable to the main looper. It
 * passes on the same IntRef so every runnable shares one progress counter.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.os.Handler
import android.os.Looper
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteLoadingCleanerBinding
import java.util.TimerTask
import kotlin.jvm.internal.Ref

// Posts the delete-loading progress update to the main thread on each timer tick
class DeleteLoadingTimerTask(
    private val currentValue: Ref.IntRef,
    private val deleteLoadingBinding: DialogDeleteLoadingCleanerBinding
) : TimerTask() {
    /**
     * Each tick builds a new Handler and runnable, and the 100 ms delay adds to the timer's
     * period.
     */
    override fun run() {
        Handler(Looper.getMainLooper()).postDelayed(
            DeleteLoadingProgressRunnable(
                currentValue,
                deleteLoadingBinding
            ), 100
        )
    }
}
