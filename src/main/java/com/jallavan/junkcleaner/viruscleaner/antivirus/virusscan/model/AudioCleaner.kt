package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

/**
 * size is a String, so comparing sizes compares text, not numbers.
 */
data class AudioCleaner(
    var path: String, // path
    var name: String, // audio name
    var album: String, // audio album
    var artist: String, // audio artist
    var isSelected: Boolean, //status checked or not
    var size: String,
    var date: Long
)
