/*
 * Builds the navigation directions for the images screen; its single action carries no arguments
 * and targets R.id.action_imagesFragment_to_mainCommonListFragment.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

class ImagesScreenCleanerDirections private constructor() {
  public companion object {
    public fun actionImagesFragmentToMainCommonListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_imagesFragment_to_mainCommonListFragment)
  }
}
