/*
 * Asks the system to kill the background processes of one package through the application context,
 * skipping empty names and logging any failure instead of throwing it.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.util

import android.app.ActivityManager
import android.content.Context
import android.util.Log
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.App

class CleanUtilCleaner {
    companion object {

        fun killAppProcesses(packageName: String) {
            if (packageName.isEmpty() || packageName == "") return
            val am =
                App.instance.applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            try {
                // This call needs the KILL_BACKGROUND_PROCESSES permission; a SecurityException or
                // any other failure ends up in the log below.
                am.killBackgroundProcesses(packageName)
            } catch (e: Exception) {
                Log.e("DebugDeviceCleaner", "killAppProcesses: ${e.message}", e)
            }
        }
    }
}
