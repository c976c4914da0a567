/*
 * Holds one trash file with its selection flag.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

import java.io.File

data class TrashFileCleaner(
    var isSelected: Boolean,
    var file: File,
)
