/*
 * On each Timer tick, schedules a DeleteLoadingRunnable on the main looper 100 ms later, passing
 * it the same shared counter and dialog binding every time.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import android.os.Handler
import android.os.Looper
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.databinding.DialogDeleteLoadingCleanerBinding
import java.util.TimerTask
import kotlin.jvm.internal.Ref

class DeleteLoadingTimerTask(
    private val currentValue: Ref.IntRef,
    private val deleteLoadingBinding: DialogDeleteLoadingCleanerBinding,
) : TimerTask() {
    override fun run() {
        // A TimerTask runs on the Timer's own thread, so posting through a main-looper Handler
        // makes the runnable run on the UI thread.
        Handler(Looper.getMainLooper()).postDelayed(
            DeleteLoadingRunnable(this@DeleteLoadingTimerTask.currentValue, this@DeleteLoadingTimerTask.deleteLoadingBinding),
            100L,
        )
    }
}
