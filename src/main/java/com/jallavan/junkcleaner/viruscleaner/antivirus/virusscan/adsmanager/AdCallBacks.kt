/*
 * Callback told true when a shown interstitial closes, false when showing fails.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager

interface AdCallBacks {
    fun getAdCallBacks(value: Boolean)
}
