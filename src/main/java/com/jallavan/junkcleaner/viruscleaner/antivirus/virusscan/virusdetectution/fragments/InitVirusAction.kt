/*
 * Sets up the deep-scan screen when run while the fragment is still attached and has a view. It
 * picks the delay before the cloud scan starts, wires the info button and observes
 * fileAndApkValue, which triggers the exit. It also posts the button and animation changes and the
 * scan start to the main looper. A repeating Timer polls progress; once the percentage reaches 100
 * and both …1 flags are true, it sets the two other flags and emits fileAndApkValue. The observer
 * then sees all four flags and calls onExitFragment. Every posted block rechecks the fragment
 * state, since it may run after the fragment is gone.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import androidx.lifecycle.Observer
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.FirebaseConstant
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils
import java.util.Timer
import java.util.TimerTask

class InitVirusAction(private val fragment: VirusDeepDetectFragmentCleaner) : Runnable {
    override fun run() {
        // Without this guard, binding, activity and getViewLifecycleOwner could be used on a
        // detached fragment.
        if (fragment.view != null && fragment.isAdded && !fragment.isRemoving) {
            // Defaults to 20000 ms. The stored delay is read only when the app was not installed
            // from Play and the "_switcher" preference is true, and that read falls back to 20000
            // too; an install from Play always gets 20000.
            fragment.firebaseDelay =
                if (!AdConstantsClass.isAppInstalledFromPlay(fragment.activity)) {
                    if (SharedPref.getBoolean(
                            fragment.activity,
                            FirebaseConstant.VIRUS_DELAY_ID + "_switcher",
                            false
                        )
                    ) {
                        SharedPref.getInt(fragment.activity, FirebaseConstant.VIRUS_DELAY_ID, 20000)
                    } else {
                        20000
                    }
                } else {
                    20000
                }
            Log.d(fragment.TAG, "onViewCreated: Firebase: " + fragment.firebaseDelay)
            // Static flag; in this code only the exit path in the observer sets it back to false.
            VirusDeepDetectFragmentCleaner.isScanning = true
            fragment.binding.infoBtn.visibility = View.VISIBLE
            fragment.binding.infoBtn.setOnClickListener { view: View ->
                fragment.deepScanConfirmDialog()
            }
            // This fires on every fileAndApkValue change but acts only when both apps and files
            // are flagged complete, by the walk and by both cloud scans. It clears the flags
            // before exiting so a later emission cannot exit a second time.
            fragment.scanViewMode.fileAndApkValue
                .observe(fragment.getViewLifecycleOwner(), Observer<Int> { integer: Int? ->
                    Log.d(fragment.TAG, "onCreateView: 1")
                    if (fragment.view != null && fragment.isAdded && !fragment.isRemoving) {
                        if (fragment.isAllAppsScanningComplete && fragment.isAllFilesScanningComplete && fragment.isAllAppsScanningComplete1 && fragment.isAllFilesScanningComplete1) {
                            fragment.isAllAppsScanningComplete = false
                            fragment.isAllFilesScanningComplete = false
                            fragment.isAllAppsScanningComplete1 = false
                            fragment.isAllFilesScanningComplete1 = false
                            VirusDeepDetectFragmentCleaner.isScanning = false
                            fragment.onExitFragment()
                        }
                    }
                })

            // Wall-clock time in milliseconds at which setup reached this point.
            fragment.startTime = System.currentTimeMillis()
            // One second later the loader is hidden and loadPackageWithPB starts the walk. The
            // button ends up enabled but INVISIBLE, showing tap_to_scan, because the later text
            // assignment wins.
            Handler(Looper.getMainLooper()).postDelayed({
                if (fragment.view != null && fragment.isAdded && !fragment.isRemoving) {
                    fragment.binding.pbLoading.visibility = View.GONE
                    fragment.binding.acbStartScan.isEnabled = true
                    fragment.binding.acbStartScan.text =
                        fragment.activity.getResources().getString(R.string.start_scan)
                    fragment.binding.acbStartScan.setTextColor(Color.WHITE)
                    fragment.binding.acbStartScan.text = fragment.activity.getResources()
                        .getString(R.string.tap_to_scan)
                    fragment.binding.acbStartScan.visibility = View.INVISIBLE
                    fragment.binding.lavAntivirus1.loop(false)
                    fragment.loadPackageWithPB()
                    fragment.changeBackground()
                }
            }, 1000)

            // Starts the cloud scan after firebaseDelay, 20 s with the default 20000, and does
            // nothing if the fragment has gone by then.
            Handler(Looper.getMainLooper()).postDelayed({
                if (fragment.view == null || !fragment.isAdded || fragment.isRemoving) {
                    return@postDelayed
                }
                fragment.onScanSTartListener()
            }, fragment.firebaseDelay.toLong())

            fragment.loadAnimation(
                "lottie/a115/data.json",
                "lottie/a115/images",
                fragment.binding.lavAntivirus1
            )
            // Polls the scan progress and moves on once the walk has reached 100% and both cloud
            // scans have finished
            fragment.counterTimer = Timer("IncrementTimer", false)
            // The timer thread is not a daemon. The task runs at once and then every
            // fragment.delay ms, and each tick posts its check to the main thread 1 s later.
            fragment.counterTimer?.let { timer ->
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        Handler(Looper.getMainLooper()).postDelayed({
                            Log.d(
                                fragment.TAG,
                                "loadPackageWithPB: actvPercentage: " + VirusDeepDetectFragmentCleaner.currentProgress
                            )
                            // A dismissed interstitial stops the polling: it resets the flag and
                            // the progress and cancels the task.
                            if (!ConstantUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED) {
                                // A null percentage counts as 0, and a paused deep scan holds the
                                // move even at 100%.
                                if ((fragment.viewModel.percentageValue.value ?: 0) >= 100 && fragment.isAllAppsScanningComplete1 && fragment.isAllFilesScanningComplete1 && !VirusDeepDetectFragmentCleaner.isVirusDeepScanningPause) {
                                    fragment.isAllAppsScanningComplete = true
                                    fragment.isAllFilesScanningComplete = true
                                    // Setting the two other flags before emitting makes the
                                    // observer's four-flag test pass on this emission.
                                    fragment.scanViewMode.setFileAndApkValue(1)
                                    Handler(Looper.getMainLooper()).postDelayed({
                                        fragment.loadAdAndMoveToNextFragment()
                                        // Here this is the TimerTask, because the lambda does not
                                        // rebind it, so cancel ends the repeating polls.
                                        this.cancel()
                                    }, 500)
                                }
                            } else {
                                ConstantUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED = false
                                VirusDeepDetectFragmentCleaner.currentProgress = 0
                                this.cancel()
                            }
                        }, 1000)
                    }
                }, 0, fragment.delay)
            }
        }
    }
}
