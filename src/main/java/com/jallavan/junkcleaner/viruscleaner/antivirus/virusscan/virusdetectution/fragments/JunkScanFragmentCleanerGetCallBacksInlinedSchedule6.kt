/*
 * Timer task that marks the APK scan finished. It does this when the value in the shared reference
 * equals the view model's current APK value. It then cancels the APK timer and swaps the row's
 * animation for its done icon.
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
class JunkScanFragmentCleanerGetCallBacksInlinedSchedule6(
    private val previousApkValue: Ref.ObjectRef<Any?>,
    private val cleaner: JunkScanFragmentCleaner
) :  TimerTask(){
    override fun run() {
        if (previousApkValue.element == cleaner.sharedViewModel.getApkJunkValue()) {
            cleaner.isApkFinish = true
            cleaner.apkTimerTask!!.cancel()
            // The timer runs this on a background thread, so view changes are launched on the main
            // dispatcher.
            CoroutineScope(Dispatchers.Main).launch {
                if (cleaner.view != null && cleaner.isRemoving.not() && cleaner.isAdded) {
                    cleaner.binding.apkFilesLottie.visibility = View.INVISIBLE
                    cleaner.binding.apkFilesDoneIV.visibility = View.VISIBLE
                }
            }
        }
    }
}
