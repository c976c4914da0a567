package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

import java.io.Serializable

/**
 * One image of the media store, filled field by field while scanning. Equality is identity, so a
 * list still finds the image after isChecked is toggled. Serializable, as the image screen gets it
 * as a navigation argument.
 */
class DuplicateImageCleaner : Serializable {
    var id: Long = 0
    var path: String? = null
    var name: String? = null
    var mimetype: String? = null
    var size: Long = 0
    var dateModified: Long = 0
    var dateTaken: Long = 0
    var finger: Long = 0
    var isValid: Boolean = true
    var isSimilar: Boolean = false
    var isChecked: Boolean = false
}
