/*
 * Receives cloud scan callbacks and pushes their data into shared VirusConstantCleaner state and
 * the owning VirusDetectFragmentCleaner. Progress stores the total count, errors become a readable
 * message in the fragment's progress text, and the finished results replace the shared list before
 * the fragment is updated and flagged complete. Start only logs, while cancel and interrupt do
 * nothing.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.util.Log
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusConstantCleaner
import com.lorlebex.sdk.cloudscan.CloudScanListener
import com.lorlebex.sdk.data.AppInfo

class VirusDetectFragmentCleanerScanListener(
    private val tag: String,
    private val fragment: VirusDetectFragmentCleaner
) : CloudScanListener() {



    override fun onScanStarted() {
        Log.d(tag, "onScanStarted: ")
    }

    override fun onScanProgress(curr: Int, total: Int, result: AppInfo) {

        // Only total is kept; curr and result are ignored, and each call overwrites the previous
        // value.
        VirusConstantCleaner.apkMalwareValue1 = total


    }

    override fun onScanError(errCode: Int, message: String) { // Handle scanning errors
        Log.d("TL", "startQuickScan onScanError $errCode")
        // Known codes map to fixed labels, e.g. 6 gives "Error 6: NO_NETWORK"; an unlisted code
        // such as 10 falls back to the code plus the SDK message.
        val errorMessage = when (errCode) {
            1 -> "Error $errCode: HOST_NOT_DEFINED"
            2 -> "Error  $errCode: INVALID_INPUT, no samples to scan"
            3 -> "Error $errCode: SERVER_NOT_AVAILABLE"
            4 -> "Error $errCode: JSON_EXCEPTION"
            5 -> "Error $errCode: IO_EXCEPTION"
            6 -> "Error $errCode: NO_NETWORK"
            7 -> "Error $errCode: SOCKET_TIMEOUT_EXCEPTION"
            8 -> "Error $errCode: INVALID_KEY, please check the key in AndroidManifest.xml"
            9 -> "Error $errCode: UNSTABLE_NETWORT"
            11 -> "Error $errCode: INVALID_SIGNATURE"
            12 -> "Error $errCode: KEY_SERVER_NOT_AVAILABLE"
            13 -> "Error $errCode: SCAN_SERVER_NOT_AVAILABLE"
            else -> "Error $errCode $message" }
       fragment.binding.tvProgressing.text = errorMessage
    }



    override fun onScanFinished(results: List<AppInfo>) {


        // The previous list is emptied, then the shared field is pointed at the results list
        // itself.
        VirusConstantCleaner.apkResultsList .clear()
        VirusConstantCleaner.apkResultsList = results as ArrayList<AppInfo>

        // The fragment receives the list and its size before the completion flag is set.
        fragment.updateApk(VirusConstantCleaner.apkResultsList, VirusConstantCleaner.apkResultsList.size)
        fragment.isAllAppsScanningComplete1 = true



    }

    /**
     * Cancellation leaves the stored results and the fragment untouched.
     */
    override fun onScanCanceled() {


    }

    override fun onScanInterrupt() {

    }

}
