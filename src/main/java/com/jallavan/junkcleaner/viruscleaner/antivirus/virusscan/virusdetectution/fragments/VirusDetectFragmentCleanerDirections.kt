/*
 * Builds navigation directions for the three actions that leave the virus-detect screen; each
 * carries only its action id and no arguments.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

/**
 * The private constructor leaves the companion functions as the only way to use this class.
 */
class VirusDetectFragmentCleanerDirections private constructor() {
    companion object {
        fun actionVirusDetectFragmentToVirusDetectItemFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_virusDetectFragment_to_virusDetectItemFragment)
        fun actionVirusDetectFragmentToMainCommonListFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_virusDetectFragment_to_mainCommonListFragment)
        fun actionVirusDetectFragmentToHomeScreen(): NavDirections = ActionOnlyNavDirections(R.id.action_virusDetectFragment_to_homeScreen)
    }
}
