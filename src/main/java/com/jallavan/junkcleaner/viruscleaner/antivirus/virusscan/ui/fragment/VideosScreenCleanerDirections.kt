/*
 * Supplies the navigation action from the videos screen to the common list screen as a
 * NavDirections that carries only the action id and no arguments; the private constructor leaves
 * the companion as the only entry point.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

class VideosScreenCleanerDirections private constructor() {
  companion object {
    fun actionVideosFragmentToMainCommonListFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_videosFragment_to_mainCommonListFragment)
  }
}
