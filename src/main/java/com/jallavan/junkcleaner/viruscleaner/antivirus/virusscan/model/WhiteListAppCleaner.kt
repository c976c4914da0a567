package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

/**
 * Two entries are equal only when both packageName and uid match.
 */
data class WhiteListAppCleaner (
    var packageName: String,
    var uid: Int
)
