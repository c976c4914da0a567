/*
 * Mutable record of one video: file path, thumbnail, metadata strings, selection flag and a
 * timestamp.
 */
package com.jallavan.junkcleaner.viruscleaner.antivirus.virusscan.model

data class VideoCleaner(
    var path: String,
    var thumbnail: String,
    var duration: String,
    var isSelected: Boolean,
    var name: String,
    var album: String,
    var artist: String,
    var size: String,
    var date: Long
)
