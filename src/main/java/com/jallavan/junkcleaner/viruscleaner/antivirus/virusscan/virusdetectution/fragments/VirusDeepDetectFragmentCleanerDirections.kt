package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

/**
 * The private constructor means this class is never instantiated, and the actions are reached only
 * through the companion.
 */
class VirusDeepDetectFragmentCleanerDirections private constructor() {
    /**
     * Each function returns a new ActionOnlyNavDirections holding just the action id and no
     * arguments, so the destinations must not require any.
     */
    companion object {
        /**
         * Action form VirusDeepDetectFragment to VirusDetectItemFragment
         *
         * @return A NavDirections
         */
        fun actionVirusDeepDetectFragmentToVirusDetectItemFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_virusDeepDetectFragment_to_virusDetectItemFragment)

        /**
         * Action form VirusDeepDetectFragment to MainCommonListFragment
         *
         * @return A NavDirections
         */
        fun actionVirusDeepDetectFragmentToMainCommonListFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_virusDeepDetectFragment_to_mainCommonListFragment)

        /**
         * Action form VirusDeepDetectFragment to HomeScreen
         *
         * @return A NavDirections
         */
        fun actionVirusDeepDetectFragmentToHomeScreen(): NavDirections =
            ActionOnlyNavDirections(R.id.action_virusDeepDetectFragment_to_homeScreen)
    }
}
