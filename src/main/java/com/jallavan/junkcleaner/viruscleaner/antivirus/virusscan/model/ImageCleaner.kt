/*
 * Holds one image's path, name, selection flag, size text and date.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

data class ImageCleaner(
    var path: String,
    var name: String,
    var isSelected: Boolean,
    var size: String,
    var date: Long
)
