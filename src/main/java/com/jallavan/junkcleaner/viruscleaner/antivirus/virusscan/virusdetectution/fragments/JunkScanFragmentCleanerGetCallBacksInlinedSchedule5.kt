/*
 * Timer task that marks the residual junk scan finished. It does this when the value in the shared
 * reference equals the view model's current residual value. It then cancels the residual timer and
 * shows the row's done icon.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.view.View
import java.util.TimerTask
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** @noinspection ALL*/
// CoroutineScope(Main).launch
class JunkScanFragmentCleanerGetCallBacksInlinedSchedule5(
    private val previousResidualValue: Ref.ObjectRef<Any?>,
    private val cleaner: JunkScanFragmentCleaner
) : TimerTask() {

    override fun run() {
        if (previousResidualValue.element == cleaner.sharedViewModel.getResidualJunkValue()) {
            cleaner.isResidualFinish = true
            cleaner.residualTimerTask!!.cancel()
            // The timer runs this on a background thread, so view updates are launched on the main
            // dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                if (cleaner.view != null && cleaner.isRemoving.not() && cleaner.isAdded) {
                    cleaner.binding.appResidualLottie.visibility = View.INVISIBLE
                    cleaner.binding.appResidualDoneIV.visibility = View.VISIBLE
                }
            }
        }
    }
}
