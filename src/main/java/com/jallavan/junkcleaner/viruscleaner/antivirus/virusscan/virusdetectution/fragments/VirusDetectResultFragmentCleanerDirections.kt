/*
 * Builds navigation actions out of the result screen: each companion function wraps one R.id
 * action in an ActionOnlyNavDirections that carries no arguments, ready for
 * NavController.navigate.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.virusdetectution.fragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

/**
 * The private constructor leaves the companion functions as the only way in.
 */
class VirusDetectResultFragmentCleanerDirections private constructor() {

  companion object {

    fun actionVirusDetectResultFragmentToHomeScreen(): NavDirections =
        ActionOnlyNavDirections(R.id.action_virusDetectResultFragment_to_homeScreen)


    fun actionVirusDetectResultFragmentToVirusDetectItemFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_virusDetectResultFragment_to_virusDetectItemFragment)


    fun actionVirusDetectResultFragmentToCommonFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_virusDetectResultFragment_to_commonFragment)

  }
}
