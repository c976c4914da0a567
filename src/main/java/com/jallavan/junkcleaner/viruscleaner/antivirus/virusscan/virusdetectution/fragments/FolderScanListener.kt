/*
 * Receives the callbacks of a cloud scan of folder files and copies the outcome into the hosting
 * fragment's UI, its database and the shared VirusConstantCleaner values. onScanStarted starts an
 * IO job that wipes stored rows and keeps it in cleared. Each insert launched by onScanFinished
 * joins that job first, so the wipe always lands before the new rows. Results scoring 8 or more
 * are stored, added to fileResultsList and pushed to the fragment. Setting
 * isAllFilesScanningComplete1 at the end is one of the conditions InitVirusAction polls for before
 * leaving the screen.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.util.Log
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.roomdatabase.virusFIlesDatabase.VirusFilesClassCleaner
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusConstantCleaner.fileResultsList
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusConstantCleaner.fileMalwareValue
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.utills.VirusConstantCleaner.fileMalwareValue1
import com.lorlebex.sdk.cloudscan.CloudScanListener
import com.lorlebex.sdk.data.AppInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FolderScanListener(
    private val tag: String,
    private val fragment: VirusDeepDetectFragmentCleaner
) :
    CloudScanListener() {
    /**
     * Holds the wipe job from the latest onScanStarted; while it is null, inserts do not wait on
     * anything.
     */
    private var cleared: Job? = null

    override fun onScanStarted() {
        // Stored file results are cleared on IO when a scan starts, so rows from an earlier scan
        // do not mix in; the results of this scan are stored once that is done.
        cleared = CoroutineScope(Dispatchers.IO).launch {
            fragment.virusFilesVM.deleteDataBase()
        }
        Log.d(tag, "onScanStarted: ")
    }

    override fun onScanProgress(curr: Int, total: Int, result: AppInfo) {
        Log.d(tag, "loadFolderData: LiScan Progress: " + curr + " Total: " + total + " Result: " + result.appName)
        // Overwritten on every progress tick with the total; onScanFinished replaces it with
        // results.size only when at least one result is flagged.
        fileMalwareValue1 = total
    }

    override fun onScanError(errCode: Int, message: String) {
        Log.d(tag, "FolderScan onScanError $errCode")
        val msg = when (errCode) {
            1 -> "Error $errCode: HOST_NOT_DEFINED"
            2 -> "Error $errCode: INVALID_INPUT, no samples to scan"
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
            else -> "Error $errCode $message"
        }
        // The message replaces the filename label; codes 1 to 13 except 10 get a fixed text, and
        // any other code, 10 included, shows the scan's own message.
        fragment.binding.actvFilename.text = msg
    }

    override fun onScanFinished(results: List<AppInfo>) {
        fragment.viewModel.updateDelayValue(50)
        // The shared list and counter are reset before filling, so only this scan's flagged
        // results remain in them.
        fileResultsList.clear()
        fileMalwareValue = 0
        try {
            fragment.isScanFinished = true
            for (i in results) {
                // A score of 8 or more counts as malware: score 9 is stored and listed, while
                // score 7 goes to the else branch.
                if (i.score >= 8) {
                    CoroutineScope(Dispatchers.IO).launch {
                        // Waits for the wipe from onScanStarted to finish, so this row is not
                        // deleted by it.
                        cleared?.join()
                        fragment.virusFilesVM.insertListData(
                            VirusFilesClassCleaner(
                                0,
                                fragment.getFileName(i.apkPath),
                                i.apkPath,
                                i.score
                            )
                        )
                    }
                    Log.d(tag, "onScanFinished: Size: " + results.size + " ---> " + i.score)
                    fileResultsList.add(i)
                    // The fragment gets the running count after each flagged item; the third
                    // flagged result passes size 3.
                    fragment.updateFile(fileResultsList, fileResultsList.size)
                    fileMalwareValue1 = results.size
                } else {
                    fileResultsList.remove(i)
                }
            }
            // Reached only if the loop ends without throwing; the catch below leaves this flag
            // unchanged.
            fragment.isAllFilesScanningComplete1 = true
        } catch (ex: Exception) {
        }
    }

    /**
     * Cancel and interrupt change no flags and no stored data.
     */
    override fun onScanCanceled() {}
    override fun onScanInterrupt() {}
}
