/*
 * Exposes the single navigation action from the notification screen to the all-apps screen, with
 * no arguments.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.notification

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.R

/**
 * The private constructor leaves the companion function as the only entry.
 */
class NotificationFragmentDirections private constructor() {
  companion object {
    public fun actionNotificationFragmentToAllAppsFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_notificationFragment_to_allAppsFragment)
  }
}
