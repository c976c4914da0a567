package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import android.content.pm.ApplicationInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

// Packages are loaded one after another: each job is awaited before the next starts.
internal suspend fun CoroutineScope.loadPackages(packages: List<ApplicationInfo>, cleaner: VirusDeepDetectFragmentCleaner) {
    for (packageInfo in packages) {
        // Awaiting right away keeps one job at a time; an exception from one job is rethrown here,
        // so later packages are not loaded.
        async { cleaner.runPackageLoadJob(packageInfo) }.await()
    }
}
