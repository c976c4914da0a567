/*
 * Supplies navigation actions from the deep clean screen to the video, audio, image and trash
 * screens, each carrying just an action id from R and no arguments.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.ui.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

/**
 * The private constructor prevents instances, so callers reach these actions through the companion
 * object.
 */
public class DeepCleanScreenCleanerDirections private constructor() {
  public companion object {
    /**
     * Each call builds a new ActionOnlyNavDirections whose arguments are empty.
     */
    public fun actionDeepCleanScreenToVideosFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deepCleanScreen_to_videosFragment)

    public fun actionDeepCleanScreenToAudiosFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deepCleanScreen_to_audiosFragment)

    public fun actionDeepCleanScreenToImagesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deepCleanScreen_to_imagesFragment)

    public fun actionDeepCleanScreenToTrashFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_deepCleanScreen_to_trashFragment)
  }
}
