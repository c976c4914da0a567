/*
 * Holds factory methods for the navigation actions that start on the home screen. Each method
 * wraps a fixed action id in an ActionOnlyNavDirections, so none of these destinations receive
 * arguments from here.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

/**
 * The constructor is private; callers use the companion methods only, for example
 * findNavController().navigate(HomeScreenCleanerDirections.actionHomeScreenToSettingsFragment()).
 */
class HomeScreenCleanerDirections private constructor() {
  public companion object {
    public fun actionHomeScreenToAppManagerFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreen_to_appManagerFragment)

    public fun actionHomeScreenToDeepCleanScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreen_to_deepCleanScreen)

    public fun actionHomeScreenToBatteryScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreen_to_batteryScreen)

    public fun actionHomeScreenToDuplicateImagesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreen_to_duplicateImagesFragment)

    /**
     * The method name follows the action id exactly as spelled in the resources, so renaming
     * either side means updating both the navigation graph and every caller.
     */
    public fun actionHomeScreenToJunkScanFargment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreen_to_junkScanFargment)

    /**
     * This method and actionHomeScreenToJunkScanResultFragment2 resolve to two separate action
     * ids, so choosing one over the other follows whatever that action defines in the graph.
     */
    public fun actionHomeScreenToJunkScanResultFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreen_to_junkScanResultFragment)

    public fun actionHomeScreenToVirusDeepDetectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreen_to_virusDeepDetectFragment)

    public fun actionHomeScreenToVirusDetectFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreen_to_virusDetectFragment)

    public fun actionHomeScreenToVirusDetectResultFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreen_to_virusDetectResultFragment)

    public fun actionHomeScreenToJunkScanResultFragment2(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreen_to_junkScanResultFragment2)

    public fun actionHomeScreenToNotificationFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreen_to_notificationFragment)

    public fun actionHomeScreenToSettingsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_homeScreen_to_settingsFragment)
  }
}
