/*
 * Builds the NavDirections used to leave the main card list. Each companion factory wraps one
 * fixed navigation action id in ActionOnlyNavDirections, which carries no arguments, so each call
 * gives an equivalent direction. The private constructor leaves the companion as the only entry
 * point. The action ids must exist in the navigation graph, and navigating with one that the
 * current destination does not support throws at navigate time.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class MainCommonListFragmentDirections private constructor() {
    companion object {
        /**
         * Wraps the virusDetectItemFragment to virusDetectResultFragment action, whose source is a
         * different screen from the main list.
         */
        fun actionVirusDetectItemFragmentToVirusDetectResultFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_virusDetectItemFragment_to_virusDetectResultFragment)

        fun actionMainCommonListFragmentToDuplicateImagesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainCommonListFragment_to_duplicateImagesFragment)

        fun actionMainCommonListFragmentToAppManagerFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainCommonListFragment_to_appManagerFragment)

        fun actionMainCommonListFragmentToDeepCleanScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainCommonListFragment_to_deepCleanScreen)

        fun actionMainCommonListFragmentToVirusDeepDetectFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainCommonListFragment_to_virusDeepDetectFragment)

        fun actionMainCommonListFragmentToVirusDetectFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainCommonListFragment_to_virusDetectFragment)

        fun actionMainCommonListFragmentToJunkScanResultFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainCommonListFragment_to_junkScanResultFragment)

        fun actionMainCommonListFragmentToHomeScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_mainCommonListFragment_to_homeScreen)
    }
}
