/*
 * Suspends for the cleaner's delayMillis, then runs executePackageLoading on the package, passing
 * that same delay along.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.content.pm.ApplicationInfo
import kotlinx.coroutines.delay

internal suspend fun VirusDeepDetectFragmentCleaner.runPackageLoadJob(packageInfo: ApplicationInfo) {
    delay(delayMillis)
    executePackageLoading(packageInfo, delayMillis)
}
