package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import android.content.Context
import android.net.ConnectivityManager

/**
 * Constants and network checks shared by the ad, purchase and scan screens.
 */
object UtilsConstants {

    /**
     * Counter value of the junk scan's pacing service below which its delay is still followed;
     * the scan ends at 100.
     */
    const val cleanPercentage = 100

    /**
     * Downstream bandwidth, in kbps, from which the active network counts as fast.
     */
    private const val HIGH_SPEED_KBPS = 1024

    /**
     * True when the active network reports at least [HIGH_SPEED_KBPS] downstream. No active
     * network gives false.
     */
    fun isNetworkSpeedHigh(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.linkDownstreamBandwidthKbps >= HIGH_SPEED_KBPS
    }
}
