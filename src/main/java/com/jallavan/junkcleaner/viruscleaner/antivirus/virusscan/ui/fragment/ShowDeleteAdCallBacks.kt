/*
 * Supplies the interstitial-ad callbacks for the duplicate-images screen by delegating every
 * AdCallBacks member to DeleteAdCallBack.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.adsmanager.AdCallBacks

internal class ShowDeleteAdCallBacks(private val fragment: DuplicateImagesFragmentCleaner) :
    AdCallBacks by DeleteAdCallBack(fragment)
