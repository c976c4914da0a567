/*
 * Handles cloud scan callbacks for a VirusDeepDetectFragmentCleaner. Progress stores the total in
 * VirusConstantCleaner, and an error becomes text in the cleaner's tvProgressing view. A finished
 * scan replaces the shared result list, hands it to updateApk and marks scanning complete. Start
 * is only logged; cancel and interrupt do nothing.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.util.Log
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusConstantCleaner
import com.lorlebex.sdk.cloudscan.CloudScanListener
import com.lorlebex.sdk.data.AppInfo

class ScanStartListener(
    private val tag: String,
    private val cleaner: VirusDeepDetectFragmentCleaner
) : CloudScanListener() {

    override fun onScanStarted() {
        Log.d(tag, "onScanStarted: ")
    }

    override fun onScanProgress(curr: Int, total: Int, result: AppInfo) {
        // Only the total is stored, overwritten on each progress callback; curr is just logged.
        VirusConstantCleaner.apkMalwareValue1 = total
        Log.d(tag, "onScanProgress: Current: $curr")
    }

    override fun onScanError(errCode: Int, message: String) {
        Log.d(tag, "startQuickScan onScanError $errCode")
        // Listed codes map to fixed labels, so 6 gives "Error 6: NO_NETWORK"; any other code falls
        // back to the code followed by the callback's message.
        val errMessage = when (errCode) {
            8 -> "Error $errCode: INVALID_KEY, please check the key in AndroidManifest.xml"
            1 -> "Error $errCode: HOST_NOT_DEFINED"
            2 -> "Error  $errCode: INVALID_INPUT, no samples to scan"
            3 -> "Error $errCode: SERVER_NOT_AVAILABLE"
            4 -> "Error $errCode: JSON_EXCEPTION"
            5 -> "Error $errCode: IO_EXCEPTION"
            6 -> "Error $errCode: NO_NETWORK"
            11 -> "Error $errCode: INVALID_SIGNATURE"
            12 -> "Error $errCode: KEY_SERVER_NOT_AVAILABLE"
            13 -> "Error $errCode: SCAN_SERVER_NOT_AVAILABLE"
            9 -> "Error $errCode: UNSTABLE_NETWORT"
            7 -> "Error $errCode: SOCKET_TIMEOUT_EXCEPTION"
            else -> "Error $errCode $message"
        }
        cleaner.binding.tvProgressing.text = errMessage
    }

    override fun onScanFinished(results: MutableList<AppInfo>) {
        // The old list is emptied before it is replaced, so anything still holding it sees no
        // entries.
        VirusConstantCleaner.apkResultsList.clear()
        val apkResultsList = ArrayList(results)
        VirusConstantCleaner.apkResultsList = apkResultsList
        Log.d(tag, "onScanFinished: Apk List Size: ${apkResultsList.size}")
        // The copy is taken first, so clearing the callback's list here leaves the stored results
        // intact.
        results.clear()
        cleaner.updateApk(VirusConstantCleaner.apkResultsList, VirusConstantCleaner.apkResultsList.size)
        cleaner.isAllAppsScanningComplete1 = true
    }

    override fun onScanCanceled() {}
    override fun onScanInterrupt() {}
}
