/*
 * Wraps an installed app's ResolveInfo with a selection flag that starts false.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

import android.content.pm.ResolveInfo

data class InstalledAppsCleaner(
    var isSelected: Boolean = false,
    var resolveInfo: ResolveInfo
)
