/*
 * Holds one group of duplicate images; a new group starts checked.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

data class DuplicateGroupCleaner(
    var isChecked: Boolean = true,
    var duplicateImageCleaners: List<DuplicateImageCleaner>
)
