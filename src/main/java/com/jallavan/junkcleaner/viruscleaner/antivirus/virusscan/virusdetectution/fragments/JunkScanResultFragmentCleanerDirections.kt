/*
 * Supplies argument-free NavDirections for the two actions whose IDs start from junkScanFragment,
 * one leading to the home screen and one to the main common list.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

class JunkScanResultFragmentCleanerDirections private constructor() {
  companion object {
    /**
     * Each call builds a new directions object, and nothing is cached.
     */
    public fun actionJunkScanFragmentToHomeScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_junkScanFragment_to_homeScreen)

    public fun actionJunkScanFragmentToMainCommonListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_junkScanFragment_to_mainCommonListFragment)
  }
}
