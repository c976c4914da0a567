/*
 * Builds the argument-free navigation action from the audio screen to the common list screen,
 * reachable only through the companion factory.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

class AudiosScreenCleanerDirections private constructor() {
    companion object {
        fun actionAudiosFragmentToMainCommonListFragment(): NavDirections = ActionOnlyNavDirections(
            R.id.action_audiosFragment_to_mainCommonListFragment)
    }
}
