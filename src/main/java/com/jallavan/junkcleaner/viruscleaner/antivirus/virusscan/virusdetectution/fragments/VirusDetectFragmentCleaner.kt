package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.UtilsConstants
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdConstantsClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdManagerClass
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification.database.SharedPref
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase.VirusFilesClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util.SharedPrefsCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.ConstantUtils
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusConstantCleaner

import com.lorlebex.sdk.cloudscan.CloudScanListener
import com.lorlebex.sdk.data.AppInfo

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VirusDetectFragmentCleaner {

    @SuppressLint("SetTextI18n")
    private fun initVirus() {

        // The view can be gone by the time this runs, and every binding access below needs it.
        if (view != null && isAdded && !isRemoving) {
            binding.infoBtn.visibility = View.GONE

            if (AdConstantsClass.isNetworkAvailable(activity) && !SharedPrefsCleaner.getInAppPurchaseValue(activity) && SharedPref.getBoolean(
                    activity,
                    "IS_INTERNET_DATA_AVAILABLE"
                ) && UtilsConstants.isNetworkSpeedHigh(activity)
            ) {
                AdManagerClass.loadInterstitialAd(
                    activity,
                    AdConstantsClass.getAntivirusInterstitialAdId(activity)
                )
            }
            isScanning = true
            scanViewMode.getFileAndApkValue().observe(viewLifecycleOwner) {
                Log.d(TAG, "onCreateView: 1")
                // The observer fires on every value, so it leaves only when both scans are flagged
                // done. The flags are cleared before onExitFragment() so a later emission cannot
                // trigger a second exit.
                if (isAllAppsScanningComplete && isAllFilesScanningComplete) {
                    isAllAppsScanningComplete = false
                    isAllFilesScanningComplete = false
                    setAllAppsScanningComplete1(false)
                    setAllFilesScanningComplete1(false)
                    isScanning = false
                    onExitFragment()
                }
            }
            startTime = System.currentTimeMillis()



            loadFOlderData()
            Handler(Looper.getMainLooper()).postDelayed({

            }, 2000)

            loadAnimation(
                "lottie/a115/data.json", "lottie/a115/images",
                binding.lavAntivirus1
            )

            // The scan starts only after firebaseDelay ms. The fragment may have been detached in
            // the meantime, so its state is checked again.
            Handler(Looper.getMainLooper()).postDelayed({
                if (view != null && isAdded && !isRemoving) {
                    onScanSTartListener()
                }
            }, firebaseDelay.toLong())

            // running delay for showing files
            Handler(Looper.getMainLooper()).postDelayed({
                // The file list appears 3000 ms after the scan is started.
                if (view != null && isAdded && !isRemoving) {
                    loadFolderData(VirusConstantCleaner.apkFilePathList)
                }
            }, firebaseDelay.toLong() + 3000)



            binding.acbStartScan.setOnClickListener { view ->
                binding.acbStartScan.text = activity.resources.getString(R.string.scanning)
                binding.acbStartScan.isEnabled = false
                binding.acbStartScan.setTextColor(Color.BLACK)
                loadPackageWithPB()
                changeBackground()
            }

            val handler = Handler(Looper.getMainLooper())

            // After 1000 ms the button is hidden and package loading starts on its own, just as a
            // tap would start it.
            handler.postDelayed({
                binding.pbLoading.visibility = View.GONE
                binding.acbStartScan.isEnabled = true
                binding.acbStartScan.text = activity.resources.getString(R.string.start_scan)
                binding.acbStartScan.setTextColor(Color.WHITE)
                binding.acbStartScan.text = activity.resources.getString(R.string.tap_to_scan)
                binding.acbStartScan.visibility = View.INVISIBLE
                binding.lavAntivirus1.loop(false)
                loadPackageWithPB()
                changeBackground()
            }, 1000)

            // Timer runs on its own thread, so each tick hands its work to the main looper before
            // touching fragment state. A new tick fires every `delay` ms, starting at once.
            counterTimer = Timer("IncrementTimer", false)
            counterTimer?.schedule(object : TimerTask() {
                override fun run() {
                    // Inside the Runnable below, `this` means the Runnable, so the TimerTask is
                    // kept here for cancel().
                    val task = this

                    Handler(Looper.getMainLooper()).postDelayed(object : Runnable {
                        override fun run() {

                            // A dismissed interstitial resets the shared flag and the percentage
                            // and stops polling.
                            if (!ConstantUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED) {
                                Log.d(TAG, "initVirus: Percentage Value: $percentage")
                                if (percentage == 100) {
                                    Log.d(
                                        TAG,
                                        "initVirus: IsVirusScanning Value: $isVirusScanningPause"
                                    )
                                    // While paused, reaching 100 does nothing and the timer keeps
                                    // polling.
                                    if (!isVirusScanningPause) {
                                        isAllAppsScanningComplete = true
                                        isAllFilesScanningComplete = true

                                        // Both flags are set before the value is posted, so the
                                        // observer sees them and exits.
                                        scanViewMode.setFileAndApkValue(1)
                                        Handler(Looper.getMainLooper()).postDelayed(object :
                                            Runnable {
                                            override fun run() {
                                                loadAdAndMoveToNextFragment()
                                                task.cancel()
                                            }
                                        }, 100)


                                    }

                                }
                            } else {
                                ConstantUtils.IS_VIRUS_INTERSTITIAL_IS_DISMISSED = false
                                percentage = 0
                                task.cancel()
                            }
                        }
                    }, 100)

                }
            }, 0, delay)
        }
    }

    /**
     * This is an inner class so it can reach the fragment's binding and virusFilesVM.
     */
    inner class FolderScanListener(private val tag: String?) : CloudScanListener() {
        override fun onScanStarted() {
            Log.d(tag, "onScanStarted: ")
            CoroutineScope(Dispatchers.IO).launch {
                // Stored file results from an earlier scan are wiped when a new scan starts.
                virusFilesVM.deleteDataBase()
            }

        }

        override fun onScanProgress(curr: Int, total: Int, result: AppInfo) {
            // This stores the total sample count, not the current position.
            VirusConstantCleaner.fileMalwareValue1 = total

        }

        override fun onScanError(errCode: Int, message: String) {
            Log.d(tag, "FolderScan onScanError $errCode")
            var errMsg: String? = null
            // Codes without a case, such as 10, fall through to the SDK's own message.
            when (errCode) {
                1 -> errMsg = "Error $errCode: HOST_NOT_DEFINED"
                2 -> errMsg = "Error $errCode: INVALID_INPUT, no samples to scan"
                3 -> errMsg = "Error $errCode: SERVER_NOT_AVAILABLE"
                4 -> errMsg = "Error $errCode: JSON_EXCEPTION"
                5 -> errMsg = "Error $errCode: IO_EXCEPTION"
                6 -> errMsg = "Error $errCode: NO_NETWORK"
                7 -> errMsg = "Error $errCode: SOCKET_TIMEOUT_EXCEPTION"
                8 -> {
                    errMsg = "Error $errCode: INVALID_KEY, please check the key in AndroidManifest.xml"
                }

                9 -> errMsg = "Error $errCode: UNSTABLE_NETWORT"
                11 -> errMsg = "Error $errCode: INVALID_SIGNATURE"
                12 -> errMsg = "Error $errCode: KEY_SERVER_NOT_AVAILABLE"
                13 -> errMsg = "Error $errCode: SCAN_SERVER_NOT_AVAILABLE"
                else -> errMsg = "Error $errCode $message"
            }
            binding.actvFilename.text = errMsg
        }

        override fun onScanFinished(results: List<AppInfo>) {
            try {
                Log.d(tag, "onScanFinished: " + results.size)
                // The shared list is cleared so results do not pile up across scans.
                VirusConstantCleaner.fileResultsList.clear()
                VirusConstantCleaner.fileMalwareValue = 0

                for (info in results) {
                    // Only a score of 8 or more counts as malware. For example, 8 is saved and
                    // listed, and 7 is skipped.
                    if (info.score >= 8) {
                        CoroutineScope(Dispatchers.IO).launch {
                            val virusFilesClassCleaner = VirusFilesClassCleaner(
                                0,
                                getFileName(info.apkPath),
                                info.apkPath,
                                info.score
                            )
                            virusFilesVM.insertListData(virusFilesClassCleaner)
                        }
                        // Handle the virus files here
                        VirusConstantCleaner.fileResultsList.add(info)
                        updateFile(
                            VirusConstantCleaner.fileResultsList,
                            VirusConstantCleaner.fileResultsList.size
                        )
                        // This is set to the count of all results, not just flagged ones, and only
                        // when at least one result is flagged.
                        VirusConstantCleaner.fileMalwareValue1 = results.size
                    } else {

                        VirusConstantCleaner.fileResultsList.remove(info)
                    }
                }
                // An exception above skips this, so the file scan is never marked complete.
                setAllFilesScanningComplete1(true)

            } catch (e: Exception) {
                Log.d(tag, "onScanFinished: Exception :" + e.message)

            }
        }

        override fun onScanCanceled() {

        }

        override fun onScanInterrupt() {

        }

    }
}
