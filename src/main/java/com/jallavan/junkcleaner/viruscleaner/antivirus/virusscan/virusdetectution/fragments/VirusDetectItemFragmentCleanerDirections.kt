/*
 * Builds navigation actions, with no arguments, that leave the scan-summary destination. Each call
 * wraps one fixed action id in an ActionOnlyNavDirections. The private constructor leaves the
 * companion functions as the only entry point. Because these directions carry no arguments,
 * VirusDetectItemFragmentCleaner navigates with raw ids plus a Bundle instead.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

public class VirusDetectItemFragmentCleanerDirections private constructor() {
  public companion object {
    public fun actionVirusDetectItemFragmentToVirusDetectResultFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_virusDetectItemFragment_to_virusDetectResultFragment)

    public fun actionVirusDetectItemToDuplicateImagesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_virusDetectItem_to_duplicateImagesFragment)

    public fun actionVirusDetectItemToAppManagerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_virusDetectItem_to_appManagerFragment)

    public fun actionVirusDetectItemToDeepCleanScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_virusDetectItem_to_deepCleanScreen)

    /**
     * There are two deep-detect actions with different ids. The click handler in
     * VirusDetectItemFragmentCleaner uses the id that
     * actionVirusDetectItemFragmentToVirusDeepDetectFragment returns.
     */
    public fun actionVirusDetectItemToVirusDeepDetectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_virusDetectItem_to_virusDeepDetectFragment)

    public fun actionVirusDetectItemToJunkScanResultFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_virusDetectItem_to_junkScanResultFragment)

    public fun actionVirusDetectItemFragmentToHomeScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_virusDetectItemFragment_to_homeScreen)

    public fun actionVirusDetectItemFragmentToVirusDeepDetectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_virusDetectItemFragment_to_virusDeepDetectFragment)
  }
}
