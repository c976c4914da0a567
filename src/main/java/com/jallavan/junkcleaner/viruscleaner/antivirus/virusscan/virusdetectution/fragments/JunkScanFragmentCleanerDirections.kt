/*
 * Exposes two factory functions, each wrapping a navigation action ID in an
 * ActionOnlyNavDirections so a NavController can navigate without passing arguments.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

/**
 * The private constructor blocks instances, so callers reach these functions through the companion
 * only.
 */
class JunkScanFragmentCleanerDirections private constructor() {
  companion object {
    public fun actionJunkScanResultFragmentToJunkScanFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_junkScanResultFragment_to_junkScanFragment)

    public fun actionJunkScanResultFragmentToMainCommonListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_junkScanResultFragment_to_mainCommonListFragment)
  }
}
