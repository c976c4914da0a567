/*
 * Gives navigation a NavDirections for the app manager to common list action, which carries no
 * arguments; the private constructor leaves the companion factory as the only entry point.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

class AppManagerScreenCleanerDirections private constructor() {
    companion object {
        fun actionAppManagerFragmentToMainCommonListFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_appManagerFragment_to_mainCommonListFragment)
    }
}
